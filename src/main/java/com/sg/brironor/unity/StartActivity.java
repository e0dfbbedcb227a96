/*
 * Launch activity that keeps one recorded instance per process in the static mActivity. A second,
 * different instance hands its intent to YSDKApi and finishes at once. The first instance
 * initialises YSDKApi and posts a task that opens the activity named by class string, then
 * finishes itself. Meanwhile it forwards new intents and resumes to YSDKApi.
 */
package com.sg.brironor.unity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.tencent.ysdk.api.YSDKApi;

public class StartActivity extends Activity{
	  private static Activity mActivity = null;
	  protected void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    // A duplicate still passes its intent to YSDKApi so the launch data is not lost before it
	    // finishes.
	    if ((mActivity != null) && (!mActivity.equals(this)))
	    {
	      Log.d("SGManager", "Warning!Reduplicate game activity was detected.Activity will finish immediately.");
	      YSDKApi.handleIntent(getIntent());
	      finish();
	      return;
	    }
	    YSDKApi.onCreate(this);
	    YSDKApi.handleIntent(getIntent());
	    mActivity = this;
	    // Posting defers the switch until after onCreate has returned.
	    new Handler().post(new Runnable()//Runnable在主线程中执行
	    {
	      public void run()
	      {
	        Intent intent = new Intent();
	        //跳转至cn.cmgame.billing.api的GameOpenActivity
	        intent.setClassName(StartActivity.this, "cn.cmgame.billing.api.GameOpenActivity");//该activity必须在AndroidManifest.xml中配置,否则将抛ActivityNotFoundException异常
	        StartActivity.this.startActivity(intent);
	        StartActivity.this.finish();
	      }
	    });
	  }

	  protected void onNewIntent(Intent intent)
	  {
		  super.onNewIntent(intent);
		  YSDKApi.handleIntent(intent);
	  }

	  protected void onResume()
	  {
	    super.onResume();
	    YSDKApi.onResume(this);
	  }

	  // A later launch in the same process starts afresh once this activity is gone.
	  protected void onDestroy()
	  {
	    super.onDestroy();
	    // Clears only its own record, so destroying a duplicate leaves the live instance
	    // registered.
	    if (mActivity == this) {
	      mActivity = null;
	    }
	  }
	}
