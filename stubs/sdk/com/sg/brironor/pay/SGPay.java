// Stand-in for the SG SDK's pay manager (com.sg.brironor.pay.SGPay): the members SGUnity calls.
// Settings are the asset sgconfig.properties that Unity loaded; there is no SIM billing here.
package com.sg.brironor.pay;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class SGPay {
	private final Unity unity;

	public SGPay(Unity unity, UnityInitCallback callback) {
		this.unity = unity;
	}

	/** The value of key in sgconfig.properties, or null when absent. */
	public String getConfig(String key) {
		return unity.config.getProperty(key);
	}

	public void init() {
	}

	/** No game list to open here: says so (called from the GL thread, so the toast is posted). */
	public void moreGame() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(unity.activity, "暂无更多游戏", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** 0: no operator SIM known. */
	public int getSimId() {
		return 0;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void resetPay() {
	}

	public void prePay(int id, int[] exceptIds) {
	}
}
