package com.selrelio.gdxgame.core.code;

import com.selrelio.gdxgame.gameLogic.data.game.MyData;

/** Activation codes and the record of redeemed gift groups. */
public class GSecretUtil {

	/** The gift group of a code, or -1: no code is known, so every code is refused. */
	public static int checkNum(String code) {
		return -1;
	}

	public static boolean isGiftGet(int group) {
		return MyData.gameData.getGiftGet()[group];
	}

	/** Marks the group redeemed; the caller saves the record. */
	public static void setGiftGet(int group) {
		MyData.gameData.getGiftGet()[group] = true;
	}
}
