package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/** The 848x480 y-down stage with one group per GLayer. */
public class GStage {
	private static Stage stage;
	private static Group[] layers;

	public static void init() {
		OrthographicCamera camera = new OrthographicCamera();
		camera.setToOrtho(true, 848, 480);
		// a polygon batch, so spine meshes can be drawn
		stage = new Stage(new StretchViewport(848, 480, camera), new PolygonSpriteBatch());
		layers = new Group[GLayer.values().length];
		for (GLayer l : GLayer.values()) {
			Group g = new Group();
			g.setName(l.name());
			g.setTransform(false);
			g.setTouchable(Touchable.childrenOnly);
			stage.addActor(g);
			layers[l.ordinal()] = g;
		}
	}

	public static Stage getStage() {
		return stage;
	}

	public static Group getLayer(GLayer layer) {
		return layers[layer.ordinal()];
	}

	public static void addToLayer(GLayer layer, Actor a) {
		layers[layer.ordinal()].addActor(a);
	}

	/** Name of the hints (MyHit): they fade out by themselves, so a screen change leaves them be. */
	public static final String HINT = "hint";

	/** Empties the layers on a screen change, all but the hints. */
	public static void clearAllLayers() {
		for (Group g : layers) {
			for (Actor a : g.getChildren().toArray()) {
				if (!HINT.equals(a.getName())) {
					a.remove();
				}
			}
		}
	}

	/** Seconds of this frame. */
	public static float getDelta() {
		return Gdx.graphics.getDeltaTime();
	}
}
