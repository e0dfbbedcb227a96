// Stand-in for the SG SDK's channel base class (com.sg.brironor.pay.Unity): only the members that
// SGUnity, Mainaaaa and AndroidPay call or override. Settings come from the asset
// sgconfig.properties; there is no ad network here, so every ad answers "no ad".
package com.sg.brironor.pay;

import android.app.Activity;
import android.content.Intent;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

public abstract class Unity {
	protected Activity activity;
	/** sgconfig.properties, loaded once (Properties is synchronized, so any thread may read). */
	final Properties config = new Properties();

	public Unity(Activity activity, UnityInitCallback callback) {
		this.activity = activity;
		try (InputStream in = activity.getAssets().open("sgconfig.properties")) {
			config.load(in);
		} catch (Exception e) {
			System.err.println("sgconfig.properties not read: " + e);
		}
		// HttpClient has no context: hand it the info server setting unless the run set its own.
		String server = config.getProperty("httpServer");
		if (server != null && System.getProperty("sg.http.server") == null) {
			System.setProperty("sg.http.server", server);
		}
	}

	/** A field of <pkg>.BuildConfig; throws if that class or field is missing. */
	public static String getBuildConfig(String pkg, String field) throws Exception {
		return (String) Class.forName(pkg + ".BuildConfig").getField(field).get(null);
	}

	public String getName() {
		return "sg";
	}

	/** The value of key in sgconfig.properties, or null when absent. */
	public String getConfig(String key) {
		return config.getProperty(key);
	}

	/** The goods for a pay index, named by the index; no price list here, so price 0. */
	public PayInfo getPayInfos(int index) {
		PayInfo info = new PayInfo();
		info.index = index;
		info.name = "" + index;
		info.discription = "";
		return info;
	}

	protected void defaultExit(SGPay pay, UnityExitCallback callback) {
		callback.exit();
	}

	public abstract void init();

	public abstract void login(UnityLoginCallback callback);

	public abstract void pay(int payMode, int index, UnityPayCallback callback);

	public abstract void moreGame();

	public abstract void exitGame(UnityExitCallback callback);

	public abstract boolean exitGameShow();

	public abstract int getSimID();

	public abstract void resetPay();

	public abstract void prePay(int id, int[] exceptIds);

	public abstract void onPause();

	public abstract void onResume();

	public abstract void onStop();

	public void onCreate() {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onNewIntent(Intent intent) {
	}

	/** No one-fen test prices. */
	public int getSmall() {
		return 0;
	}

	public boolean moreGameShow() {
		return true;
	}

	/** No ad network. */
	public String getAdName() {
		return "none";
	}

	public void showAd(int adType, Map<String, Object> params, UnityAdCallback callback) {
		if (callback != null) {
			callback.failed("no ad");
		}
	}

	public void dismissAd(int adType) {
	}

	public void pause() {
	}
}
