package com.selrelio.gdxgame.gameLogic.playScene;

/** Hands a purchase request (a GMessage.PP_* index) to the platform side. */
public interface SDKInterface {
	void sendMessage(int index);
}
