/*
 * Runs a scripted tutorial: each frame it checks how far the map has scrolled and opens a stage at
 * 1560, 2600, 3770 and 3950. Each stage pauses the game and puts a dim overlay, a hint image, a
 * button image and a 110 by 110 tap area on the rank UI, plus a bobbing hand on this group. A
 * touch on the tap area removes the overlay, resumes play and performs the taught move, and the
 * release then removes the tap area. A setup step at distance 0 resets the static flags and adds a
 * full-screen blocker; only the last stage removes that blocker, and it also sets isTeachFinished.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankUI;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyTeach extends GGroupEx {
	/**
	 * One flag per stage, so each stage fires once per instance. The stages are checked in
	 * separate ifs, so a frame that passes several distances opens all of them.
	 */
	private boolean isAddTeach1;
	private boolean isAddTeach2;
	private boolean isAddTeach3;
	private boolean isAddTeach4;
	private boolean isAddTeach5;
	/**
	 * isShowSquat and isShowJump are set once the stages at 1560 and 2600 have been shown; the
	 * distance-0 setup clears both.
	 */
	public static boolean isShowJump;
	public static boolean isShowSquat;
	/**
	 * Empty full-screen actor added at setup; it is touchable with 848 by 480 bounds, so it
	 * catches touches meant for the rank UI actors beneath it until the last stage removes it.
	 */
	private Actor actorBg;

	@Override
	public void act(float delta) {
		super.act(delta);
		teach();
	}
	
	private void teach(){
		// 按跑过的距离依次弹出教学提示
		if(MyRank.playMap.getRunOverX()==0 && isAddTeach1==false){
			MyUITools.isTeachFinished=false;
			isShowJump=false;
			isShowSquat=false;
			isAddTeach1=true;
			actorBg=new Actor();
			actorBg.setBounds(0, 0, 848, 480);
			MyRank.rankUI.addActor(actorBg);
		}
		// Squat stage: its tap area at 30, 370 covers the squat button image on the left.
		if(MyRank.playMap.getRunOverX()>=1560 && isAddTeach2==false){
			isAddTeach2=true;
			MyFail.setPause();
		
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			
			final MyImage image_tip = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIAOXUE004), 424, 240, 4);
			MyImage image_button = new MyImage(MyAssets.mapObjectsAtlas.findRegion("056"), 0, 340, 0);
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG016), 70, 278, 4);
			final Actor actor=new Actor();
			actor.setBounds(30,370,110,110);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(image_tip);
			MyRank.rankUI.addActor(image_button);
			MyRank.rankUI.addActor(actor);
			addActor(hand);
			// Bobs the hand 10 pixels up and back down every 0.6 seconds, repeating without end.
			Action action = Actions.sequence(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
					Actions.moveBy(0, -10, 0.3f, Interpolation.sine))));
			hand.addAction(action);
			actor.addListener(new InputListener(){
				// Touch down tears down the overlay and resumes play, then holds squatPressedIndex
				// at 1 so the runner squats while the finger stays down; returning true keeps
				// touchUp coming.
				@Override
				public boolean touchDown(InputEvent event, float x,float y, int pointer, int button){
					MyRank.rankUI.removeActor(image_tip);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(image_button);
					removeActor(hand);
					MyUItools.setALLRun();
					MyRankUI.squatPressedIndex=1;
					return true;
				}
				// Release ends the squat and removes the tap area so it cannot fire again.
				@Override
				public void touchUp(InputEvent event, float x, float y,int pointer, int button){
					MyRankUI.squatPressedIndex=0;
					actor.remove();
					actor.clear();
				}
				
			});
			isShowSquat=true;
		}
		
		// First jump stage: the tap area covers the jump button image on the right, and touch down
		// makes the role jump at once.
		if(MyRank.playMap.getRunOverX()>=2600 && isAddTeach3==false){
			isAddTeach3=true;
			MyFail.setPause();
			
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			
			final MyImage image_tip = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIAOXUE003), 424, 240, 4);
			MyImage image_button = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708, 340, 0);
			final Actor actor=new Actor();
			actor.setBounds(705,370,110,110);
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG016), 781, 278, 4);
			
			Action action = Actions.sequence(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
					Actions.moveBy(0, -10, 0.3f, Interpolation.sine))));
			hand.addAction(action);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(image_tip);
			MyRank.rankUI.addActor(image_button);
			MyRank.rankUI.addActor(actor);
			addActor(hand);
			actor.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x,float y, int pointer, int button){
					MyRank.rankUI.removeActor(image_tip);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(image_button);
					removeActor(hand);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,int pointer, int button){
					actor.remove();
					actor.clear();
				}
				
			});
			isShowJump=true;
		}
		
		// Second jump stage, the same as the one at 2600 except that it does not set isShowJump.
		if(MyRank.playMap.getRunOverX()>=3770 && isAddTeach4==false){
			isAddTeach4=true;
			MyFail.setPause();
			
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			
			final MyImage image_tip = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIAOXUE003), 424, 240, 4);
			MyImage image_button = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708, 340, 0);
			final Actor actor=new Actor();
			actor.setBounds(705,370,110,110);
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG016), 781, 278, 4);
			
			Action action = Actions.sequence(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
					Actions.moveBy(0, -10, 0.3f, Interpolation.sine))));
			hand.addAction(action);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(image_tip);
			MyRank.rankUI.addActor(image_button);
			MyRank.rankUI.addActor(actor);
			addActor(hand);
			actor.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x,float y, int pointer, int button){
					MyRank.rankUI.removeActor(image_tip);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(image_button);
					removeActor(hand);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,int pointer, int button){
					actor.remove();
					actor.clear();
				}
				
			});
		}
		
		// Last stage, with its own hint image; its release also ends the tutorial.
		if(MyRank.playMap.getRunOverX()>=3950 && isAddTeach5==false){
			isAddTeach5=true;
			MyFail.setPause();
			
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			
			final MyImage image_tip = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_JIAOXUE002), 424, 240, 4);
			MyImage image_button = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708, 340, 0);
			final Actor actor=new Actor();
			actor.setBounds(705,370,110,110);
			final MyImage hand = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG016), 781, 278, 4);
			
			Action action = Actions.sequence(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 10, 0.3f, Interpolation.sine),
					Actions.moveBy(0, -10, 0.3f, Interpolation.sine))));
			hand.addAction(action);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(image_tip);
			MyRank.rankUI.addActor(image_button);
			MyRank.rankUI.addActor(actor);
			addActor(hand);
			actor.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x,float y, int pointer, int button){
					MyRank.rankUI.removeActor(image_tip);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(image_button);
					removeActor(hand);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}
				// Besides removing the tap area, release removes the setup blocker and marks the
				// tutorial finished. actorBg is set only by the distance-0 setup, so that setup
				// must have run first.
				@Override
				public void touchUp(InputEvent event, float x, float y,int pointer, int button){
					actor.clear();
					actorBg.remove();
					actor.remove();
					actorBg.clear();
					MyUITools.isTeachFinished=true;
				}
				
			});
		}
			
	}
}
