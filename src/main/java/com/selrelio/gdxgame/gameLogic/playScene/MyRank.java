package com.selrelio.gdxgame.gameLogic.playScene;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyOpenWish;
import com.selrelio.gdxgame.gameLogic.data.game.MyPet;
import com.selrelio.gdxgame.gameLogic.ui.group.MyInfernoPlot;
import com.selrelio.gdxgame.gameLogic.ui.group.MyRevive;
import com.selrelio.gdxgame.gameLogic.ui.group.MyTeach;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyEndlessSettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoSettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyNormalMapScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * The run. The map scrolls at a steady speed (twice that while rushing) and the distance grows in
 * metres; a hit ends the run unless an item saves it. A normal or inferno rank is cleared at its
 * goal (task length - 10 m, the goal the prepare dialog shows); endless runs until a hit.
 */
public class MyRank extends GScreen {
	static final float SPEED = 400, PX_PER_M = 20;

	public static MyPlayMap playMap;
	public static MyRankUI rankUI;
	public static MyRevive revive;
	public static MyData.GeneralModeTask generalModeTask;
	public static MyGameItem gameItem;
	/** the player (also MyGamePlayData.role) */
	static PlayerRole player;
	/** one shot: the next MyGamePause skips its ads and gift */
	public static boolean ishidePause;

	private boolean teach, over;
	private int readyFrames;
	private float metres;

	@Override
	public void init() {
		backNum = 0;
		MyFail.isPause = false;
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
		MyGamePlayData.distance = 0;
		MyGamePlayData.baoXiangNum = 0;
		MyGamePlayData.finishNum = 0;
		MyGamePlayData.isRankOver = false;
		MyData.gameData.setReviveNum(0);
		MySettlementData.reset();
		teach = !MyData.teach.isPlayGame();

		boolean inferno = MyGamePlayData.modeType == MyConstant.ModeType.inferno;
		int roleId = MyData.gameData.getRoleSelectId();
		int mountId = MyData.gameData.getMountSelectId();
		int petId = MyData.gameData.getPetSelectId();
		if (inferno) { // an inferno level may set the role, mount or pet
			MyData.InfernoTask task = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);
			if (task.getRoleID() >= 0) {
				roleId = task.getRoleID() % 5;
			}
			if (task.getMountID() >= 0) {
				mountId = task.getMountID();
			}
			if (task.getPetID() >= 0) {
				petId = task.getPetID() * 6;
			}
		}
		MyGamePlayData.role_playId = roleId;
		MySettlementData.mountId = mountId;
		MySettlementData.petId = petId;
		generalModeTask = task(inferno ? MyGamePlayData.infernoRankID : MyGamePlayData.generalModeRankID);

		// stats: rush adds seconds to every rush, magnet gives magnet seconds at the start, hunt widens the coin reach
		int lev = MyData.gameData.getRoleLev()[roleId];
		float rush = MyUITools.getRush(roleId, lev), magnet = MyUITools.getMagnet(roleId, lev), hunt = MyUITools.getHunt(roleId, lev);
		if (mountId >= 0) {
			lev = MyData.gameData.getMountLev()[mountId];
			rush += MyUITools.getMountRush(mountId, lev);
			magnet += MyUITools.getMountMagnet(mountId, lev);
			hunt += MyUITools.getMountHunt(mountId, lev);
		}
		if (petId >= 0) {
			MyPet pet = MyPet.petData.get(petId);
			rush += pet.getRushTime();
			magnet += pet.getMagnetTime();
		}
		gameItem = new MyGameItem(rush / 7, magnet, 30 + hunt / 15);

		playMap = new MyPlayMap(teach);
		MyGamePlayData.role = player = new PlayerRole(roleId, mountId, petId);
		playMap.addActor(player);
		rankUI = new MyRankUI(this);
		GStage.addToLayer(GLayer.map, playMap);
		GStage.addToLayer(GLayer.ui, rankUI);

		if (teach) {
			GStage.addToLayer(GLayer.top, new MyTeach());
		} else {
			// run items bought in the prop shop are used up one per run
			if (MyData.gameData.getItem_openfly() > 0) {
				MyData.gameData.addItemOpenFlys(-1);
				gameItem.rushPx = 400 * PX_PER_M; // 开局冲刺 400 m
			}
			if (MyData.gameData.getItem_shield() > 0) {
				MyData.gameData.addItemShields(-1);
				gameItem.shields = 1;
			}
			// the wish bought on the prop screen is for the next endless run, then used up
			if (MyGamePlayData.modeType == MyConstant.ModeType.endLess && MyGamePlayData.endLessWishId != -1) {
				MySettlementData.wish = MyOpenWish.openWish.get(MyGamePlayData.endLessWishId);
				wish(MySettlementData.wish);
				MyGamePlayData.endLessWishId = -1;
			}
		}
		// the story of an inferno level shows before its first play
		if (inferno && MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID - 1] == 0) {
			MyData.PlotData plot = plot(MyGamePlayData.infernoRankID);
			if (plot != null) {
				MyFail.setPause();
				GStage.addToLayer(GLayer.top, new MyInfernoPlot(plot) {
					@Override
					public void change() {
						MyUItools.setALLRun();
					}
				});
			}
		}
	}

	/** Gives the run what the wish holds; gold and score go to the settlement (MySettlementData). */
	private static void wish(MyOpenWish.WishData w) {
		switch (w.getKind()) {
		case rush:
			gameItem.rushPx += w.getValue() * PX_PER_M;
			break;
		case shield:
			gameItem.shields += w.getValue();
			break;
		case relay:
			gameItem.relays += w.getValue();
			break;
		case deathFly:
			gameItem.deathFlys += w.getValue();
			break;
		default:
			break;
		}
	}

	/** The story of an inferno level (data/infernoPlot.txt), null when it has none. */
	private static MyData.PlotData plot(int level) {
		ArrayList<MyData.PlotElement> lines = new ArrayList<MyData.PlotElement>();
		for (String line : Gdx.files.internal(GRes.getDataPath("infernoPlot.txt")).readString("UTF-8").split("\n")) {
			String[] p = line.trim().split("\\|");
			if (p.length == 6 && p[0].equals(String.valueOf(level))) {
				lines.add(new MyData.PlotElement(Byte.parseByte(p[1]), p[2], Byte.parseByte(p[3]), p[4], p[5]));
			}
		}
		return lines.isEmpty() ? null : new MyData.PlotData(lines.toArray(new MyData.PlotElement[0]));
	}

	/** The task of a rank id; ids past the table (inferno) fall back to rank 1. */
	private static MyData.GeneralModeTask task(int id) {
		MyData.GeneralModeTask t = MyData.generalModeTaskData.get(id);
		return t != null ? t : MyData.generalModeTaskData.get(1);
	}

	@Override
	public void run() {
		if (over || MyFail.isPause || player.isDead()) {
			return;
		}
		// still for two frames, so the tutorial sees runOverX == 0 first
		if (readyFrames < 2) {
			readyFrames++;
			return;
		}
		float dt = Math.min(GStage.getDelta(), 1 / 30f);
		float dx = (gameItem.isRush() ? MyGameItem.RUSH_SPEED : SPEED) * dt;
		playMap.scroll(dx);
		for (metres += dx / PX_PER_M; metres >= 1; metres--) {
			MyGamePlayData.distance++;
		}
		player.update(dt, gameItem.isRush());
		if (gameItem.update(dt, dx) && gameItem.dyingFly) {
			fail();
		} else if (playMap.collide(player, gameItem.reach()) && !gameItem.isSafe() && !teach && !gameItem.useShield()) {
			fail(); // (the tutorial run cannot be lost)
		}
		rankUI.update();
		if (!over && !player.isDead() && MyGamePlayData.modeType != MyConstant.ModeType.endLess
				&& MyGamePlayData.distance >= generalModeTask.getLength() - 10) {
			over = true;
			MyGamePlayData.isRankOver = true;
			GSound.playSound(PAK_ASSETS.SOUND_WIN);
			toSettlement();
		}
	}

	/** A hit: death fly (flies on, then fails), life relay (goes on), else death and the revive offer. */
	private void fail() {
		if (!gameItem.dyingFly && (gameItem.deathFlys > 0 || MyData.gameData.getItem_deathFly() > 0)) {
			if (gameItem.deathFlys > 0) {
				gameItem.deathFlys--;
			} else {
				MyData.gameData.addItemDeathFlys(-1);
			}
			gameItem.dyingFly = true;
			gameItem.rushPx = 3 * MyGameItem.RUSH_SPEED;
			return;
		}
		gameItem.dyingFly = false;
		if (gameItem.relays > 0 || MyData.gameData.getItem_relay() > 0) {
			if (gameItem.relays > 0) {
				gameItem.relays--;
			} else {
				MyData.gameData.addItemRelays(-1);
			}
			reBirth(MyGamePlayData.role_playId);
			return;
		}
		player.die();
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
		GSound.playSound(PAK_ASSETS.SOUND_R_CH_DIE);
		revive = new MyRevive() {
			@Override
			public void toSettlement() {
				over = true;
				MyRank.this.toSettlement();
			}
		};
		GStage.addToLayer(GLayer.top, revive);
	}

	/** Back on the feet where the player fell (revive or life relay), unhurt for a moment. */
	public static void reBirth(int roleId) {
		MyGamePlayData.role_playId = roleId;
		player.reBirth();
		gameItem.graceT = 2;
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
	}

	/** To the settlement of the mode. */
	private void toSettlement() {
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
		if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
			setScreen(new MyEndlessSettlementScreen());
			return;
		}
		MyGamePlayData.finishNum = finishedTasks();
		if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			setScreen(new MyInfernoSettlementScreen());
		} else {
			setScreen(new MySettlementScreen());
		}
	}

	/** Tasks of the rank done: an inferno level's three, or a normal rank's goal, score target and third task. */
	private static int finishedTasks() {
		if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			MyData.InfernoTask t = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);
			return done(t.getTaskType1(), t.getTarget1()) + done(t.getTaskType2(), t.getTarget2())
					+ done(t.getTaskType3(), t.getTarget3());
		}
		MyData.GeneralModeTask t = generalModeTask;
		return done(MyData.TaskType.Distance, t.getLength() - 10)
				+ done(MyData.TaskType.Score, t.getScore() + 12 * (t.getLength() - 10)) + done(t.getType(), t.getTarget());
	}

	private static int done(MyData.TaskType type, int target) {
		int value = type == MyData.TaskType.Distance ? MyGamePlayData.distance
				: type == MyData.TaskType.Score ? MySettlementData.getScore() : MySettlementData.gold;
		return value >= target ? 1 : 0;
	}

	/** Opens the pause panel (HUD button or back key) while the run is on. */
	void pause() {
		if (over || MyFail.isPause || player.isDead()) {
			return;
		}
		new MyGamePause() {
			@Override
			public void toMean() {
				toMenu();
			}
		};
	}

	/** Leaves for the mode's menu: the rank or inferno map (trimming the history to it), the prop screen, or the cover after the tutorial. */
	private void toMenu() {
		over = true;
		boolean inferno = MyGamePlayData.modeType == MyConstant.ModeType.inferno;
		if (teach) {
			setScreen(new MyCoverScreen());
		} else if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
			setScreen(new MyPropScreen());
		} else {
			ArrayList<MyUITools.ScreenID> list = MyUITools.list_screen;
			int i = list.indexOf(inferno ? MyUITools.ScreenID.MyInferno : MyUITools.ScreenID.MyNoramlMap);
			if (i >= 0) {
				list.subList(i, list.size()).clear(); // the map pushes itself again
			}
			setScreen(inferno ? new MyInfernoMapScreen() : new MyNormalMapScreen());
		}
	}

	@Override
	public void exitAction(boolean isBack) {
		if (isBack) {
			pause();
		}
	}

	@Override
	public void dispose() {
		playMap.remove();
		playMap.clear();
		rankUI.remove();
		rankUI.clear();
		GStage.clearAllLayers();
		MyRankUI.squatPressedIndex = 0;
	}
}
