package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

/**
 * 游戏结束记录: commits the run to the save when its settlement (or the pause menu) is left.
 */
public class MyGameOver {

	public static void gameOverRecord() {
		int gold = MySettlementData.getGold();
		if (gold > 0) {
			MyData.gameData.addGold(gold);
		}
		if (MyGamePlayData.distance > MyData.gameData.getMaxDistance()) {
			MyData.gameData.setMaxDistance(MyGamePlayData.distance);
		}
		// a cleared inferno level (run or bought pass) opens the next one
		int[] open = MyData.gameData.getInfernoOpen();
		if (MyGamePlayData.modeType == MyConstant.ModeType.inferno && MyGamePlayData.isRankOver
				&& MyGamePlayData.infernoRankID < open.length) {
			open[MyGamePlayData.infernoRankID] = 1;
		}
		GRecord.writeRecord(0, MyData.gameData);
		// committed once: a second call adds nothing. isRankOver/finishNum/distance stay for the
		// settlement screen and are reset by the next MyRank.
		MySettlementData.reset();
		MyGamePlayData.baoXiangNum = 0;
	}
}
