/*
 * String tags that name each event posted on the bus; a subscriber tells events apart only by
 * comparing these values, so each must stay distinct and keep its exact spelling, which
 * EventBusOutUtils and its subscribers both rely on. All values below are currently distinct.
 */
package com.pingan.lib.platform.event;

public class EventTag {
    public static final String USER_LOGIN_SUCCEED = "user_login_succeed";
    public static final String USER_LOGIN_SUCCEED_NEW = "user_login_succeed_new";
    public static final String USER_REGISTER_SUCCEED = "user_register_succeed";
    public static final String USER_RESET_PASS_SUCCEED = "user_reset_password_succeed";
    public static final String USER_CERTIFICATE_SUCCEED = "user_certificate_succeed";
    public static final String USER_CERTIFICATE_CANCLED = "user_certificate_cancled";
    public static final String USER_CERTIFICATE_FAILED = "user_certificate_failed";
    public static final String USER_LOGIN_CANCLE = "user_login_cancle";
    public static final String USER_CHANGE_PHONE_SUCCEED = "user_change_phone_succeed";
    public static final String USER_RESET_FACE_SUCCESS = "user_reset_face_success";
    public static final String USER_RESET_FACE_CANCLED = "user_reset_face_cancled";
    public static final String USER_REGISTER_FACE_SUCCESS = "user_register_face_success";
    public static final String USER_REGISTER_FACE_CANCLED = "user_register_face_cancled";
    public static final String USER_RESET_PASS_CANCLED = "user_reset_password_cancled";
    public static final String USER_UPDATE_MSG = "user_update_msg";
    public static final String USER_INDEPENDENT_CERTIFICATE_SUCC = "user_independent_certificate_succ";
    public static final String USER_INDEPENDENT_CERTIFICATE_FAIL = "user_independent_certificate_fail";
    public static final String USER_CHANGE_PHONE_CANCLED = "user_change_phone_cancled";
    public static final String PAAUTH_USER_LOGIN_SUCCEED = "paauth_user_login_succeed";
    public static final String USER_FORGET_PASS_SUCCEED = "user_forget_password_succeed";
    public static final String USER_FORGET_PASS_CANCLED = "user_forget_password_cancled";
    public static final String USER_SET_FACE_RESULT = "user_set_face_result";
    /**
     * Value is the upper-case name itself, unlike the lower-case login and user tags above.
     */
    public static final String FACE_GET_URL = "FACE_GET_URL";
    public static final String USER_THIRD_LOGIN = "user_third_login";

    /**
     * Tags for the face-only check; EventBusOutUtils pairs each with a certificate type and a
     * "result" entry.
     */
    public static final String FACE_ONLY_SUCCESS = "FACE_ONLY_SUCCESS";
    public static final String FACE_ONLY_FAIL = "FACE_ONLY_FAIL";
    public static final String FACE_ONLY_CANCEL = "FACE_ONLY_CANCEL";

    /**
     * The value differs from the constant name, so matching on the name text would fail; compare
     * against the constant.
     */
    public static final String CORTICKETBYFACE_SUCCEED = "get_Cor_Ticket_ByFace";

    /**
     * Business-code face tags; EventBusOutUtils posts success and fail with a type and a "result"
     * entry.
     */
    public static final String FACE_BUSNESSCODE_SUCCESS = "FACE_BUSNESSCODE_SUCCESS";
    /**
     * Its value, "FACE_BUSNESSCODE_FACE_ONLY_FAIL", differs from FACE_ONLY_FAIL's
     * "FACE_ONLY_FAIL", so the two failures reach separate subscribers.
     */
    public static final String FACE_BUSNESSCODE_FAIL = "FACE_BUSNESSCODE_FACE_ONLY_FAIL";
    public static final String FACE_BUSNESSCODE_CANCEL = "FACE_BUSNESSCODE_CANCEL";
}
