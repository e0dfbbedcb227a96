package com.selrelio.gdxgame.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** An action written in place: act(delta) returns true when done. */
public abstract class GSimpleAction extends Action {
	/**
	 * Hides Action.target from subclasses, so a local named target in the enclosing code is the one
	 * an anonymous subclass sees.
	 */
	@SuppressWarnings("unused")
	private Object target;

	public interface GActInterface {
		boolean run(float delta, Actor actor);
	}

	/** An action that calls i every frame until it returns true. */
	public static Action simpleAction(final GActInterface i) {
		return new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				return i.run(delta, getActor());
			}
		};
	}
}
