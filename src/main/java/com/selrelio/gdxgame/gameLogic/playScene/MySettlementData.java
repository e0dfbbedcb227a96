package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyOpenWish;
import com.selrelio.gdxgame.gameLogic.data.game.MyPet;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * What the current run earned: 12 points a metre plus pickups, and the coins, each raised by the
 * role's, mount's, pet's and the endless wish's percentage bonuses.
 */
public class MySettlementData {
	/** coins and pickup points collected this run */
	public static int gold, points;
	/** mount and pet of this run, -1 = none (set by MyRank) */
	static int mountId = -1, petId = -1;
	/** the endless wish this run used, null = none (set by MyRank) */
	static MyOpenWish.WishData wish;

	public static int getScore() {
		return (int) ((12 * MyGamePlayData.distance + points) * (1 + bonus(true) / 100));
	}

	public static int getGold() {
		return (int) (gold * (1 + bonus(false) / 100));
	}

	private static float bonus(boolean score) {
		int r = MyGamePlayData.role_playId;
		int lev = MyData.gameData.getRoleLev()[r];
		float b = score ? MyUITools.getScore(r, lev) : MyUITools.getGold(r, lev);
		if (mountId >= 0) {
			lev = MyData.gameData.getMountLev()[mountId];
			b += score ? MyUITools.getScore(-1, lev) : MyUITools.getGold(-1, lev);
		}
		if (petId >= 0) {
			MyPet pet = MyPet.petData.get(petId);
			b += score ? pet.getScorePercent() : pet.getCoinPercent();
		}
		if (wish != null && wish.getKind() == (score ? MyOpenWish.Kind.score : MyOpenWish.Kind.gold)) {
			b += wish.getValue();
		}
		return b;
	}

	static void reset() {
		gold = 0;
		points = 0;
		wish = null;
	}
}
