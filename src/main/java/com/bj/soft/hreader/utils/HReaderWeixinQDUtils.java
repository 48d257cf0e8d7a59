/*
 * Reports whether the package com.tencent.mm is installed. The package manager throws
 * NameNotFoundException for an absent package, and that becomes false.
 */
package com.bj.soft.hreader.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class HReaderWeixinQDUtils {

	//是否安装微信
	public static boolean isInstallWeixin(Context context) {
		try {
			context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
