// Stand-in for the billing SDK's opening activity (cn.cmgame.billing.api.GameOpenActivity) that
// StartActivity starts: with no splash to show, it hands on to the game's activity Mainaaaa and finishes.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class GameOpenActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent();
		intent.setClassName(this, "com.selrelio.hlw3.Mainaaaa");
		startActivity(intent);
		finish();
	}
}
