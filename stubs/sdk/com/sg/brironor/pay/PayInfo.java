// Stand-in for the SG SDK's goods record (com.sg.brironor.pay.PayInfo): the fields SGUnity.pay reads.
package com.sg.brironor.pay;

public class PayInfo {
	public int index;
	public String name;
	public String discription;
	/** In fen. */
	public int price;
}
