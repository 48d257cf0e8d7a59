/*
 * Builds dialogs without showing them, so callers must call show() on the result. Also shows
 * toasts straight away.
 */
package com.bj.soft.hreader.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

public class HReaderViewUtils {

	/**
	 * A spinner dialog with the given message. The cancel listener runs when the dialog is
	 * cancelled, for example by back when cancelable is true.
	 */
	public static Dialog progressCustomDialog(Activity activity, String msg, boolean cancelable,
			OnCancelListener cancelListener) {
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(msg);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		return dialog;
	}

	/**
	 * A titleless dialog whose whole content is the caller's view.
	 */
	public static Dialog createCustomConfirmDialog1(Activity activity, View view, boolean cancelable,
			OnCancelListener cancelListener) {
		Dialog dialog = new Dialog(activity);
		// requestWindowFeature must come before setContentView, or the platform throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		return dialog;
	}

	public static void toast(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}
}
