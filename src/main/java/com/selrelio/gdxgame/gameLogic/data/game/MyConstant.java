package com.selrelio.gdxgame.gameLogic.data.game;

/** Play-state constants. */
public class MyConstant {

	/** The face the player is on (tutorial overlay, return-to-menu confirm). */
	public static enum MyInterface {
		Teach, RenturnMainmenu
	}

	/** GourdLegend = normal ranks, inferno = inferno levels, endLess = endless mode. */
	public static enum ModeType {
		GourdLegend, inferno, endLess
	}

	public static enum MapType {
		ground
	}

	public static enum PlayMode {
		GeneralMode, bossMode
	}

	public static enum GamePlayStatus {
		ST_RUN, ST_PAUSE, ST_OVER
	}
}
