package com.selrelio.gdxgame.gameLogic.ui.utils;

import java.util.Comparator;

import com.selrelio.gdxgame.gameLogic.data.game.MyPet;

/** Pet bag order: more stars first, then higher level, then lower id. */
public class MyPetComparator implements Comparator<MyPet> {
	@Override
	public int compare(MyPet a, MyPet b) {
		if (a.getStar() != b.getStar()) {
			return b.getStar() - a.getStar();
		}
		if (a.getLv() != b.getLv()) {
			return b.getLv() - a.getLv();
		}
		return a.getId() - b.getId();
	}
}
