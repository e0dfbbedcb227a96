// Stand-in for the SG SDK's callback com.sg.brironor.pay.UnityPayCallback (the methods its callers implement).
package com.sg.brironor.pay;

public interface UnityPayCallback {
	void paySuccess(int index);
	void payFail(int index, String msg);
}
