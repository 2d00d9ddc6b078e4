/*
 * Adapts the xUtils string RequestCallBack so subclasses receive only the response body on success
 * and only the message on failure; the HttpException is not passed on.
 */
package net.telvonix.zhfw.util.HttpUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public abstract class CustomCallBack extends RequestCallBack<String> {

	public CustomCallBack() {

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		onSuccess(responseInfo.result);
	}
	
	@Override
	public void onFailure(HttpException error, String message) {
		onFailure(message);
	}

	public abstract void onSuccess(String response);
	public abstract void onFailure(String message);
}
