package com.selrelio.gdxgame.gameLogic.data.record;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Today's counters for the daily tasks (save slot 2). Every change saves the slot itself; clearData
 * runs on a new day.
 */
public class MyDailyData implements GRecord.RecordReader, GRecord.RecordWriter {
	public static final int LANDING = 0, ENDLESS = 1, INFERNO = 2, NEW_PET = 3, MOUNT_UPGRADE = 4, ROLE_UPGRADE = 5;

	private int[] num = new int[6];
	/** Daily task rewards claimed today, indexed like num. */
	private boolean[] rewardGet = new boolean[6];

	private void add(int type, int n) {
		num[type] += n;
		GRecord.writeRecord(2, this);
	}

	public void clearData() {
		for (int i = 0; i < num.length; i++) {
			num[i] = 0;
			rewardGet[i] = false;
		}
		GRecord.writeRecord(2, this);
	}

	public void addLandingNum(int n) {
		add(LANDING, n);
	}

	public void addEndlessNum(int n) {
		add(ENDLESS, n);
	}

	public void addInfernoNum(int n) {
		add(INFERNO, n);
	}

	public void addNewPetNum(int n) {
		add(NEW_PET, n);
	}

	public void addMountUpgradeNum(int n) {
		add(MOUNT_UPGRADE, n);
	}

	public void addRoleUpgradeNum(int n) {
		add(ROLE_UPGRADE, n);
	}

	/** Counter by type (LANDING..ROLE_UPGRADE). */
	public int getNum(int type) {
		return num[type];
	}

	public boolean[] getRewardGet() {
		return rewardGet;
	}

	@Override
	public void write(DataOutputStream dos) throws IOException {
		for (int i = 0; i < num.length; i++) {
			dos.writeInt(num[i]);
			dos.writeBoolean(rewardGet[i]);
		}
	}

	@Override
	public void read(DataInputStream dis) throws IOException {
		for (int i = 0; i < num.length; i++) {
			num[i] = dis.readInt();
			rewardGet[i] = dis.readBoolean();
		}
	}
}
