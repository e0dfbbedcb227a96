// Stand-in for the SG SDK's callback com.sg.brironor.pay.UnityLoginCallback (the methods its callers implement).
package com.sg.brironor.pay;

public interface UnityLoginCallback {
	void loginFinish();
}
