/*
 * Runs the game loop around one shared stage. create sets up the stage, loads assets and saved
 * data, sends the hardware back key to the current screen ahead of the stage, and shows the first
 * screen at once. Each frame updates data, clears, runs the current screen and acts the stage. It
 * then applies any requested switch before drawing, so a screen asked for during act is
 * initialised, and the old one disposed, before anything is drawn.
 */
package com.selrelio.gdxgame;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;

/**
 * The game: owns the stage and the current screen.
 */
public class GMain implements ApplicationListener {
	public static PayInterface payInter;
	public static String version;

	/**
	 * screen is the one run each frame; next holds a requested switch until switchScreen takes it,
	 * and a second setScreen before then replaces the first request.
	 */
	private static volatile GScreen screen;
	private static volatile GScreen next;

	/** The screen being shown. */
	public static GScreen getScreen() {
		return screen;
	}

	/** Asks for a switch; it is applied after the stage has acted (see GScreen.setScreen). */
	public static void setScreen(GScreen s) {
		next = s;
	}

	@Override
	public void create() {
		GStage.init();
		MyAssets.load();
		MyData.load();
		GameSpecial.initCloudNew();
		// the hardware back key goes to the current screen
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		// The adapter sees each key first and consumes only BACK while a screen exists; other keys
		// and all touches fall through to the stage.
		Gdx.input.setInputProcessor(new InputMultiplexer(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				if (keycode != Input.Keys.BACK || screen == null) {
					return false;
				}
				screen.exitAction(true);
				return true;
			}
		}, GStage.getStage()));
		setScreen(new MyZhongGaoScreen());
		// Applied at once, so the very first render already runs the first screen instead of
		// nothing.
		switchScreen();
	}

	@Override
	public void render() {
		float delta = Gdx.graphics.getDeltaTime();
		MyData.update(delta);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (screen != null) {
			screen.run();
		}
		GStage.getStage().act(delta);
		// Between act and draw, so a screen requested by an action this frame is initialised
		// before the stage draws.
		switchScreen();
		GStage.getStage().draw();
	}

	private static void switchScreen() {
		if (next == null) {
			return;
		}
		GScreen s = next;
		// next is cleared before dispose and init, so a setScreen made inside init is kept and
		// applied on the next frame.
		next = null;
		if (screen != null) {
			screen.dispose();
		}
		screen = s;
		Gdx.app.log("GMain", "screen " + s.getClass().getSimpleName());
		s.init();
	}

	@Override
	public void resize(int width, int height) {
		// true centres the camera, keeping the stage's origin at the viewport's corner after a
		// resize.
		GStage.getStage().getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
