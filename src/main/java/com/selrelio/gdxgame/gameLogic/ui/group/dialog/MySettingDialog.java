/*
 * Shows a modal settings panel with five on/off switches (sound, show, music, fluency and play
 * mode) over a dimming rectangle that covers 848×480. init reads the saved values from
 * MyData.gameData, builds the actors and pops the panel in by scaling it from 0 to 1. One listener
 * on the whole dialog handles taps by the touched actor's name: it flips a flag, raises
 * isSettingChanged and writes the flags back at once, and act redraws the switches on the next
 * frame. Sure and cancel both scale the panel out, then save through GRecord and free the dialog.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

/**
 * Settings dialog that pops in from the screen center. Each toggle is mirrored in a local "Off"
 * flag and written back to MyData.gameData on every tap. isSoundOff drives the "sound" button and
 * gameData's sound flag. isMusicOff drives the "music" button and gameData's music flag.
 */
public class MySettingDialog extends MyGroup implements MyDialog{
	/**
	 * The panel that scales in and out; the dim rectangle is added to the dialog itself, so it
	 * stays full size while this group animates.
	 */
	private Group group;
	private GGroupEx group_set;
	
	private MyImage image_mainBody,image_title;
	private MyImgButton 
	button_sound,button_show,button_music,button_fluency,button_playMode,
	button_sure;
	private MyImage 
	image_soundON,image_soundOFF,image_musicON,image_musicOFF,
	image_showON,image_showOFF,image_fluencyON,image_fluencyOFF,
	image_playMode_left,image_playMode_right;
	private MyImage
	image_soundBG_Brown,image_soundBG_Green,
	image_ShowBG_Brown,image_ShowBG_Green,
	image_MusicBG_Brown,image_MusicBG_Green,
	image_FluencyBG_Brown,image_FluencyBG_Green;
	//是否要修改界面显示
	private boolean isSettingChanged=true;
	//是否关闭
	private boolean isMusicOff,isSoundOff,isShowOff,isFluencyOff,isPlayModeOff;
	/**
	 * Order matters here: group and group_set must exist before getGroup adds actors to them, and
	 * getSettings must run before getGroup because the switch buttons' starting x positions are
	 * chosen from the Off flags.
	 */
	@Override
	public void init() {
		group=new Group();
		initGroup();
		getSettings();
		addActor(getGroup());
		addListener(new MyInputListener());
		// Scale 0 with origin 424,240, the middle of the 848×480 area, makes the panel grow from
		// the center to full size over 0.3 s with a swingOut overshoot.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1,0.3f,Interpolation.swingOut));
	}

	/**
	 * Does nothing; closing is done by the sure/cancel path in the listener.
	 */
	@Override
	public void exit() {
		
	}

	/**
	 * Builds new actors on each call and returns group. The order of addActor calls sets drawing
	 * order, so within each switch the brown and green backgrounds lie under the ON/OFF labels and
	 * the knob button draws on top. act reads the fields assigned here, so it must not run before
	 * this method.
	 */
	@Override
	public Group getGroup() {
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0,848,480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_background=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001),424,250,4);
		image_title=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT6),424,110,4);
		image_mainBody=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT7),424,235,4);
		image_soundBG_Green=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12),340,180,4);
		image_soundBG_Brown=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13),340,180,4);
		image_soundON=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11),323,180,4);
		image_soundOFF=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10),356,180,4);
		image_ShowBG_Green=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12),558,180,4);
		image_ShowBG_Brown=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13),558,180,4);
		image_showON=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11),541,180,4);
		image_showOFF=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10),573,180,4);
		image_MusicBG_Green=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12),340,220,4);
		image_MusicBG_Brown=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13),340,220,4);
		image_musicON=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11),323,220,4);
		image_musicOFF=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10),355,220,4);
		image_FluencyBG_Green=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT12),558,220,4);
		image_FluencyBG_Brown=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT13),558,220,4);
		image_fluencyON=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT11),541,220,4);
		image_fluencyOFF=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT10),573,220,4);
		image_playMode_right=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT14),460,300,4);
		image_playMode_left=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT15),460,300,4);
		
		// These strings are the names touchUp compares against. Each knob starts at the left x
		// when its Off flag is set, e.g. button_sound at 305 instead of 357.
		button_sure=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21),424,365,"sure",4);
		button_sound=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8),isSoundOff?305:357,180,"sound",4);
		button_show=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8),isShowOff?524:576,180,"show",4);
		button_music=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8),isMusicOff?305:357,220,"music",4);
		button_fluency=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT8),isFluencyOff?524:576,220,"fluency",4);
		button_playMode=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT9),457,298,"mode",4);

		// Kept only as a local; the listener reaches it through the name "cancel".
		MyImgButton button_cancel=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10),670,92,"cancel",4);
		
		// mengban goes on the dialog, not on group, so the pop animation does not scale it.
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_cancel);
		group.addActor(image_mainBody);
		group_set.addActor(image_soundBG_Brown);
		group_set.addActor(image_soundBG_Green);
		group_set.addActor(image_soundON);
		group_set.addActor(image_soundOFF);
		group_set.addActor(button_sound);
		group_set.addActor(image_ShowBG_Brown);
		group_set.addActor(image_ShowBG_Green);
		group_set.addActor(image_showON);
		group_set.addActor(image_showOFF);
		group_set.addActor(button_show);
		group_set.addActor(image_MusicBG_Brown);
		group_set.addActor(image_MusicBG_Green);
		group_set.addActor(image_musicON);
		group_set.addActor(image_musicOFF);
		group_set.addActor(button_music);
		group_set.addActor(image_FluencyBG_Brown);
		group_set.addActor(image_FluencyBG_Green);
		group_set.addActor(image_fluencyON);
		group_set.addActor(image_fluencyOFF);
		group_set.addActor(button_fluency);
		group_set.addActor(image_playMode_right);
		group_set.addActor(image_playMode_left);
		group_set.addActor(button_playMode);
		group.addActor(group_set);
		group.addActor(button_sure);
		return group;
	}
	

	/**
	 * Redraws only when isSettingChanged is set. It starts true, so the first frame applies the
	 * loaded flags, and touchUp sets it again on each named tap. An Off flag shows the brown
	 * background and OFF label and moves the knob left; e.g. isSoundOff true puts button_sound at
	 * x 320, false at 357.
	 */
	@Override
	public void act(float delta) {
			super.act(delta);
			if(isSettingChanged){//判断设置是否有变化
				//音效
				image_soundBG_Brown.setVisible(isSoundOff);
				image_soundBG_Green.setVisible(!isSoundOff);
				image_soundON.setVisible(!isSoundOff);
				image_soundOFF.setVisible(isSoundOff);
				button_sound.setPosition(isSoundOff?320:357, 180);
				//闪光点显示
				image_ShowBG_Brown.setVisible(isShowOff);
				image_ShowBG_Green.setVisible(!isShowOff);
				image_showON.setVisible(!isShowOff);
				image_showOFF.setVisible(isShowOff);
				button_show.setPosition(isShowOff?539:576, 180);
				//音乐
				image_MusicBG_Brown.setVisible(isMusicOff);
				image_MusicBG_Green.setVisible(!isMusicOff);
				image_musicON.setVisible(!isMusicOff);
				image_musicOFF.setVisible(isMusicOff);
				button_music.setPosition(isMusicOff?320:357, 220);
				//流畅度
				image_FluencyBG_Brown.setVisible(isFluencyOff);
				image_FluencyBG_Green.setVisible(!isFluencyOff);
				image_fluencyON.setVisible(!isFluencyOff);
				image_fluencyOFF.setVisible(isFluencyOff);
				button_fluency.setPosition(isFluencyOff?539:576, 220);
				
				//操作模式
				image_playMode_right.setVisible(isPlayModeOff?false:true);
				image_playMode_left.setVisible(isPlayModeOff?true:false);
				
				// Cleared so visibility and positions are not reset on every frame.
				isSettingChanged=false;
		}
	}
	
	//事件响应
	class MyInputListener extends InputListener{
		/**
		 * Returning true only for pointer 0 means scene2d delivers touchUp to this listener only
		 * for the first finger; other fingers are ignored.
		 */
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
			if(pointer==0)
			return true;
			else
			return false;
		}
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
			// The target is the deepest actor that was hit. An actor with no name ends the handler
			// before any flag changes.
			Actor tempActor=event.getTarget();
			String buttonName=tempActor.getName();
			if(buttonName==null)
			return;
			if(pointer>1)
			return;
			System.out.println(buttonName);
			// Set before dispatch, so a tap on any named actor triggers a redraw, even one
			// matching no case below.
			isSettingChanged=true;
			// Cancel takes the same path as sure, so switches flipped earlier in this dialog
			// remain stored.
			if(buttonName.equals("sure")||buttonName.equals("cancel")){
					// The panel takes no more taps while it closes, so it closes once.
					group.setTouchable(Touchable.disabled);
					// The save, free and record write run only after this 0.3 s swingIn scale-out
					// finishes, as the second step of the sequence.
					Action scaleOut=Actions.scaleTo(0, 0,0.3f,Interpolation.swingIn);
					GSimpleAction closeAction=new GSimpleAction() {
						// Returning true ends this action on its first frame, so the body runs
						// once.
						@Override
						public boolean act(float delta) {
							//保存设置，并改变实际声音的开关
							setSettings();
							free();//释放面板
							GRecord.writeRecord(0, MyData.gameData);
							return true;
						}
					};
					group.addAction(Actions.sequence(scaleOut,closeAction));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			}else if(buttonName.equals("sound")){
				// Flips the flag; e.g. false becomes true, act then shows the OFF look, and
				// setSettings below stores sound as false.
				isSoundOff=isSoundOff?false:true;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}else if(buttonName.equals("music")){
				isMusicOff=isMusicOff?false:true;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}else if(buttonName.equals("show")){
				isShowOff=isShowOff?false:true;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}else if(buttonName.equals("fluency")){
				isFluencyOff=isFluencyOff?false:true;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}else if(buttonName.equals("mode")){
				isPlayModeOff=isPlayModeOff?false:true;
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}
			
			// Runs for every named tap, so MyData.gameData and the music state change right away,
			// not only on close; the record write happens only in the close action.
			setSettings();
		}
	}
	
	//初始化组
	private void initGroup(){
		group_set = new GGroupEx();
	}
	
	
	//保存设置
	private void setSettings(){
		// Each stored value is the inverse of its Off flag. Music then pauses or plays from the
		// stored music value, so a music toggle takes effect before the dialog closes.
		MyData.gameData.setMusic(!isMusicOff);
		MyData.gameData.setSound(!isSoundOff);
		MyData.gameData.setShowButton(!isShowOff);
		MyData.gameData.setFluency(!isFluencyOff);
		MyData.gameData.setOperation(!isPlayModeOff);
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		} else
			GSound.playMusic(true);
	}
	
	//读取设置
	private void getSettings(){
		// Mirrors setSettings: each Off flag is the inverse of the stored value, so a dialog
		// opened after a save shows what was saved.
		isMusicOff=!MyData.gameData.isMusic();
		isSoundOff=!MyData.gameData.isSound();
		isShowOff=!MyData.gameData.isShowButton();
		isFluencyOff=!MyData.gameData.isFluency();
		isPlayModeOff=!MyData.gameData.isOperation();
	}
	
	
}
