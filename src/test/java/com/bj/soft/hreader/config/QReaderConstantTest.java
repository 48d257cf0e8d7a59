/*
 * Checks the preference-backed debug flags and the address and path builders in QReaderConstant
 * and QReaderURLS. Flags must start false, read back true once set, and be stored under their keys
 * in the default_config file. Addresses join the base only to relative paths and leave absolute
 * and empty ones as given.
 */
package com.bj.soft.hreader.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.bj.soft.hreader.app.QReaderApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Flags kept in preferences, and the addresses. */
@RunWith(RobolectricTestRunner.class)
public class QReaderConstantTest {

	@Test
	public void flagsAreFalseUntilSetThenKeptInDefaultConfig() {
		// Each test gets a fresh application with empty preferences, so both flags read their
		// default of false.
		assertFalse(QReaderApplication.getLogDebug());
		assertFalse(QReaderConstant.getLogFile());
		QReaderApplication.setLogDebug(true);
		QReaderConstant.setLogFile(true);
		assertTrue(QReaderApplication.getLogDebug());
		assertTrue(QReaderConstant.getLogFile());
		// Opening the file directly shows the values were written to default_config, not only held
		// in memory.
		SharedPreferences stored = RuntimeEnvironment.getApplication()
				.getSharedPreferences("default_config", Context.MODE_PRIVATE);
		assertTrue(stored.getBoolean("qr_logdebug_key", false));
		assertTrue(stored.getBoolean("qr_logfile_key", false));
	}

	@Test
	public void addressesJoinTheBaseOnlyToRelativePaths() {
		assertEquals("http://203.0.113.10/bookstore/book_order.html?bookId=b1&chapterId=c2",
				QReaderURLS.getBookOrderURL("b1", "c2"));
		// A relative path is appended after the base.
		assertEquals("http://203.0.113.10/bookstore/rank.html", QReaderURLS.getBookStoreJumpURL("bookstore/rank.html"));
		// A path that already has a scheme is returned unchanged.
		assertEquals("https://mirror.example/a.html", QReaderURLS.getBookStoreJumpURL("https://mirror.example/a.html"));
		// Empty input stays empty rather than becoming the bare base.
		assertEquals("", QReaderURLS.getBookStoreJumpURL(""));
		// QReaderConstant's own rule adds no "/" between base and path.
		assertEquals("http://203.0.113.10/api/rank", QReaderConstant.getBookStoreJumpURL("/api/rank"));
		// The scheme check ignores letter case, so an upper-case scheme also counts as absolute.
		assertEquals("HTTP://mirror.example", QReaderConstant.getBookStoreJumpURL("HTTP://mirror.example"));
		// The cover id appears twice, as both the folder and the file name.
		assertEquals("http://cover.example/pic/123/123.jpg", QReaderConstant.getBookCoverURL("123"));
		// Resolved once when the class loads, so only the folder names are compared.
		assertEquals("freexiaoshuo", QReaderConstant.CACHE_FILE.getName());
		// CACHE_FILE must sit directly inside the external storage directory.
		assertEquals(Environment.getExternalStorageDirectory().getName(),
				QReaderConstant.CACHE_FILE.getParentFile().getName());
	}
}
