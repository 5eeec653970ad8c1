package com.valvabex.basavannanvachanagalu;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the vachanas, one row a page numbered from 1, from the database that ships in the app's
 * assets and is copied to the app's databases folder on first use.
 */
public class MyDataBaseHelper {
	private static final String DB_NAME = "vachana.db";
	private final Context context;
	private SQLiteDatabase db;

	public MyDataBaseHelper(Context context) {
		this.context = context;
	}

	/** Copies the database from the assets unless a copy is already there. */
	public void createDataBase() throws IOException {
		File file = context.getDatabasePath(DB_NAME);
		if (file.exists()) {
			return;
		}
		file.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(file);
		byte[] buffer = new byte[4096];
		int length;
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		out.close();
		in.close();
	}

	public void openDataBase() {
		db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	/** The number of pages. */
	public String getTotalrecord() {
		return String.valueOf(DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM vachana", null));
	}

	/** The text of the given page, counted from 1. */
	public String getVachanaFromDB(int page) {
		return DatabaseUtils.stringForQuery(db, "SELECT text FROM vachana WHERE page = ?",
				new String[] { String.valueOf(page) });
	}

	public void close() {
		db.close();
	}
}
