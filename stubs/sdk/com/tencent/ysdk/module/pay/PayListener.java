// Stand-in for Tencent YSDK's billing callback (com.tencent.ysdk.module.pay.PayListener).
package com.tencent.ysdk.module.pay;

public interface PayListener {
	void OnPayNotify(PayRet ret);
}
