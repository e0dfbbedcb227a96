package com.selrelio.hlw3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.selrelio.device.DeviceGraphics;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Starts Mainaaaa as the phone would and acts on the running game as a player does. */
public class Game {

	/**
	 * Builds the launcher activity once per JVM (all tests share the running game) and waits for the
	 * game's first screen.
	 */
	public static Mainaaaa start() {
		// Robolectric forgets this between tests; music needs it to load. An hour long: the shadow
		// queues each loop of a looping track twice, so short tracks flood the main looper
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		// a frame that failed between two tests (Robolectric resets its shadows there) is not this test's
		DeviceGraphics.failure = null;
		if (Mainaaaa.me == null)
			Robolectric.buildActivity(Mainaaaa.class).setup();
		until("the first screen", () -> GMain.getScreen() != null);
		return Mainaaaa.me;
	}

	/** Starts the game if needed and brings it to the cover screen, as at a fresh visit. */
	public static void home() {
		start();
		until("the splash to end", () -> !(GMain.getScreen() instanceof MyZhongGaoScreen));
		run(() -> GMain.setScreen(new MyCoverScreen()));
		frames(30);
	}

	/** Presses the phone's back key. */
	public static void back() {
		run(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK));
		frames(2);
	}

	/** The first visible actor of this class on the stage, or null. */
	public static <T> T findOf(Class<T> type) {
		return onGame(() -> type.cast(findOf(GStage.getStage().getRoot(), type)));
	}

	private static Actor findOf(Group g, Class<?> type) {
		for (Actor a : g.getChildren()) {
			if (!a.isVisible()) continue;
			if (type.isInstance(a)) return a;
			if (a instanceof Group) {
				Actor found = findOf((Group) a, type);
				if (found != null) return found;
			}
		}
		return null;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		if (DeviceGraphics.failure != null) {
			Throwable t = DeviceGraphics.failure;
			DeviceGraphics.failure = null;
			throw new AssertionError("a frame failed", t);
		}
	}

	/** Idles the main looper while the game runs until the condition holds (20 s at most). */
	public static void until(String what, BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 20000;
		while (!cond.getAsBoolean()) {
			idle();
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			sleep(10);
		}
	}

	public static void waitFor(Class<? extends GScreen> screen) {
		until(screen.getSimpleName(), () -> screen.isInstance(GMain.getScreen()));
	}

	/** Lets the game run for some frames. */
	public static void frames(int n) {
		long id = Gdx.graphics.getFrameId();
		until(n + " frames", () -> Gdx.graphics.getFrameId() >= id + n);
	}

	/** Runs code on the game thread and returns its result. */
	public static <T> T onGame(Callable<T> job) {
		AtomicReference<Object> result = new AtomicReference<>();
		Gdx.app.postRunnable(() -> {
			try {
				result.set(new Object[] { job.call() });
			} catch (Throwable t) {
				result.set(t);
			}
		});
		until("the game thread", () -> result.get() != null);
		if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
		@SuppressWarnings("unchecked") T t = (T) ((Object[]) result.get())[0];
		return t;
	}

	public static void run(Runnable job) {
		onGame(() -> { job.run(); return null; });
	}

	/** The visible, touchable actor with this name, or null. */
	public static Actor find(String name) {
		return onGame(() -> find(GStage.getStage().getRoot(), name));
	}

	private static Actor find(Group g, String name) {
		for (int i = g.getChildren().size - 1; i >= 0; i--) {
			Actor a = g.getChildren().get(i);
			if (!a.isVisible()) continue;
			if (name.equals(a.getName())) return a;
			if (a instanceof Group) {
				Actor found = find((Group) a, name);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Touches the named actor and lifts the finger, as a tap on the phone does. */
	public static void tap(String name) {
		until(name + " on the screen", () -> find(name) != null);
		run(() -> {
			Actor a = find(GStage.getStage().getRoot(), name);
			assertNotNull(name, a);
			fire(a, InputEvent.Type.touchDown);
			fire(a, InputEvent.Type.touchUp);
		});
		frames(2);
	}

	static void fire(Actor a, InputEvent.Type type) {
		Stage stage = a.getStage();
		InputEvent e = new InputEvent();
		e.setType(type);
		e.setStage(stage);
		e.setStageX(a.getX());
		e.setStageY(a.getY());
		e.setPointer(0);
		e.setButton(0);
		// a finger that lifts at once: no touch focus is left behind to replay a touch-up later
		e.setTouchFocus(false);
		a.fire(e);
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
