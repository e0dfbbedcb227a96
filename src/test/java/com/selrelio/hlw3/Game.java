package com.selrelio.hlw3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.device.DeviceGraphics;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Starts Mainaaaa as the phone would and acts on the running game as a player does. */
public class Game {
	/** The activities the start went through, and the screens the game showed until the cover. */
	public static final List<Activity> activities = new ArrayList<>();
	public static final List<Class<?>> screens = new ArrayList<>();
	/** The controllers of those activities, to take them through the rest of their lives. */
	public static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

	/**
	 * Starts the app once per JVM (all tests share the running game) as the phone does: the
	 * activity the manifest names as the launcher, then each activity it starts in turn, until
	 * Mainaaaa runs; then waits for the game's first screen.
	 */
	public static Mainaaaa start() {
		// Robolectric forgets this between tests; music needs it to load. An hour long: the shadow
		// queues each loop of a looping track twice, so short tracks flood the main looper
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		// a frame that failed between two tests (Robolectric resets its shadows there) is not this test's
		DeviceGraphics.failure = null;
		if (Mainaaaa.me == null) {
			Context app = RuntimeEnvironment.getApplication();
			Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			while (Mainaaaa.me == null) {
				assertNotNull("the activity that hands on to Mainaaaa", next);
				ActivityController<? extends Activity> c = Robolectric.buildActivity(activity(next), next).setup();
				Activity a = c.get();
				controllers.add(c);
				activities.add(a);
				shadowOf(Looper.getMainLooper()).idle();
				next = shadowOf(a).getNextStartedActivity();
			}
			until("the cover", () -> {
				GScreen s = GMain.getScreen();
				if (s != null && (screens.isEmpty() || screens.get(screens.size() - 1) != s.getClass()))
					screens.add(s.getClass());
				return s instanceof MyCoverScreen;
			});
		}
		return Mainaaaa.me;
	}

	private static Class<? extends Activity> activity(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the game if needed (start waits for its first cover) and brings a new cover screen, as at a fresh visit. */
	public static void home() {
		start();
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

	/**
	 * Taps the named actor as a finger does: once it has come to rest, a touch down and up on the
	 * screen through the game's input processor, at the middle of where the actor is drawn. Fails
	 * when what the stage hits there is another actor (a mask, a dialog above it).
	 */
	public static void tap(String name) {
		until(name + " on the screen", () -> find(name) != null);
		tap(name, () -> find(GStage.getStage().getRoot(), name));
	}

	/** Taps the actor that `which` gives (on the game thread), as tap(name) does. */
	public static void tap(String what, Callable<Actor> which) {
		lift(press(what, which));
	}

	/**
	 * Puts a finger down on the actor once it and what lies over it have stood still for a few
	 * frames, and keeps it there; gives the screen point.
	 */
	public static Vector2 press(String what, Callable<Actor> which) {
		List<Object> last = new ArrayList<>();
		int[] still = { 0 };
		AtomicReference<Vector2> screen = new AtomicReference<>();
		until(what + " at rest", () -> {
			frames(1);
			return onGame(() -> {
				Actor a = which.call();
				Vector2 at = drawnCentre(a);
				Actor hit = GStage.getStage().hit(at.x, at.y, true);
				List<Object> now = Arrays.asList(at, hit, hit == null ? null : hit.localToStageCoordinates(new Vector2()));
				still[0] = now.equals(last) ? still[0] + 1 : 0;
				last.clear();
				last.addAll(now);
				if (still[0] < 2)
					return false;
				if (hit != a)
					fail("a touch on " + what + " at " + at + " lands on " + (hit == null ? "nothing" : hit + " in " + hit.getParent()));
				screen.set(GStage.getStage().stageToScreenCoordinates(at.cpy()));
				Gdx.input.getInputProcessor().touchDown((int) screen.get().x, (int) screen.get().y, 0, 0);
				return true;
			});
		});
		return screen.get();
	}

	/** Lifts the finger that press put down at this screen point. */
	public static void lift(Vector2 screen) {
		run(() -> Gdx.input.getInputProcessor().touchUp((int) screen.x, (int) screen.y, 0, 0));
		frames(2);
	}

	/** Closes the gift on the screen with its X, as a player does before going on. */
	public static void closeGift() {
		tap("giftX");
		until("the gift closed", () -> find("giftX") == null);
	}

	/**
	 * Taps the named actor, then, a frame later, touches where it is drawn again, as a hurried
	 * second tap does (the first may have set it on its way out).
	 */
	public static void tapTwice(String name) {
		until(name + " on the screen", () -> find(name) != null);
		Actor a = find(name);
		Vector2 first = press(name, () -> a);
		run(() -> Gdx.input.getInputProcessor().touchUp((int) first.x, (int) first.y, 0, 0));
		frames(1);
		Vector2 at = onGame(() -> GStage.getStage().stageToScreenCoordinates(drawnCentre(a)));
		touchAt((int) at.x, (int) at.y);
	}

	/** A finger down and up at this screen point, on whatever is there. */
	public static void touchAt(int x, int y) {
		run(() -> Gdx.input.getInputProcessor().touchDown(x, y, 0, 0));
		lift(new Vector2(x, y));
	}

	/** The stage point in the middle of where the actor is drawn (a MyImage around its anchor). */
	static Vector2 drawnCentre(Actor a) {
		float x = a.getWidth() / 2, y = a.getHeight() / 2;
		if (a instanceof MyImage) {
			int anchor = ReflectionHelpers.getField(a, "anchor");
			x -= anchor % 3 * a.getWidth() / 2;
			y -= anchor / 3 * a.getHeight() / 2;
		}
		return a.localToStageCoordinates(new Vector2(x, y));
	}

	/** A visible label with exactly this text is on the stage. */
	public static boolean shows(String text) {
		return onGame(() -> labels(GStage.getStage().getRoot(), new ArrayList<>()).contains(text));
	}

	/** A visible label whose text contains this is on the stage. */
	public static boolean showsPart(String text) {
		return onGame(() -> labels(GStage.getStage().getRoot(), new ArrayList<>()).stream().anyMatch(s -> s.contains(text)));
	}

	/** Waits for a visible label whose text contains this (a hint, a dialog's text). */
	public static void waitShows(String text) {
		until("\"" + text + "\" on the screen", () -> showsPart(text));
	}

	/** The texts of the visible labels under g, in drawing order. */
	public static List<String> labels(Group g, List<String> out) {
		for (Actor a : g.getChildren()) {
			if (!a.isVisible()) continue;
			if (a instanceof Label) out.add(((Label) a).getText().toString());
			if (a instanceof Group) labels((Group) a, out);
		}
		return out;
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
