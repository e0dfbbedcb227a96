/*
 * Shows a one-time-offer popup with fixed text and yes/no/cancel buttons, scaling the content
 * group in when init runs. Unlike the other confirm dialogs, a button release frees the dialog at
 * once with no closing animation or sound, then calls toPay for "sureyes" or toRank for "sureno"
 * and "surecancel". free is overridden here to detach the dialog and clear its children, actions
 * and listeners.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

public class MySureDialog1 extends MyGroup implements MyDialog{

	private Group group;
	
	public static String text;
	public static int rankId;
	public static int starNum;
	public static int lbid;
	public static boolean isMapClock;
	private Label label_text;
	
	@Override
	public void init() {
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());

		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	@Override
	public void exit() {
	}
	
	public Group getGroup(){
		
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 250, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 424, 110, 4);
		
		// Fixed message, written to the static field on every build.
		text = "\u8be5\u793c\u5305\u8d85\u503c\u4f18\u60e0,\u53ea\u6b64\u4e00\u6b21.";
		label_text = new Label(text, new Label.LabelStyle(MyAssets.font, Color.BLACK));
		
		label_text.setWrap(true);
		label_text.setPosition(424 - label_text.getWidth() / 2, 185);
		label_text.setWidth(355);
		
		// Here "no" sits on the left at x=325 and "yes" on the right at x=540, the reverse of
		// MySureDialog.
		MyImgButton button_no = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON62), 325, 335, "sureno", 4);
		MyImgButton button_yes = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON61), 540, 335, "sureyes", 4);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 670, 92, "surecancel", 4);
		
		// The mask goes on the dialog itself so the scale-in animation of the group does not
		// shrink it.
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_cancel);
		group.addActor(button_no);
		group.addActor(button_yes);
		group.addActor(label_text);
		
		return group;
	}
	
	public void toRank() {
	}
	public void toPay() {
	}

	@Override
	public void free() {
		// remove detaches the dialog from its parent; clear then drops its children, actions and
		// listeners, including this input listener.
		remove();
		clear();
	}
	
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Accepts every pointer, unlike the other dialogs; touchUp then ignores pointers above
			// 1.
			return  true; 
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
			if(index.equals("sureyes")){
				// The dialog is already detached when the hook runs.
				free();
				toPay();
			}else if(index.equals("sureno") || index.equals("surecancel")){//no_cancel
				free();
				toRank();
			}
		}
	}
}
