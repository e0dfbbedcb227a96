package com.selrelio.gdxgame.core.charging;

/** Outcome of an ad; may be called on the Android thread. */
public interface ShowAdCallBack {
	void success();

	void fail();

	void cancel();
}
