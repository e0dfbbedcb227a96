// Stand-in for the SG SDK's callback com.sg.brironor.pay.UnityAdCallback (the methods its callers implement).
package com.sg.brironor.pay;

public interface UnityAdCallback {
	void failed(String msg);
	void completed();
	void close();
	void click();
}
