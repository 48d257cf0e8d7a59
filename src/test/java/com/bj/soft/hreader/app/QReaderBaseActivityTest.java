/*
 * Robolectric tests that drive the base activity through QReaderMainActivity, created and resumed
 * afresh before each test. Results are checked through shadows of the window manager, dialogs,
 * started intents, clipboard and toasts. Reader-style settings are changed by committing to
 * QReaderApplication.mReaderStylePref and then pausing and resuming. Analytics calls are checked
 * with QReaderMainActivityTest.tcAgentLog.
 */
package com.bj.soft.hreader.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bj.soft.hreader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

/** Resume and pause, progress, customer-service and confirm dialogs. */
@RunWith(RobolectricTestRunner.class)
public class QReaderBaseActivityTest {

	private ActivityController<QReaderMainActivity> controller;
	private QReaderMainActivity activity;

	@Before
	public void launch() {
		// setup() runs create, start and resume, so the default settings are already applied when
		// each test begins.
		controller = Robolectric.buildActivity(QReaderMainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Treats the night overlay as shown when any TextView is among the views added to the window
	 * manager.
	 */
	private boolean nightOverlayShown() {
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		for (View view : ((ShadowWindowManagerImpl) shadowOf(wm)).getViews()) {
			if (view instanceof TextView) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A 0..1 fraction, or BRIGHTNESS_OVERRIDE_NONE when the window follows the system.
	 */
	private float brightness() {
		return activity.getWindow().getAttributes().screenBrightness;
	}

	@Test
	public void resumeFollowsNightModeAndLightAndPauseEndsThePage() {
		// With empty preferences, night mode is off and following the system light is on, so there
		// is no overlay and no brightness override.
		assertFalse(nightOverlayShown());
		assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(), 0f);

		// commit writes synchronously, so the resume below already reads night mode on, follow off
		// and level 51.
		QReaderApplication.mReaderStylePref.edit().putBoolean("night_mode", true)
				.putBoolean("follow_setting_light", false).putInt("screen_light", 51).commit();
		// Pausing and resuming re-runs the resume logic; the pause must also report the page end.
		controller.pause().resume();
		assertTrue(nightOverlayShown());
		// 51 / 255 = 0.2, the same scaling setCurWindowBrightness applies.
		assertEquals(0.2f, brightness(), 0.001f);
		assertTrue(QReaderMainActivityTest.tcAgentLog().contains("onPageEnd QReaderMainActivity"));

		// Turning night mode off and resuming again must remove the overlay.
		QReaderApplication.mReaderStylePref.edit().putBoolean("night_mode", false).commit();
		controller.pause().resume();
		assertFalse(nightOverlayShown());
	}

	@Test
	public void progressDialogShowsItsMessageAndHides() {
		activity.showProgressDialog("加载中");
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("加载中", shadowOf(dialog).getMessage().toString());
		activity.hideProgressDialog();
		assertFalse(dialog.isShowing());
	}

	/**
	 * Opens the customer-service dialog for a user id and fails at once if it is not showing.
	 */
	private Dialog showKf() {
		activity.showKfDialog("12345");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/**
	 * Takes the next activity intent the app started, so each call consumes one, and requires
	 * ACTION_VIEW before returning its URI.
	 */
	private String nextStartedUri() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void kfDialogShowsUserAndVersionAndOpensQqChats() {
		Dialog dialog = showKf();
		assertEquals("12345", ((TextView) dialog.findViewById(R.id.tv_current_userid)).getText().toString());
		assertEquals("V1.0", ((TextView) dialog.findViewById(R.id.tv_current_version)).getText().toString());
		dialog.findViewById(R.id.hreader_btn_dialog_ikonw).performClick();
		assertFalse(dialog.isShowing());

		// Every button dismisses the dialog, so a fresh one is opened before each click.
		dialog = showKf();
		dialog.findViewById(R.id.tv_kfqq_number2).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10000002", nextStartedUri());

		dialog = showKf();
		dialog.findViewById(R.id.hreader_btn_kfqq).performClick();
		assertFalse(dialog.isShowing());
		// Either chat number is accepted, so the test does not fix which one this button picks.
		assertTrue(Arrays.asList("mqqwpa://im/chat?chat_type=wpa&uin=10000001",
				"mqqwpa://im/chat?chat_type=wpa&uin=10000002").contains(nextStartedUri()));
	}

	@Test
	public void kfDialogWeixinNumberNeedsWeixinThenLaunchesItAndCopies() {
		Dialog dialog = showKf();
		View weixin = dialog.findViewById(R.id.tv_kfwx_number);
		// Without the package installed, the click must toast and start no activity.
		weixin.performClick();
		assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// Installing the package makes getPackageInfo succeed, so the installed check turns true.
		PackageInfo info = new PackageInfo();
		info.packageName = "com.tencent.mm";
		shadowOf(activity.getPackageManager()).installPackage(info);
		// Gives the package a MAIN/LAUNCHER activity, which the click is then expected to start.
		ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);

		weixin.performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(launcher, started.getComponent());
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// The same click also copies the account name to the clipboard and confirms it with a
		// toast.
		assertEquals("hreader_kf", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void contactUsDoubleTapWithin500msToastsTheChannel() {
		View contact = showKf().findViewById(R.id.hreader_tv_contact_us);
		contact.performClick();
		// A 600 ms gap is more than 500, so the second click starts a new pair and no toast
		// appears.
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		contact.performClick();
		assertEquals(0, ShadowToast.shownToastCount());

		// 300 ms after the previous click is under 500, so this third click completes a double tap
		// and toasts the channel id.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		contact.performClick();
		assertEquals("xxyd01", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void confirmDialogRunsEachListenerAndCloses() {
		final boolean[] confirmed = {false};
		// Confirm must run the listener first and then dismiss the dialog.
		activity.showWxtsDialog("确定删除吗", true, v -> confirmed[0] = true, null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("确定删除吗", ((TextView) dialog.findViewById(R.id.hreader_tv_show_msg)).getText().toString());
		dialog.findViewById(R.id.hreader_btn_confirm).performClick();
		assertTrue(confirmed[0]);
		assertFalse(dialog.isShowing());

		// With null listeners, cancel must still close the dialog without throwing.
		activity.showWxtsDialog("再试一次", false, null, null);
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.hreader_btn_cancel).performClick();
		assertFalse(dialog.isShowing());
	}
}
