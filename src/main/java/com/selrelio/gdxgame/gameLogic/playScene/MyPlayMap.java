/*
 * Scrolls the run's world and spawns its pickups and obstacles. The section table from
 * data/runMap.txt is parsed once into a static cache. Each map then walks one section's entries,
 * adding an object once its map x comes within VIEW px ahead, and switches to "loop" when a
 * section runs out. MyRank calls scroll each frame, then collide, which credits pickups and
 * reports obstacle hits.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import java.util.ArrayList;
import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;

/**
 * The scrolling map: sky, ground, and the coins, boxes, characters and obstacles laid out by
 * data/runMap.txt ("teach" or "start" once, then "loop" over and over). Stands still while the run
 * is paused.
 */
public class MyPlayMap extends Group {
	public static final int GROUND_Y = 400, PLAYER_X = 200;
	private static final int VIEW = 900, BLOCK_W = 50, BLOCK_H = 60, BAR_W = 60, BAR_GAP = 70;
	private static HashMap<String, Section> sections;
	/** images of the four characters the cover's ShuJiaFont pays for (MyGamePlayData.getFontShujia) */
	private static final int[] FONTS = { PAK_ASSETS.IMG_YUANDAN03, PAK_ASSETS.IMG_YUANDAN04, PAK_ASSETS.IMG_YUANDAN05, PAK_ASSETS.IMG_YUANDAN06 };

	private static class Section {
		int len;
		final ArrayList<int[]> objs = new ArrayList<int[]>(); // {type, x, y}
	}

	private static class Obj {
		char type;
		float x, y;
		boolean spent;
		MyImage img;
		/** which of FONTS (type f) */
		int font;
	}

	private final Group objects = new Group();
	private final ArrayList<Obj> live = new ArrayList<Obj>();
	private final MyImage[] ground;
	private final float groundW;
	/**
	 * runOverX is the scrolled distance; base is the map x where the current section starts, so an
	 * entry at x lies at base + x.
	 */
	private float runOverX, base;
	private Section section;
	private int next;

	public MyPlayMap(boolean teach) {
		load();
		section = sections.get(teach ? "teach" : "start");
		addActor(new MyImage(PAK_ASSETS.IMG_BGSKY0, 0, 0, 0));
		TextureRegion g = region("000");
		groundW = Math.max(g.getRegionWidth(), 1);
		// One more tile than fills 848 px, plus one to wrap: a 400 px tile gives 2 + 2 = 4 tiles.
		ground = new MyImage[(int) (848 / groundW) + 2];
		for (int i = 0; i < ground.length; i++) {
			ground[i] = new MyImage(g, i * groundW, GROUND_Y, 0);
			addActor(ground[i]);
		}
		addActor(objects);
		spawn();
	}

	private static void load() {
		if (sections != null) {
			return;
		}
		sections = new HashMap<String, Section>();
		Section s = null;
		for (String line : Gdx.files.internal(GRes.getDataPath("runMap.txt")).readString("UTF-8").split("\n")) {
			String[] p = line.trim().split("\\s+");
			if (p[0].length() == 0 || p[0].startsWith("#")) {
				continue;
			}
			// A line "= name len" opens a section; later lines add entries {type char, x, y}, with
			// y 0 when left out.
			if (p[0].equals("=")) {
				s = new Section();
				s.len = Integer.parseInt(p[2]);
				sections.put(p[1], s);
			} else {
				s.objs.add(new int[] { p[0].charAt(0), Integer.parseInt(p[1]), p.length > 2 ? Integer.parseInt(p[2]) : 0 });
			}
		}
	}

	static TextureRegion region(String name) {
		return MyAssets.mapObjectsAtlas.findRegion(name);
	}

	/** map px scrolled so far */
	public float getRunOverX() {
		return runOverX;
	}

	@Override
	public void act(float delta) {
		if (!MyFail.isPause) {
			super.act(delta);
		}
	}

	void scroll(float dx) {
		runOverX += dx;
		// Objects are placed in map x, so moving their group left by runOverX turns map x into
		// screen x.
		objects.setX(-runOverX);
		// Ground tiles wrap instead: with 400 px tiles at runOverX 1000, off is 200 and tile i
		// sits at i*400 - 200.
		float off = runOverX % groundW;
		for (int i = 0; i < ground.length; i++) {
			ground[i].setX(i * groundW - off);
		}
		spawn();
	}

	/** Puts the objects that come into view on the map. */
	private void spawn() {
		while (true) {
			// A used-up section moves base past its length and the loop restarts; with a start
			// length of 3000 and runOverX 2500, loop entries spawn while 3000 + x is within 3400.
			if (next >= section.objs.size()) {
				base += section.len;
				section = sections.get("loop");
				next = 0;
				if (base > runOverX + VIEW) {
					return;
				}
				continue;
			}
			int[] entry = section.objs.get(next);
			// Entries are taken in file order, so the first one still out of view stops spawning
			// for this frame.
			if (base + entry[1] > runOverX + VIEW) {
				return;
			}
			next++;
			Obj obj = new Obj();
			obj.type = (char) entry[0];
			obj.x = base + entry[1];
			obj.y = entry[2];
			switch (obj.type) {
			case 'c':
				obj.img = new MyImage(region("010"), obj.x, obj.y, 4);
				break;
			case 'b':
				obj.img = new MyImage(region("020"), obj.x, obj.y, 4);
				break;
			case 'j':
				obj.img = new MyImage(region("030"), obj.x, GROUND_Y - BLOCK_H, 0);
				break;
			case 'f':
				obj.font = GTools.getRandom(0, FONTS.length - 1);
				obj.img = new MyImage(FONTS[obj.font], obj.x, obj.y, 4);
				break;
			default:
				obj.img = new MyImage(region("031"), obj.x, 0, 0);
				obj.img.setY(GROUND_Y - BAR_GAP - obj.img.getHeight());
				break;
			}
			objects.addActor(obj.img);
			live.add(obj);
		}
	}

	/** Picks up what the player touches (coins within reach, boxes, characters); true when an obstacle hits it. */
	boolean collide(PlayerRole role, float reach) {
		// The player box is 40 px wide around PLAYER_X in map space; top is bottom minus the
		// height, so a smaller y is higher.
		float left = runOverX + PLAYER_X - 20, right = left + 40, bottom = role.getY(), top = bottom - role.getTall();
		boolean hit = false;
		// Walking backwards keeps indexes valid while drop removes entries; objects over 150 px
		// behind are dropped.
		for (int i = live.size() - 1; i >= 0; i--) {
			Obj obj = live.get(i);
			if (obj.x < runOverX - 150) {
				drop(i);
				continue;
			}
			switch (obj.type) {
			case 'c':
			case 'b':
			case 'f':
				// Coins use the item reach, which is wider while rushing or magnetised; boxes and
				// characters use 30 px.
				float r = obj.type == 'c' ? reach : 30;
				if (obj.x > left - r && obj.x < right + r && obj.y > top - r && obj.y < bottom + r) {
					take(obj);
					drop(i);
				}
				break;
			case 'j':
				// A block hits while the player's feet are below its top; spent makes each
				// obstacle hit only once.
				if (!obj.spent && right > obj.x && left < obj.x + BLOCK_W && bottom > GROUND_Y - BLOCK_H) {
					hit = obj.spent = true;
				}
				break;
			default:
				// A bar hits when the player's top is above its bottom, so only a low enough top
				// passes under it.
				if (!obj.spent && right > obj.x && left < obj.x + BAR_W && top < GROUND_Y - BAR_GAP) {
					hit = obj.spent = true;
				}
				break;
			}
		}
		return hit;
	}

	private void take(Obj obj) {
		if (obj.type == 'f') {
			MyData.gameData.getFontShujia()[obj.font]++; // saved with the run (MyGameOver)
			return;
		}
		if (obj.type == 'c') {
			MySettlementData.gold++;
			MySettlementData.points += 10;
			return;
		}
		// Anything else is a box: at most three count, each is worth 100 points, and it may open
		// the in-run gift.
		MyGamePlayData.baoXiangNum = Math.min(3, MyGamePlayData.baoXiangNum + 1);
		MySettlementData.points += 100;
		GSound.playSound(PAK_ASSETS.SOUND_R_GET_ITEM);
		if (GameSpecial.treasureHuntPop) {
			GStage.addToLayer(GLayer.top, new GiftAdRank());
		}
	}

	private void drop(int i) {
		live.remove(i).img.remove();
	}
}
