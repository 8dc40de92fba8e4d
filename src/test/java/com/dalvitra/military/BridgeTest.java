/*
 * Drives MyActivity's "Android" WebView bridge directly, as page script would, and checks the
 * intents, toasts, stored favorites and shared preferences that each call leaves behind. Records
 * are passed as FIELDS joined with "^". The tests expect addFavorite and viewDetail to hand each
 * field on as the intent extra named at the same index of KEYS. The resume tests pair bridge calls
 * with controller pause/resume cycles and a hand-called onPageFinished to check when the page is
 * reloaded and when it is panned.
 */
package com.dalvitra.military;

import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.NoSuchElementException;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The "Android" bridge that MyActivity registers on its WebView, called as the page calls it. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
	/**
	 * One sample record in the order the bridge reads it. Other tests copy it and change one
	 * index: 0 id, 3 name, 4 comment, 5 type, 7 url, 8 filter codes, 11 state. The comment field
	 * holds comma-separated parts that the screens split and search.
	 */
	static final String[] FIELDS = { "S102", "34.6803", "-77.3456", "Sample Riverside Marine Camp",
			"Tel: Info: 910-555-0142,Nearest town: Jacksonville, State: NC", "mc", "mc", "http://example.com/riverside",
			"032,037,045", "2 River Rd", "Jacksonville", "NC", "28547", "Cabins" };
	/**
	 * Extra names paired by index with FIELDS, so the extra KEYS[i] must carry FIELDS[i].
	 */
	static final String[] KEYS = { "tkIdStr", "tkLat", "tkLong", "tkName", "tkComment", "tkType", "tkIcon", "tkUrl",
			"tkFilter", "tkStreet", "tkCity", "tkState", "tkZip", "tkExtras" };

	/**
	 * JUnit builds a new instance for each test, so every test gets a freshly launched activity.
	 * Field order matters because page and bridge are both read from the activity.
	 */
	final ActivityController<MyActivity> controller = MyActivityTest.launch();
	final MyActivity activity = controller.get();
	final WebView page = MyActivityTest.page(activity);
	final MyActivity.WebAppInterface bridge = MyActivityTest.bridge(activity);

	static void assertExtras(Intent intent) {
		for (int i = 0; i < KEYS.length; i++) {
			assertEquals(KEYS[i], FIELDS[i], intent.getStringExtra(KEYS[i]));
		}
	}

	@Test
	public void addFavoriteStoresOnceAndOpensFavorites() {
		bridge.addFavorite(String.join("^", FIELDS));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Favorite.class.getName(), started.getComponent().getClassName());
		assertExtras(started);
		assertEquals("Favorite added!", ShadowToast.getTextOfLatestToast());
		DatabaseHelper stored = new DatabaseHandler(activity).getFavorite("S102");
		assertEquals("Sample Riverside Marine Camp", stored.getName());
		assertEquals("Cabins", stored.getExtras());

		// The same record again is expected to be refused by its ucid, with a toast and no second
		// row.
		bridge.addFavorite(String.join("^", FIELDS));
		assertEquals("Favorite already exists!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, new DatabaseHandler(activity).getFavoritesCount());
	}

	@Test
	public void addFavoriteWithTooFewFieldsStoresNothing() {
		try {
			// Only three fields where fourteen are read: the test expects NoSuchElementException
			// to escape the bridge before anything is stored or started.
			bridge.addFavorite("S102^34.6803^-77.3456");
			fail();
		} catch (NoSuchElementException expected) {
		}
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(0, new DatabaseHandler(activity).getFavoritesCount());
	}

	@Test
	public void viewDetailOpensDetailWithEveryField() {
		bridge.viewDetail(String.join("^", FIELDS));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Detail.class.getName(), started.getComponent().getClassName());
		assertExtras(started);
	}

	@Test
	public void toastsShowTheTextForTheirDuration() {
		bridge.showToast("a");
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
		bridge.showShortToast("b");
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
		bridge.showLongToast("c");
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		assertEquals("c", ShadowToast.getTextOfLatestToast());
		assertEquals(3, ShadowToast.shownToastCount());
	}

	@Test
	public void preferencesRoundTrip() {
		bridge.SavePreferences("refresh", true);
		assertTrue(bridge.LoadPreferences("refresh"));
		// A null Boolean is expected to read back as false, the same as a key never saved.
		bridge.SavePreferences("refresh", null);
		assertFalse(bridge.LoadPreferences("refresh"));
		assertFalse(bridge.LoadPreferences("unknown"));

		// Written straight into the preferences file the bridge reads; LoadLatLong is expected to
		// give "" for a missing key.
		activity.getSharedPreferences("MyUCMilPref", 0).edit().putString("panmaplat", "34.6803").commit();
		assertEquals("34.6803", bridge.LoadLatLong("panmaplat"));
		assertEquals("", bridge.LoadLatLong("unknown"));
	}

	@Test
	public void resumePansToSavedPlaceWithBothCoordinatesOnceThePageHasLoaded() {
		SharedPreferences pref = activity.getSharedPreferences("MyUCMilPref", 0);
		pref.edit().putBoolean("panmap", true).putString("panmaplat", "34.6803").putString("panmaplong", "-77.3456").commit();
		// The page has not finished yet, so even with panmap set, resume leaves the launch URL as
		// the last load and no pan runs early.
		controller.pause().resume();
		assertEquals(MyActivityTest.PAGE, shadowOf(page).getLastLoadedUrl());

		shadowOf(page).getWebViewClient().onPageFinished(page, MyActivityTest.PAGE);
		controller.pause().resume();
		// After onPageFinished the saved strings go into a panMap call unchanged, latitude first.
		assertEquals("javascript:panMap(34.6803,-77.3456)", shadowOf(page).getLastLoadedUrl());

		// refresh wins over panmap: resume reloads PAGE instead of panning.
		bridge.SavePreferences("refresh", true);
		controller.pause().resume();
		assertEquals(MyActivityTest.PAGE, shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void resumeReloadsPageOnlyWhenRefreshIsSet() {
		// A marker URL, so any reload on resume would replace it as the last loaded URL.
		page.loadUrl("about:blank");
		controller.pause().resume();
		assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());

		bridge.SavePreferences("refresh", true);
		controller.pause().resume();
		assertEquals(MyActivityTest.PAGE, shadowOf(page).getLastLoadedUrl());
	}
}
