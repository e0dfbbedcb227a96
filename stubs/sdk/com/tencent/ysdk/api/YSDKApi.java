// Stand-in for the sign-in and billing SDK's entry point (com.tencent.ysdk.api.YSDKApi): the members SGUnity and
// StartActivity call. No account is remembered, so the first report is "not logged in" (flag 3100)
// and SGUnity shows its sign-in dialog; login(platform) then succeeds (flag 0) for this run only.
// Billing answers unpaid (flag 4001, payState 1); only a test may answer paid, through
// lastPayListener.
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class YSDKApi {
	/** The listener of the last buyGoods call (a test may answer it). */
	public static PayListener lastPayListener;
	private static UserListener userListener;
	/** The platform signed in during this run; None when not logged in. */
	private static ePlatform loggedIn = ePlatform.None;

	public static void onCreate(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void onRestart(Activity activity) {
	}

	public static void handleIntent(Intent intent) {
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/** Sets the listener and, as after an automatic sign-in attempt, reports the login record to it. */
	public static void setUserListener(UserListener listener) {
		userListener = listener;
		notifyLogin();
	}

	/** Fills ret with the current sign-in: flag 0 when logged in, else 3100. */
	public static int getLoginRecord(UserLoginRet ret) {
		boolean ok = loggedIn != ePlatform.None;
		ret.flag = ok ? 0 : 3100;
		ret.ret = ok ? 0 : 1;
		return ret.flag;
	}

	/** Signs in on the platform picked in the dialog; reports success to the listener. */
	public static void login(ePlatform platform) {
		loggedIn = platform;
		notifyLogin();
	}

	public static void logout() {
		loggedIn = ePlatform.None;
	}

	/** No other account to switch to. */
	public static boolean switchUser(boolean useLaunchUser) {
		return false;
	}

	/** Answers unpaid at once: the user cancelled. Keeps the listener in lastPayListener. */
	public static void buyGoods(boolean isCanChange, String zoneId, PayItem goods, String appKey,
			byte[] appResData, String payExt, String sdkExt, PayListener listener) {
		lastPayListener = listener;
		PayRet ret = new PayRet();
		ret.ret = 1;
		ret.flag = 4001;
		ret.payState = 1;
		listener.OnPayNotify(ret);
	}

	/** Reports the login record to the listener on the main thread, later, as the SDK does. */
	private static void notifyLogin() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (userListener != null) {
					UserLoginRet ret = new UserLoginRet();
					getLoginRecord(ret);
					userListener.OnLoginNotify(ret);
				}
			}
		});
	}
}
