/*
 * Forwards error messages to Android's Log.e under the caller's tag.
 */
package com.bj.soft.hreader.utils;

import android.util.Log;

public class HReaderLOG {

	public static void E(String tag, String msg) {
		Log.e(tag, msg);
	}
}
