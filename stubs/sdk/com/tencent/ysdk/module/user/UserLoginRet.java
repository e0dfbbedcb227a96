// Stand-in for the sign-in and billing SDK's sign-in result (com.tencent.ysdk.module.user.UserLoginRet).
package com.tencent.ysdk.module.user;

public class UserLoginRet {
	/** 0 logged in; 3100 not logged in (other codes: errors). */
	public int flag;
	public int ret;

	@Override
	public String toString() {
		return "UserLoginRet{flag=" + flag + ", ret=" + ret + "}";
	}
}
