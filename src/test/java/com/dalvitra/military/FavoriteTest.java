/*
 * Checks the Favorite screen, which lists the rows saved in DatabaseHandler under a header and
 * gives each row buttons for locate, delete, call, website, directions, weather and image search.
 * Tests seed the database through store with a fourteen-field record in BridgeTest.FIELDS order.
 * They then build the screen with open, which also runs pending main-thread work so the list is
 * filled. The row helpers read the ListView's laid-out children, with the header at child 0, and
 * click buttons on the first row.
 */
package com.dalvitra.military;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * A very tall screen, so the ListView lays out every row as a child; getChildAt only sees rows
 * that are on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FavoriteTest {
	/**
	 * Uses the same application context as the screen, so the rows stored here are the rows it
	 * lists.
	 */
	final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

	void store(String... fields) {
		db.addFavorite(new DatabaseHelper(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6],
				fields[7], fields[8], fields[9], fields[10], fields[11], fields[12], fields[13]));
	}

	static Favorite open() {
		Favorite favorite = Robolectric.buildActivity(Favorite.class).setup().get();
		// Work posted to the main thread during setup runs here; without it the list could still
		// be empty when it is read.
		shadowOf(Looper.getMainLooper()).idle();
		return favorite;
	}

	/** The shown row at this position, below the header. */
	static View row(Favorite favorite, int position) {
		// Child 0 is the header text, so position 0 is child 1.
		return ((ListView) favorite.findViewById(R.id.mainList)).getChildAt(position + 1);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static Intent click(Favorite favorite, int id) {
		row(favorite, 0).findViewById(id).performClick();
		return shadowOf(favorite).getNextStartedActivity();
	}

	@Test
	public void listsFavoritesByStateIconAndNameUnderTheHeader() {
		// Three rows: the sample in VA, and two in NC that differ by name. The expected order is
		// by state, then by name.
		store(DetailTest.with(11, "VA"));
		String[] second = DetailTest.with(0, "S104");
		second[3] = "Sample Desert Rest Area";
		second[5] = "misc";
		second[6] = "misc";
		second[8] = "000";
		store(second);
		store(DetailTest.with(3, "A Sample Camp"));
		Favorite favorite = open();

		ListView list = (ListView) favorite.findViewById(R.id.mainList);
		assertEquals(favorite.getString(R.string.fav_header_text), ((TextView) list.getChildAt(0)).getText().toString());
		// The header plus three rows.
		assertEquals(4, list.getChildCount());
		assertEquals("A Sample Camp", text(row(favorite, 0), R.id.textName));
		assertEquals("Sample Desert Rest Area", text(row(favorite, 1), R.id.textName));
		assertEquals("Sample Riverside Marine Camp", text(row(favorite, 2), R.id.textName));
		assertEquals("VA", text(row(favorite, 2), R.id.textState));

		View first = row(favorite, 0);
		assertEquals("US Marines", text(first, R.id.textType));
		assertEquals("Amenities: Barbeque grills\nActivities: Hiking, Non-power boating", text(first, R.id.textFilter));
		assertEquals(View.VISIBLE, first.findViewById(R.id.textFilter).getVisibility());
		// Extras and id are shown on the row as well, read from the stored record.
		assertEquals("Cabins", text(first, R.id.textExtras));
		assertEquals("S102", text(first, R.id.textId));
		assertNotNull(((ImageView) first.findViewById(R.id.imageView)).getDrawable());
		// Type "misc" shows as "Miscellaneous", and the unknown filter code "000" hides the filter
		// line instead of leaving it blank.
		assertEquals("Miscellaneous", text(row(favorite, 1), R.id.textType));
		assertEquals(View.GONE, row(favorite, 1).findViewById(R.id.textFilter).getVisibility());
	}

	@Test
	public void locateSavesThePlaceAndTheMainScreenPansThere() {
		store(BridgeTest.FIELDS);
		Intent main = click(open(), R.id.buttonLocate);
		assertEquals(MyActivity.class.getName(), main.getComponent().getClassName());
		// Only the CLEAR_TOP bit is checked; other flags may be set too.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("MyUCMilPref", 0);
		// Locate is expected to leave panmap set, so the main screen pans after its next page
		// finish.
		assertTrue(pref.getBoolean("panmap", false));

		// Starting the main screen with that intent still loads the page first, while the saved
		// coordinates stay in preferences for the pan.
		MyActivity activity = Robolectric.buildActivity(MyActivity.class, main).setup().get();
		assertEquals(MyActivityTest.PAGE, shadowOf(MyActivityTest.page(activity)).getLastLoadedUrl());
		assertTrue(MyActivityTest.bridge(activity).LoadPreferences("panmap"));
		assertEquals("-77.3456", MyActivityTest.bridge(activity).LoadLatLong("panmaplong"));
	}

	@Test
	public void deleteRemovesTheRowAndTheStoredFavorite() {
		store(BridgeTest.FIELDS);
		store(DetailTest.with(0, "S103"));
		Favorite favorite = open();
		row(favorite, 0).findViewById(R.id.buttonDelete).performClick();
		// Idling the main looper runs the deletion's toast and the list refresh.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Campground removed!", ShadowToast.getTextOfLatestToast());
		// The header plus the one remaining row, which moves up to position 0.
		assertEquals(2, ((ListView) favorite.findViewById(R.id.mainList)).getChildCount());
		assertFalse(db.checkIfExist("S102"));
		assertTrue(db.checkIfExist("S103"));
		assertEquals("S103", text(row(favorite, 0), R.id.textId));
	}

	@Test
	public void rowButtonsOpenCallWebsiteDirectionsWeatherAndImageSearch() {
		store(BridgeTest.FIELDS);
		Favorite favorite = open();
		Intent call = click(favorite, R.id.buttonCall);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:9105550142", call.getDataString());
		assertEquals("http://example.com/riverside", click(favorite, R.id.buttonUrl).getDataString());
		assertEquals("http://maps.google.com/?daddr=34.6803,-77.3456", click(favorite, R.id.buttonDirection).getDataString());
		assertEquals("http://mobile.weather.gov/index.php?lat=34.6803&lon=-77.3456", click(favorite, R.id.buttonWeather).getDataString());
		assertEquals("https://www.google.com/search?q=Sample%20Riverside%20Marine%20Camp,+Jacksonville,+NC,+camping&safe=on&source=lnms&tbm=isch",
				click(favorite, R.id.buttonIsearch).getDataString());
	}

	@Test
	public void rowButtonsWithoutNumberTownOrWebsite() {
		// A comment with a number and an extension but no "Nearest town:" part, and the url
		// "none".
		String[] fields = DetailTest.with(4, "Tel: 757-555-0101 ext 9");
		fields[7] = "none";
		store(fields);
		Favorite favorite = open();
		assertEquals("tel:7575550101", click(favorite, R.id.buttonCall).getDataString());
		assertEquals("https://www.google.com/search?q=Sample%20Riverside%20Marine%20Camp,+NC,+camping&safe=on&source=lnms&tbm=isch",
				click(favorite, R.id.buttonIsearch).getDataString());
		assertNull(click(favorite, R.id.buttonUrl));
		// The row's message says "Website" where Detail's message says "URL".
		assertEquals("Website does not exist for this campground.", ShadowToast.getTextOfLatestToast());

		DatabaseHelper stored = db.getFavorite("S102");
		// The comment is changed in the database, then the screen is reopened so it reads the
		// changed row.
		stored.setComment("Nearest town: Norfolk");
		db.updateFavorite(stored);
		favorite = open();
		assertNull(click(favorite, R.id.buttonCall));
		assertEquals("Phone number does not exist for this campground.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void upReturnsToTheMainScreen() {
		Favorite favorite = open();
		assertTrue(favorite.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertEquals(MyActivity.class.getName(), shadowOf(favorite).getNextStartedActivity().getComponent().getClassName());
	}
}
