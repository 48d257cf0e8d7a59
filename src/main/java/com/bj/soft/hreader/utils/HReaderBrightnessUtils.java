/*
 * Sets the current window's brightness from a 0..255 level, or hands it back to the system.
 */
package com.bj.soft.hreader.utils;

import android.app.Activity;
import android.view.WindowManager;

public class HReaderBrightnessUtils {

	/** A negative brightness follows the system; otherwise 0..255. */
	public static void setCurWindowBrightness(Activity activity, int brightness) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		if (brightness < 0) {
			lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
		} else {
			// Scales to the platform's 0..1 fraction: 51 gives 0.2 and 255 gives 1.0. Values above
			// 255 are not clamped.
			lp.screenBrightness = brightness / 255f;
		}
		activity.getWindow().setAttributes(lp);
	}
}
