/*
 * Builds BaseEvent objects tagged with EventTag constants, fills them with string entries keyed by
 * EventKey constants or the literal "result", and posts each on the default greenrobot EventBus.
 * Each method creates a fresh event, so the only shared state is the default bus singleton.
 * Integer certificate types are turned into decimal strings before storing, so every value put
 * here is a String. When subscribers run follows EventBus rules: the posting thread and each
 * subscriber's thread mode decide it.
 */
package com.pingan.lib.platform.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusOutUtils {

    /**
     * Stores auth code, session id and openid only; the operational code and account status keys
     * stay unset, unlike the five-argument overload that posts the same tag.
     */
    public static void postLoginSuccessWithOpenid(String authCode, String openid, String sessionId){
        BaseEvent event = new BaseEvent(EventTag.USER_LOGIN_SUCCEED);
        event.put(EventKey.LOGIN_AUTHCODE, authCode);
        event.put(EventKey.LOGIN_SESSIONID, sessionId);
        event.put(EventKey.LOGIN_OPENID, openid);
        EventBus.getDefault().post(event);
    }

    /**
     * Shares the USER_LOGIN_SUCCEED tag with the shorter overload, so one subscriber receives both
     * and must cope with the two extra entries being present or not.
     */
    public static void postLoginSuccessWithOpenid(String authCode, String openid, String sessionId, String operationalCode,String accountStatus){
        BaseEvent event = new BaseEvent(EventTag.USER_LOGIN_SUCCEED);
        event.put(EventKey.LOGIN_AUTHCODE, authCode);
        event.put(EventKey.LOGIN_SESSIONID, sessionId);
        event.put(EventKey.LOGIN_OPENID, openid);
        event.put(EventKey.LOGIN_OPERATIONAL_CODE, operationalCode);
        event.put(EventKey.LOGIN_ACCOUNT_STATUS, accountStatus);
        EventBus.getDefault().post(event);
    }

    /**
     * Carries no entries, only the login-cancel tag.
     */
    public static void postLoginCancle(){
        EventBus.getDefault().post(new BaseEvent(EventTag.USER_LOGIN_CANCLE));
    }

    /**
     * The type goes through String.valueOf, so 2 is stored as "2" and subscribers must parse it
     * back.
     */
    public static void postCertificationSuccess(int user_certificate_type, String userOutBizno){
        BaseEvent event = new BaseEvent(EventTag.USER_CERTIFICATE_SUCCEED);
        event.put(EventKey.USER_CERTIFICATE_TYPE, String.valueOf(user_certificate_type));
        event.put(EventKey.USER_OUT_BIZNO, userOutBizno);
        EventBus.getDefault().post(event);
    }

    public static void postCertificationCancle(int user_certificate_type){
        BaseEvent baseEvent = new BaseEvent(EventTag.USER_CERTIFICATE_CANCLED);
        baseEvent.put(EventKey.USER_CERTIFICATE_TYPE, String.valueOf(user_certificate_type));
        EventBus.getDefault().post(baseEvent);
    }

    public static void postCertificationFail(int user_certificate_type){
        BaseEvent baseEvent = new BaseEvent(EventTag.USER_CERTIFICATE_FAILED);
        baseEvent.put(EventKey.USER_CERTIFICATE_TYPE, String.valueOf(user_certificate_type));
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * Uses the bare "result" key, which has no EventKey constant, so subscribers must match the
     * literal.
     */
    public static void postCertOnlySuccess(int user_certificate_type, String result){
        BaseEvent baseEvent = new BaseEvent(EventTag.FACE_ONLY_SUCCESS);
        baseEvent.put(EventKey.USER_CERTIFICATE_TYPE, String.valueOf(user_certificate_type));
        baseEvent.put("result", result);
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * Puts an empty string under "result" so subscribers read "" here instead of finding no entry;
     * cancel and business-code failure do the same.
     */
    public static void postCertOnlyFail(int user_certificate_type){
        BaseEvent baseEvent = new BaseEvent(EventTag.FACE_ONLY_FAIL);
        baseEvent.put(EventKey.USER_CERTIFICATE_TYPE, String.valueOf(user_certificate_type));
        baseEvent.put("result", "");
        EventBus.getDefault().post(baseEvent);
    }

    public static void postCertOnlyCancel(int user_certificate_type){
        BaseEvent baseEvent = new BaseEvent(EventTag.FACE_ONLY_CANCEL);
        baseEvent.put(EventKey.USER_CERTIFICATE_TYPE, String.valueOf(user_certificate_type));
        baseEvent.put("result", "");
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * Only the JSON string goes in, under "result"; no certificate type is stored.
     */
    public static void postgetCorTicketByFaceSuccess(String json) {
        BaseEvent baseEvent = new BaseEvent(EventTag.CORTICKETBYFACE_SUCCEED);

        baseEvent.put("result", json);

        EventBus.getDefault().post(baseEvent);
    }


    public static void postBusinessCodeFaceSuccess(int user_certificate_type, String result) {
        BaseEvent baseEvent = new BaseEvent(EventTag.FACE_BUSNESSCODE_SUCCESS);
        baseEvent.put(EventKey.USER_CERTIFICATE_TYPE, String.valueOf(user_certificate_type));
        baseEvent.put("result", result);
        EventBus.getDefault().post(baseEvent);
    }

    public static void postBusinessCodeFaceFail(int user_certificate_type) {
        BaseEvent baseEvent = new BaseEvent(EventTag.FACE_BUSNESSCODE_FAIL);
        baseEvent.put(EventKey.USER_CERTIFICATE_TYPE, String.valueOf(user_certificate_type));
        baseEvent.put("result", "");
        EventBus.getDefault().post(baseEvent);
    }
}
