package com.selrelio.gdxgame.gameLogic.data.record;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Achievement counters (save slot 1). Callers save the slot after saveAchievementData.
 */
public class MyAchieventData implements GRecord.RecordReader, GRecord.RecordWriter {

	public static enum AchievementType {
		GetPet, GetMount, GetMaxMount, GetMaxRole, HaveRole, HaveClothes, RunLength, SingleScore
	}

	private int[] data = new int[AchievementType.values().length];
	/** Reward tiers already claimed, per type. */
	private int[] rewardGet = new int[AchievementType.values().length];

	/** SingleScore keeps the best value; every other type adds up. */
	public void saveAchievementData(AchievementType type, int value) {
		int i = type.ordinal();
		data[i] = type == AchievementType.SingleScore ? Math.max(data[i], value) : data[i] + value;
	}

	public int getAchievementData(AchievementType type) {
		return data[type.ordinal()];
	}

	public int[] getRewardGet() {
		return rewardGet;
	}

	@Override
	public void write(DataOutputStream dos) throws IOException {
		for (int i = 0; i < data.length; i++) {
			dos.writeInt(data[i]);
			dos.writeInt(rewardGet[i]);
		}
	}

	@Override
	public void read(DataInputStream dis) throws IOException {
		for (int i = 0; i < data.length; i++) {
			data[i] = dis.readInt();
			rewardGet[i] = dis.readInt();
		}
	}
}
