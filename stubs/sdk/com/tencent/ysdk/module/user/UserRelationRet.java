// Stand-in for the sign-in and billing SDK's relation result (com.tencent.ysdk.module.user.UserRelationRet); the stand-in never sends one.
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
