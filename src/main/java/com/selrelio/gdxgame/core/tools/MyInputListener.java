package com.selrelio.gdxgame.core.tools;

import com.badlogic.gdx.scenes.scene2d.InputListener;

/** Base of the touch listeners; subclasses override touchDown and touchUp. */
public class MyInputListener extends InputListener {
}
