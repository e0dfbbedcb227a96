package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.List;

/** The endless-mode start wishes (data/openWish.json, index = wish id 0..26). */
public class MyOpenWish {
	public static List<WishData> openWish;

	/**
	 * What a wish gives the next endless run: a start rush of value metres, value % more gold or
	 * score in the settlement, or value shields, life relays or death flies (终极冲刺) to use.
	 */
	public static enum Kind {
		rush, gold, score, shield, relay, deathFly
	}

	public static class WishData {
		private String name;
		private Kind kind;
		private int value;
		/** Region name with ".png". */
		private String imgName;

		public String getName() {
			return name;
		}

		public String getImgName() {
			return imgName;
		}

		public Kind getKind() {
			return kind;
		}

		public int getValue() {
			return value;
		}
	}
}
