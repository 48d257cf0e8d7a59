/*
 * Keeps one lazily built SQLiteOpenHelper for hreader.db and opens it at once, so the file exists
 * on disk. closeDatabase closes the helper and clears the instance, so the next getInstance builds
 * a fresh one.
 */
package com.bj.soft.hreader.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database file. It holds no tables yet: nothing reads or writes one.
 */
public class QReaderDB extends SQLiteOpenHelper {

	private static final String DB_NAME = "hreader.db";
	private static final int DB_VERSION = 1;

	private static QReaderDB mInstance;

	private QReaderDB(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	public static synchronized QReaderDB getInstance(Context context) {
		if (mInstance == null) {
			// The application context keeps the long-lived singleton from holding on to the
			// caller's activity.
			mInstance = new QReaderDB(context.getApplicationContext());
			mInstance.getWritableDatabase();
		}
		return mInstance;
	}

	public synchronized void closeDatabase() {
		close();
		mInstance = null;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
