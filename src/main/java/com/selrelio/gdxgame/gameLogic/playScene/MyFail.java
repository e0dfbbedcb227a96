package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

/**
 * Run freeze: while isPause is set the run (MyRank.run) and the map actors stand still.
 * core MyUItools.setALLRun() clears it again.
 */
public class MyFail {
	public static boolean isPause;

	public static void setPause() {
		isPause = true;
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_PAUSE;
	}
}
