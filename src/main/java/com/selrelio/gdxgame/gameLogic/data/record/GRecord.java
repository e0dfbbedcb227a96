package com.selrelio.gdxgame.gameLogic.data.record;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Save slots: slot N lives in the local file "record"+N (0 gameData, 1 achievements, 2 daily, 3 teach).
 */
public class GRecord {

	public interface RecordWriter {
		void write(DataOutputStream dos) throws IOException;
	}

	public interface RecordReader {
		void read(DataInputStream dis) throws IOException;
	}

	/** Called from the GL thread and from Android handlers, hence synchronized. */
	public static synchronized void writeRecord(int slot, RecordWriter w) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			w.write(dos);
			dos.flush();
			Gdx.files.local("record" + slot).writeBytes(bos.toByteArray(), false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** False when the slot is absent or cannot be read (e.g. a short record). */
	public static synchronized boolean readRecord(int slot, RecordReader r) {
		FileHandle file = Gdx.files.local("record" + slot);
		if (!file.exists()) {
			return false;
		}
		try {
			r.read(new DataInputStream(new ByteArrayInputStream(file.readBytes())));
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
