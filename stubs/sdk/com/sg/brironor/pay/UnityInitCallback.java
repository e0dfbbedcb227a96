// Stand-in for the SG SDK's callback com.sg.brironor.pay.UnityInitCallback (the methods its callers implement).
package com.sg.brironor.pay;

public interface UnityInitCallback {
	void success();
	void fail(String code);
}
