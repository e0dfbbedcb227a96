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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.Turntable;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZP;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.unity.SGUnity;
import com.sg.brironor.unity.StartActivity;
import cn.cmgame.billing.api.GameOpenActivity;
import com.sg.gardatro.R;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.WakeupRet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/** The Android side: launcher, SDK bridge, billing, ads, sign-in, exit, player info. */
@RunWith(RobolectricTestRunner.class)
public class AndroidJobsTest {

	/** Mainaaaa builds the SDK, AndroidPay and GMain; config is in; the splash leads to the cover, with music. */
	@Test
	public void start() throws Exception {
		Game.start();
		assertEquals(Arrays.asList(MyZhongGaoScreen.class, MyCoverScreen.class), Game.screens.subList(0, 2));
		Game.run(() -> MyData.gameData.setMusic(true));
		Game.home();
		assertTrue(GMain.payInter instanceof AndroidPay);
		assertTrue(Mainaaaa.sdkInterface instanceof SDKMessage);
		assertEquals("1.8.0", GMain.version);
		assertTrue(GameSpecial.isTencent && GameSpecial.isMoreGame && !GameSpecial.isExit);
		// loadData and getAB with the shipped settings: no "ab" gives case 4 (free), no "startgame" gives true
		assertTrue(Game.onGame(() -> MyZP.startgame && GameSpecial.isButtonLinqu && GameSpecial.landPop && GameSpecial.price == 0));
		assertTrue(CoverJobsTest.musicPlaying());
	}

	/**
	 * With no account remembered the SDK's sign-in dialog shows its three choices; each logs
	 * in; a wake-up that asks for a login (3302) with none on record shows the dialog again.
	 */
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
			ImageView view = dialog.findViewById(icon);
			assertTrue(view.getDrawable().getIntrinsicWidth() > 0);
			view.performClick();
			Game.idle();
			assertFalse(dialog.isShowing());
			assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
			assertTrue((Boolean) login.get(Mainaaaa.unity));
		}
		login.set(Mainaaaa.unity, false);
		YSDKApi.logout();
		WakeupRet wakeup = new WakeupRet();
		wakeup.flag = 3302;
		ReflectionHelpers.<UserListener>getStaticField(YSDKApi.class, "userListener").OnWakeupNotify(wakeup);
		Game.idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.guest_login_icon).performClick();
		Game.idle();
	}

	/**
	 * The turntable's info button, once something was bought: no network, bad name, bad
	 * phone give toasts; a server failure a hint; a good pair is posted over TLS and saved.
	 */
	@Test
	public void playerInfo() throws Exception {
		RewardJobsTest.home(() -> {
			MyData.gameData.setUpdataJCHD(false);
			MyData.gameData.addSpendRMBs(6); // something bought before
		});
		Game.tap("turntable");
		ConnectivityManager cm = (ConnectivityManager) Mainaaaa.me.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		tapInfo();
		assertEquals("未连接互联网", ShadowToast.getTextOfLatestToast());
		shadowOf(cm).setActiveNetworkInfo(net);

		submit("ab", "13800000000");
		assertEquals("姓名格式错误", ShadowToast.getTextOfLatestToast());
		submit("张三", "15400000000");
		assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());

		AtomicInteger calls = new AtomicInteger();
		AtomicReference<String> body = new AtomicReference<>();
		// the JDK's TLS here: Robolectric puts Conscrypt first, whose EC parameters it can't use
		Provider conscrypt = Security.getProvider("Conscrypt");
		Security.removeProvider("Conscrypt");
		SSLSocketFactory trusted = HttpsURLConnection.getDefaultSSLSocketFactory();
		HttpsServer server = tlsServer();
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
			Game.until("the failure hint", () -> Game.shows("提交失败"));
			assertFalse(Game.onGame(() -> MyData.gameData.isUpdataJCHD()));
			submit("张三", "13800000000");
			Game.until("the flag", () -> Game.onGame(() -> MyData.gameData.isUpdataJCHD()));
		} finally {
			server.stop(0);
			System.clearProperty("sg.http.server");
			HttpsURLConnection.setDefaultSSLSocketFactory(trusted);
			if (conscrypt != null) Security.insertProviderAt(conscrypt, 1);
		}
		assertEquals("gameName=runner&channelId=tencent&phone=13800000000&name=%E5%BC%A0%E4%B8%89", body.get());
		assertTrue(Game.shows("提交成功"));
		tapInfo();
		Game.waitShows("已上传");
		MyGamePlayData saved = new MyGamePlayData();
		assertTrue(Game.onGame(() -> GRecord.readRecord(0, saved) && saved.isUpdataJCHD()));
	}

	/** Diamonds bought in the shop go through the handler to billing: unpaid fails; a paid answer grants them. */
	@Test
	public void purchase() {
		RewardJobsTest.home(() -> { });
		boolean jifei = MyZhongGaoScreen.jifeiSuccess;
		YSDKApi.lastPayListener = null;
		int before = Game.onGame(() -> MyData.gameData.getDiamond());
		Game.tap("normal");
		Game.tap("gold");
		Game.tap("4"); // 20 diamonds for money
		Game.until("the unpaid answer", () -> YSDKApi.lastPayListener != null && Game.shows("购买失败"));
		assertEquals(before, (int) Game.onGame(() -> MyData.gameData.getDiamond()));
		PayRet paid = new PayRet();
		paid.ret = 0;
		paid.payState = 0;
		YSDKApi.lastPayListener.OnPayNotify(paid);
		Game.until("the goods", () -> Game.onGame(() -> MyData.gameData.getDiamond()) == before + 20);
		assertTrue(Game.shows("获得勾玉X20"));
		Game.run(() -> MyZhongGaoScreen.jifeiSuccess = jifei);
	}

	/**
	 * On a channel whose AB setting is 0 (a carrier's), pausing a run shows an interstitial
	 * and a banner through AndroidPay and SGUnity; the SDK has no ad, so nothing more happens.
	 */
	@Test
	public void ads() {
		RewardJobsTest.home(() -> { });
		List<Integer> shown = new CopyOnWriteArrayList<>();
		SGUnity unity = Mainaaaa.unity;
		Mainaaaa.unity = new SGUnity(Mainaaaa.me, new UnityInitCallback() {
			public void success() {}
			public void fail(String code) {}
		}) {
			@Override
			public void showAd(int type, Map<String, Object> params, UnityAdCallback callback) {
				shown.add(type);
				super.showAd(type, params, callback);
			}
		};
		try {
			RunJobsTest.startRank();
			Game.run(() -> GameSpecial.isParent = true);
			Game.tap("pause");
			Game.idle();
			assertEquals(Arrays.asList(1, 0), shown); // interstitial, banner
			assertNotNull(Game.find("go"));
		} finally {
			Mainaaaa.unity = unity;
			Game.run(() -> {
				GameSpecial.isParent = false;
				GMain.payInter.getAB();
			});
		}
	}

	/** Back on the cover asks before quitting; "no" closes it; the SDK exit ends the game by channel. */
	@Test
	public void exit() {
		RewardJobsTest.home(() -> { });
		// no sign-in or gift panel holding the back key
		Game.run(() -> {
			MyCoverScreen.isCanback = false;
			MySignInDialog.isSignin = false;
			GameSpecial.isExit = false;
		});
		Game.back();
		assertNotNull(Game.find("promptyes"));
		assertTrue(Game.shows("是否退出游戏?"));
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
			Game.back();
			Game.until("anzhi finishes", anzhi::isFinishing);
			assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		} finally {
			Mainaaaa.me = me;
			Mainaaaa.unity = unity;
			Game.run(() -> GameSpecial.isExit = false);
		}
		assertFalse(me.isFinishing());
	}

	/**
	 * The launcher is the channel's entry activity, which opens the billing SDK's and
	 * finishes; once it is gone, a new launch in the same process does so again.
	 */
	@Test
	public void startActivity() {
		Game.start();
		assertEquals(StartActivity.class, Game.activities.get(0).getClass());
		assertEquals(GameOpenActivity.class, Game.activities.get(1).getClass());
		assertTrue(Game.activities.get(0).isFinishing());
		Game.controllers.get(0).destroy();
		StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
		Game.idle();
		assertEquals(GameOpenActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	/** The cover's more-games button asks the SDK. */
	@Test
	public void moreGames() {
		RewardJobsTest.home(() -> { });
		Game.tap("moreGame");
		Game.idle();
		assertEquals("暂无更多游戏", ShadowToast.getTextOfLatestToast());
	}

	/** getAB / getValue: defaults for absent keys, carrier channels, and value 4 granting a purchase at once. */
	@Test
	public void configDefaults() throws Exception {
		RewardJobsTest.home(() -> { });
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
			});
			int d = Game.onGame(() -> MyData.gameData.getDiamond());
			Game.tap("normal");
			Game.tap("gold");
			Game.tap("4"); // 20 diamonds for money, granted without billing
			Game.until("the diamonds", () -> Game.onGame(() -> MyData.gameData.getDiamond()) == d + 20);
		} finally {
			GameSpecial.isParent = false;
			cfg.clear();
			cfg.putAll(saved);
			Game.run(GMain.payInter::getAB);
			Game.frames(5);
		}
	}

	/** Taps the turntable's info button (an image button with no name). */
	private static void tapInfo() {
		Turntable t = Game.findOf(Turntable.class);
		Game.tap("the info button", () -> info(t));
		Game.idle();
	}

	private static Actor info(Group g) {
		for (Actor a : g.getChildren()) {
			if (a instanceof MyImgButton && "".equals(a.getName())) return a;
			if (a instanceof Group && info((Group) a) != null) return info((Group) a);
		}
		return null;
	}

	/** Opens the info dialog from the turntable, types the pair and submits. */
	private static void submit(String name, String phone) {
		tapInfo();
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

	/**
	 * A server for TLS on 127.0.0.1 with a certificate made for it now, which the connections of
	 * this JVM then trust (and only it, until the default factory is put back).
	 */
	private static HttpsServer tlsServer() throws Exception {
		File store = File.createTempFile("info", ".p12");
		store.delete();
		char[] pass = "changeit".toCharArray();
		java.lang.Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
				"-genkeypair", "-alias", "info", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
				"-validity", "1", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "changeit")
				.inheritIO().start();
		assertEquals(0, keytool.waitFor());
		KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
		try (InputStream in = new FileInputStream(store)) {
			keys.load(in, pass);
		}
		store.delete();
		KeyManagerFactory km = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		km.init(keys, pass);
		TrustManagerFactory tm = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
		tm.init(keys);
		SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
		tls.init(km.getKeyManagers(), tm.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		return server;
	}

	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		for (int n; (n = in.read(b)) != -1;) buf.write(b, 0, n);
		return buf.toString("utf-8");
	}
}
