/*
 * Builds a modal help and about panel: init creates the inner panel group, fills it through
 * getGroup, and animates it up from zero scale. A single listener on the dialog then switches tabs
 * or closes the panel, based on the name of the touched actor. getGroup must run after group is
 * created, because it adds everything into that field and also places the dimming mask directly on
 * the dialog. Both tabs share image_title, image_help and image_about, whose textures are swapped
 * together with the visibility of group_help and group_about.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

public class MyHelpAndAboutDialog extends MyGroup implements MyDialog {
	private Group group;
	private Group group_help, group_about;
	private MyImage image_title, image_help, image_about;

	@Override
	public void init() {
		me = this;
		group = new Group();
		// getGroup adds the mask to this dialog before it returns, so the mask is drawn beneath
		// the panel and is left out of the panel's scale animation.
		addActor(getGroup());
		// 加监听
		addListener(new MyInputListener());
		// 对group设置属性
		group.setScale(0);
		// An origin of 424,240 is the centre of the 848x480 mask, so the panel grows from the
		// middle of the screen; swingOut overshoots past scale 1 before settling.
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	class MyInputListener extends InputListener {
		/**
		 * Claiming only pointer 0 means touchUp is delivered just for the first finger, since
		 * other pointers return false here.
		 */
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			if (pointer == 0) {
				return true;
			}
			return false;
		}

		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();

			// Taps on unnamed actors, such as the mask or the labels, fall through with no effect;
			// named actors are matched against the names set in getGroup.
			if (name != null && pointer <= 1) {
				System.out.println(name);
				// On the help tab, the title and the help button take their active textures while
				// the about button reverts, which mirrors the starting state built in getGroup.
				if (name.equals("ghelp")) {
					//更换 按钮的贴图
					image_title.setTextureRegion(MyAssetsTools
							.getRegion(PAK_ASSETS.IMG_HELPANDABOUT0));
					image_help.setTextureRegion(MyAssetsTools
							.getRegion(PAK_ASSETS.IMG_HELPANDABOUT1));
					image_about.setTextureRegion(MyAssetsTools
							.getRegion(PAK_ASSETS.IMG_HELPANDABOUT5));
					//显示or隐藏 前部分/后部分
					group_help.setVisible(true);
					group_about.setVisible(false);
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if(name.equals("about")){
					image_title.setTextureRegion(MyAssetsTools
							.getRegion(PAK_ASSETS.IMG_HELPANDABOUT3));
					image_about.setTextureRegion(MyAssetsTools
							.getRegion(PAK_ASSETS.IMG_HELPANDABOUT4));
					image_help.setTextureRegion(MyAssetsTools
							.getRegion(PAK_ASSETS.IMG_HELPANDABOUT2));
					//显示or隐藏 前部分/后部分
					group_help.setVisible(false);
					group_about.setVisible(true);
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				} else if (name.equals("cancel")) {
					Action action = Actions.scaleTo(0, 0, 0.3f,
							Interpolation.swingIn);
					// Because the two actions are sequenced, free runs only after the 0.3s shrink
					// finishes, and returning true ends this action after one call.
					GSimpleAction freeAction = new GSimpleAction() {

						@Override
						public boolean act(float delta) {
							free();
							return true;
						}
					};
					group.addAction(Actions.sequence(action, freeAction));
					GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);

				}
			}

		};
	}

	@Override
	public void exit() {

	}

	@Override
	public void act(float delta) {
		super.act(delta);

	}

	@Override
	public Group getGroup() {
		/*************************** group_about *************************/
		group_about = new Group();
		/**
		 * 2.group_help
		 */
		group_help = new Group();
		/**
		 * 1.背景（遮罩）
		 */
		GShapeSprite mengban = new GShapeSprite();
		// A filled rectangle covers the whole 848x480 area and is tinted with the shared mask
		// colour.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		// 背景框（长条框）包括标题
		// 背景
		MyImage image_background = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001),
				424, 250,
				4);
		// 标题
		image_title = new MyImage(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_HELPANDABOUT0),
				424, 110,
				4);
		// 游戏帮助
		Label label_help = new Label(
				"下铲: 点击下铲按钮人物下铲。\n"
						+ "跳跃: 点击跳跃按钮人物跳跃。\n"
						+ "二段跳跃: 人物在空中时继续点击跳跃按钮,人物二\n"
						+ "       段跳。\n"
						+ "滑翔: 人物在二段跳后长按跳跃按钮,人物滑翔(角色\n"
						+ "       需要拥有滑翔技能)。\n"
						+ "三段跳跃: 人物二段跳后继续点击跳跃按钮,人物三\n"
						+ "      段跳(角色需要拥有三段跳技能)。\n"
						+ "道具: 点击道具图标,使用道具。\n"
						+ "暂停: 点击右上角暂停图标,暂停游戏进入系统选择\n"
						+ "       菜单。",
				new Label.LabelStyle(MyAssets.font, Color.BLACK));

		// 关于我们
		Label label_gameName = new Label("游戏名称: 葫芦娃-酷跑金刚新版",
				new Label.LabelStyle(MyAssets.font, Color.BLACK));
		Label label_gameType = new Label("游戏类型: 跑酷类",
				new Label.LabelStyle(MyAssets.font, Color.BLACK));
		Label label_producer = new Label("开发公司: 示例数码娱乐集团",
				new Label.LabelStyle(MyAssets.font, Color.BLACK));
		Label label_contactNums = new Label("客服电话: 4000000000",
				new Label.LabelStyle(MyAssets.font, Color.BLACK));
		Label label_version = new Label(" version : 1.0.0", new Label.LabelStyle(
				MyAssets.font, Color.BLACK));
		Label label_explain = new Label("本游戏版权归示例数码娱乐集团所有,\n"
				+ "游戏中的文字、图片等内容均为游戏版权所有者\n"
				+ "的个人态度或立场，炫彩互动（中国电信）对此\n"
				+ "不承担任何法律责任。", new Label.LabelStyle(MyAssets.font,
				Color.BLACK));

		//位置
		label_help.setPosition(190, 135);
		label_gameName.setPosition(210, 155);
		label_gameType.setPosition(210, 180);
		label_contactNums.setPosition(210, 205);
		label_producer.setPosition(210, 230);
		label_explain.setPosition(210, 255);
        //显示or隐藏 前部分/后部分
        group_help.setVisible(true);
        // Help is shown first, matching title IMG_HELPANDABOUT0, which the help tab also sets.
        group_about.setVisible(false);

        //游戏介绍	帮助
		image_help = new MyImage(PAK_ASSETS.IMG_HELPANDABOUT1, 678, 200, 4);
		// touchUp compares against this name, so renaming it here must be matched in the listener;
		// the same holds for about and cancel.
		image_help.setName("ghelp");
		image_help.setTouchable(Touchable.enabled);
		//游戏介绍		关于我们
		image_about = new MyImage(PAK_ASSETS.IMG_HELPANDABOUT5, 678, 315, 4);
		image_about.setName("about");
		image_about.setTouchable(Touchable.enabled);

		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10),
				670, 92,
				"cancel", 4);

		/*
		 * 3.组织起来
		 */
        group_help.addActor(label_help);
        
		group_about.addActor(label_gameName);
		group_about.addActor(label_gameType);
        // The disclaimer label is attached only when GameSpecial.isDXParent is set; otherwise the
        // about tab shows just the game name and type labels.
        if(GameSpecial.isDXParent)
        {
		group_about.addActor(label_explain);
        }
		// 背景（遮罩）
		addActor(mengban);

		// 主框
		group.addActor(image_background);
		// 标题
		group.addActor(image_title);
		// 关于我们
		group.addActor(image_about);
		// 游戏帮助
		group.addActor(image_help);
		// 取消
		group.addActor(button_cancel);
        //关于我们（游戏名称 游戏类型 版权说明）
        group.addActor(group_about);
        //游戏帮助（下铲 跳跃。。。）
        group.addActor(group_help);

		// The returned group is the field created in init, which adds it to the dialog after the
		// mask, so it draws on top.
		return group;
	}

}
