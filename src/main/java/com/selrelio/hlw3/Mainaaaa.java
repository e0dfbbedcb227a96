/*
 * Hosts the libGDX game in an Android activity and owns the SGUnity instance that AndroidPay
 * reaches through static fields. onCreate stores the activity in me, creates AndroidPay, SGUnity
 * and the game view with a banner strip below it, then copies channel-dependent SDK answers into
 * static GameSpecial and MySwitch flags. Lifecycle callbacks are forwarded to unity, and the
 * static handler runs the message codes AndroidPay sends. The static finished flag, set in
 * onDestroy, makes a later onCreate in the same process exit the process.
 */
package com.selrelio.hlw3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.StreamUtils;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.message.MySwitch;
import com.selrelio.gdxgame.gameLogic.playScene.SDKInterface;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZP;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityLoginCallback;
import com.sg.brironor.unity.SGUnity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class Mainaaaa extends AndroidApplication {

	/**
	 * Assigned only in onCreate's normal branch; every lifecycle forwarder below dereferences it.
	 */
	public static SGUnity unity;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);		
		unity.onActivityResult(requestCode, resultCode, data);
	}
	
	
	/**
	 * On confirm, unity.getName() picks how to end: three channel names go through
	 * AppUtil.exitGameProcess, two only finish the activity, and all others call System.exit(0).
	 * cancel does nothing, so the game continues.
	 */
	public static void exitGame(){
		unity.exitGame(new UnityExitCallback() {
			@Override
			public void exit() {
        		
				if("anzhi".equals(unity.getName()) || "meitu".equals(unity.getName()) || "qihu".equals(unity.getName())){
					AppUtil.exitGameProcess(me);
				}else if("oppo".equals(unity.getName()) || "vivo".equals(unity.getName())){
        			me.finish();
        		}else{
        			System.exit(0);
        		}
			}
			@Override
			public void cancel() {
			}
		});
	}
	
	/**
	 * Static, so it outlives one activity instance within the process: onDestroy sets it and the
	 * next onCreate reads it.
	 */
	static boolean finished = false;
	
	/**
	 * Created without an explicit Looper, so it binds to the thread that first initializes this
	 * class. Code 0 forwards to sdkInterface, code 1 runs exitGame, and code 2 runs
	 * AppUtil.checkInfo.
	 */
	public static Handler handler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// obj must be an Integer, as AndroidPay.send supplies, and sdkInterface is
				// assigned only near the end of onCreate.
				int index = (Integer) msg.obj;
				sdkInterface.sendMessage(index);
				break;
			case AndroidPay.EXIT:
				//调用退出
				exitGame();
				break;
			case 2:
				//调用加载判断
				AppUtil.checkInfo(me);
				break;
			}
		}
	};
	
	static Mainaaaa me;

	public FrameLayout blank;

	/**
	 * Null until onCreate builds the layout; AndroidPay.showBanner uses it as the ad container.
	 */
	public FrameLayout getBlank(){
		return blank;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Recorded before super.onCreate, so MyZP gets the earliest start time of this instance.
		MyZP.tempTime = System.currentTimeMillis();
		super.onCreate(savedInstanceState);		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		// A true flag means an earlier instance was destroyed in this process; the flag is cleared
		// and the process is ended with System.exit(0).
		if(finished){
			finished = false;
			System.exit(0);
		    Intent restartIntent = getBaseContext().getPackageManager()
		            .getLaunchIntentForPackage(getBaseContext().getPackageName());
		    startActivity(restartIntent);
		}else{
			// me is set before AndroidPay and SGUnity are created, and AndroidPay is placed in
			// GMain.payInter before the game view starts.
			me = this;
			GMain.payInter = new AndroidPay(this);
			unity = new SGUnity(this,new UnityInitCallback() {
				@Override
				public void success() {
				}
				@Override
				public void fail(String code) {
				}
			});
			unity.onCreate();
			unity.init();
			unity.login(new UnityLoginCallback() {				
				@Override
				public void loginFinish() {
					
				}
			});
			AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();        
			cfg.useAccelerometer = false; 
			cfg.useCompass = false;
			// Stays "1.0.0" if the package lookup fails; GMain.version is set from it below.
			String versionName = "1.0.0";
			try {
				// ---get the package info---
				PackageManager pm = getPackageManager();
				PackageInfo packInfo = pm.getPackageInfo(getPackageName(), 0);
				versionName = packInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			GMain gMain = new GMain();
			View view = initializeForView(gMain, cfg);
			LinearLayout layout0 = new LinearLayout(this);
			layout0.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Weight 1 lets the game view take the column's free height, while blank below starts
			// at zero height and full width.
			params1.weight = 1;
			layout0.addView(view,params1);
			blank = new FrameLayout(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 0);
			blank.setLayoutParams(params);
			layout0.addView(blank);
			// On this one device model, an extra horizontal layout places an 80-pixel black strip
			// to the left of the whole game column.
			if(Build.MODEL.equals("PACM00")){
				LinearLayout layout = new LinearLayout(this);
				View blank0 = new View(this);
				blank0.setBackgroundColor(Color.BLACK);
				layout.setOrientation(LinearLayout.HORIZONTAL);
				layout.addView(blank0, new LinearLayout.LayoutParams(80, 
						LinearLayout.LayoutParams.MATCH_PARENT));
				layout.addView(layout0);
				setContentView(layout);
			}else{
				setContentView(layout0);
			}
			GMain.version = versionName;
			sdkInterface = new SDKMessage(this);
			
			GameSpecial.isSimId = unity.getSimID();
			MySwitch.isYiFen = unity.getSmall();
			GameSpecial.isMoreGame = unity.moreGameShow();
			GameSpecial.isExit = !unity.exitGameShow();
			// Any of these four channel names sets isParent, which makes AndroidPay.getAB return
			// 0; two of them also set their own flags.
			if(unity.getName().equals("cucc") || unity.getName().equals("ctcc") || unity.getName().equals("cmcc") || unity.getName().equals("mm")){
				GameSpecial.isParent = true;
				if(unity.getName().equals("cucc")){
					GameSpecial.isLTParent = true;
				}else if (unity.getName().equals("ctcc")) {
					GameSpecial.isDXParent = true;
				}
			}
			if("huawei".equals(unity.getName())){
				GameSpecial.isHuaWei = true;
			}
			if("tencent".equals(unity.getName())){
				GameSpecial.isTencent = true;
			}
        }
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Setting the flag before unity.onDestroy makes a recreated activity in this process take
		// the exit branch of onCreate.
		finished = true;
		unity.onDestroy();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		unity.onRestart();
	}
	@Override
	protected void onPause() {
		super.onPause();
		unity.onPause();
	}
	@Override
	protected void onStart() {
		super.onStart();
		unity.onStart();
	}
	@Override
	protected void onStop() {
		super.onStop();
		unity.onStop();
	}
	@Override
	protected void onResume() {
		super.onResume();
		unity.onResume();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		unity.onNewIntent(intent);
	}
	
	static SDKInterface sdkInterface;

	/**
	 * Reads a properties file through GRes and returns the "songgeChannel" value, or null when the
	 * key is missing or loading failed; the stream is closed in finally either way.
	 */
	public static String getChannel() {
		InputStream inputStream = GRes.openFileHandle("songgeChannel.txt").read();
		Properties prop = new Properties();
		try {
			prop.load(inputStream);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(inputStream);
		}
		return prop.getProperty("songgeChannel");
	}

	public void call(String phoneno){
		phoneHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// ACTION_DIAL opens the dialer with the number pre-filled but does not place the
				// call.
				Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phoneno));
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Field initialized when the activity is constructed, so call posts to the thread that created
	 * the activity.
	 */
	Handler phoneHandler = new Handler();
	
	/**
	 * True only when an active network exists and reports connected; any exception while asking
	 * yields false.
	 */
	public static boolean isHaveInternet(Context context) {
		boolean retVal = false;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnected()) {
				retVal = true;
			}
		} catch (Exception e) {
		}
		return retVal;
	}	

	private boolean isNetworkAvailable()
	{
	    ConnectivityManager manager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
	    return manager.getActiveNetworkInfo() == null 
	         ? false : manager.getActiveNetworkInfo().isAvailable();
	}
	/**
	 * Runs the system ping three times against a fixed host, logs all output, and blocks in
	 * waitFor until the process ends. Only exit status 0 returns true; a non-zero status or an I/O
	 * or interrupt failure returns false.
	 */
	public final static boolean ping() {
		String result = null;
		Process p = null;
		try {
			String ip = "www.baidu.com";
			p = Runtime.getRuntime().exec("ping -c 3 -w 100 " + ip);
			InputStream input = p.getInputStream();
			BufferedReader in = new BufferedReader(new InputStreamReader(input));
			StringBuffer stringBuffer = new StringBuffer();
			String content = "";
			while ((content = in.readLine()) != null) {
				stringBuffer.append(content);
			}
			Log.d("------ping-----", "result content : "
					+ stringBuffer.toString());
			int status = p.waitFor();
			if (status == 0) {
				result = "success";
				return true;
			} else {
				result = "failed";
			}
		} catch (IOException e) {
			result = "IOException";
		} catch (InterruptedException e) {
			result = "InterruptedException";
		} finally {
			// Ends the process and closes its streams, the one the reader wraps among them.
			if (p != null) {
				p.destroy();
			}
			Log.d("----result---", "result = " + result);
		}
		return false;
	}

	/**
	 * The media-scanner broadcast makes the saved file show up in the gallery, then a short toast
	 * confirms it. Both use me, so onCreate must have run first.
	 */
	public static void refreshPNG(String pngString){
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(new File(pngString));
	    intent.setData(uri);
	    me.sendBroadcast(intent);
	    Toast.makeText(me, "截图成功，已保存在手机相册中。", Toast.LENGTH_SHORT).show();
	}
	
}
