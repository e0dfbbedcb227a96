package com.selrelio.hlw3;

import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.gameLogic.playScene.SDKInterface;
import com.sg.brironor.pay.UnityPayCallback;

/**
 * Runs on the main thread (Mainaaaa.handler case 0): asks the SDK to bill the goods and hands the
 * result back to the GL thread, where GMessage grants them (by payIndex) or rolls back.
 */
public class SDKMessage implements SDKInterface {

	public SDKMessage(Mainaaaa activity) {
	}

	@Override
	public void sendMessage(int index) {
		// SGUnity.pay ignores the pay mode.
		Mainaaaa.unity.pay(0, index, new UnityPayCallback() {
			@Override
			public void paySuccess(int index) {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						GMessage.sendSuccess();
					}
				});
			}

			@Override
			public void payFail(int index, String msg) {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						GMessage.sendFail();
					}
				});
			}
		});
	}
}
