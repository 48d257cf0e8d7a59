package com.bj.soft.hreader.app;

/**
 * Flags kept in the "default_config" preferences, which QReaderApplication opens in onCreate.
 */
public class QReaderPrefHelper {

	public static void setBoolean(String key, boolean value) {
		QReaderApplication.mDefaultPref.edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return QReaderApplication.mDefaultPref.getBoolean(key, defValue);
	}
}
