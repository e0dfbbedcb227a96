// Stand-in for the sign-in and billing SDK's wake-up result (com.tencent.ysdk.module.user.WakeupRet); the stand-in never sends one.
package com.tencent.ysdk.module.user;

public class WakeupRet {
	public int flag;
	public int platform;
}
