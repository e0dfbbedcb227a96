package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.List;

import com.badlogic.gdx.math.MathUtils;

/** A prize of the lucky draw and the endless boxes (data/luck.json, index = luck id). */
public class MyLuck {
	static List<MyLuck> luckData;

	private MyReward.reward type;
	private int num;
	/** Region name without ".png". */
	private String image;

	/** One of the listed luck ids, each equally likely. */
	public static MyLuck getLuck(int[] luckIds) {
		return luckData.get(luckIds[MathUtils.random(luckIds.length - 1)]);
	}

	public MyReward.reward getType() {
		return type;
	}

	public int getNum() {
		return num;
	}

	public String getImage() {
		return image;
	}
}
