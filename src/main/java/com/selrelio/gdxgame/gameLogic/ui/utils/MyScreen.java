package com.selrelio.gdxgame.gameLogic.ui.utils;

/** The parts every menu screen builds, and its exit (isBack: hardware back key). */
public interface MyScreen {
	void initBackGround();

	void initMenuBar();

	void initDialog();

	void exitAction(boolean isBack);
}
