package com.selrelio.gdxgame.gameLogic.ui.utils;

/** A rank node of the normal map (data/buttonPosition.json): id 0 big node, 1 small node. */
public class MyPosition {
	private int x;
	private int y;
	private int id;

	public MyPosition(int x, int y, int id) {
		this.x = x;
		this.y = y;
		this.id = id;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getId() {
		return id;
	}
}
