package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.List;

/** A mount (data/mount.json, index = mount id 0..2). */
public class MyMount {
	public static List<MyMount> mountData;

	private int buyCost;
	/** Gold or Diamond. */
	private MyReward.reward buyCostType;
	private int levelMax;
	/** Skill ids (MyData.roleSkillData). */
	private int[] lvSkill0;

	public int getBuyCost() {
		return buyCost;
	}

	public MyReward.reward getBuyCostType() {
		return buyCostType;
	}

	public int getLevelMax() {
		return levelMax;
	}

	public int[] getLvSkill0() {
		return lvSkill0;
	}
}
