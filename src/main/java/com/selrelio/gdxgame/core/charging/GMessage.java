/*
 * Handles in-game purchases. `send` records which order index is being bought and passes it to
 * `GMain.payInter`. On success, `sendSuccess` grants that order's goods, adds its spend amount,
 * shows a hint, plays a sound and saves record 0. On failure, `sendFail` may retry once and
 * otherwise restores the screen state that opened the purchase. `payIndex`, `buyFirst` and several
 * `GameSpecial`, screen and gift flags are shared static state read by these callbacks, so `send`
 * must run before either of them.
 */
package com.selrelio.gdxgame.core.charging;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyIndiana;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.group.MyFunctionBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyRevive;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCornucopiaScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;

public class GMessage {
		// 声明订单号
		public static final byte PP_DIAMOND1 = 0;
		public static final byte PP_DIAMOND2 = 1;
		public static final byte PP_DIAMOND3 = 2;
		public static final byte PP_CZLB = 3;
		public static final byte PP_HHLB = 4;
		public static final byte PP_TYLB = 5;
		public static final byte PP_XYLB = 6;
		// 复活订单号
		public static final byte PP_SCFHLB = 7;
		public static final byte PP_YDFHLB = 8;
		public static final byte PP_FHLB = 9;
		
		public static final byte PP_GGLB = 10;
		
		public static final byte PP_VIPSILVER = 11;
		public static final byte PP_VIPGOLD = 12;
		
		public static final byte PP_HUOLILB = 13;		
		public static final byte PP_CHANGWANLB = 14;
		public static final byte PP_ZHIZUNLB = 15; //至尊礼包
		
		public static final byte PP_JSDLB = 16;
		/**
		 * Set to 1 when `sendFail` has already resent the current order once. Both success and the
		 * second failure put it back to 0.
		 */
		public static int buyFirst = 0;
		/**
		 * Remembers the order from the last `send` so the success and failure callbacks know which
		 * order to settle.
		 */
		public static int payIndex;

		
		public static boolean isGiftRandom = true;
		/**
		 * Holds 17 entries, one for each order index from 0 to 16.
		 */
		public String[] pP_jd = { "001", "002", "003", "004", "005",
				"006", "007", "008", "009", "010", "011", "012", "013", "014",
				"015", "016", "017" };

	
		/** 请求计费 */
		public static void send(int index) {
			// `payIndex` must be stored before the platform call, because `sendItem` and the
			// callbacks switch on it.
			payIndex = index;
			GMain.payInter.send(index);
			// When `getValue()` returns 4, goods are granted right away through `sendItem`. That
			// path shows no hint, saves no record and resets no flags.
			if (GMain.payInter.getValue() ==4) {

				sendItem();

			}
		}

		/** 计费成功 */
		public static void sendSuccess() {
			String inforMsg =null;
			int ab = GMain.payInter.getAB();
			// Any nonzero `getAB()` result marks the purchase done for `MyZhongGaoScreen`,
			// whichever order was bought.
			if(ab !=0){
				MyZhongGaoScreen.jifeiSuccess = true;
			}
			// The distance passed to `MyHit.hint` below, the same value of 25 that `sendFail`
			// uses.
			float hitDis = 25;
			switch (payIndex) {
			case PP_DIAMOND1:
				inforMsg = "获得勾玉X20";
				MyGift.addDiamond20();
				MyData.gameData.addSpendRMBs(2);
				break;
			case PP_DIAMOND2:
				inforMsg = "获得勾玉X65";
				MyGift.addDiamond65();
				MyData.gameData.addSpendRMBs(5);
				break;
			case PP_DIAMOND3:
				inforMsg = "获得勾玉X300";
				MyGift.addDiamond300();
				MyData.gameData.addSpendRMBs(20);
				break;
			case PP_CZLB:
				MyGift.addCZLB();
				inforMsg = MyGift.hintText;
				MyData.gameData.addSpendRMBs(25);
				// This order only resumes the gift flow through `MyGift.ss()` when it was started
				// from `MyIndiana` or the prop screen and `MyGift.isNotNew` holds. The cover
				// screen flags are cleared in every case.
				if((MyIndiana.isIndiana ||MyPropScreen.isStartLB)&&MyGift.isNotNew){
					MyPropScreen.isStartLB = false;
					MyGift.ss();
				}
				MyCoverScreen.isCanback=false;
				MyCoverScreen.isShowCZLB=false;
				break;
			case PP_HHLB:
				MyGift.addHHLB();
				inforMsg = MyGift.hintText;
				MyData.gameData.addSpendRMBs(30);
				break;
			case PP_TYLB:
				inforMsg = "获得护盾X1,勾玉X15,金币X1500";
				MyData.gameData.addSpendRMBs(1);
				MyGift.addTYLB();
				// This order also removes both function-bar widgets and saves at once, so the
				// one-time flag is stored before the common save below.
				MyFunctionBar.actor_xiangyaolb.remove();
				MyFunctionBar.button_xiangyaolb.remove();
				MyData.gameData.setGetTYLB(true);
				GRecord.writeRecord(0, MyData.gameData);
				break;
			case PP_XYLB:
				MyData.gameData.addSpendRMBs(15);
				MyGift.addXYLB();
				inforMsg = MyGift.hintText;
				break;
			case PP_SCFHLB:
				MyData.gameData.addSpendRMBs(1);
				// The three revive orders count a revive, release `MyRank.revive` and then restart
				// play via `MyRevive.revive()`. On failure they resume the countdown instead.
				MyData.gameData.addReviveNum();
				inforMsg = "获得护盾X1,终极冲刺X1,立即复活";
				MyGift.addSCFHLB();
				MyRank.revive.free();
				MyRevive.revive();
				break;
			case PP_YDFHLB:
				MyData.gameData.addSpendRMBs(2);
				MyData.gameData.addReviveNum();
				inforMsg = "获得终极冲刺X1,生命接力X1,勾玉X10,立即复活";
				MyRank.revive.free();
				MyGift.addYDFHLB();
				MyRevive.revive();
				break;
			case PP_FHLB:
				MyData.gameData.addSpendRMBs(8);
				MyData.gameData.addReviveNum();
				inforMsg = "获得护盾X2,生命接力X1,终极冲刺X1,勾玉X50,立即复活";
				MyRank.revive.free();
				MyGift.addJGLB();
				MyRevive.revive();
				break;
			case PP_GGLB:
				MyData.gameData.addSpendRMBs(20);
				inforMsg = "获得勾玉X200,金币X5000,护盾X5,终极冲刺X5,开局冲刺X10";
				MyGift.addGGLB();
				MyLuckyDrawScreen.buyGGLB();
				break;
			case PP_VIPSILVER:
				MyData.gameData.addSpendRMBs(10);
				inforMsg = "限时15天,每日领取勾玉X58,金币X588,精魄X2";
				MyGift.addVIPSilver();
				MyCornucopiaScreen.buyVIPSilver();
				MyCornucopiaScreen.refreshLabel();
				
				break;
			case PP_VIPGOLD:
				MyData.gameData.addSpendRMBs(30);
				inforMsg = "限时30天,每日领取勾玉X100,金币X1888,精魄X5";
				MyGift.addVIPGold();
				MyCornucopiaScreen.buyVIPGold();
				MyCornucopiaScreen.refreshLabel();
				
				break;
			case PP_HUOLILB:
				inforMsg = "获得150勾玉,2888金币,生命接力x2,终极冲刺x5";
				MyData.gameData.addSpendRMBs(14);
				MyGift.addHUOLILB();
				GRecord.writeRecord(0, MyData.gameData);	
				// `isCZorHH` names the screen that opened this bundle. A value of `CZLB` settles
				// it as the `PP_CZLB` order does, a value of `GGLB` settles it as `PP_GGLB` does,
				// and any other value does neither.
				switch(GameSpecial.isCZorHH){
				case GameSpecial.CZLB:
					if((MyIndiana.isIndiana ||MyPropScreen.isStartLB)&&MyGift.isNotNew){
						MyPropScreen.isStartLB = false;
						MyGift.ss();
					}
					MyCoverScreen.isCanback=false;
					MyCoverScreen.isShowCZLB=false;
					break;
				case GameSpecial.GGLB:
					MyLuckyDrawScreen.buyGGLB();
					break;
					default:
						break;
				}
				// `giftType` is raised to 2 only when it is negative and `isCRJJ` is false. For
				// example, -1 becomes 2, while 0 stays 0.
				if(!GameSpecial.isCRJJ){
					if(GameSpecial.giftType <0){
						GameSpecial.giftType = 2;
					}
				}
				break;
			case PP_CHANGWANLB:
				inforMsg = "获得250勾玉,5888金币,开局冲刺x10,护盾x5,终极冲刺x5";
				MyData.gameData.addSpendRMBs(21);
				MyGift.addCHANGWANLB();
				GRecord.writeRecord(0, MyData.gameData);	
				switch(GameSpecial.isCZorHH){
				case GameSpecial.CZLB:
					if((MyIndiana.isIndiana ||MyPropScreen.isStartLB)&&MyGift.isNotNew){
						MyPropScreen.isStartLB = false;
						MyGift.ss();
					}
					MyCoverScreen.isCanback=false;
					MyCoverScreen.isShowCZLB=false;
					break;
				case GameSpecial.GGLB:
					MyLuckyDrawScreen.buyGGLB();
					break;
					default:
						break;
				}
				if(!GameSpecial.isCRJJ){
					if(GameSpecial.giftType <0){
						GameSpecial.giftType = 2;
					}
				}
				break;
			case PP_ZHIZUNLB:
				MyData.gameData.addSpendRMBs(28);
				MyGift.addZHIZUNLB();
				inforMsg = MyGift.hintText;
				GRecord.writeRecord(0, MyData.gameData);	
				switch(GameSpecial.isCZorHH){
				case GameSpecial.CZLB:
					if((MyIndiana.isIndiana ||MyPropScreen.isStartLB)&&MyGift.isNotNew){
						MyPropScreen.isStartLB = false;
						MyGift.ss();
					}
					MyCoverScreen.isCanback=false;
					MyCoverScreen.isShowCZLB=false;
					break;
				case GameSpecial.GGLB:
					MyLuckyDrawScreen.buyGGLB();
					break;
					default:
						break;
				}
				if(!GameSpecial.isCRJJ){
					if(GameSpecial.giftType <0){
						GameSpecial.giftType = 2;
					}
				}
				break;
				case PP_JSDLB:
					MyGift.addJSDLB();
					inforMsg = MyGift.hintText;
					MyData.gameData.addSpendRMBs(25);
					if((MyIndiana.isIndiana ||MyPropScreen.isStartLB)&&MyGift.isNotNew){
						MyPropScreen.isStartLB = false;
						MyGift.ss();
					}
					MyCoverScreen.isCanback=false;
					MyCoverScreen.isShowCZLB=false;
					break;
				default:
				break;
			}
				// Runs after the switch for every index, the unmatched ones included. One
				// turntable count is added and record 0 is saved again.
				MyData.gameData.addMoonTurntable(1);
				GRecord.writeRecord(0, MyData.gameData);
				MyHit.hint(inforMsg, Color.WHITE, hitDis);
				GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
				// The shared `GameSpecial` flags are cleared so the next purchase does not inherit
				// this one's origin.
				GameSpecial.isShowNewLB = false;
				GameSpecial.isCZorHH = 0;
				GameSpecial.isCRJJ = false;
				buyFirst = 0;//计费成功把重试计费次数还原为0
				// A pending lucky or level-clear gift is marked finished, and the settlement
				// screen is told it succeeded.
				if(MyLuckyDrawScreen.isLuckGift){
					MyLuckyDrawScreen.isLuckGiftBuySuccess = true;
					MyLuckyDrawScreen.isLuckGift = false;
					MySettlementScreen.isLuckGiftSuccess = true;
				}
				if(MyLuckyDrawScreen.isGuoGuanGift){
					MyLuckyDrawScreen.isGuoGuanGiftFailOrSuccess = true;
					MyLuckyDrawScreen.isGuoGuanGift = false;
					MySettlementScreen.isLuckGiftSuccess = true;
				}
		}

		/** 只加道具 */
		public static void sendItem() {
			// Grants the same goods and adds the same spend amounts as `sendSuccess` for each
			// index. It has no UI changes, no save and no flag resets.
			switch (payIndex) {
			case PP_DIAMOND1:
				MyGift.addDiamond20();
				MyData.gameData.addSpendRMBs(2);
				break;
			case PP_DIAMOND2:
				MyGift.addDiamond65();
				MyData.gameData.addSpendRMBs(5);
				break;
			case PP_DIAMOND3:
				MyGift.addDiamond300();
				MyData.gameData.addSpendRMBs(20);
				break;
			case PP_CZLB:
				MyGift.addCZLB();
				MyData.gameData.addSpendRMBs(25);
				break;
			case PP_HHLB:
				MyGift.addHHLB();
				MyData.gameData.addSpendRMBs(30);
				break;
			case PP_TYLB:
				MyData.gameData.addSpendRMBs(1);
				MyGift.addTYLB();
				MyData.gameData.setGetTYLB(true);
				break;
			case PP_XYLB:
				MyData.gameData.addSpendRMBs(15);
				MyGift.addXYLB();
				break;
			case PP_SCFHLB:
				MyData.gameData.addSpendRMBs(1);
				MyData.gameData.addReviveNum();
				MyGift.addSCFHLB();
				break;
			case PP_YDFHLB:
				MyData.gameData.addSpendRMBs(2);
				MyData.gameData.addReviveNum();
				MyGift.addYDFHLB();
				break;
			case PP_FHLB:
				MyData.gameData.addSpendRMBs(8);
				MyData.gameData.addReviveNum();
				MyGift.addJGLB();
				break;
			case PP_GGLB:
				MyData.gameData.addSpendRMBs(20);
				MyGift.addGGLB();
				break;
			case PP_VIPSILVER:
				MyData.gameData.addSpendRMBs(10);
				MyGift.addVIPSilver();
				break;
			case PP_VIPGOLD:
				MyData.gameData.addSpendRMBs(30);
				MyGift.addVIPGold();
				break;			
			case PP_HUOLILB:
				MyData.gameData.addSpendRMBs(14);
				MyGift.addHUOLILB();
				break;	
			case PP_CHANGWANLB:
				MyData.gameData.addSpendRMBs(21);
				MyGift.addCHANGWANLB();
				break;	
			case PP_ZHIZUNLB:
				MyData.gameData.addSpendRMBs(28);
				MyGift.addZHIZUNLB();
				break;	
			case PP_JSDLB:
				MyGift.addJSDLB();
				MyData.gameData.addSpendRMBs(25);
				break;
			default:
				break;
			}
		}
		/** 计费失败 */
		public static void sendFail() {
			 System.out.println(GameSpecial.continuousPop+"===="+"axiba"+GameSpecial.isSimId);
			// A retry happens only when `continuousPop` is true and `isSimId` is 0. The first
			// failure sets `buyFirst` to 1, resends `payIndex` and returns. A second failure
			// resets `buyFirst` and goes on with the failure handling.
			if(!GameSpecial.continuousPop ||GameSpecial.isSimId != 0 ){
			}else{
				if(buyFirst ==0){
					buyFirst = 1;
					GMain.payInter.send(payIndex);
					return;
				}else{
					buyFirst =0;
				}
			}
			switch (payIndex) {
			// These cases mirror `sendSuccess`, but they call `MyGift.sf()` where success calls
			// `ss()`.
			case PP_CZLB:
				if((MyIndiana.isIndiana ||MyPropScreen.isStartLB)&&MyGift.isNotNew){
					MyPropScreen.isStartLB = false;
					MyGift.sf();
				}
				MyCoverScreen.isCanback=false;
				MyCoverScreen.isShowCZLB=false;
				break;
			case PP_HHLB:
				break;
			case PP_SCFHLB:
				// Restarts the revive countdown, so the player can still choose before it runs
				// out.
				MyRevive.isCountingDown =true;
				break;
			case PP_YDFHLB:
				MyRevive.isCountingDown =true;
				break;
			case PP_FHLB:
				MyRevive.isCountingDown =true;
				break;
			case PP_GGLB:
				// A failed `GGLB` order still calls `buyGGLB()`, just as success does.
				MyLuckyDrawScreen.buyGGLB();
				break;
			case PP_HUOLILB:
			case PP_CHANGWANLB:
			case PP_ZHIZUNLB:
				switch(GameSpecial.isCZorHH){
				case GameSpecial.CZLB:
					if((MyIndiana.isIndiana ||MyPropScreen.isStartLB)&&MyGift.isNotNew){
						MyPropScreen.isStartLB = false;
						MyGift.sf();
					}
					MyCoverScreen.isCanback=false;
					MyCoverScreen.isShowCZLB=false;
					break;
				case GameSpecial.GGLB:
					MyLuckyDrawScreen.buyGGLB();
					break;
					default:
						break;
				}
				if(!GameSpecial.isCRJJ){
					if(GameSpecial.giftType <0){
						GameSpecial.giftType = 2;
					}
				}
				break;
			case PP_JSDLB:
				if((MyIndiana.isIndiana ||MyPropScreen.isStartLB)&&MyGift.isNotNew){
					MyPropScreen.isStartLB = false;
					MyGift.sf();
				}
				MyCoverScreen.isCanback=false;
				MyCoverScreen.isShowCZLB=false;
				break;
			default:
				break;
			}
			// Unlike success, failure saves nothing and leaves `buyFirst` as set above.
			MyHit.hint("购买失败", Color.WHITE, 25);
			GameSpecial.isShowNewLB = false;
			GameSpecial.isCZorHH = 0;
			GameSpecial.isCRJJ = false;
			// Only the level-clear gift is marked finished here. The lucky-gift flags stay as they
			// are.
			if(MyLuckyDrawScreen.isGuoGuanGift){
				MyLuckyDrawScreen.isGuoGuanGiftFailOrSuccess = true;
				MyLuckyDrawScreen.isGuoGuanGift = false;
			}
		}

}
