/*
 * Device and app facts, and a chat launcher. The two methods that can fail catch their own
 * exceptions instead of throwing.
 */
package com.bj.soft.hreader.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class HReaderPhoneUtils {

	/**
	 * Returns the device's platform SDK level, not this app's version code.
	 */
	public static int getVersionCode() {
		return Build.VERSION.SDK_INT;
	}

	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Empty string when the package lookup fails.
		return "";
	}

	//打开qq聊天窗口
	public static void openChatQQ(Activity activity, String qq) {
		// If no installed app handles the mqqwpa scheme, startActivity throws. The exception is
		// caught and printed, and nothing opens.
		try {
			String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
