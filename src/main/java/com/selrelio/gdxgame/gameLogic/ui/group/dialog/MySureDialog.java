/*
 * Asks the player to confirm buying a gift pack identified by the static lbid and, on
 * confirmation, sends the matching payment message. getGroup builds the prompt from two arrays
 * indexed by lbid and lays out mask, background, title, text and yes/no/cancel buttons; init then
 * scales the group in. "promptyes" on the cover screen quits the application; elsewhere it shrinks
 * the group, frees the dialog and sends the message picked by lbid. "promptno" and "promptcancel"
 * shrink and free it.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MySureDialog extends MyGroup implements MyDialog{

	private Group group;
	
	/**
	 * Rebuilt by every getGroup call.
	 */
	public static String text;
	public static int rankId;
	public static int starNum;
	/**
	 * Gift pack index; it selects description, price and payment message, and a value outside 0-6
	 * makes costs[lbid] throw ArrayIndexOutOfBoundsException.
	 */
	public static int lbid;
	public static boolean isMapClock;
	private Label label_text;
	
	@Override
	public void init() {
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());

		// Scaling starts after the group is built, so the popup grows from zero around the screen
		// centre over 0.3 s.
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
		
		// Parallel to costs and to the switch in the yes handler, e.g. lbid 3 reads costs[3]=5,
		// describles[3] and sends PP_DIAMOND2; a new pack needs an entry in all three.
		String[] describles = {"\u8d85\u503c\u793c\u5305", "\u8c6a\u534e\u793c\u5305", "\u52fe\u738920", "\u52fe\u738965", "\u52fe\u7389300", "\u767d\u94f6\u793c\u5305", "\u9ec4\u91d1\u793c\u5305"};
		int[] costs = {25, 30, 2, 5, 20, 10, 24};
		text = "\u662f\u5426\u82b1\u8d39" + costs[lbid] + "\u5143\u8d2d\u4e70" + describles[lbid] +"\uff1f";
		label_text = new Label(text, new Label.LabelStyle(MyAssets.font, Color.BLACK));
		
		label_text.setWrap(true);
		label_text.setPosition(424 - label_text.getWidth() / 2, 190);
		label_text.setWidth(355);
		
		MyImgButton button_no = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46), 540, 345, "promptno", 4);
		MyImgButton button_yes = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON53), 325, 345, "promptyes", 4);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 670, 92, "promptcancel", 4);
		
		// Added to the dialog, not the group, so the mask is not scaled by the open and close
		// animations.
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_cancel);
		group.addActor(button_no);
		group.addActor(button_yes);
		group.addActor(label_text);
		
		return group;
	}
	
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer is accepted; scene2d delivers touchUp only after touchDown
			// returned true.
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
			if(index.equals("promptyes")){
				if(MyUITools.screenCurrentID==MyUITools.ScreenID.MyCover){
					// On the cover screen confirming quits: the libGDX exit request is followed by
					// System.exit to stop the JVM at once.
					Gdx.app.exit();
					System.exit(0);//结束虚拟机
				}else{
					Action scaleOut = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				    GSimpleAction sendAction = new GSimpleAction() {
						
						@Override
						public boolean act(float delta) {
							// Runs after the shrink completes; the dialog is freed first, then the
							// payment message is sent.
							MySureDialog.this.free();
							// map the gift pack id to its payment message id
							switch (lbid) {
							case 0:
								GMessage.send(GMessage.PP_CZLB);
								break;
							case 1:
								GMessage.send(GMessage.PP_HHLB);
								break;
							case 2:
								GMessage.send(GMessage.PP_DIAMOND1);
								break;
							case 3:
								GMessage.send(GMessage.PP_DIAMOND2);
								break;
							case 4:
								GMessage.send(GMessage.PP_DIAMOND3);
								break;
							case 5:
								GMessage.send(GMessage.PP_VIPSILVER);
								break;
							case 6:
								GMessage.send(GMessage.PP_VIPGOLD);
								break;
							default:
								break;
							}
							return true;
						}
					};
					group.addAction(Actions.sequence(scaleOut,sendAction));
				}
				// Plays right away on both paths, not after the animation.
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}else if(index.equals("promptno") || index.equals("promptcancel")){//no_cancel
			    Action scaleOut = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
			    GSimpleAction freeAction = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						MySureDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(scaleOut,freeAction));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			}
		}
	}
}
