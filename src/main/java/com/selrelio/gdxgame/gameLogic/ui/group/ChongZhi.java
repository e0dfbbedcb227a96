/*
 * Builds a modal recharge-rebate panel with four reward rows, for spend thresholds 30, 50, 80 and
 * 120, inside a clipped area that can be scrolled by dragging. Each row's claim button compares
 * the player's total spend (getSpendRMB) with its threshold and reads a per-row claimed flag from
 * getFanliGet. A claim grants the row's rewards through addReward and sets that flag. After any
 * tap on a row button, the panel stores its scroll offset in the static chongzhiY, removes itself
 * and adds a new ChongZhi to the top layer, so every button is rebuilt from the updated data.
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

public class ChongZhi extends MyGroup{
    /**
     * Static so the scroll offset outlives each instance: touchUp writes it and the next init
     * reads it. Closing never resets it, so reopening the panel restores the last offset.
     */
    public static float chongzhiY;
	GShapeSprite mengban;
	Group group2;
	@Override
	public void init() {
		mengban = new GShapeSprite();
		// A touchable full-screen 848x480 mask keeps taps from reaching whatever lies beneath the
		// panel.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);
		
		MyImgButton close = new MyImgButton(PAK_ASSETS.IMG_BUTTON10, 645, 85, "close", 4);
		close.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Closing removes the mask and then the panel itself; no data changes here.
				mengban.clear();
				mengban.remove();
				ChongZhi.this.clear();
				ChongZhi.this.remove();
			}
		});
		
		MyImage black = new MyImage(PAK_ASSETS.IMG_GONGGAO001, 424, 228, 4);
		MyImage top = new MyImage(PAK_ASSETS.IMG_YUANDAN07, 420, 88, 4);
		Group groupEx = new Group();
		groupEx.addActor(black);
		groupEx.addActor(top);
		
		
		GClipGroup group = new GClipGroup();
		// Rows are visible only inside this 560x267 window starting at (134,118); the rest of
		// group2 is cut off while scrolling.
		group.setClip(134, 118, 560, 267);
		group2 = new Group();
		group2.setPosition(0, chongzhiY);
		group.addActor(group2);
		
		// An invisible touchable actor gives group2 a hit area, so drags that start on empty space
		// between rows still reach group2's move listener.
		Actor actor = new Actor();
		actor.setTouchable(Touchable.enabled);
		actor.setBounds(0, 0, 848, 848);
		group2.addActor(actor);
		
		// The step argument sets both the row's vertical place and its index into the claimed
		// flags. For example, step 2 puts the reward banner at y = 66 + 2*70 + 50 = 256.
		addbar(0, 30, group2);
		addbar(1, 50, group2);
		addbar(2, 80, group2);
		addbar(3, 120, group2);
		
		group2.addListener(MyUItools.getMoveListener(group2, 380, 480-103, 5, false));
		
		// The add order is also the draw order: background first, then the clipped list, with the
		// close button drawn on top.
		addActor(groupEx);
		addActor(group);
		addActor(close);
	}
	
	/**
	 * step (0 to 3) picks the row position, the reward icons and the claimed-flag index; num is
	 * both the spend threshold and the number drawn on the row.
	 */
	private void addbar(final int step,int num,Group group){
		MyImage jiangli = new MyImage(PAK_ASSETS.IMG_YUANDAN08, 173, 66+step*70+50, 0);
		// The row images are touchable so that touches on them hit an actor and bubble up to
		// group2's drag listener.
		jiangli.setTouchable(Touchable.enabled);
		GNumSprite num1 = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_YUANDAN01), num, "", -2, 4);
		num1.setTouchable(Touchable.enabled);
		num1.setPosition(91+173, 66+81+step*70);
		
		group.addActor(jiangli);
		group.addActor(num1);
		
		// Rows show one, two, four and one reward icons, at x = 320, 380, 435 and 490 as needed.
		switch (step) {
		case 0:
			MyImage jl0 = new MyImage(PAK_ASSETS.IMG_YUANDAN09, 320, 66+54+step*70, 0);
			group.addActor(jl0);
			jl0.setTouchable(Touchable.enabled);
			break;
		case 1:
			MyImage jl1 = new MyImage(PAK_ASSETS.IMG_YUANDAN09, 320, 66+54+step*70, 0);
			MyImage jl2 = new MyImage(PAK_ASSETS.IMG_YUANDAN10, 380, 66+54+step*70, 0);
			group.addActor(jl1);
			group.addActor(jl2);
			jl1.setTouchable(Touchable.enabled);
			jl2.setTouchable(Touchable.enabled);
			break;
		case 2:
			MyImage jl21 = new MyImage(PAK_ASSETS.IMG_YUANDAN09, 320, 66+54+step*70, 0);
			MyImage jl3 = new MyImage(PAK_ASSETS.IMG_YUANDAN11, 380, 66+54+step*70, 0);
			MyImage jl4 = new MyImage(PAK_ASSETS.IMG_YUANDAN12, 435, 66+54+step*70, 0);
			MyImage jl5 = new MyImage(PAK_ASSETS.IMG_YUANDAN13, 490, 66+54+step*70, 0);
			group.addActor(jl21);
			group.addActor(jl3);
			group.addActor(jl4);
			group.addActor(jl5);
			jl21.setTouchable(Touchable.enabled);
			jl3.setTouchable(Touchable.enabled);
			jl4.setTouchable(Touchable.enabled);
			jl5.setTouchable(Touchable.enabled);
			break;
		case 3:
			MyImage jl6 = new MyImage(PAK_ASSETS.IMG_YUANDAN14, 320, 66+54+step*70, 0);
			group.addActor(jl6);
			jl6.setTouchable(Touchable.enabled);
			break;

		default:
			break;
		}
		
		// This is evaluated once, when the row is built, and captured by the listener. With a
		// spend of 60, for example, rows 30 and 50 can be claimed and rows 80 and 120 cannot,
		// until the panel is rebuilt.
		final boolean canGet = MyData.gameData.getSpendRMB()>=num;
		
		// There are three button looks: claimed (IMG_JIZI10), claimable (IMG_JIZI08) and not yet
		// reached (IMG_JIZI09).
		MyImgButton get;
		if(canGet){
			if(MyData.gameData.getFanliGet()[step]){
				get = new MyImgButton(PAK_ASSETS.IMG_JIZI10, 585, 66+84+step*70, "", 4);
			}else{
				get = new MyImgButton(PAK_ASSETS.IMG_JIZI08, 585, 66+84+step*70, "", 4);
			}
		}else{
			get = new MyImgButton(PAK_ASSETS.IMG_JIZI09, 585, 66+84+step*70, "", 4);
		}
		// Centring the origin makes any scale or rotation on the button pivot around its middle.
		get.setOrigin(get.getWidth()/2, get.getHeight()/2);
		
		get.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(canGet){
					// The flag is checked again at tap time so an already claimed row only shows a
					// hint and never pays out twice.
					if (MyData.gameData.getFanliGet()[step]) {
						MyHit.hint("已领取", new Color(Color.WHITE), 25);
					} else {
						addReward(step);
					}
				}else{
					MyHit.hint("还没达到要求哦~~", new Color(Color.WHITE), 25);
				}
				// The panel is rebuilt instead of patched so the new button images match the flags
				// addReward just set; the new instance picks up the saved scroll offset.
				chongzhiY = group2.getY();
				mengban.remove();
				ChongZhi.this.remove();
				GStage.addToLayer(GLayer.top, new ChongZhi());
			}
		});
		group.addActor(get);		
	}
	
	/**
	 * Each case grants its rewards and then sets getFanliGet()[id], which later turns the row's
	 * button into the claimed look.
	 */
	private void addReward(int id){
		switch (id) {
		case 0:
			MyData.gameData.addGold(5000);
			MyData.gameData.getFanliGet()[0] = true;
			MyHit.hint("获得5000金币~~", new Color(Color.WHITE), 25);
			break;
		case 1:
			MyData.gameData.addGold(5000);
			MyData.gameData.addDiamond(100);
			MyData.gameData.getFanliGet()[1] = true;
			MyHit.hint("获得5000金币、100勾玉~~", new Color(Color.WHITE), 25);
			break;
		case 2:
			MyData.gameData.addGold(5000);
			MyData.gameData.addDiamond(200);
			MyData.gameData.addItemShield(5);
			MyData.gameData.addItemDeathFly(5);
			MyData.gameData.getFanliGet()[2] = true;
			MyHit.hint("获得5000金币、200勾玉、5个护盾、5个终极冲刺~~", new Color(Color.WHITE), 25);
			break;
		case 3:
			// Row 3 grants role 3. If getRolePurchased shows it is already owned, 400 diamonds are
			// added instead.
			if(MyData.gameData.getRolePurchased()[3]){
				MyData.gameData.addDiamond(400);
				MyHit.hint("已有金蛇夫人~~获得400勾玉~~", new Color(Color.WHITE), 25);
			}else{
				MyData.gameData.getRolePurchased()[3] = true;
				MyHit.hint("获得金蛇夫人~~", new Color(Color.WHITE), 25);
			}
			MyData.gameData.getFanliGet()[3] = true;
			break;

		default:
			break;
		}
	}

	@Override
	public void exit() {
		
	}
	
}
