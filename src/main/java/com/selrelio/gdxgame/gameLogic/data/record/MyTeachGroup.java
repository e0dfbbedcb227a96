/*
 * Holds seven tutorial flags that are saved and loaded as one fixed-order record, and draws a
 * tutorial overlay that steers the player to one screen point. teach builds a fresh overlay group
 * on the top layer each time it is called, and removeTeach takes that overlay down. The two
 * methods switch the shared MyUITools.isTeachFinished flag off and on, and teach also sets
 * MyGamePlayData.face to the Teach interface. The flags are set through the constructor or the
 * setters and go to storage through write and read.
 */
package com.selrelio.gdxgame.gameLogic.data.record;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MyTeachGroup extends Group implements GRecord.RecordReader,GRecord.RecordWriter {
	private boolean playGame;
	private boolean isRoleUp;
	private boolean xunbao;
	private boolean mainQuest;
	private boolean pet;
	private boolean playSecondRank ;
	private boolean isShop;//是否进入商店
	/**
	 * Overlay built by the latest teach call; it is null until teach first runs, and after
	 * removeTeach it still holds the detached, emptied group.
	 */
	private Group group;
	
	public boolean isShop() {
		return isShop;
	}


	public void setShop(boolean isShop) {
		this.isShop = isShop;
	}


	public boolean isPlaySecondRank() {
		return playSecondRank;
	}


	public void setPlaySecondRank(boolean playSecondRank) {
		this.playSecondRank = playSecondRank;
	}


	public boolean isPlayGame() {
		return playGame;
	}


	public void setPlayGame(boolean playGame) {
		this.playGame = playGame;
	}


	public boolean isRoleUp() {
		return isRoleUp;
	}


	public void setRoleUp(boolean isRoleUp) {
		this.isRoleUp = isRoleUp;
	}


	public boolean isXunbao() {
		return xunbao;
	}


	public void setXunbao(boolean xunbao) {
		this.xunbao = xunbao;
	}


	public boolean isMainQuest() {
		return mainQuest;
	}


	public void setMainQuest(boolean mainQuest) {
		this.mainQuest = mainQuest;
	}


	public boolean isPet() {
		return pet;
	}


	public void setPet(boolean pet) {
		this.pet = pet;
	}


	public MyTeachGroup(boolean playGame, boolean isRoleUp, boolean xunbao, boolean mainQuest,
			boolean pet,boolean playSecondRank,boolean isShop) {
		this.playGame = playGame;
		this.isRoleUp = isRoleUp;
		this.xunbao = xunbao;
		this.mainQuest = mainQuest;
		this.pet = pet;
		this.playSecondRank=playSecondRank;
		this.isShop=isShop;
	}
	
	/**
	 * With no overlay yet (group null), this only marks the tutorial finished.
	 */
	public void removeTeach(){
		if(group!=null){
			group.remove();
			group.clear();
		}
		MyUITools.isTeachFinished = true;
	}

	
	
	public void teach(float x,float y){
		MyUITools.isTeachFinished = false;
			// Any earlier overlay is detached and emptied first, so repeated teach calls do not
			// stack overlays.
			if(group!=null){
				group.remove();
				group.clear();
			}
			group = new Group();
			GStage.addToLayer(GLayer.top, group);
			
			MyImage imgImage = new MyImage(PAK_ASSETS.IMG_BLACK,424,240,4,Touchable.disabled);
			// Touch is disabled so the dimming image does not take taps, leaving the four blocker
			// actors to decide where input lands.
			imgImage.setTouchable(Touchable.disabled);
			imgImage.setPosition(x, y);
			
			Actor actor1 = new Actor();
			Actor actor2 = new Actor();
			Actor actor3 = new Actor();
			Actor actor4 = new Actor();
			// The four plain actors tile the 848x480 stage except a 60x60 window centered on (x,
			// y); they accept hits but have no listeners, so only taps inside the window reach
			// actors beneath. For x=400, y=200 they cover y 0-170, then x 0-370 and x 430-848 on
			// the band y 170-230, then y 230-480.
			actor1.setBounds(0, 0, 848, y-30);
			actor2.setBounds(0, y-30, x-30, 60);
			actor3.setBounds(x+30, y-30, 848-(x+30), 60);
			actor4.setBounds(0, y + 30, 848, 480-(y+30));
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(x, y, group);
			group.addActor(imgImage);
			group.addActor(actor1);
			group.addActor(actor2);
			group.addActor(actor3);
			group.addActor(actor4);
		
			MyGamePlayData.face = MyConstant.MyInterface.Teach;
			
	}
	
	
	
	/**
	 * Writes one byte per flag in a fixed order that differs from the constructor's; read must
	 * consume them in exactly this order.
	 */
	@Override
	public void write(DataOutputStream dos) throws IOException {
		dos.writeBoolean(playGame);
		dos.writeBoolean(playSecondRank);
		dos.writeBoolean(isRoleUp);
		dos.writeBoolean(xunbao);
		dos.writeBoolean(mainQuest);
		dos.writeBoolean(pet);
		dos.writeBoolean(isShop);
	}


	/**
	 * Mirrors write field for field; a record shorter than seven bytes makes readBoolean throw
	 * EOFException.
	 */
	@Override
	public void read(DataInputStream dis) throws IOException {
		playGame = dis.readBoolean();
		playSecondRank =dis.readBoolean();
		isRoleUp = dis.readBoolean();
		xunbao = dis.readBoolean();
		mainQuest = dis.readBoolean();
		pet = dis.readBoolean();
		isShop=dis.readBoolean();
	}

	
}
