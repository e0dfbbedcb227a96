package com.selrelio.gdxgame.gameLogic.playScene;

/**
 * Set while the pre-start gift (jsdlb) or the in-run one (GiftAdRank) is up; GMessage then hands
 * the pay answer to MyGift.
 */
public class MyIndiana {
	public static boolean isIndiana;
}
