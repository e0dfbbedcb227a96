// Stand-in for the SG SDK's callback com.sg.brironor.pay.UnityExitCallback (the methods its callers implement).
package com.sg.brironor.pay;

public interface UnityExitCallback {
	void exit();
	void cancel();
}
