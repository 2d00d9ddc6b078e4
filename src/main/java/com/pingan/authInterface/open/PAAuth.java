/*
 * Routes every IPAAuth call through one static delegate, INSTANCE, which getInstance picks from
 * the configured API version: PAAuthV2Proxy when UrlConstants.apiVersion is "V2", and PAAuthProxy
 * otherwise. Each instance method here passes its arguments unchanged to INSTANCE and returns its
 * result, so getInstance has to run before any of them. onDestroy releases the delegate and clears
 * the field, and the next getInstance then picks a delegate again.
 */
package com.pingan.authInterface.open;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.pingan.authInterface.listener.IPaCallback;
import com.pingan.lib.platform.user.UrlConstants;

public abstract class PAAuth implements IPAAuth {

	/**
	 * Shared by getInstance and every forwarding method. It is volatile so that a proxy assigned
	 * inside the lock is seen by threads that read it outside the lock.
	 */
	private static volatile IPAAuth INSTANCE;
	private PAAuth() {
	}

	// Switches the delegate whenever the configured API version no longer matches the current proxy
	public static IPAAuth getInstance() {
		// A null apiVersion falls to the else branch, because the literal is the receiver of
		// equals. For example, apiVersion "V2" with INSTANCE holding a PAAuthProxy replaces it
		// with PAAuthV2Proxy.getInstance(). A delegate of any third type is left as it is.
		if ("V2".equals(UrlConstants.apiVersion)) {
			if (INSTANCE == null || INSTANCE instanceof PAAuthProxy) {
				// The second check runs under the class lock, so two threads that both saw a stale
				// delegate assign it only once.
				synchronized (PAAuth.class) {
					if (INSTANCE == null || INSTANCE instanceof PAAuthProxy) INSTANCE = PAAuthV2Proxy.getInstance();
				}
			}
		}else {
			if (INSTANCE == null || INSTANCE instanceof PAAuthV2Proxy) {
				synchronized (PAAuth.class) {
					if (INSTANCE == null || INSTANCE instanceof PAAuthV2Proxy) INSTANCE = PAAuthProxy.getInstance();
				}
			}
		}
		return INSTANCE;
	}

	@Override
	public void init(Application application, String appid) {
		// initHost runs on the delegate before init, so the host Application is set up before the
		// app id is passed in.
		INSTANCE.initHost(application);
		INSTANCE.init(application,appid);
	}

	@Override
	public void onDestroy(){
		// The null check lets onDestroy be called twice. Clearing INSTANCE makes the next
		// getInstance fetch a proxy again instead of reusing the destroyed one.
		if(null!=INSTANCE)
			INSTANCE.onDestroy();
		INSTANCE = null;
	}

	@Override
	public void regist(Context context, IPaCallback callback) {
		// This and every forwarding method below read INSTANCE at call time. They need getInstance
		// to have set it, and after onDestroy it stays null until getInstance runs again.
		INSTANCE.regist(context,callback);
	}

	@Override
	public void personalLogin(Context context, IPaCallback callback) {
		INSTANCE.personalLogin(context,callback);
	}

	@Override
	public void personalSetPhone(Context context, String tag,
			IPaCallback callback) {
		INSTANCE.personalSetPhone(context,tag, callback);
	}

	@Override
	public void personalSetPass(Context context, String tag,
			IPaCallback callback) {
		INSTANCE.personalSetPass(context,tag, callback);
	}

	@Override
	public void personalBankAuth(Context context, String tag,
			IPaCallback callback) {
		INSTANCE.personalBankAuth(context,tag, callback);
	}

	@Override
	public void eneterpriseLogin(Context context, IPaCallback callback) {
		INSTANCE.eneterpriseLogin(context,callback);
	}

	@Override
	public void enterpriseAccount(Context context, String tag,
			IPaCallback callback) {
		INSTANCE.enterpriseAccount(context,tag, callback);
	}

	@Override
	public void enterpriseFaceAuth(Context context, String tag,
			IPaCallback callback) {
		INSTANCE.enterpriseFaceAuth(context,tag, callback);
	}

	@Override
	public void enterpriseAuth(Context context, String tag,
			IPaCallback callback) {
		INSTANCE.enterpriseAuth(context,tag, callback);
	}

	@Override
	public void personalIdAddress(Context context, String tagId,
			IPaCallback callback) {
		INSTANCE.personalIdAddress(context, tagId, callback);
	}

	@Override
	public void personalPoliceBase(Context context, String tagId,
			IPaCallback callback) {
		INSTANCE.personalPoliceBase(context, tagId, callback);
	}

	@Override
	public void personalFaceAuth(Context context, String tagId,
			IPaCallback callback) {
		INSTANCE.personalFaceAuth(context, tagId, callback);
	}

	@Override
	public void twiceFaceAuth(Context context, String tagId, IPaCallback callback) {
		INSTANCE.twiceFaceAuth(context, tagId, callback);
	}

	@Override
	public JsonObject isUniAuthQRCode(Context context, String paramsEncQRCode) {
		return INSTANCE.isUniAuthQRCode(context, paramsEncQRCode);
	}

	@Override
	public void phoneAuth(Context context, String tag,String qrImageUrl ,IPaCallback callback){
		INSTANCE.phoneAuth(context, tag, qrImageUrl, callback);
	}

	@Override
	public void padAuth(Context context, String tag,String qrImageUrl ,IPaCallback callback){
		INSTANCE.padAuth(context, tag, qrImageUrl, callback);
	}

	@Override
	public void openQRCode(Context context, String paramsName, String paramsEncQRCode, IPaCallback callback) {
		INSTANCE.openQRCode(context, paramsName, paramsEncQRCode, callback);
	}

	@Override
	public String getSdkVersion() {
		return INSTANCE.getSdkVersion();
	}


	@Override
	public void businessCodeAuth(Context context, String cardCode, IPaCallback callback) {
		INSTANCE.businessCodeAuth(context, cardCode, callback);
	}

	@Override
	public void businessCodeAuthV2(Context context, String cardCode, IPaCallback callback) {
		INSTANCE.businessCodeAuthV2(context, cardCode, callback);
	}

	@Override
	public void businessCodePadAuth(Context context, String cardCode, IPaCallback callback) {
		INSTANCE.businessCodePadAuth(context, cardCode, callback);
	}

	@Override
	public void businessCodePadAuthV2(Context context, String cardCode, IPaCallback callback) {
		INSTANCE.businessCodePadAuthV2(context, cardCode, callback);
	}

	@Override
	public void personalAccount(Context context, String tagId, IPaCallback callback) {
		INSTANCE.personalAccount(context, tagId, callback);
	}
}
