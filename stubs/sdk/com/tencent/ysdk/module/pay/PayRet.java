// Stand-in for the sign-in and billing SDK's billing result (com.tencent.ysdk.module.pay.PayRet): the fields
// SGUnity reads. Paid means ret 0 and payState 0.
package com.tencent.ysdk.module.pay;

public class PayRet {
	public int ret;
	public int flag;
	/** 0 paid, 1 cancelled, 2 error, -1 unknown. */
	public int payState;
	public int realSaveNum;
	public int payChannel;
	public int provideState;
	public String extendInfo;

	@Override
	public String toString() {
		return "PayRet{ret=" + ret + ", flag=" + flag + ", payState=" + payState + "}";
	}
}
