package com.pingan.authInterface.open;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.pingan.authInterface.listener.IPaCallback;

/**
 * Auth entry points that PAAuth.getInstance serves through either PAAuthProxy or PAAuthV2Proxy,
 * chosen by UrlConstants.apiVersion.
 */
public interface IPAAuth {

    /**
	 * 初始化App信息
	 * @param context
     */
	void initHost(Application context);
	
	/**
	 * 初始化方法
	 * @param application
	 * @param appid
	 */
    void init(final Application application, final String appid);
    
    /**
	 * 回收资源
     */
    void onDestroy();

    /**
     * SDK版本号
     */
    String getSdkVersion();

    /**
     * 个人中台 注册SDK
     * @param context
     * @param callback
     */
	void regist(Context context, IPaCallback callback);
	
	/**
	 * 个人中台 登录SDK
	 * @param context
	 * @param callback
	 */
	void personalLogin(Context context, IPaCallback callback);
	
	/**
	 * 个人中台 修改手机号
	 * @param tag 业务系统自定义tag
	 * @param callback
	 */
	void personalSetPhone(Context context, String tag, IPaCallback callback);
	
	/**
	 * 个人中台 修改密码
	 * @param tag 业务系统自定义tag
	 * @param callback
	 */
	void personalSetPass(Context context, String tag, IPaCallback callback);
	
	/**
	 * 个人中台 绑定银行卡
	 * @param tag 业务系统自定义tag
	 * @param callback
	 */
	void personalBankAuth(Context context, String tag, IPaCallback callback);
	
    /**
     * 用户账户信息页面
     * @param context
     * @param tagId
     * @param callback
     */
    void personalAccount(Context context, String tagId, IPaCallback callback);
	
	/**
     * 法人登录SDK
     * @param context
     * @param callback
     */
	void eneterpriseLogin(Context context, IPaCallback callback);
	
	/**
	 * 企业切换账户
	 * @param tag 业务系统自定义tag
	 * @param callback
	 */
	void enterpriseAccount(Context context, String tag, IPaCallback callback);

	/**
	 * 企业化扫脸认证
	 * @param tag 业务系统自定义tag
	 * @param callback
	 */
	void enterpriseFaceAuth(Context context, String tag, IPaCallback callback);

	/**
	 * 企业人脸和银四要素认证
     * @param tag 业务系统自定义tag
     * @param callback
	 */
	void enterpriseAuth(Context context, String tag, IPaCallback callback);

	/**
     * 五要素认证页面
     * @param context
     * @param tagId
     * @param callback
     */
    void personalIdAddress(Context context, String tagId, IPaCallback callback);
    /**
     * 公安基本
     * @param context
     * @param tagId
     * @param callback
     */
    void personalPoliceBase(Context context, String tagId, IPaCallback callback);
   /**
    * 复核人脸认证页面
    * @param context
    * @param tagId
    * @param callback
    */
   void personalFaceAuth(Context context, String tagId, IPaCallback callback);
   /**
    * 第二次人脸认证
    * @param context
    * @param tagId
    * @param callback
    */
   void twiceFaceAuth(Context context, String tagId, IPaCallback callback);

   /**
    * 解析二维码参数，判断是否为统一认证二维码
    * @param context
    * @param paramsEncQRCode
    * @return JsonObject
    */
   JsonObject isUniAuthQRCode(Context context, String paramsEncQRCode);
   
   /**
    * @param context
    * @param tag 业务系统自定义tag
    * @param qrImageUrl 二维码图片url
    * @param callback
    */
   void phoneAuth(Context context, String tag, String qrImageUrl ,IPaCallback callback);

   /**
    * Takes the same arguments as phoneAuth: a business tag and a QR image URL.
    */
   void padAuth(Context context, String tag, String qrImageUrl ,IPaCallback callback);

   /**
    * Takes the encoded QR parameter string, as isUniAuthQRCode does, plus paramsName, and reports
    * through the callback.
    */
   void openQRCode(Context context, String paramsName,String paramsEncQRCode, IPaCallback callback);


    /**
     * The card code flows come in plain and Pad forms, each with a V2 variant, and all four share
     * one signature.
     */
    void businessCodeAuth(Context context, String cardCode, IPaCallback callback);

    /**
     * V2 variant of businessCodeAuth, with the same arguments.
     */
    void businessCodeAuthV2(Context context, String cardCode, IPaCallback callback);

    /**
     * Pad form of businessCodeAuth, with the same arguments.
     */
    void businessCodePadAuth(Context context, String cardCode, IPaCallback callback);

    /**
     * V2 variant of businessCodePadAuth, with the same arguments.
     */
    void businessCodePadAuthV2(Context context, String cardCode, IPaCallback callback);

}
