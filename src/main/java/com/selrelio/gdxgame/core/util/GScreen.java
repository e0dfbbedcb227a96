package com.selrelio.gdxgame.core.util;

import com.selrelio.gdxgame.GMain;

public abstract class GScreen {
	/** Back presses taken on this visit; screens zero it in init(). */
	public int backNum;

	public abstract void init();

	/** Called every frame before the stage acts. */
	public abstract void run();

	public abstract void dispose();

	/** Shows s: this screen is disposed and s initialised once the stage has acted this frame. */
	public void setScreen(GScreen s) {
		GMain.setScreen(s);
	}

	/** isBack: the hardware back key (true) or an on-screen back button (false). */
	public void exitAction(boolean isBack) {
	}
}
