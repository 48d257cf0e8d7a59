/*
 * Reads reader-style settings from QReaderApplication.mReaderStylePref on every call, so the next
 * read sees any write to those preferences. That field must already be opened by the application.
 * Also reads the channel id from the app's manifest meta-data.
 */
package com.bj.soft.hreader.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bj.soft.hreader.app.QReaderApplication;

/**
 * Reader-style settings, kept in the "config" preferences, and the channel id from the manifest.
 */
public class QReaderConfig {

	private static final String NIGHT_MODE_KEY = "night_mode";
	private static final String FOLLOW_SETTING_LIGHT_KEY = "follow_setting_light";
	/** 0..255 */
	private static final String SCREEN_LIGHT_KEY = "screen_light";

	public static boolean getCommonNightMode() {
		return QReaderApplication.mReaderStylePref.getBoolean(NIGHT_MODE_KEY, false);
	}

	public static boolean isFollowSettingLight() {
		return QReaderApplication.mReaderStylePref.getBoolean(FOLLOW_SETTING_LIGHT_KEY, true);
	}

	public static int getScreenLight(Context context) {
		return QReaderApplication.mReaderStylePref.getInt(SCREEN_LIGHT_KEY, 255);
	}

	//渠道号,manifest中的TD_CHANNEL_ID
	public static String getChannelId(Context context) {
		// If the manifest has no meta-data, metaData is null and the call throws
		// NullPointerException. The catch below handles that and any lookup failure.
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("TD_CHANNEL_ID");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after a failure, so callers get an empty string and never null from a
		// failed lookup.
		return "";
	}
}
