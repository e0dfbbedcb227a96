package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.badlogic.gdx.scenes.scene2d.Group;

/** A dialog builds its content group, which it adds to itself in init(). */
public interface MyDialog {
	Group getGroup();
}
