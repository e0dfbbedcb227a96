/*
 * Shows a screen with the background, an empty panel group and two buttons named again and pass,
 * all in one group on the map layer. Taps on the buttons are only printed by name, and the back
 * handling only counts presses, so nothing here changes screens.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;

public class MyTeachPassScreen extends GScreen implements MyScreen {

	private Group group;

	public void init() {
		backNum=0;
		group = new Group();
		initBackGround();
		initPanel();
		initButton();
		GStage.addToLayer(GLayer.map, group);
	}

	public void initBackGround() {
		MyImage image_background = new MyImage(PAK_ASSETS.IMG_BG, 0, 0, 0, Touchable.disabled);

		group.addActor(image_background);
	}
	private void initPanel(){
		Group group_panel=new Group();
		group.addActor(group_panel);
		
	}

	private void initButton(){
		
		Group group_button=new Group();
		
		// The buttons sit side by side at y 435 (x 290 and 555); their names are what touchUp
		// prints.
		MyImgButton button_again=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON28), 290, 435,"again", 4);
		
		MyImgButton button_pass=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON27), 555, 435,"pass", 4);
		
		group_button.addActor(button_again);
		group_button.addActor(button_pass);
		// The listener is on the button group, not the root, so taps outside the two buttons reach
		// no listener of this screen.
		group_button.addListener(new MyInputListener());
		group.addActor(group_button);
	}

	
	public void run() {

	}

	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	public void initMenuBar() {
	}

	public void initDialog() {
	}

	@Override
	public void exitAction(boolean isBack) {
		// Counts only the first back press (backNum goes from 0 to 1); with isBack false the block
		// runs but changes nothing.
		if (backNum < 1 || !isBack) {
			if (isBack) {
				backNum++;
			}
		}
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			if (pointer == 0) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			final String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				System.out.println(index);
			}
		}

	}
}
