/*
 * Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TCAgent), which no package
 * registry serves. It sends nothing: each call logs what it would report under the tag TCAgent.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TCAgent {

	private static final String TAG = "TCAgent";

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}

	public static void setReportUncaughtExceptions(boolean enabled) {
		Log.i(TAG, "setReportUncaughtExceptions " + enabled);
	}

	public static void setAntiCheatingEnabled(Context context, boolean enabled) {
		Log.i(TAG, "setAntiCheatingEnabled " + enabled);
	}

	public static void onPageStart(Context context, String pageName) {
		Log.i(TAG, "onPageStart " + pageName);
	}

	public static void onPageEnd(Context context, String pageName) {
		Log.i(TAG, "onPageEnd " + pageName);
	}

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label, Map<String, String> params) {
		Log.i(TAG, "onEvent " + eventId + " " + label + " " + params);
	}
}
