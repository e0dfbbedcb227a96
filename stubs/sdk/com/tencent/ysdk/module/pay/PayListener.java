// Stand-in for the sign-in and billing SDK's billing callback (com.tencent.ysdk.module.pay.PayListener).
package com.tencent.ysdk.module.pay;

public interface PayListener {
	void OnPayNotify(PayRet ret);
}
