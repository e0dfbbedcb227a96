// Stand-in for the sign-in and billing SDK's goods record (com.tencent.ysdk.module.pay.PayItem): the fields SGUnity sets.
package com.tencent.ysdk.module.pay;

public class PayItem {
	public String id;
	public String name;
	public String desc;
	public int price;
	public int num;
}
