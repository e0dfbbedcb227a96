package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.List;

/** The endless-mode start wishes (data/openWish.json, index = wish id 0..26). */
public class MyOpenWish {
	public static List<WishData> openWish;

	public static class WishData {
		private String name;
		/** Region name with ".png". */
		private String imgName;

		public String getName() {
			return name;
		}

		public String getImgName() {
			return imgName;
		}
	}
}
