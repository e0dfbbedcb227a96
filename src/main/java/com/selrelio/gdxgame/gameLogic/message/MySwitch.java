package com.selrelio.gdxgame.gameLogic.message;

/** Switches handed over by the SDK at start-up. */
public class MySwitch {
	/** Non-zero: gifts are priced at 1 fen (0.01) instead of 0.1. */
	public static int isYiFen;
}
