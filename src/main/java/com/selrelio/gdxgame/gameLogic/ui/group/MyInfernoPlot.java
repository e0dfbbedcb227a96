/*
 * Plays a scripted dialogue over a half-transparent black overlay of 848×480, showing one
 * `plotElement` per page. Each frame, `act` compares `playIndex` with `index`, which a full-screen
 * tap raises on `touchUp`. When they differ, `playIndex` steps forward and `runplot` rebuilds
 * `groupEx` with a portrait, a name and the text. After the last element the group removes itself
 * and calls the subclass's `change`.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public abstract class MyInfernoPlot extends GGroupEx {

	/**
	 * `index` counts the pages asked for by taps and `playIndex` is the page shown; starting them
	 * at 0 and -1 makes the first `act` show page 0.
	 */
	private byte index;
	private byte playIndex;
	
	/**
	 * Set by `act` so that `runplot` rebuilds the page only once for each step.
	 */
	private boolean isPlay;
	
	private MyData.PlotData plotData;
	
	private GGroupEx groupEx;
	
	public MyInfernoPlot(MyData.PlotData plotData) {
		this.plotData = plotData;
		
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		addActor(mengban);
		
		groupEx = new GGroupEx();
		addActor(groupEx);
		
		index = 0;
		playIndex = -1;
	}
	
	private void runplot() {
		if (isPlay) {
			isPlay = false;
			// With three elements, the third tap brings `playIndex` to 3, which ends the scene
			// instead of reading past the array.
			if (playIndex >= plotData.plotElement.length) {
				remove();
				clear();
				change();
				return;
			}
			
			// Clearing drops the previous page and its tap catcher, so only one listener is live
			// at a time.
			groupEx.clear();
			
			byte imgtype = plotData.plotElement[playIndex].imgtype;
			String imgname = plotData.plotElement[playIndex].imgname;
			byte weizhi = plotData.plotElement[playIndex].weizhi;
			String name = plotData.plotElement[playIndex].name;
			String font = plotData.plotElement[playIndex].font;
			
			// Type 0 loads a spine from `roleInset`; anything else loads an image from `petInset`.
			// Either way `imgname` must parse as an integer index.
			if (imgtype == 0) {
				SpineActor rolePlayer = new SpineActor(MyUITools.roleInset[Integer.parseInt(imgname)]);
				if (weizhi == 0) {
					// Position 0 puts the portrait on the left at x 150; any other value puts it
					// at x 630.
					rolePlayer.setPosition(290 + 80 - 220, 240);
				} else {
					rolePlayer.setPosition(630, 240);
				}
				groupEx.addActor(rolePlayer);
			} else {
				MyImage pet = new MyImage(MyUITools.petInset[Integer.parseInt(imgname)], 0, 0, 0);
				pet.setScale(1.5f);
				if (weizhi == 0) {
					// Pets are scaled by 1.5 and go at x 80 or x 600.
					pet.setPosition(290 + 80 - 290, 200);
				} else {
					pet.setPosition(600, 200);
				}
				groupEx.addActor(pet);
			}

			
			MyImage base = new MyImage(PAK_ASSETS.IMG_JIAOXUE006, 424, 400, 4);
			groupEx.addActor(base);
			
			
			Label nameLabel = new Label(name, new Label.LabelStyle(MyAssets.font, new Color(0xff6600ff)));
			nameLabel.setPosition(290 + 80 - 298, 356);
			
			Label fonLabel = new Label(font, new Label.LabelStyle(MyAssets.font, Color.OLIVE));
			fonLabel.setPosition(290 + 80 - 298, 383);
			fonLabel.setWrap(true);
			fonLabel.setAlignment(Align.topLeft);
			fonLabel.setWidth(690);
			
			groupEx.addActor(nameLabel);
			groupEx.addActor(fonLabel);
			
			// This invisible full-screen actor is added last, so it sits on top and catches taps
			// anywhere.
			Actor actor = new Actor();
			actor.setBounds(0, 0, 848, 480);
			
			groupEx.addActor(actor);
			actor.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					return pointer == 0;
				}
				@Override
				public void touchUp(InputEvent event, float x,
						float y, int pointer, int button) {
					// Only raises the request; the next `act` turns the page.
					index++;
				}
			});
			
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// `playIndex` moves by at most one per frame.
		if (playIndex != index) {
			isPlay = true;
			playIndex++;
		}
		runplot();
	}

	public abstract void change();
	
	
}
