// Stand-in for the sign-in and billing SDK's login platform enum (com.tencent.ysdk.framework.common.ePlatform).
package com.tencent.ysdk.framework.common;

public enum ePlatform {
	None, QQ, WX, Guest;

	public int val() {
		return ordinal();
	}
}
