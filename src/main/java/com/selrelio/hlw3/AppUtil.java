package com.selrelio.hlw3;

import android.app.Activity;
import android.os.Process;
import android.util.Log;

public class AppUtil {

	/** Ends the game: closes the activity and the process (exit path of some channels). */
	public static void exitGameProcess(Activity activity) {
		activity.finish();
		Process.killProcess(Process.myPid());
	}

	/** Handler code 2 (AndroidPay.testIsLoad): nothing to check without the channel SDK; logs it. */
	public static void checkInfo(Activity activity) {
		Log.d("AppUtil", "checkInfo: " + activity.getClass().getSimpleName());
	}
}
