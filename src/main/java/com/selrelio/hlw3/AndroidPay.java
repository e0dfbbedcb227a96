/*
 * Connects the game core's PayInterface to the Android activity and to the SGUnity instance kept
 * in the static Mainaaaa.unity. Most methods either turn string config values from that SDK into
 * static flags on GameSpecial, MyZP and GMessage, or pass work to Mainaaaa.handler by message code
 * or posted Runnable. The ad methods build a parameter map and wrap the caller's ShowAdCallBack in
 * an UnityAdCallback. Every call that reaches Mainaaaa.unity or Mainaaaa.me needs
 * Mainaaaa.onCreate to have set them first.
 */
package com.selrelio.hlw3;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZP;
import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.util.HttpClient;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AndroidPay implements PayInterface{
	public Context context;

	public AndroidPay(Context context){
		this.context=context;
	}

	@Override
	public String[] initSGManger() {
		return XiaXing.initSGManager();
	}

	@Override
	public void testIsLoad() {
		Mainaaaa.handler.sendEmptyMessage(2);
	}

	/**
	 * Each key falls back to a fixed default when absent. Numeric keys go through Integer.parseInt
	 * or Float.parseFloat, so a non-numeric value throws NumberFormatException and every flag
	 * after it keeps its old value.
	 */
	@Override
	public void loadData() {
		if(Mainaaaa.unity.getConfig("gift") != null){
			GameSpecial.giftType = Integer.parseInt(Mainaaaa.unity.getConfig("gift"));
		
		}else{
			GameSpecial.giftType = 1;
		}
		
		if(Mainaaaa.unity.getConfig("blur") != null){
			GameSpecial.priceBlur = Integer.parseInt(Mainaaaa.unity.getConfig("blur"));
			System.out.println("priceBlur=="+GameSpecial.priceBlur);
		}else{
			GameSpecial.priceBlur = 0;
		}
		
		//是否有购买按钮
		if(Mainaaaa.unity.getConfig("buy") != null){
			String isBuyer = Mainaaaa.unity.getConfig("buy");
			GameSpecial.isButtonLinqu = isBuyer.equals("0");
		}else{
			GameSpecial.isButtonLinqu = true;
		}
		
		//是否有一键购买
		if(Mainaaaa.unity.getConfig("superBuy") != null){
			String isSuperBuyer = Mainaaaa.unity.getConfig("superBuy");
			GameSpecial.isBuyALL = isSuperBuyer.equals("0");
		}else{
			GameSpecial.isBuyALL = true;
		}
		
		//加载时间
		if(Mainaaaa.unity.getConfig("loadTime") != null){
			String loadTime = Mainaaaa.unity.getConfig("loadTime");
			MyZP.loadTime = Float.parseFloat(loadTime);
		}else{
			MyZP.loadTime = 0;
		}
		
		
		//次数转盘时间
		if(Mainaaaa.unity.getConfig("dialTime") != null){
			String dialTime = Mainaaaa.unity.getConfig("dialTime");
			MyZP.dialTime = Integer.parseInt(dialTime);
		}else{
			MyZP.dialTime = 0;
		}
		
		// 是否有开局转盘
		if(Mainaaaa.unity.getConfig("startgame") != null){
			String startgame = Mainaaaa.unity.getConfig("startgame");
			MyZP.startgame = startgame.equals("0");
		}else{
			MyZP.startgame = true;
		}
		
		//转盘的开关
		if(Mainaaaa.unity.getConfig("dial") != null){
			String dial = Mainaaaa.unity.getConfig("dial");
			MyZP.ishaveZP = dial.equals("1");
		}else{
			MyZP.ishaveZP = false;
		}
		
		//礼包随机设置 （0为随机）
		if(Mainaaaa.unity.getConfig("rndGift") != null){
			String rndGift = Mainaaaa.unity.getConfig("rndGift");
			int rangift = Integer.parseInt(rndGift);
			// This step runs after the "gift" read, so it can override it: with gift=2 and
			// rndGift=0, or with no rndGift key at all, giftType is replaced by
			// GTools.getRandom(1, 2); any other number keeps the configured giftType.
			if(rangift == 0){
				GMessage.isGiftRandom = true;
				GameSpecial.giftType = GTools.getRandom(1, 2);
			}else{
				GMessage.isGiftRandom = false;
			}
		}else{
			GMessage.isGiftRandom = true;
			GameSpecial.giftType = GTools.getRandom(1, 2);
		}
		
		// 游戏内激活 1为游戏中激活,0为游戏外激活
		if(Mainaaaa.unity.getConfig("inGame") != null){
			String activeTime = Mainaaaa.unity.getConfig("inGame");
			GameSpecial.inGame=activeTime.equals("1");
		}else{
			GameSpecial.inGame = false;
		}
		
		if(Mainaaaa.unity.getConfig("bestirAd") != null){
			String bestirAd = Mainaaaa.unity.getConfig("bestirAd");
			GameSpecial.bestirAd=bestirAd.equals("1");
		}else{
			GameSpecial.bestirAd = false;
		}
		
	}

	@Override
	public void login() {
		Mainaaaa.unity.login(null);
	}

	/**
	 * The "pay_request_ids" store is only printed. The returned map comes from the "lost_order"
	 * store, the same store that delete removes keys from.
	 */
	@Override
	public Map<String,String> getSharedPreferences() {
		
		System.out.println("============pay_request_ids============="+Mainaaaa.me.getSharedPreferences("pay_request_ids", 
				Context.MODE_PRIVATE).getAll());
		return (Map<String, String>) Mainaaaa.me.getSharedPreferences("lost_order", Context.MODE_PRIVATE).getAll();
	}

	@Override
	public void delete(String key) {
		// commit writes the removal synchronously before returning.
		Mainaaaa.me.getSharedPreferences("lost_order", Context.MODE_PRIVATE).edit().remove(key).commit();
	}

	@Override
	public void call(String phoneno) {
		Mainaaaa.me.call(phoneno);
	}

	@Override
	public void send(int index) {
		// Message code 0 carries the index boxed as obj; Mainaaaa.handler casts it back to Integer
		// and passes it to sdkInterface.sendMessage.
		Mainaaaa.handler.sendMessage(Mainaaaa.handler.obtainMessage(0, index));
	}
	/**
	 * Shared with Mainaaaa.handler, which uses this value as its exit case.
	 */
	public static final int EXIT=1;
	@Override
	public void exit() {
		Mainaaaa.handler.sendEmptyMessage(EXIT);
	}

	/**
	 * Defaults to 4 without an "ab" key, and isParent forces 0 whatever the config says; for
	 * example, ab="2" with isParent true gives 0. GameSpecial.initCaseA gets the final value
	 * before it is returned.
	 */
	@Override
	public int getAB() {
		String isABCDEF = Mainaaaa.unity.getConfig("ab");
		int isAB = 4;
		if(isABCDEF != null){
			isAB = Integer.parseInt(isABCDEF);
		}
		
		if(GameSpecial.isParent){
			isAB = 0;
		}
		
		GameSpecial.initCaseA(isAB);
		
		return isAB;
	}

	@Override
	public int getValue() {
		// 0 when the "value" key is missing; isPopAd treats 2 as its trigger.
		int caseJiOrMM = 0;
		String isMMorJD = Mainaaaa.unity.getConfig("value");
		if(isMMorJD != null){
			caseJiOrMM = Integer.parseInt(isMMorJD);
		}
		
		return caseJiOrMM;
	}

	@Override
	public void moreGame() {
		Mainaaaa.unity.moreGame();
	}

	@Override
	public void pause() {
		// Posting runs unity.pause on the handler's thread instead of the caller's.
		Mainaaaa.handler.post(new Runnable() {
			@Override
			public void run() {
				Mainaaaa.unity.pause();
			}
		});
	}
	
	/**
	 * Built with no Looper argument, so it binds to the thread that constructs this object, which
	 * is Mainaaaa.onCreate.
	 */
	Handler updataHandler = new Handler();
		
	@Override
	public void updataPlayer() {
		updataHandler.post(new Runnable() {
			
			@Override
			public void run() {
				showAlertDialog();				
			}
		});
	}
	/**
	 * The whole string must be 11 digits: a 3-digit prefix of 13x, 18x or 15x (x not 4), then 8
	 * more digits. "13812345678" matches, "14812345678" does not.
	 */
	public static boolean isMobile(String num){
		Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
		Matcher m = p.matcher(num);
		return m.matches();
	}
	/**
	 * matches() needs the whole string to be either 2–7 characters from U+4E00–U+9FA5 or 3–10
	 * ASCII letters, so "Tom" passes, while "Al" and mixed or spaced names fail.
	 */
	public static boolean isName(String name){
		Pattern p = Pattern.compile("(([\u4e00-\u9fa5]{2,7})|([a-zA-Z]{3,10}))");
		Matcher m = p.matcher(name);
		return m.matches();
	}
	/**
	 * Brings the HTTP success and fail callbacks back onto the constructing thread before they
	 * touch game UI and saved data.
	 */
	Handler nameHandler = new Handler();
	
	public void showAlertDialog(){
		// With no connected network, only a toast is shown and no dialog opens.
		if(!Mainaaaa.isHaveInternet(Mainaaaa.me)){
			Toast.makeText(Mainaaaa.me, "未连接互联网", Toast.LENGTH_LONG).show();		
			return;
		}
		InputBuilder builder = new InputBuilder(Mainaaaa.me);
		builder.setTitle("请输入信息");
		builder.setPositiveButton("提交", new InputBuilder.PositiveListener() {			
			@Override
			public void positive(final String name,final String phone) {
				// Name is checked before phone, so only the first failing check's toast appears.
				if(!isName(name)){
					Toast.makeText(Mainaaaa.me, "姓名格式错误", Toast.LENGTH_LONG).show();		
					return;
				}else if(!isMobile(phone)){
					Toast.makeText(Mainaaaa.me, "手机号码格式错误", Toast.LENGTH_LONG).show();	
					return;
				}else{
				  try {
					  // Only the name is URL-encoded; the game and channel config values and the
					  // phone go in raw, and the phone is already limited to digits by isMobile.
					  HttpClient.Request request = new HttpClient.Request(
							  "gameName="+Mainaaaa.unity.getConfig("game")+
							  "&channelId="+Mainaaaa.unity.getConfig("channel")+
							  "&phone="+phone+"&name="+URLEncoder.encode(name, "utf-8")) {					
						@Override
						public void success(String response) throws Exception {
							nameHandler.post(new Runnable() {
								
								@Override
								public void run() {
									MyHit.hint("提交成功", new Color(1,1,1,1), 25F);
									// Setting the flag and then writing record slot 0 stores the
									// successful submission with the saved game data.
									MyData.gameData.setUpdataJCHD(true);
									GRecord.writeRecord(0, MyData.gameData);
								}
							});
						}
						
						@Override
						public void fail(int code) {
							nameHandler.post(new Runnable() {
								
								@Override
								public void run() {
									MyHit.hint("提交失败", new Color(1,1,1,1), 25F);
								}
							});
						}
					  };
					  HttpClient.sendRequest(request, "https://userinfo.example:8080/WebTest/AddUserInfo", 10000);
				} catch (Exception e) {
					// An encoding or request-building exception is only printed; the user sees no
					// toast or hint.
					e.printStackTrace();
				}
				
				
				}
			}
		});
		builder.setNegativeButton("取消", new InputBuilder.NegativelListener() {			
			@Override
			public void negative() {
				Toast.makeText(Mainaaaa.me, "取消", Toast.LENGTH_LONG).show();		
			}
		});
		builder.create().show();
	}

	/**
	 * In effect, an ad name that is null or "none" gives false. For "gdt", only the "gdt" key
	 * decides. For the listed variants, the result is true if either gdt=1 or ad360=1. Every other
	 * name uses ad360 alone. For example, a variant with gdt=0 and ad360=1 re-reads ad360 and
	 * returns true.
	 */
	@Override
	public boolean isAD() {
		int isAd = 0;
		if(Mainaaaa.unity.getConfig("ad360") != null){
			isAd = Integer.parseInt(Mainaaaa.unity.getConfig("ad360"));
		}
		String adName = Mainaaaa.unity.getAdName();
		if (adName == null || adName.equals("none"))
			return false;
		if (adName.equals("gdt")) {
			if(Mainaaaa.unity.getConfig("gdt") != null){
				isAd = Integer.parseInt(Mainaaaa.unity.getConfig("gdt"));
			}
		}
		if(adName.equals("oppo_gdt") || adName.equals("oppo_gdt3") || adName.equals("vivo_gdt") || adName.equals("vivo_gdt3") || adName.equals("mi_gdt") || adName.equals("mi_gdt3") || adName.equals("lenovo_gdt") || adName.equals("lenovo_gdt3")){
			if(Mainaaaa.unity.getConfig("gdt") != null){
				isAd = Integer.parseInt(Mainaaaa.unity.getConfig("gdt"));
				if(isAd == 1){
					return true;
				}
			}
			if(Mainaaaa.unity.getConfig("ad360") != null){
				isAd = Integer.parseInt(Mainaaaa.unity.getConfig("ad360"));
			}
		}
		
		return isAd == 1;
	}
	
	/**
	 * Starts at 1, can be changed by setGDT, and is put into each interstitial and video ad map.
	 */
	public int gdt = 1;
	
	@Override
	public void setGDT(int gdt){
		this.gdt = gdt;
	}

	@Override
	public void showInterstitialAd(final ShowAdCallBack back) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("activity", Mainaaaa.me);
		map.put("container", Mainaaaa.me);
		map.put("gdt", gdt);

		// adType is fixed at 1, so the interstitial callback is always the one built. Click maps
		// to success, close to cancel and failed to fail, while completed does nothing. A null
		// back is allowed.
		int adType = 1;
		UnityAdCallback adCallBack = null;
		switch (adType) {
		case 1:// 插屏
			adCallBack = new UnityAdCallback() {
				@Override
				public void failed(String mes) {
					if(back != null){
						back.fail();
					}
				}

				@Override
				public void completed() {
				}

				@Override
				public void close() {
					if(back != null){
						back.cancel();
					}
				}

				@Override
				public void click() {
					if(back != null){
						back.success();
					}
				}
			};
			break;
		case 3:
			map.put("rect", new float[] { 0, 0, 0, 0 });
			break;
		}
		Mainaaaa.unity.showAd(adType, map, adCallBack);
	}
	
	@Override
	public void showViodelAd(final ShowAdCallBack back,int index) {
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("activity", Mainaaaa.me);
		map.put("container", Mainaaaa.me);
		map.put("rect", new float[] { 0, 0, 0, 0 });
		map.put("gdt", gdt);
		
		String video = null;
		// Indexes 0–3 pick a placement name; any other index leaves video null, and null is stored
		// under "video".
		switch (index) {
		case 0:// 过关后
			video = "guoguan";
			break;
		case 1:// 商店
			video = "shop";
			break;
		case 2:// 复活
			video = "fuhuo";
			break;
		case 3:// 转盘
			video = "lucky";
			break;
		}
		map.put("video", video);
		
		int adType = 2;
		UnityAdCallback adCallBack = null;
		switch (adType) {
		case 2:// 视频
			// Same mapping as the interstitial: the caller's success fires on click, not on
			// completed.
			adCallBack = new UnityAdCallback() {
				@Override
				public void failed(final String mes) {
					if(back != null){
						back.fail();
					}
				}

				@Override
				public void completed() {

				}

				@Override
				public void close() {
					if(back != null){
						back.cancel();
					}
				}

				@Override
				public void click() {
					if(back != null){
						back.success();
					}
				}
			};
			break;
		}
		Mainaaaa.unity.showAd(adType, map, adCallBack);
		
	}

	public void showAdFail(final String message) {
		// Posting through Mainaaaa.handler shows the Toast on that handler's thread, whatever
		// thread calls this.
		Mainaaaa.handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(Mainaaaa.me, "广告:" + message,
						Toast.LENGTH_LONG).show();
				System.out.println(message + "  :showAdFail");
			}
		});
	}

	@Override
	public void showBanner() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("activity", Mainaaaa.me);
		// Ad type 0 goes into the blank FrameLayout under the game view, with no callback;
		// clearBanner dismisses the same type 0.
		map.put("container", Mainaaaa.me.getBlank());
		Mainaaaa.unity.showAd(0, map, null);
	}

	@Override
	public void getName() {
	}

	@Override
	public void clearBanner() {
		Mainaaaa.unity.dismissAd(0);
	}

	@Override
	public boolean isPopAd() {
		// Re-parses the config through isAD on every call, and is true only when ads are on and
		// "value" is 2.
		return  isAD() && getValue()==2;
	}
}
