package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.List;

/** A role's wings/outfit (data/clothe.json, index = role id). */
public class MyClothe {
	public static List<MyClothe> clotheData;

	/** Diamonds. */
	private int buyCost;

	public int getBuyCost() {
		return buyCost;
	}
}
