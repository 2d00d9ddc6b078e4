/*
 * Formats a request for error-level logging: the url alone without params, otherwise url, "?" and
 * the entity body text, or an empty string if reading the entity throws.
 */
package net.telvonix.zhfw.util.HttpUtils;

import android.util.Log;

import com.lidroid.xutils.http.RequestParams;

import org.apache.http.util.EntityUtils;

public class HttpRequestLog {
	
	public static void e(String tag , String url , RequestParams params){
		Log.e(tag, "request:" + requestStr(url, params));
	}
	
	public static String requestStr(String url, RequestParams params){

		if(params == null){
			return url;
		}else{
			String paramStr = "";
			try{
				paramStr = EntityUtils.toString(params.getEntity());
				paramStr = url + "?" + paramStr;
			}catch(Exception e){
				e.printStackTrace();
				paramStr = "";
			}
			return paramStr;
		}	
	}
	
}
