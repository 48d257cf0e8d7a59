/*
 * Looks up a resource id by type and name in this app's package. The platform returns 0 when
 * nothing matches.
 */
package com.bj.soft.hreader.utils;

import android.content.Context;

public class HReaderResUtils {

	public static int getIdByName(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
