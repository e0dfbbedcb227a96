package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.List;

/** A pet (data/pet.json, index = pet id 0..35; species = id / 6). A stat of 0 is not shown. */
public class MyPet {
	public static List<MyPet> petData;

	private int id;
	/** Species key: mifeng, chuanshanjia, ciwei, maotouying, jiuselu, jiuweihu. */
	private String name;
	private int lv;
	private int star;
	private float magnetTime, flyCionMultiple, powerTime, escalatorTime, rushTime, scorePercent, coinPercent;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getLv() {
		return lv;
	}

	public int getStar() {
		return star;
	}

	public float getMagnetTime() {
		return magnetTime;
	}

	public float getFlyCionMultiple() {
		return flyCionMultiple;
	}

	public float getPowerTime() {
		return powerTime;
	}

	public float getEscalatorTime() {
		return escalatorTime;
	}

	public float getRushTime() {
		return rushTime;
	}

	public float getScorePercent() {
		return scorePercent;
	}

	public float getCoinPercent() {
		return coinPercent;
	}
}
