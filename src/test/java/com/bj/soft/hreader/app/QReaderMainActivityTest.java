/*
 * Robolectric tests of startup and shutdown. The application Robolectric creates must already have
 * opened the database, both preference files and the image loader. The manifest's launch intent
 * must name and resume QReaderMainActivity. tcAgentLog is shared with other tests: it turns lines
 * logged under the TCAgent tag into a list for matching.
 */
package com.bj.soft.hreader.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The app as the manifest starts it, and its exit. */
@RunWith(RobolectricTestRunner.class)
public class QReaderMainActivityTest {

	/**
	 * Messages in logging order, including lines from application startup unless ShadowLog was
	 * cleared first.
	 */
	public static List<String> tcAgentLog() {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TCAgent")) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void startOpensEverythingAndResumesTheLauncher() {
		QReaderApplication app = (QReaderApplication) RuntimeEnvironment.getApplication();
		// The file exists because QReaderDB.getInstance opens the database as soon as it builds
		// the helper.
		assertTrue(app.getDatabasePath("hreader.db").exists());
		assertNotNull(QReaderApplication.mDefaultPref);
		assertNotNull(QReaderApplication.mReaderStylePref);
		assertTrue(ImageLoader.getInstance().isInited());

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(QReaderMainActivity.class.getName(), launch.getComponent().getClassName());
		// Building with the manifest's own intent makes the start match a real launch.
		Robolectric.buildActivity(QReaderMainActivity.class, launch).setup();

		List<String> log = tcAgentLog();
		// Passing the log as the failure message prints every captured line when the check fails.
		assertTrue(log.toString(), log.contains("init com.bj.soft.hreader"));
		assertTrue(log.toString(), log.contains("onPageStart QReaderMainActivity"));
	}

	@Test
	public void exitAndTerminateCloseTheDatabase() {
		QReaderApplication app = (QReaderApplication) RuntimeEnvironment.getApplication();
		// The database is taken before uninitApplication, because that call leaves the field null.
		SQLiteDatabase db = QReaderApplication.mHReaderDB.getWritableDatabase();
		app.uninitApplication();
		assertFalse(db.isOpen());
		assertNull(QReaderApplication.mHReaderDB);

		// The process is not killed under Robolectric: start again, then terminate, which also
		// closes the database (Robolectric calls onTerminate once more after the test).
		app.initApplication();
		// The database from the fresh start must be open before onTerminate can be shown to close
		// it.
		db = QReaderApplication.mHReaderDB.getWritableDatabase();
		assertTrue(db.isOpen());
		app.onTerminate();
		assertFalse(db.isOpen());
	}
}
