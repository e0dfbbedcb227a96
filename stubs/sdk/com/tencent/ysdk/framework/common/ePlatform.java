// Stand-in for Tencent YSDK's login platform enum (com.tencent.ysdk.framework.common.ePlatform).
package com.tencent.ysdk.framework.common;

public enum ePlatform {
	None, QQ, WX, Guest;

	public int val() {
		return ordinal();
	}
}
