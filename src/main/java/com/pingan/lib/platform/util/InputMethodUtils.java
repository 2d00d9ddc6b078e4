/*
 * Hides the soft keyboard for a window token, either given directly or taken from a view's window.
 */
package com.pingan.lib.platform.util;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

	private static InputMethodManager getInputManager(Context context) {
		return (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static void hideKeyboard(Context context, IBinder token) {
		// HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
		getInputManager(context).hideSoftInputFromWindow(token,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public static void hideKeyboard(View view) {
		hideKeyboard(view.getContext(), view.getWindowToken());
	}
}
