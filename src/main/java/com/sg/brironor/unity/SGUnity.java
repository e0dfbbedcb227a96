/*
 * Adapts YSDK-based login and payment to the Unity base class. The constructor builds an SGPay
 * helper and starts YSDKApi with the activity's intent, and init() registers userListener.
 * Lifecycle and intent calls are forwarded to YSDKApi and SGPay. Login is driven by listener
 * notifications rather than by login(), which only stores the callback. Failed or expired logins
 * go through letUserLogout to userLogin, which shows a QQ/WeChat/guest chooser unless a login is
 * already known, and pay() turns a PayInfo into a PayItem and maps YSDKApi's result onto the
 * UnityPayCallback.
 */
package com.sg.brironor.unity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.sg.brironor.pay.PayInfo;
import com.sg.brironor.pay.SGPay;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityLoginCallback;
import com.sg.brironor.pay.UnityPayCallback;
import com.sg.gardatro.R;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.io.ByteArrayOutputStream;

public class SGUnity extends Unity {
	public SGUnity(final Activity activity ,UnityInitCallback callback ) {
		super(activity,callback);
		sgPay = new SGPay(this,callback);	
		
		YSDKApi.onCreate(activity);
		YSDKApi.handleIntent(activity.getIntent());
		
		try {
			// If the lookup throws, the stack trace is printed and MIDAS_APPKEY keeps its prior
			// value (null on first construction), which is then passed to every buyGoods call.
			MIDAS_APPKEY = Unity.getBuildConfig("com.sg.brironor.unity","MIDAS_APPKEY");
		} catch (Exception e) {
			e.printStackTrace();
		}
		showTest("MIDAS_APPKEY::"+MIDAS_APPKEY);
		
	}
	
	/**
	 * Set true only by a flag-0 login notification and never cleared here; once true, userLogin
	 * stops showing the chooser dialog.
	 */
	private boolean login;

	/**
	 * Stored by login() and invoked on each successful login notification; while it is null, a
	 * success is only toasted.
	 */
	private UnityLoginCallback loginCallback;

	/**
	 * 登录状态监听器
	 */
	private UserListener userListener = new UserListener() {

			@Override
			public void OnWakeupNotify(WakeupRet ret) {
				Log.e("SGManager", "OnWakeupNotify:" + ret.toString());
				System.err.println("--OnWakeupNotify:" + ret.toString());
				// Records the platform from every wakeup in the shared static field before any
				// branch returns.
				platform = ret.platform;
				// Flag 3302 uses the dedicated helper, which logs out and re-prompts only when the
				// stored login record has a non-zero ret; the other branches always re-prompt.
				if (3302 ==ret.flag) {
					letUserLogoutWeixin(ret.flag);
					return;
				}
				if (ret.flag == 3303) {
					Log.d("SGManager", "diff account");
					// When switchUser(false) returns false, the user is sent back through logout
					// and the chooser dialog instead.
					if (!YSDKApi.switchUser(false)) {
						letUserLogout();
					}
					return;
				}else if (ret.flag == 3301) {
					Log.d("SGManager", "need login");
					letUserLogout();
				}
					
				else {
					Log.d("SGManager", "logout");
					letUserLogout();
				}
			}

			@Override
			public void OnRelationNotify(UserRelationRet ret) {
				Log.e("SGManager", "OnRelationNotify:" + ret.toString());
			}

			@Override
			public void OnLoginNotify(UserLoginRet ret) {
				Log.e("SGManager", "OnLoginNotify:" + ret.toString());
				// Only flag 0 completes the login. Every other flag, listed or not, ends in
				// letUserLogout, and the listed ones first show a toast naming the reason.
				switch (ret.flag) {
				case 0: // 成功

					login = true;
					if (loginCallback != null)
						loginCallback.loginFinish();
					showToastTips("登录成功");
					break;

				case 1001:
					showToastTips("用户取消授权，请重试");
					letUserLogout();
					break;

				case 1002:
					showToastTips("QQ登录失败，请重试");
					letUserLogout();
					break;
				case 1003:
					showToastTips("QQ登录异常，请重试");
					letUserLogout();
					break;
				case 1004:
					showToastTips("手机未安装手Q，请安装后重试");
					letUserLogout();
					break;
				case 1005:
					showToastTips("手机手Q版本太低，请升级后重试");
					letUserLogout();
					break;
				case 2000:
					showToastTips("手机未安装微信，请安装后重试");
					letUserLogout();
					break;
				case 2001:
					showToastTips("手机微信版本太低，请升级后重试");
					letUserLogout();
					break;
				case 2002:
					showToastTips("用户取消授权，请重试");
					letUserLogout();
					break;
				case 2003:
					showToastTips("用户拒绝了授权，请重试");
					letUserLogout();
					break;
				case 2004:
					showToastTips("微信登录失败，请重试");
					letUserLogout();
					break;
				case 3100:
					showToastTips("您尚未登录或者之前的登录已过期，请重试");
					letUserLogout();
					break;
				case 3101:
					showToastTips("您的账号没有进行实名认证，请实名认证后重试");
					letUserLogout();
					break;
				default:
					letUserLogout();
					break;
				}

			}
		};
		private SGPay sgPay;
		public static ProgressDialog mAutoLoginWaitingDlg;
		public static String MIDAS_APPKEY ;
		
		/**
		 * 登录的平台类型
		 */
		protected static int platform = ePlatform.None.val();
		public static void showTest(String str){
			System.err.println("tencent:"+str);
		}
		@Override
		public String getName() {
			return "tencent";
		}
		
		@Override
		public String getConfig(String name) {
			// Config lookups are answered by the SGPay helper.
			return sgPay.getConfig(name);
		}

		
		/**
		 * 显示toast消息，提醒用户执行某一项操作
		 * 
		 * @param tips
		 */
		public void showToastTips(final String tips) {
			Toast.makeText(activity, tips, Toast.LENGTH_LONG).show();
		}
		
		@Override
		public void init() {
			sgPay.init();
			System.err.println("设置监听");
			// The listener is attached here rather than in the constructor, so login notifications
			// are handled only after init() runs.
			YSDKApi.setUserListener(userListener);
		}
		@Override
		public void login(UnityLoginCallback callback) {
			// Only records the callback and starts no login; the dialog appears later, when a
			// notification leads to letUserLogout.
			this.loginCallback = callback;
		}
		private void  userLogin(){
	        UserLoginRet ret = new UserLoginRet();
			YSDKApi.getLoginRecord(ret);
			// Prompts only when neither the in-memory flag nor the stored record shows a login.
			// For example, login false with a record flag of 0 skips the dialog, while login false
			// with any non-zero record flag shows it.
			if (!(this.login || 0 == ret.flag)) {
				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// Not cancelable, so the dialog closes only when one of the three icons is tapped.
				// Each icon dismisses it before starting that platform's login, and the result
				// comes back through OnLoginNotify.
				dialog.setCancelable(false);
				View view = activity.getLayoutInflater().inflate(R.layout.sg_dialog,	null);
				ImageView qqLoginIcon = view.findViewById(R.id.qq_login_icon);
				ImageView wechatLoginIcon = view.findViewById(R.id.wechat_login_icon);
				ImageView guestLoginIcon = view.findViewById(R.id.guest_login_icon);
						
				qqLoginIcon.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						YSDKApi.login(ePlatform.QQ);
					}
				});

				wechatLoginIcon.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						YSDKApi.login(ePlatform.WX);
					}
				});
				
				guestLoginIcon.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						YSDKApi.login(ePlatform.Guest);
					}
				});

				dialog.setContentView(view);
				dialog.show();
			}
		}
		private void letUserLogout() {
			System.err.println("登录");
			final UserLoginRet ret = new UserLoginRet();
			YSDKApi.getLoginRecord(ret);
			// Logs out only when the stored record reports a non-zero ret, but the chooser is
			// offered in either case, subject to the checks in userLogin.
			if (ret.ret != 0) {
				YSDKApi.logout();
			}
			userLogin();
		}
		

		private void letUserLogoutWeixin(int wakeupFlag) {
			final UserLoginRet ret = new UserLoginRet();
			YSDKApi.getLoginRecord(ret);
			// Unlike letUserLogout, this does nothing when the stored record's ret is 0.
			if (ret.ret != 0) {
				YSDKApi.logout();
				if(wakeupFlag == 3302)
				userLogin();
			}
		}
		@Override
		public void pay(int payMode, final int index, final UnityPayCallback callback) {
			PayItem goods = new PayItem();
			// If getPayInfos returns null, the field reads below throw NullPointerException.
			PayInfo info = getPayInfos(index);
			goods.id = ""+info.index;
			goods.name=info.name;
			goods.desc=info.discription;
			// Integer division drops the last digit, so a price of 65 becomes 6, as does 60.
			goods.price=info.price/10;
			goods.num=1;
			// The bundled drawable is encoded as PNG bytes and passed to buyGoods as the item's
			// resource data; PNG is lossless, so the quality argument of 100 has no effect.
			Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sample_yuanbao);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] appResData = baos.toByteArray();
			YSDKApi.buyGoods(false, "1", goods, MIDAS_APPKEY, appResData, "midasExt", "ysdkExt",new PayListener() {
				@Override
				public void OnPayNotify(PayRet ret) {
					// A ret of 0 means the call itself succeeded, and payState then decides the
					// outcome. Only state 0 reports paySuccess, while states 1, 2 and -1 report
					// payFail with the result text.
					if (ret.ret == 0) {
						switch (ret.payState) {
						case 0:
							System.err.println("用户支付成功，支付金额" + ret.realSaveNum + ";使用渠道：" + ret.payChannel +
									";发货状态：" + ret.provideState + ";业务类型：" + ret.extendInfo + ";建议查询余额："+ ret.toString());
							callback.paySuccess(index);
							break;
						case 1:
							System.err.println("用户取消支付：" + ret.toString());
							callback.payFail(index, ret.toString());
							break;
						case 2:
							System.err.println("支付异常" +ret.toString());
							callback.payFail(index, ret.toString());
							break;
 						case -1:
							System.err.println("用户支付结果未知，建议查询余额：" + ret.toString());
							callback.payFail(index, ret.toString());
							break;
						}
					} else {
						// A non-zero ret is sorted by flag, and every case reports payFail; 3100
						// also sends the user back through logout and the chooser.
						switch (ret.flag) {
						case 3100:
							System.err.println("登录态过期，请重新登录：" + ret.toString());
							callback.payFail(index, ret.toString());
							letUserLogout();
							break;
						case 4002:
							System.err.println("支付失败，参数错误" + ret.toString());
							callback.payFail(index, ret.toString());
							break;
						case 4001:
							System.err.println("用户取消支付：" + ret.toString());
							callback.payFail(index, ret.toString());
							break;
						default:
							System.err.println("支付异常" +ret.toString());
							callback.payFail(index, ret.toString());
							break;
						}
					}
				}
			});
	    }
		@Override
		public void moreGame() {
			sgPay.moreGame();
		}

		@Override
		public void exitGame(final UnityExitCallback callback) {
			// Delegates to the base class's defaultExit together with the SGPay helper.
			defaultExit(sgPay, callback);
		}
		
		@Override
		public boolean exitGameShow() {
			return true;
		}

		@Override
		public int getSimID() {
			return sgPay.getSimId();
		}

		@Override
		public void onPause() {
			// Lifecycle calls go to YSDKApi with the activity given at construction; pause and
			// resume also reach sgPay.
			sgPay.onPause();
			YSDKApi.onPause(activity);
		}

		@Override
		public void onResume() {
			sgPay.onResume();
			YSDKApi.onResume(activity);
		}

		@Override
		public void onStop(){
			YSDKApi.onStop(activity);
		}
		@Override
		public void onDestroy(){
			super.onDestroy();
			YSDKApi.onDestroy(activity);
		}
		@Override
		public void onStart(){
			super.onStart();
			YSDKApi.onRestart(activity);
		}
		@Override
		public void onRestart(){
			super.onRestart();
			YSDKApi.onRestart(activity);
		}
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			YSDKApi.onActivityResult(requestCode, resultCode, data);
		}

		

		@Override
		public void resetPay() {
			sgPay.resetPay();
		}
		@Override
		public void prePay(int id, int[] exceptIds){
			sgPay.prePay(id,exceptIds);
		}

		@Override
		public void onNewIntent(Intent intent) {
			super.onNewIntent(intent);
			// Passes each new launch intent to YSDKApi, as the constructor does for the first one.
			YSDKApi.handleIntent(intent);
		}
	}
