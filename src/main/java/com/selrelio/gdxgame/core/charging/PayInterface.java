/*
 * Declares the platform services the game calls: billing, ads, login, data loading and shared
 * key–value storage. `GMessage` calls `send` with an order index and reads `getValue` and `getAB`
 * to decide how that purchase is settled.
 */
package com.selrelio.gdxgame.core.charging;

import java.util.Map;

public interface PayInterface {
	
	public int getAB();

	/**
	 * `GMessage` passes its stored `payIndex` here, one of its `PP_` order indexes.
	 */
	void send(int index);

	/**
	 * `GMessage.send` grants goods at once when this returns 4.
	 */
	public int getValue();
	
	public void setGDT(int gdt);
	
	public boolean isAD();
	
	public void pause();
	
	public void exit();
	
	public void loadData();
	
	public void login();
	
	public void updataPlayer();
	
	public void testIsLoad();
	
	public void moreGame();
	

	public void showBanner();
	public void showInterstitialAd(ShowAdCallBack showAdCallBack);
	public void showViodelAd(ShowAdCallBack showAdCallBack,int adId);
	
	public void clearBanner();
	
	
	public void delete(String key);
	public String[] initSGManger();
	public void call(String phoneNum);
	public Map<String, String> getSharedPreferences();
	public void getName();
	public boolean isPopAd();
	

}
