/*
 * Runs a prize-wheel panel: init reads the ball count and builds a dimmed overlay with a pointer,
 * spin buttons, a remaining-spins counter and a pop-in animation. Tapping the hidden actor over
 * the spin button calls start when the free spin is unused or paid spins remain. start picks the
 * target sector, and act then drives runCicle, which accelerates the pointer until its speed
 * passes 1200. At that point, once per spin, showResult or showResultOfF eases the pointer onto
 * the target and, when it lands, updates the spin counters and grants the prize or opens a gift
 * panel. canRestart blocks new spins and exitGroup from the moment a spin starts until it lands,
 * and act also shows a congratulation label roughly every ten seconds.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;

public class Turntable extends Group {
	
	private MyImage image_pointer;
	private MyImage image_pointer_black;

	/**
	 * Pointer angular speed in degrees per second, raised by acc each second while spinning. From
	 * 30 at acc 300 it passes 1200 after about 3.9 seconds.
	 */
	private float speed;
	private boolean isStart;
	private float degree;
	private boolean canRestart;
	
	GNumSprite lotteryTime;
	private Group LotteryGroup;
	MyImgButton button_gold;
	MyImgButton button_gold_free;

	private int ball_nums = 0;
	

	GShapeSprite mengban;
	/**
	 * Starts at 9 so the first congratulation label appears about one second after the panel
	 * opens.
	 */
	private float time;
	private Label infoLabel;
	

	/**
	 * Ball change per sector, indexed by degree/45; for example, sector 2 gives -3.
	 */
	private byte[] ballNums = {0,1,-3,2,0,3,-1,-2};
	/**
	 * Maps getRandom's result to a sector number: 0 gives sector 2, 3 gives sector 6 and 7 gives
	 * sector 7.
	 */
	private int[] index = {2,3,4,6,5,1,0,7};
	int awardID;
	private float acc;

	String showInfo;
	
	Array<MyImage> ball_arr = new Array<MyImage>();
	public Turntable(){
		speed = 40;
		acc = 300;
		canRestart = true;
		time = 9;
		init();
	}

	
	public void init(){
		ball_nums = MyData.gameData.getBossEndLessBallNum();
		initLottery();
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		runCicle(delta);
		if (time>10) {
			showUserLuck();
			time = 0;
		}else{
			time += delta;
		}
		
	}

	private void showUserLuck(){
		if (infoLabel!=null) {
			infoLabel.remove();
		}
		
		// Random four-digit number inserted into the congratulation text.
		int i = MathUtils.random(1000, 9999);
		
		infoLabel = new Label("恭喜玩家：*********"+i+"中奖!", new Label.LabelStyle(MyAssets.font, Color.YELLOW));

		infoLabel.setPosition(424 - infoLabel.getWidth() / 2 + 15, 80);
		infoLabel.setOrigin(infoLabel.getWidth()/2, infoLabel.getHeight()/2);
		infoLabel.setFontScaleY(0.1f);
		
		
		// The label opens from 0.1 vertical font scale, growing by delta each frame until it
		// reaches 1 (about 0.9 s), holds for 1 s and fades out over 1 s. It stays in the group
		// until the next call removes it.
		infoLabel.addAction(Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			float scaleY = 0.1f;
			@Override
			public boolean run(float delta, Actor actor) {
				scaleY+=delta;
				infoLabel.setFontScaleY(scaleY);
				return scaleY>=1;
			}
		} ),Actions.delay(1),Actions.alpha(0, 1)));
		
		
		LotteryGroup.addActor(infoLabel);
	}
	
	private void initLottery() {
		// In the special mode, resetting the free-spin counter to 0 makes a free spin available
		// each time the panel opens.
		MyData.gameData.setDailyShowTurntable(1);
		if(GameSpecial.isFShowTurntable){
			MyData.gameData.setMoonFreeTurntable(0);
		}
		LotteryGroup = new Group();
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		addActor(mengban);
		
		MyImgButton message = new MyImgButton(PAK_ASSETS.IMG_CJ7, 140, 90, "", 4);
		message.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Already uploaded shows a hint, a player who has spent money gets the update
				// call, and anyone else gets a hint about spending once.
				if(MyData.gameData.isUpdataJCHD()){
					MyHit.hint("已上传", new Color(1, 1, 1, 1), 25);
				}else if(MyData.gameData.getSpendRMB() > 0){
					GMain.payInter.updataPlayer();
				}else{
					MyHit.hint("消费一次即可获得填写机会！", new Color(1, 1, 1, 1), 25);
				}
			}
		});
		LotteryGroup.addActor(message);
		
		MyImage title = new MyImage(PAK_ASSETS.IMG_CJ9, 206, 18, 0);
		LotteryGroup.addActor(title);
		
		MyImage pointerBG = new MyImage(PAK_ASSETS.IMG_CJ2, 236, 88, 0);
		LotteryGroup.addActor(pointerBG);
		
		if (GameSpecial.isFShowTurntable) {
			image_pointer_black = new MyImage(PAK_ASSETS.IMG_CJ10 , 265, 117, 0);
		}else{
			image_pointer_black = new MyImage(PAK_ASSETS.IMG_CJ1 , 265, 117, 0);
		}
		
		
		LotteryGroup.addActor(image_pointer_black);
		
		image_pointer = new MyImage(PAK_ASSETS.IMG_CJ5 , 424, 262, 4);
		// Pivot at the horizontal center, 105 units up, so the pointer turns around the wheel's
		// hub.
		image_pointer.setOrigin(image_pointer.getWidth()/2, 105);
		LotteryGroup.addActor(image_pointer);
		
		button_gold = new MyImgButton(PAK_ASSETS.IMG_CJ4, 336, 182, "redPacket", 0);
		button_gold_free = new MyImgButton(PAK_ASSETS.IMG_CJ3, 336, 182, "redPacket", 0);
		LotteryGroup.addActor(button_gold);
		LotteryGroup.addActor(button_gold_free);
		
		// Once the free spin has been used, the free-spin image is hidden, leaving the paid-spin
		// button visible beneath it.
		if(MyData.gameData.getMoonFreeTurntable()!=0){
			button_gold_free.setVisible(false);
		}
		
		// touch area over the spin button
		Actor actor = new Actor();
		actor.setBounds(button_gold.getX(), button_gold.getY(), button_gold.getWidth(), button_gold.getHeight());
		LotteryGroup.addActor(actor);
		
		
		actor.addListener(new InputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Ignored while a spin is running. A counter of 0 means the free spin is unused;
				// otherwise at least one paid spin is needed. Counters change only when the spin
				// lands, so the record written here holds the values from before the spin.
				if(canRestart){
		
					if (MyData.gameData.getMoonFreeTurntable() == 0) {
						start();
						GRecord.writeRecord(0, MyData.gameData);
						
					}else {
						if (MyData.gameData.getMoonTurntable() >=1) {
							start();
							GRecord.writeRecord(0, MyData.gameData);
						}else{
							GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

							MyHit.hint("消费任意一次即可获得一次抽奖机会！",new Color(1, 1, 1, 1), 25);
						}
					}
				}
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
		} );
		
		
		// Shows remaining paid spins; it stays hidden while the free spin is still unused.
		lotteryTime = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CJ6), MyData.gameData.getMoonTurntable(), "",0, 4);
		lotteryTime.setPosition(395, 288);
		if (MyData.gameData.getMoonFreeTurntable() == 0) {
			lotteryTime.setVisible(false);
		}
		LotteryGroup.addActor(lotteryTime);
		
		MyImgButton button_cancle = new MyImgButton(PAK_ASSETS.IMG_JCHD3, 779, 29, "cancel", 0);
		button_cancle.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				return true;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				exitGroup();
			}
		});
		// The cancel button exists only outside the special mode, where the panel closes itself
		// after its spin.
		if (!GameSpecial.isFShowTurntable) {
			LotteryGroup.addActor(button_cancle);
		}
		
		addActor(LotteryGroup);
		// Pops the panel in from scale 0 to 1 over 0.3 s around the screen center (424,240).
		LotteryGroup.setScale(0);
		LotteryGroup.setOrigin(424, 240);
		LotteryGroup.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out));

	}
	
	/**
	 * Chooses the target before the pointer accelerates. For example, getRandom 3 gives
	 * index[3]=6, so degree is 270 and awardID is 6.
	 */
	private void start() {
		canRestart = false;
		isStart = true;
		speed = 30;
		int id = getRandom();
		id = index[id];
		degree = id * 45;
		
		awardID = id;
		
	}
	
	private void runCicle(float delta) {
		if (isStart) {
			// isStart is cleared inside the result methods, so the hand-off happens on only one
			// frame per spin.
			if (speed > 1200) {
				if (GameSpecial.isFShowTurntable) {
					showResultOfF(delta);
				}else{
					showResult(delta);
				}
			} else {
				speed += acc * delta;
				image_pointer.rotateBy(speed * delta);
			}
		}
	}

	private void showResultOfF(float delta){
		// Rotation is wrapped into (-360,360) so rotateTo's target of degree+23+1080 always means
		// several extra turns. The 23 lands the pointer near the middle of the 45-degree sector;
		// for degree 315 the target is 1418.
		image_pointer.setRotation(image_pointer.getRotation() % 360);
		final float a = degree;
		SequenceAction action = Actions.sequence();
		action.addAction(Actions.rotateTo(a + 23f+360*3, 15f, Interpolation.exp5Out));
		isStart = false;
		action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				canRestart = true;
				// A spin taken after the free one consumes a paid spin; the free counter is
				// incremented in both cases.
				if (MyData.gameData.getMoonFreeTurntable()!=0) {
					MyData.gameData.setMoonTurntable(MyData.gameData.getMoonTurntable()-1);
				}
				MyData.gameData.setMoonFreeTurntable(MyData.gameData.getMoonFreeTurntable()+1);
				lotteryTime.setNum(MyData.gameData.getMoonTurntable());
				button_gold_free.setVisible(false);
				lotteryTime.setVisible(true);
				
				exitGroup();
				GameSpecial.isCZorHH = GameSpecial.CZLB;
				GameSpecial.isShowNewLB = true;
				Group chaozhi = MyGift.getInstance().getGift(MyGift.gift.jsdlb);
				GStage.addToLayer(GLayer.sprite, chaozhi);
				
				return true;
			}

		}));
		image_pointer.addAction(action);
	}
	private void showResult(float delta){
		// Same wrapping as showResultOfF, but with two extra turns over 3 s; degree 270 gives a
		// target of 1013.
		image_pointer.setRotation(image_pointer.getRotation() % 360);
		final float a = degree;
		SequenceAction action = Actions.sequence();
		action.addAction(Actions.rotateTo(a + 23f+360*2, 3f, Interpolation.exp5Out));
		isStart = false;
		action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				canRestart = true;
				// Applies the sector's ball change, floored at 0; for example, 2 balls on sector 2
				// (-3) gives 0.
				ball_nums = Math.max(0, ball_nums + ballNums[(int) (degree/45)]);
				if (MyData.gameData.getMoonFreeTurntable()!=0) {
					MyData.gameData.setMoonTurntable(MyData.gameData.getMoonTurntable()-1);
				}
				MyData.gameData.setMoonFreeTurntable(MyData.gameData.getMoonFreeTurntable()+1);
				lotteryTime.setNum(MyData.gameData.getMoonTurntable());
				button_gold_free.setVisible(false);
				lotteryTime.setVisible(true);
				// Outside the special mode, getRandom yields only 0 to 3, so awardID is always 2,
				// 3, 4 or 6 and one of these cases runs.
				switch (awardID) {
				case 2:
					showInfo = "恭喜获得1000金币~";
					MyData.gameData.addGolds(1000);
					break;
				case 3:
					showInfo = "恭喜获得20勾玉~";
					MyData.gameData.addDiamonds(20);
					break;
				case 4:
					showInfo = "恭喜获得10生命接力~";
					MyData.gameData.addItemRelays(10);
					break;
				case 6:
					showInfo = "恭喜获得1000金币~";
					MyData.gameData.addGolds(1000);
					break;
				
				default:
					break;
				}
				
				MyHit.hint(showInfo, new Color(1, 1, 1, 1), 25);
				if (ballNums[(int) (degree/45)] < 0) {
					if (ball_nums==4) {
					}
				}
				
				return true;
			}

		}));
		
		
		image_pointer.addAction(action);
	}
	
	/**
	 * The special mode always returns 7, which index maps to sector 7 (315 degrees); otherwise it
	 * returns 0 to 3 with equal chance.
	 */
	private int getRandom() {
		int randomNum = 0;
		if (GameSpecial.isFShowTurntable) {
			randomNum = 7;
		}else{
			switch (MathUtils.random(1, 4)) {
			case 1:
				randomNum = 0;
				break;
			case 2:
				randomNum = 1;
				break;
			case 3:
				randomNum = 2;
				break;
			case 4:
				randomNum = 3;
				break;
			default:
				break;
			}
		}
		

		return randomNum;

	}

	private void exitGroup() {
		// Skipped mid-spin. showResultOfF sets canRestart before calling here, so its exit
		// proceeds. The panel fades to 0.1 alpha over 0.3 s, and then the overlay and this group
		// are removed and cleared.
		if (canRestart) {
			LotteryGroup.addAction(Actions.alpha(0.1f, 0.3f));
			Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					LotteryGroup.remove();
					mengban.remove();
					mengban.clear();
					remove();
					clear();
					return true;
				}
			});
			addAction(Actions.sequence(Actions.delay(0.3f), action_clear));
		}
	}

}
