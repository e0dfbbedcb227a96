package com.selrelio.hlw3;

public class XiaXing {

	/** AndroidPay.initSGManger: no SG manager settings in this build, so an empty list. */
	public static String[] initSGManager() {
		return new String[0];
	}
}
