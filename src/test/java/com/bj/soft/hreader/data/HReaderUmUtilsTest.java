/*
 * Calls each HReaderUmUtils reporter once and compares the TCAgent log, in call order, with the
 * expected lines. Each expected line carries the event id, the fixed label test and a parameter
 * map. The log is cleared first, so only these calls are compared.
 */
package com.bj.soft.hreader.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bj.soft.hreader.app.QReaderMainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Each analytics call reaches TCAgent with its event id, label and parameters. */
@RunWith(RobolectricTestRunner.class)
public class HReaderUmUtilsTest {

	/**
	 * Takes key/value pairs; an odd count throws ArrayIndexOutOfBoundsException on the last key.
	 * Builds the same "onEvent id label params" form the log uses.
	 */
	private static String event(String id, String... keysAndValues) {
		// A HashMap prints its entries in hash order rather than listing order, so the pairs can
		// be listed in any order if the reported map prints the same way.
		HashMap<String, String> params = new HashMap<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return "onEvent " + id + " test " + params;
	}

	@Test
	public void eachEventReportsItsIdAndParameters() {
		Context context = RuntimeEnvironment.getApplication();
		// Without this, the startup init and page-start lines would lead the list.
		ShadowLog.clear();
		HReaderUmUtils.onEvent(context, "open_app");
		// READ_TYPE_2 is expected to be reported as the type string "2", and likewise for each
		// CHAPPAY_UI constant below.
		HReaderUmUtils.onEventReadBook(context, "b1", HReaderUmUtils.READ_TYPE_2);
		HReaderUmUtils.onEventChapPayOpen(context, "b2", HReaderUmUtils.CHAPPAY_UI_3);
		HReaderUmUtils.onEventChapPayOk(context, "b3", HReaderUmUtils.CHAPPAY_UI_0);
		HReaderUmUtils.onEventChapPayTo(context, "b4", HReaderUmUtils.CHAPPAY_UI_1);
		HReaderUmUtils.onAd1Click(context, "ad1", 1, "home");
		HReaderUmUtils.onAd2Click(context, "ad2", 0, "shelf");
		HReaderUmUtils.onSexClick(context, "girl");

		List<String> expected = new ArrayList<String>();
		// The one-argument form carries no label or parameters.
		expected.add("onEvent open_app");
		expected.add(event("read_book", "bookid", "b1", "type", "2"));
		expected.add(event("chappay_open", "bookid", "b2", "type", "3"));
		// onEventChapPayOk reports chappay_ok01, while onEventChapPayTo reports chappay_ok02.
		expected.add(event("chappay_ok01", "bookid", "b3", "type", "0"));
		expected.add(event("chappay_ok02", "bookid", "b4", "type", "1"));
		// The int status 1 is reported as the string "1", next to the ad id and page name.
		expected.add(event("ad1_c", "adid", "ad1", "pgname", "home", "status", "1"));
		expected.add(event("ad2_c", "adid", "ad2", "pgname", "shelf", "status", "0"));
		expected.add(event("click_sex", "sex", "girl"));
		assertEquals(expected, QReaderMainActivityTest.tcAgentLog());
	}
}
