package com.selrelio.gdxgame.gameLogic.data.game;

import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

/** Reward kinds (icon region, id used for icon scaling, name) and crediting them. */
public class MyReward {

	public static enum reward {
		Gold(0, "shop13", "金币"), Diamond(1, "shop19", "勾玉"), OpenFly(2, "equipment40", "开局冲刺"),
		DeathFly(3, "equipment41", "终极冲刺"), Shield(4, "equipment42", "护盾"), Relay(5, "equipment43", "生命接力"),
		Power(6, "shop16", "体力"), RoleFrag(150, "shop23", "精魄");

		private final int id;
		private final String imageName;
		private final String name;

		reward(int id, String imageName, String name) {
			this.id = id;
			this.imageName = imageName;
			this.name = name;
		}

		/** Region name without ".png". */
		public String getImageName() {
			return imageName;
		}

		public int getID() {
			return id;
		}

		public String getName() {
			return name;
		}

		/** The name the player sees; hints that join a reward into their text show it. */
		@Override
		public String toString() {
			return name;
		}
	}

	/** Credits num of type to the save and writes slot 0. */
	public static void addReward(reward type, int num) {
		MyGamePlayData data = MyData.gameData;
		switch (type) {
		case Gold:
			data.addGold(num);
			break;
		case Diamond:
			data.addDiamond(num);
			break;
		case OpenFly:
			data.addItemOpenFly(num);
			break;
		case DeathFly:
			data.addItemDeathFly(num);
			break;
		case Shield:
			data.addItemShield(num);
			break;
		case Relay:
			data.addItemRelay(num);
			break;
		case Power:
			data.addPower(num);
			break;
		case RoleFrag:
			data.addRoleFrag(num);
			break;
		}
		GRecord.writeRecord(0, data);
	}
}
