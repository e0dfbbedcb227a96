package com.selrelio.hlw3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZP;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.unity.SGUnity;
import com.sg.brironor.unity.StartActivity;
import com.sg.gardatro.R;
import com.sun.net.httpserver.HttpServer;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** The Android side: launcher, SDK bridge, billing, ads, sign-in, exit, player info. */
@RunWith(RobolectricTestRunner.class)
public class AndroidJobsTest {

	/** Job 1: the launcher builds the SDK, AndroidPay and GMain; save and config are in; the cover plays music. */
	@Test
	public void start() throws Exception {
		Game.start();
		Game.run(() -> MyData.gameData.setMusic(true));
		Game.home();
		assertNotNull(Mainaaaa.unity);
		assertTrue(GMain.payInter instanceof AndroidPay);
		assertTrue(Mainaaaa.sdkInterface instanceof SDKMessage);
		assertEquals("1.8.0", GMain.version);
		assertTrue(GameSpecial.isTencent && GameSpecial.isMoreGame && !GameSpecial.isExit);
		assertNotNull(MyData.gameData);
		// loadData and getAB with the shipped settings: no "ab" gives case 4 (free), no "startgame" gives true
		assertTrue(Game.onGame(() -> MyZP.startgame && GameSpecial.isButtonLinqu && GameSpecial.landPop && GameSpecial.price == 0));
		Field music = GSound.class.getDeclaredField("music");
		music.setAccessible(true);
		assertTrue(Game.onGame(() -> ((com.badlogic.gdx.audio.Music) music.get(null)).isPlaying()));
	}

	/** Job 26: with no account remembered the SDK's sign-in dialog shows; QQ, WeChat and guest each log in. */
	@Test
	public void signIn() throws Exception {
		Game.home();
		Field login = SGUnity.class.getDeclaredField("login");
		login.setAccessible(true);
		for (int icon : new int[] { R.id.qq_login_icon, R.id.wechat_login_icon, R.id.guest_login_icon }) {
			// as at a fresh start: not logged in, the SDK reports its record
			login.set(Mainaaaa.unity, false);
			YSDKApi.logout();
			Mainaaaa.unity.init();
			Game.idle();
			assertEquals("您尚未登录或者之前的登录已过期，请重试", ShadowToast.getTextOfLatestToast());
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			dialog.findViewById(icon).performClick();
			Game.idle();
			assertFalse(dialog.isShowing());
			assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
			UserLoginRet ret = new UserLoginRet();
			YSDKApi.getLoginRecord(ret);
			assertEquals(0, ret.flag);
		}
	}

	/** Job 23: no network, bad name, bad phone give toasts; a server failure a hint; a good pair is posted and saved. */
	@Test
	public void playerInfo() throws Exception {
		Game.home();
		Game.run(() -> MyData.gameData.setUpdataJCHD(false));
		ConnectivityManager cm = (ConnectivityManager) Mainaaaa.me.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		Game.run(GMain.payInter::updataPlayer);
		Game.idle();
		assertEquals("未连接互联网", ShadowToast.getTextOfLatestToast());
		shadowOf(cm).setActiveNetworkInfo(net);

		submit("ab", "13800000000");
		assertEquals("姓名格式错误", ShadowToast.getTextOfLatestToast());
		submit("张三", "15400000000");
		assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());

		AtomicInteger calls = new AtomicInteger();
		AtomicReference<String> body = new AtomicReference<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/WebTest/AddUserInfo", ex -> {
			body.set(read(ex.getRequestBody()));
			byte[] ok = "ok".getBytes();
			// the first request fails on the server
			ex.sendResponseHeaders(calls.incrementAndGet() == 1 ? 500 : 200, ok.length);
			ex.getResponseBody().write(ok);
			ex.close();
		});
		server.start();
		System.setProperty("sg.http.server", "127.0.0.1:" + server.getAddress().getPort());
		try {
			submit("张三", "13800000000");
			Game.until("the failure hint", () -> shows("提交失败"));
			assertFalse(Game.onGame(() -> MyData.gameData.isUpdataJCHD()));
			submit("张三", "13800000000");
			Game.until("the flag", () -> Game.onGame(() -> MyData.gameData.isUpdataJCHD()));
		} finally {
			server.stop(0);
			System.clearProperty("sg.http.server");
		}
		assertEquals("gameName=runner&channelId=tencent&phone=13800000000&name=%E5%BC%A0%E4%B8%89", body.get());
		assertTrue(shows("提交成功"));
		MyGamePlayData saved = new MyGamePlayData();
		assertTrue(Game.onGame(() -> GRecord.readRecord(0, saved) && saved.isUpdataJCHD()));
	}

	/** Job 24: a purchase goes through the handler to billing: unpaid fails; a paid answer grants the goods. */
	@Test
	public void purchase() {
		Game.home();
		boolean jifei = MyZhongGaoScreen.jifeiSuccess;
		YSDKApi.lastPayListener = null;
		int before = Game.onGame(() -> {
			GStage.getLayer(GLayer.most).clear();
			GMessage.buyFirst = 0;
			GMessage.send(GMessage.PP_DIAMOND1);
			return MyData.gameData.getDiamond();
		});
		Game.until("the unpaid answer", () -> YSDKApi.lastPayListener != null && shows("购买失败"));
		assertEquals(before, (int) Game.onGame(() -> MyData.gameData.getDiamond()));
		PayRet paid = new PayRet();
		paid.ret = 0;
		paid.payState = 0;
		YSDKApi.lastPayListener.OnPayNotify(paid);
		Game.until("the goods", () -> Game.onGame(() -> MyData.gameData.getDiamond()) == before + 20);
		assertTrue(shows("获得勾玉X20"));
		Game.run(() -> MyZhongGaoScreen.jifeiSuccess = jifei);
	}

	/** Job 25: interstitial, video and banner reach the SDK; with no ad the callbacks take the fail path. */
	@Test
	public void ads() {
		Game.home();
		List<String> got = new CopyOnWriteArrayList<>();
		ShowAdCallBack back = new ShowAdCallBack() {
			public void success() { got.add("success"); }
			public void fail() { got.add("fail"); }
			public void cancel() { got.add("cancel"); }
		};
		Game.run(() -> {
			MyUITools.showInterstitialAd(back);
			MyUITools.showViodelAd(back, 2);
			GMain.payInter.showBanner();
			GMain.payInter.clearBanner();
		});
		Game.idle();
		assertEquals(Arrays.asList("fail", "fail"), got);
		assertFalse(Game.onGame(MyUITools::isNoAandAD));
	}

	/** Job 27: back on the cover asks before quitting; "no" closes it; the SDK exit ends the game by channel. */
	@Test
	public void exit() {
		Game.home();
		// no tutorial, sign-in or gift panel holding the back key
		Game.run(() -> {
			MyData.teach.removeTeach();
			MyCoverScreen.isCanback = false;
			MySignInDialog.isSignin = false;
			GameSpecial.isExit = false;
		});
		Game.back();
		assertNotNull(Game.find("promptyes"));
		assertTrue(shows("是否退出游戏?"));
		Game.tap("promptno");
		Game.until("the prompt closed", () -> Game.find("promptDialog") == null);

		// a channel whose SDK shows its own exit: back → payInter.exit → handler → Mainaaaa.exitGame
		Mainaaaa me = Mainaaaa.me;
		SGUnity unity = Mainaaaa.unity;
		try {
			Mainaaaa oppo = Robolectric.buildActivity(Mainaaaa.class).get();
			Mainaaaa.me = oppo;
			Mainaaaa.unity = channel(me, "oppo");
			Game.run(() -> GameSpecial.isExit = true);
			Game.back();
			Game.until("oppo finishes", oppo::isFinishing);
			assertNull(Game.find("promptDialog"));

			Mainaaaa anzhi = Robolectric.buildActivity(Mainaaaa.class).get();
			Mainaaaa.me = anzhi;
			Mainaaaa.unity = channel(me, "anzhi");
			Game.run(GMain.payInter::exit);
			Game.until("anzhi finishes", anzhi::isFinishing);
			assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		} finally {
			Mainaaaa.me = me;
			Mainaaaa.unity = unity;
			Game.run(() -> GameSpecial.isExit = false);
		}
		assertFalse(me.isFinishing());
	}

	/** Job 28: the channel's entry activity opens the billing SDK's, which hands on to Mainaaaa. */
	@Test
	public void startActivity() {
		Game.home();
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = shadowOf(start).getNextStartedActivity();
		assertEquals("cn.cmgame.billing.api.GameOpenActivity", open.getComponent().getClassName());
		assertTrue(start.isFinishing());
		android.app.Activity opening = Robolectric.buildActivity(cn.cmgame.billing.api.GameOpenActivity.class, open).setup().get();
		assertEquals(Mainaaaa.class.getName(), shadowOf(opening).getNextStartedActivity().getComponent().getClassName());
	}

	/** Job 29: the cover's more-games button asks the SDK. */
	@Test
	public void moreGames() {
		Game.home();
		Game.tap("moreGame");
		Game.idle();
		assertEquals("暂无更多游戏", ShadowToast.getTextOfLatestToast());
	}

	/** AndroidPay's checks of the player info. */
	@Test
	public void nameAndPhoneRules() {
		Game.home();
		for (String ok : new String[] { "张三", "欧阳一二三四五", "abc", "AbcdEfghIj" })
			assertTrue(ok, AndroidPay.isName(ok));
		for (String bad : new String[] { "张", "欧阳一二三四五六", "ab", "abcdefghijk", "张a", "张 三", "" })
			assertFalse(bad, AndroidPay.isName(bad));
		for (String ok : new String[] { "13012345678", "15512345678", "15012345678", "18912345678" })
			assertTrue(ok, AndroidPay.isMobile(ok));
		for (String bad : new String[] { "15412345678", "17012345678", "1381234567", "138123456789", "1381234567a", "15,12345678" })
			assertFalse(bad, AndroidPay.isMobile(bad));
	}

	/** getAB / getValue: defaults for absent keys, carrier channels, and value 4 granting at once. */
	@Test
	public void configDefaults() throws Exception {
		Game.home();
		Field f = Unity.class.getDeclaredField("config");
		f.setAccessible(true);
		Properties cfg = (Properties) f.get(Mainaaaa.unity);
		Properties saved = (Properties) cfg.clone();
		try {
			Game.run(() -> {
				cfg.remove("ab");
				cfg.remove("value");
				assertEquals(4, GMain.payInter.getAB());
				assertTrue(GameSpecial.landPop && GameSpecial.price == 0);
				assertEquals(0, GMain.payInter.getValue());
				cfg.setProperty("ab", "1");
				assertEquals(1, GMain.payInter.getAB());
				assertTrue(GameSpecial.isBuyALL && GameSpecial.price == 2);
				GameSpecial.isParent = true;
				assertEquals(0, GMain.payInter.getAB());
				assertFalse(GameSpecial.isBuyALL || GameSpecial.hand);
				GameSpecial.isParent = false;
				cfg.setProperty("value", "4");
				int d = MyData.gameData.getDiamond();
				GMessage.send(GMessage.PP_DIAMOND2);
				assertEquals(d + 65, MyData.gameData.getDiamond());
			});
		} finally {
			GameSpecial.isParent = false;
			cfg.clear();
			cfg.putAll(saved);
			Game.run(GMain.payInter::getAB);
			Game.frames(5);
		}
	}

	/** Opens the info dialog (as the turntable does), types the pair and submits. */
	private static void submit(String name, String phone) {
		Game.run(GMain.payInter::updataPlayer);
		Game.idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		List<EditText> fields = new ArrayList<>();
		edits(dialog.getWindow().getDecorView(), fields);
		fields.get(0).setText(name);
		fields.get(1).setText(phone);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
	}

	private static void edits(View v, List<EditText> out) {
		if (v instanceof EditText) out.add((EditText) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				edits(((ViewGroup) v).getChildAt(i), out);
	}

	/** The SDK of another channel (only its name differs). */
	private static SGUnity channel(Mainaaaa activity, String name) {
		return new SGUnity(activity, new UnityInitCallback() {
			public void success() {}
			public void fail(String code) {}
		}) {
			@Override
			public String getName() {
				return name;
			}
		};
	}

	/** A label with this text is on the stage (hints, dialogs). */
	private static boolean shows(String text) {
		return Game.onGame(() -> shows(GStage.getStage().getRoot(), text));
	}

	private static boolean shows(Group g, String text) {
		for (Actor a : g.getChildren()) {
			if (a instanceof Label && text.equals(((Label) a).getText().toString())) return true;
			if (a instanceof Group && shows((Group) a, text)) return true;
		}
		return false;
	}

	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		for (int n; (n = in.read(b)) != -1;) buf.write(b, 0, n);
		return buf.toString("utf-8");
	}
}
