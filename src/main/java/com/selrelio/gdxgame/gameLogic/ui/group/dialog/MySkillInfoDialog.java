/*
 * Shows a popup describing one role skill, picked by the static skillID that setSkillID stores
 * before init. init builds a dim mask added straight to the dialog and a content group with
 * background, title, the skill's icon and wrapped text from MyData.roleSkillData, and two named
 * buttons; the group then scales in from zero. The listener sits on the dialog, and "sure" or
 * "cancel" scale the group back to zero and only then free the dialog, each with a sound.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

public class MySkillInfoDialog extends MyGroup implements MyDialog{

	private Group group;
	/**
	 * Key into MyData.roleSkillData; being static, the last value set applies to the next dialog
	 * built.
	 */
	public static int skillID;
	
	
	
	public static void setSkillID(int skillID) {
		MySkillInfoDialog.skillID = skillID;
	}

	@Override
	public void init() {
		// Must be created before getGroup, which adds to this group rather than creating one.
		group = new Group();
		addActor(getGroup());
		// Attached to the dialog, so touches on the mask reach it too, but only named actors
		// trigger anything.
		addListener(new MyInputListener());
	}

	@Override
	public void exit() {
	}
	
	
	
	@Override
	public Group getGroup(){
		
		GShapeSprite mengban = new GShapeSprite();
		// Covers the full 848x480 screen; the origin is its centre.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setOrigin(424, 240);	
		mengban.setColor(MyGamePlayData.mengBanColor);
		
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 250, 4);
		Label label_title = new Label("\u6280\u80fd\u5c5e\u6027", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label_title.setFontScale(1.1f);
		label_title.setPosition(358, 100);
		
		MyImgButton button_sure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 455, 360, "sure", 4);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 670, 92, "cancel", 4);
		
		// Added to the dialog instead of the group, so the mask keeps full size while the popup
		// scales.
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(label_title);
		addSkill(skillID);
		
	
		group.addActor(button_cancel);
		group.addActor(button_sure);
		
		// Grows from 0 to 1 around the centre (424,240) over 0.3 s; swingOut overshoots slightly
		// before settling.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		
		return group;
	}
	
	public void addSkill(int skillID){
		// Icon region name is the skill's image name plus ".png"; both lookups read the same skill
		// entry.
		MyImage image_skill = new MyImage(MyAssetsTools.getRegion(MyData.roleSkillData.get(skillID).getImgName()+".png"),280,180,4);
		Label label_skill = new Label(MyData.roleSkillData.get(skillID).getInfo(), new Label.LabelStyle(MyAssets.font, Color.BLACK));
		// Fixed 180-pixel width with top-left alignment, so longer descriptions wrap and extend
		// downward.
		label_skill.setAlignment(Align.topLeft);
		label_skill.setWrap(true);
		label_skill.setWidth(180);
		label_skill.setPosition(400, 175);
		group.addActor(image_skill);
		group.addActor(label_skill);
	}
	
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return  pointer == 0; 
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if(index == null){
				return;
			}
			if (pointer > 1) {
				return;
			}
			System.out.println(index);
			// isSure is set only in the "sure" branch, so "sure" plays SOUND_U_BUTTOM and "cancel"
			// plays SOUND_U_CANCEL.
			boolean isSure=false;
			if(index.equals("sure")){
				isSure = true;
			    // The sequence runs free only after the 0.3 s shrink ends; act returns true so the
			    // free step finishes at once.
			    Action scaleOut = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
			    GSimpleAction freeAction = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						MySkillInfoDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(scaleOut,freeAction));
				if(isSure){
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				}else{
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				}
			}else if(index.equals("cancel")){//no_cancel
			    // Same close sequence as "sure"; only the sound differs.
			    Action scaleOut = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
			    GSimpleAction freeAction = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						MySkillInfoDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(scaleOut,freeAction));
				if(isSure){
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				}else{
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
				}
			}
		}
	}
}
