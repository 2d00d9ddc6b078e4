/*
 * Holds global configuration for the account and authentication web flows: mutable static hosts,
 * salt, app id and API version, plus fixed API paths, hash-route page fragments, string keys and
 * integer certification types.
 */
package com.pingan.lib.platform.user;

public class UrlConstants {

    /**
     * ROOTURL and the other non-final statics are shared global state that any code can reassign
     * at run time.
     */
    public static String ROOTURL = "";

    public static String ROOTURL_TEST = "";

    public static String salt = "";

    /**
     * PRODUCT_HOST and TEST_HOST are concatenated once, when the class initializes, so reassigning
     * ROOTURL or ROOTURL_TEST afterwards does not change them.
     */
    public static String PRODUCT_HOST = UrlConstants.ROOTURL+ "uap/app/";

    public static String TEST_HOST = UrlConstants.ROOTURL_TEST + "uap/app/";

    public static String HOST = "";

    public static String WEBHOST_TEST = "";

    public static String WEBHOST_PRD = "";

    public static String WEBHOST = "";

    public static String THIRDHOSTPRD = "";

    public static String THIRDHOSTTEST = "";

    public static String THIRDHOST = "";


    public static String authorizedLoginUrl = null;//平安认证登陆

    public static String secondAuthUrl = null;//二甲认证

    public static String faceAuthUrl = null;//人脸认证

    public static String legalAuthorizedLoginUrl = null;//法人认证登录

    public static String legalAuthUrl = null;//企业认证

    public static String THEME_COLOR = "#00ff00";

    public static String host="";

    public static String appId = "";

    public static boolean verifySuccess = false;

    public static String apiVersion = "V2";

    /**
     * Values beginning with "#/" are hash-route fragments, some carrying query parameters such as
     * type=reset or activeTab=verification.
     */
    public static final String ACCOUNT = "#/account";//个人账户

    public static final String API_PATH = "uap/app/";

    public static final String API_PATH_TRUST = "trust/app/";
    
    public static final String LOGIN = "#/login";//登陆与注册

    public static final String DEFAULT_SALT="";

    /**
     * MOBILE_NUMBER, CERT_TYPE and the other upper-case string keys in this class each hold their
     * own name as their value.
     */
    public static final String MOBILE_NUMBER="MOBILE_NUMBER";

    public static final String CERT_TYPE="CERT_TYPE";

    public static final String CHANGE_PASS = "#/password/change?type=reset";//修改密码

    public static final String CHANGE_PHONE = "#/mobile/verify";//修改手机号

    public static final String CERT_BIZ_NO="CERT_BIZ_NO";//认证bizno

    /**
     * Certification types run from 0 to 3, with -1 for unknown; the enterprise face type is 3 even
     * though it is declared after -1.
     */
    public static final int CERT_TYPE_BANK = 0;//银行卡认证

    public static final int CERT_TYPE_FACE = 1;//人脸识别认证

    public static final int CERT_TYPE_ALIPAY = 2;//支付宝认证

    public static final int CERT_TYPE_UNKNOW = -1;//未知认证

    public static final int CERT_TYPE_ENTERPRISE_FACE = 3;//企业法人人脸识别认证



    public static final String CERT_FAIL_MSG="CERT_FAIL_MSG";//认证失败原因

    public static final String CERT_FAIL_REMAIN_COUNT="CERT_FAIL_REMAIN_COUNT";//认证失败剩余次数

    public static final String POLICE_BASE = "#/auth/basic";//基本信息页

    public static final String BANK_CERT = "#/auth/bankCard";//银行卡认证

    public static final String PERSONAL_FACE_FACE_CERT = "#/auth/face";//个人人脸识别

    public static final String APPNO="APPNO";

    public static final String HANDLERID="HANDLERID";//handlerId

    public static final String CORID="CORID";//corId

    public static final String NAME="NAME";

    public static final String LEGAL_ACCOUNT = "#/legal/account";//企业法人认证

    public static final String ENTERPRISE_AUTH_PAGE = "#/legal/account?activeTab=verification";//企业主体信息

    public static final String ID_ADDR = "#/account/id-address";//实名认证身份证件地址信息

    public static final String ENTERPRISE_LEGAL_FACE_AUTH = "#/legal/account/auth/legal?fromType=h5";//企业法人认证

    public static final String ENTERPRISE_LOGIN = "#/legal/login";


}
