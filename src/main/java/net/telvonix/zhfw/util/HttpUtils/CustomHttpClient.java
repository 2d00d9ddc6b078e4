/*
 * Sends one signed GET or POST through the package's HttpUtils wrapper. A caller builds it with a
 * url, sets credentials and body values, then calls excuteGet or excutePost with a CustomCallBack.
 * When isSafe is true, which is the default, each execute first attaches susrnam, timestamp,
 * appkey and sign: to the url for GET and to the body for POST. The sign comes from getSign, built
 * from the secret, the user id, an MD5 of id plus password and the millisecond timestamp.
 */
package net.telvonix.zhfw.util.HttpUtils;

import android.util.Log;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CustomHttpClient {

	private static final String TAG = "CustomHttpClient";

	private RequestParams params = new RequestParams();
	private String url;
	/**
	 * Default true, so requests are signed unless setSafe(false) is called before executing.
	 */
	private boolean isSafe = true;


	private HttpUtils httpUtils = new HttpUtils();

	private static final String SUSRNAM = "susrnam";
	private static final String TIMESTAMP = "timestamp";
	private static final String APPKEY = "appkey";
	private static final String APPKEYID = "YOUR_APP_KEY";
	private static final String SECRETKEY = "YOUR_SECRET_KEY";
	private static final String SIGN = "sign";
	
	/**
	 * Read at signing time, so set userId and userPwd before calling excuteGet or excutePost.
	 */
	private String userId;
	private String userPwd;	


	public CustomHttpClient(String url) {
		this.url = url;
		initParam();
	}

	public void setSafe(boolean isSafe) {
		this.isSafe = isSafe;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	private void initParam(){
	}

	/**
	 * Adds the four signing values as body parameters; params accumulates, so a second excutePost
	 * adds a second set.
	 */
	private void setPostSafe() {
		String mTimeStamp = String.valueOf(System.currentTimeMillis());
		//用户凭证
        String mSusrnam = userId;
        String mSign = getSign(mTimeStamp);
        //添加用户凭证参数
		params.addBodyParameter(SUSRNAM, mSusrnam);
		//添加时间戳
		params.addBodyParameter(TIMESTAMP, mTimeStamp);
		//添加appkey
		params.addBodyParameter(APPKEY, APPKEYID);
		//添加签名
		params.addBodyParameter(SIGN, mSign);
	}

	private void setGetSafe() {
		String mTimeStamp = String.valueOf(System.currentTimeMillis());
		String mSusrnam = userId;
		String mSign = getSign(mTimeStamp);
		url += (url.contains("?") ? "&" : "?") + SUSRNAM + "=" + mSusrnam +
				"&" + TIMESTAMP + "=" + mTimeStamp +
				"&" + APPKEY + "=" + APPKEYID +
				"&" + SIGN + "=" +mSign;
	}
	/**
	 * add params.
	 * @param k
	 * @param v
	 */
	public void addParams(String k,String v){
		params.addBodyParameter(k, v);
	}

	public void addParams(String k,File file){
		params.addBodyParameter(k, file);
	}

	/**
	 * excute get
	 * @param callBack
	 */
	public void excuteGet(CustomCallBack callBack){
		if (isSafe){
			setGetSafe();
		}
		Log.i(TAG,"request url is " + url);
		// The HttpUtils wrapper adds its own signing values as well whenever its static
		// credentials are set.
		httpUtils.send(HttpRequest.HttpMethod.GET, url, callBack);
	}

	/**
	 * excute post.
	 * @param callBack
	 */
	public void excutePost(CustomCallBack callBack){
		if(isSafe){
			setPostSafe();
		}
		// Logged at error level through HttpRequestLog, with the body values after "?".
		HttpRequestLog.e("Http POST",url,params);
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, callBack);
	}

	/**
	 * String concatenation turns a null userId or userPwd into the text "null"; the result changes
	 * every millisecond with the timestamp.
	 */
	private String getSign(String timestamp){
		String pwdMD5 = CustomHttpClient.md5( userId + userPwd );
		return md5( SECRETKEY + userId + pwdMD5 + timestamp);
	}

	/**
	 * 计算字符串的MD5值
	 * calculate string MD5.
	 * @param s
	 * @return
	 */
	private static String md5(String s) {
	    byte[] bytes = null;
		try {
			bytes = s.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh,UTF-8 should be supported?", e);
		}
		return computeMD5(bytes);
	}

	/**
	 * 计算字节数组的MD5值
	 * calculate bytes MD5.
	 * @param bytes
	 * @return
	 */
	private static String computeMD5(byte[] bytes) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(bytes, 0, bytes.length);
			bytes = md5.digest();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}

		StringBuffer result = new StringBuffer();
		for (byte b : bytes) {
			// Masking with 0xff keeps negative bytes from sign-extending, and the padding below
			// keeps two digits per byte, e.g. 0x0a gives "0a", so the result is always 32 hex
			// characters.
			String s = Integer.toHexString(b & 0xff);
			if (s.length() == 1) {
				result.append('0');
			}
			result.append(s);
		}
		return result.toString();
	}
}
