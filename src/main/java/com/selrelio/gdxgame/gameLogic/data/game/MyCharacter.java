package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.List;

/** A playable role (data/role.json, index = role id 0..4). */
public class MyCharacter {
	public static List<MyCharacter> roleData;

	private int id;
	/** Diamonds. */
	private int buyCost;
	private int levelMax;
	private int hpMin;
	private int hpMax;
	/** Levels at which the role gains one heart. */
	private int[] hpLevAdd;
	/** Skill ids (MyData.roleSkillData) at advance 0..3; [0],[1] are the attribute lines. */
	private int[] skill0, skill1, skill2, skill3;
	/** {frag, gold} cost of advance 0 to 1, 1 to 2, 2 to 3. */
	private int[] advance;

	/** The role's current level from the save. */
	public int getLev() {
		return MyData.gameData.getRoleLev()[id];
	}

	public int getBuyCost() {
		return buyCost;
	}

	public int getLevelMax() {
		return levelMax;
	}

	public int getHpMin() {
		return hpMin;
	}

	public int getHpMax() {
		return hpMax;
	}

	public int[] getHpLevAdd() {
		return hpLevAdd;
	}

	public int[] getSkill0() {
		return skill0;
	}

	public int[] getSkill1() {
		return skill1;
	}

	public int[] getSkill2() {
		return skill2;
	}

	public int[] getSkill3() {
		return skill3;
	}

	public int[] getAdvance() {
		return advance;
	}
}
