// Stand-in for the sign-in and billing SDK's sign-in callback (com.tencent.ysdk.module.user.UserListener).
package com.tencent.ysdk.module.user;

public interface UserListener {
	void OnLoginNotify(UserLoginRet ret);

	void OnWakeupNotify(WakeupRet ret);

	void OnRelationNotify(UserRelationRet ret);
}
