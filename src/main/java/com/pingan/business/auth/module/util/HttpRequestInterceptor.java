/*
 * OkHttp interceptor that adds signing and device headers to requests bound for the platform host,
 * in either its uap or trust form. It gathers the request's fields from multipart text parts or a
 * flat JSON body, sorts the keys, and builds a key=value& string. That string goes to SM3Digest.d
 * with a timestamp for the salt request, or with UrlConstants.salt for every other request. The
 * salt therefore has to be fetched before other signed requests can use it. Requests to other
 * hosts, and requests without a body, keep their headers.
 */
package com.pingan.business.auth.module.util;

import android.os.Build;

import com.google.gson.Gson;
import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.secret.SM3Digest;
import com.pingan.lib.platform.user.UrlConstants;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HttpRequestInterceptor implements Interceptor {

    HttpRequestInterceptor() {

    }

    /**
     * One shared instance, created by the holder class the first time getInstance is called.
     */
    public static HttpRequestInterceptor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Also matches the trust form of the host, because PlatformBiz rewrites "uap/app/" to
        // "trust/app/" in TRUST mode. If the host lacks that segment, both strings are equal.
        final String host = UrlConstants.host.replace("uap/app/", "trust/app/");

        Request newRequest = null;
        if (request.url().toString().contains(UrlConstants.host) || request.url().toString().contains(host)) {
            //重点：重新构造了一个url
            HttpUrl httpUrl = request.url().newBuilder()
                    .build();
            // Headers are added only when the request has a body; a bodiless request is rebuilt
            // with its original headers.
            Request.Builder builder = chain.request().newBuilder();
            //header的参数
            if (null != request.body()) {
                HashMap<String, String> maps = new HashMap<>();
                //TODO 根据网关api解析请求体
                if (request.body() instanceof MultipartBody) {
                    MultipartBody requestBody = (MultipartBody) request.body();
                    List<MultipartBody.Part> list = requestBody.parts();
                    for (MultipartBody.Part part : list) {
                        RequestBody body = part.body();
                        // Text fields, whose own content type is multipart or absent, are read.
                        // Other parts (the image file) stay out of the signature.
                        if (body.contentType() == null || body.contentType().type().equals("multipart")) {
                            Headers partHeaders = part.headers();
                            for (int i = 0; i < partHeaders.names().size(); i++) {
                                String value = partHeaders.value(i);
                                // The field name comes from stripping the form-data prefix and
                                // quotes, so form-data; name="appId" gives appId. The part's body
                                // text becomes the value.
                                if (value.contains("form-data; name=")) {
                                    String fieldName = value.replace("form-data; name=", "").replaceAll("\"", "");
                                    Buffer buffer = new Buffer();
                                    body.writeTo(buffer);
                                    // Falls back to UTF-8 when the content type names no charset.
                                    Charset charset = Charset.forName("UTF-8");
                                    MediaType contentType = body.contentType();
                                    if (contentType != null) {
                                        charset = contentType.charset(charset);
                                    }
                                    String fieldValue = buffer.readString(charset);
                                    maps.put(fieldName, fieldValue);
                                    // Stops at the first matching header, so each part adds at
                                    // most one field. If two parts share a name, the later one
                                    // wins.
                                    break;
                                }

                            }
                        }

                    }
                } else {
                    // A non-multipart body is read whole and parsed as a flat JSON object of
                    // string values, so {"appId":"a1"} gives appId=a1.
                    Buffer buffer = new Buffer();
                    request.body().writeTo(buffer);
                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = request.body().contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }
                    String strRequest = buffer.readString(charset);
                    Gson gson = new Gson();
                    maps = gson.fromJson(strRequest, new StringMapTypeToken(this).getType());
                }

                StringBuilder signString = new StringBuilder((maps.size() + 1) * 10);

                List<String> mapKeys = new ArrayList<>(maps.keySet());
                // Sorting by case-sensitive String order makes the string independent of map
                // order. Example: {timestamp=t1, appId=a1} gives "appId=a1&timestamp=t1&", with
                // the trailing & kept.
                Collections.sort(mapKeys);

                for (String mapKey : mapKeys) {
                    signString.append(mapKey).append("=").append(maps.get(mapKey)).append("&");
                }
                String sign = signString.toString();
                // The salt request signs the field string plus the current epoch milliseconds and
                // sends that same number in x-api-timestamp. For example, "appId=a1&" at time
                // 12345 gives SM3Digest.d("appId=a1&12345").
                if (request.url().toString().contains(Constants.path_get_salt)) {
                    //当前时间戳
                    long currentTimeMillis = System.currentTimeMillis();
                    builder.header("x-api-sign", SM3Digest.d(sign + currentTimeMillis));
                    builder.header("x-api-timestamp", String.valueOf(currentTimeMillis));
                } else {
                    // Other requests append UrlConstants.salt, so their signature depends on
                    // GetSaltConsumer having stored it.
                    builder.header("x-api-sign", SM3Digest.d(sign + UrlConstants.salt));
                }
                builder.header("x-api-osType", "2");
                builder.header("x-api-sdkVersion", Constants.SDK_VERSION);

                // Any URL containing faceAuthOnly gets an empty platformType; all others get
                // unite.
                if (request.url().toString().contains("faceAuthOnly")) {
                    builder.header("platformType", "");
                } else {
                    builder.header("platformType", "unite");
                }

                // header() replaces earlier values of the same name, so these override what the
                // caller set.
                builder.header("Content-Type", "application/json");
                builder.header("deviceType", Build.BRAND + " " + Build.MODEL
                        + " Android " + Build.VERSION.RELEASE);
                // The device name is URL-encoded so non-ASCII names fit in a header value.
                builder.header("deviceName", URLEncoder
                        .encode(HeaderUtil.getDeviceName()));
                // The device id is looked up on every signed request and also saved in
                // Constants.deviceId.
                Constants.deviceId = HeaderUtil.getDeviceId(PAAuthAppProxy.getInstance().getContext());
                builder.header("deviceId", Constants.deviceId);

            }
            //重新设置新的url
            builder.url(httpUrl);
            // newBuilder keeps the method and body, so the body read above for signing is still
            // sent.
            newRequest = builder.build();
        } else {
            // Requests to other hosts go on unchanged.
            newRequest = chain.request();
        }

        return chain.proceed(newRequest);

    }

    static class SingletonHolder {
        static final HttpRequestInterceptor INSTANCE = new HttpRequestInterceptor();

        private SingletonHolder() {
        }
    }

}
