/*
 * Shows a modal reward panel on a dimmed full-screen backdrop, listing seven reward rows in a
 * clipped, draggable list. Each row shows the required character images, a reward amount and a
 * claim button whose image depends on whether the counts from getFontShujia satisfy that row.
 * Claiming adds diamonds, decrements those counts, raises the fontReward total and shows a hint.
 * The panel then removes itself and adds a fresh instance to the top layer, so every row's state
 * is rebuilt. The static shujiafontY carries the list's scroll offset across that rebuild, and
 * exit resets it.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

public class ShuJiaFont extends MyGroup {

	/**
	 * Dimming rectangle over the whole 848x480 screen; it is made touchable so taps do not reach
	 * actors beneath the panel.
	 */
	GShapeSprite mengban;
	Group group2;
	/**
	 * Static so it outlives the instance: the claim handler stores group2's y here before
	 * rebuilding, and init reads it back so the new list opens at the same scroll position.
	 */
	public static float shujiafontY;
	@Override
	public void init() {
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);
		
		MyImgButton close = new MyImgButton(PAK_ASSETS.IMG_BUTTON10, 645, 85, "close", 4);
		close.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				return true;
			}
			
			// Close removes the backdrop and this group and clears them, without touching
			// shujiafontY.
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				mengban.remove();
				mengban.clear();
				remove();
				clear();
			}
		});


		MyImage black = new MyImage(PAK_ASSETS.IMG_GONGGAO001 , 424, 228, 4);
		MyImage top = new MyImage(PAK_ASSETS.IMG_YUANDAN00 , 424, 88, 4);
		
		Group groupEx = new Group();
		groupEx.addActor(black);
		groupEx.addActor(top);

							
		// Only the 560x267 window starting at (134,118) is drawn, so rows scrolled outside it are
		// hidden.
		GClipGroup group = new GClipGroup();
		group.setClip(134, 118, 560, 267);
	
		
		group2 = new Group();

	
		group.addActor(group2);
		
		// Invisible 848x848 actor gives group2 a hit area over its whole span, so drags that start
		// between rows still reach group2's move listener.
		Actor actor = new Actor();
		actor.setTouchable(Touchable.enabled);
		actor.setBounds(0, 0, 848, 848);
		group2.addActor(actor);
		group2.setPosition(0, shujiafontY);
		
		// Rows 0 to 3 each need one character, rows 4 and 5 need pairs and row 6 needs all four;
		// the reward amounts here match those removeFont adds to fontReward.
		addbar(30, new int[]{PAK_ASSETS.IMG_YUANDAN03}, 0, group2);
		addbar(30, new int[]{PAK_ASSETS.IMG_YUANDAN04}, 1, group2);
		addbar(50, new int[]{PAK_ASSETS.IMG_YUANDAN05}, 2, group2);
		addbar(50, new int[]{PAK_ASSETS.IMG_YUANDAN06}, 3, group2);
		addbar(80, new int[]{PAK_ASSETS.IMG_YUANDAN03, PAK_ASSETS.IMG_YUANDAN04}, 4, group2);
		addbar(120, new int[]{PAK_ASSETS.IMG_YUANDAN05, PAK_ASSETS.IMG_YUANDAN06}, 5, group2);
		addbar(300, new int[]{PAK_ASSETS.IMG_YUANDAN03, PAK_ASSETS.IMG_YUANDAN04, PAK_ASSETS.IMG_YUANDAN05, PAK_ASSETS.IMG_YUANDAN06}, 6, group2);
		
		group2.addListener(MyUItools.getMoveListener(group2, 654, 435, 5, false));
		
		// Added in this order so the scrolling list draws over the backdrop images and the close
		// button draws over both.
		addActor(groupEx);
		addActor(group);
		
		addActor(close);
	}

	/**
	 * Lays out one row 70 units below the previous one. Character images sit 45 apart from x=202;
	 * for example, step 6 with four ids puts them at x 202, 247, 292 and 337, at y 547.
	 */
	private void addbar(int rewardNum, int[] font, int step, Group group){

		MyImage jiangli = new MyImage(PAK_ASSETS.IMG_YUANDAN02, 173, step*70+116, 0);
		jiangli.setTouchable(Touchable.enabled);
		group.addActor(jiangli);
		
		for (int i = 0; i < font.length; i++) {
			MyImage shu = new MyImage(font[i], i*45 + 202, step*70+127, 0);

			group.addActor(shu);	
		}
		GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIZI11), "X"+ rewardNum, "X", 0, 4);
		num.setPosition(512, step*70+150);
		
		final MyImgButton get;
		// Evaluated once when the row is built. The handler below uses this snapshot, which stays
		// current because the panel is rebuilt after every tap.
		final boolean isCanGet = judgeCanGet(step);
		if (isCanGet) {
			get = new MyImgButton(PAK_ASSETS.IMG_JIZI08, 585, step*70+ 150, "", 4);
		
		}else{
			get = new MyImgButton(PAK_ASSETS.IMG_JIZI09, 585, step*70+ 150, "", 4);
		}
		get.setOrigin(get.getWidth()/2, get.getHeight()/2);
		
		get.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(isCanGet){
					MyData.gameData.addDiamond(rewardNum);
					removeFont(step);
					MyHit.hint("恭喜：获得"+rewardNum+"勾玉!", new Color(Color.WHITE), 25);
			
				}else{
					MyHit.hint("还没收集到这个字哦~~", new Color(Color.WHITE), 25);
				}
				
				// rebuild the panel, keeping the current scroll position
				shujiafontY = group2.getY();
				mengban.remove();
				remove();
				// A new instance re-runs init, so every button image and count reflects the
				// updated data.
				GStage.addToLayer(GLayer.top, new ShuJiaFont());
			}
		});
		
		group.addActor(num);
		group.addActor(get);

	}
	
	
	/**
	 * Rows 0 to 3 need the matching single count above zero, row 4 needs counts 0 and 1, row 5
	 * needs 2 and 3, and row 6 needs all four; any other id returns false. With counts {1,1,0,2},
	 * rows 0, 1, 3 and 4 pass and rows 2, 5 and 6 fail.
	 */
	private boolean judgeCanGet(int id){
		int[]  fontNum = MyData.gameData.getFontShujia();
		switch (id) {
		case 0:
			if (fontNum[0]>0) {
				return true;
			}
			break;
		case 1:
			if (fontNum[1]>0) {
				return true;
			}
			break;
		case 2:
			if (fontNum[2]>0) {
				return true;
			}
			break;
		case 3:
			if (fontNum[3]>0) {
				return true;
			}
			break;
		case 4:
			if (fontNum[0]>0 && fontNum[1]>0) {
				return true;
			}
			break;
		case 5:
			if (fontNum[2]>0 && fontNum[3]>0) {
				return true;				
			}
			break;
		case 6:
			if (fontNum[0]>0 && fontNum[1]>0 &&fontNum[2]>0 &&fontNum[3]>0) {
				return true;
			}

			break;
		}

		return false;
	}
	
	/**
	 * Decrements the same indices judgeCanGet checks for that row and adds the row's reward to
	 * fontReward; ids outside 0 to 6 change nothing.
	 */
	private void removeFont(int id){
		switch (id) {
		case 0:
			MyData.gameData.getFontShujia()[0]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+30);
		
			break;
		case 1:
			MyData.gameData.getFontShujia()[1]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+30);

			break;
		case 2:
			MyData.gameData.getFontShujia()[2]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+50);
	
			break;
		case 3:
			MyData.gameData.getFontShujia()[3]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+50);

			break;
			
		case 4:
			MyData.gameData.getFontShujia()[0]--;
			MyData.gameData.getFontShujia()[1]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+80);
		
			break;
		case 5:
			MyData.gameData.getFontShujia()[2]--;
			MyData.gameData.getFontShujia()[3]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+120);
		
			break;
		case 6:
			MyData.gameData.getFontShujia()[0]--;
			MyData.gameData.getFontShujia()[1]--;
			MyData.gameData.getFontShujia()[2]--;
			MyData.gameData.getFontShujia()[3]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward()+300);
			
			break;
			
		}
	}
	
	@Override
	public void exit() {
		// Resets the saved scroll offset so the next fresh opening starts at the list's default
		// position.
		shujiafontY = 0;
	}

}
