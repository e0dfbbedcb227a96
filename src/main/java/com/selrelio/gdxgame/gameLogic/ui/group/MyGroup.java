package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Base of the UI groups and dialogs. init() runs in the constructor, so subclasses are built on
 * creation (mind that subclass field initialisers run after init()).
 */
public abstract class MyGroup extends Group {
	public static MyGroup me;

	public MyGroup() {
		init();
	}

	public abstract void init();

	public abstract void exit();

	/** Called every frame after the children acted. */
	public void run(float delta) {
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		run(delta);
	}

	/** Closes the group: exit(), then detached and emptied. */
	public void free() {
		exit();
		remove();
		clear();
	}
}
