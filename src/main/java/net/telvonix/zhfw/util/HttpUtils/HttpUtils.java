/*
 * Wraps the xUtils HttpUtils and signs requests when the static userId and userPwd are both
 * non-empty. send with null params signs through the url query, and with params signs through the
 * body, then sends. Urls whose path contains "Liems/webservice" are rebuilt so every query and
 * body value is AES-encrypted and Base64-encoded by Utils before sending. The sign is an MD5 of
 * the secret, the user id, a password hash and the timestamp, and orgVerNo goes out alongside it.
 * The credentials are static, so every instance signs with the same values until
 * unregisterSafeHttpUtils clears them.
 */
package net.telvonix.zhfw.util.HttpUtils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import net.telvonix.zhfw.util.Utils;

import org.apache.http.NameValuePair;

public class HttpUtils {

    private static final String TAG = "MyHttpUtils";

    com.lidroid.xutils.HttpUtils httpUtils;
    private static final String ORGVERNO = "orgVerNo";
    private static final String USRNAME = "YOUR_USERNAME";
    private static final String PASSWORD = "YOUR_PASSWORD";
    private static final String SUSRNAM = "susrnam";
    private static final String TIMESTAMP = "timestamp";
    private static final String APPKEY = "appkey";
    private static final String APPKEYID = "YOUR_APP_KEY";
    private static final String SECRETKEY = "YOUR_SECRET_KEY";
    private static final String SIGN = "sign";
    /**
     * Static and shared by every instance; orgVerNo is sent as an empty value while it stays "".
     */
    private static String orgVerNo = "";
    private static String userId = "";
    private static String userPwd = "";

    /**
     * Signing is on only when both are non-empty; after unregisterSafeHttpUtils both are "" and
     * requests go out unsigned.
     */
    public static boolean getSafe() {
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userPwd);
    }

    public static void registerSafeHttpUtils(Context context) {

    }

    public static void unregisterSafeHttpUtils() {
        userId = "";
        userPwd = "";
    }


    public HttpUtils(int timeout) {
        httpUtils = new com.lidroid.xutils.HttpUtils(timeout);
    }

    public HttpUtils() {
        httpUtils = new com.lidroid.xutils.HttpUtils();
    }

    /**
     * @param method
     * @param url
     * @param callBack
     * @param <T>
     */
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    /**
     * A null params is taken as the GET shape: signing goes into the url and an empty
     * RequestParams is passed on.
     */
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        if (params == null) {
            if (getSafe()) {
                url += setGetSafe(url);
            }
            params = new RequestParams();
        } else {
            if (getSafe()) {
                // The caller's params object is changed in place, so reusing it for another send
                // adds a second set of signing values.
                setPostSafe(params);
            }
        }

        Uri uri;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            e.printStackTrace();
            // A url that fails to parse drops the request without calling the callback.
            return;
        }
        if (uri.getPath().contains("Liems/webservice")) {
            // webservice requests carry every query and body value encrypted
            RequestParams paramNew = new RequestParams();
            // getQueryParameter returns the decoded first value of each name, so a repeated name
            // is sent once; the signing values appended above are encrypted too.
            for (String param : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(param);
                paramNew.addQueryStringParameter(param, Utils.Base64StrAesEncrypt(value));
            }
            try {
                Class<RequestParams> clazz = RequestParams.class;
                // Reads the private bodyParams list of RequestParams by reflection; if the field
                // is missing or the list is null, the exception is caught and the new request
                // carries no body values. Only name/value pairs are copied, not files.
                Field declaredField = clazz.getDeclaredField("bodyParams");
                declaredField.setAccessible(true);
                List<NameValuePair> nameValuePairs = (List<NameValuePair>) declaredField.get(params);
                for (NameValuePair pair : nameValuePairs) {
                    String encode = Utils.Base64StrAesEncrypt(pair.getValue());
                    paramNew.addBodyParameter(pair.getName(), encode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // the raw query as it stands in url, percent-encoding included
            String query = uri.getEncodedQuery();
            if (!TextUtils.isEmpty(query)) {
                url = url.replace(query, "");
            }
            HttpRequestLog.e(TAG, url, paramNew);
            httpUtils.send(method, url, paramNew, callBack);
        } else {
            HttpRequestLog.e(TAG, url, params);
            httpUtils.send(method, url, params, callBack);
        }
    }

    /**
     * 设置安全参数在连接后
     *
     * @return
     */
    public String setGetSafe(String url) {
        // Builds the query suffix without touching url; the separator depends on whether url
        // already has "?".
        StringBuilder appendUrl = new StringBuilder();
        String mTimeStamp = String.valueOf(System.currentTimeMillis());
        //用户凭证
        String mSusrnam = userId;
        String mSign = getSign(mTimeStamp);
        String symbol = url.contains("?") ? "&" : "?";//拼接字符串
        appendUrl.append(symbol).append(SUSRNAM).append("=")
                .append(mSusrnam).append("&")
                .append(TIMESTAMP).append("=")
                .append(mTimeStamp).append("&")
                .append(APPKEY).append("=")
                .append(APPKEYID).append("&")
                .append(SIGN).append("=")
                .append(mSign).append("&")
                .append(ORGVERNO).append("=")
                .append(orgVerNo);
        return appendUrl.toString();
    }

    /**
     * 设置安全参数入连接参数中
     */
    public static void setPostSafe(RequestParams params) {
        if (params == null) {
            return;
        }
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
        params.addBodyParameter(ORGVERNO, orgVerNo);
    }

    public String getHeader() {
        return "";
    }


    /**
     * When Utils.isMD5Handled accepts userPwd, it is used as it stands; otherwise it becomes
     * md5(userId + userPwd). The result goes into md5(secret + userId + pwdStr + timestamp).
     */
    private static String getSign(String timestamp) {
        String pwdStr;
        if (Utils.isMD5Handled(userPwd)) {
            pwdStr = userPwd;
        } else {
            pwdStr = md5(userId + userPwd);
        }
        return md5(SECRETKEY + userId + pwdStr + timestamp);
    }


    /**
     * 计算字符串的MD5值
     * calculate string MD5.
     *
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
     *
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
            // Same hex encoding as CustomHttpClient: two lowercase digits per byte, 32 characters
            // in all.
            String s = Integer.toHexString(b & 0xff);
            if (s.length() == 1) {
                result.append('0');
            }
            result.append(s);
        }
        return result.toString();
    }
}
