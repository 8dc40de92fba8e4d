/*
 * Checks the Detail screen as it is opened from the main screen: how it lays out the fields it is
 * sent and what each button starts. Every test goes through open, which runs the real bridge call
 * so Detail gets the same extras the page would give it. Variants come from with, which alters one
 * field of BridgeTest.FIELDS. Button clicks return the next started intent, or null when a field
 * is missing and a toast is shown instead.
 */
package com.dalvitra.military;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

	/** Opens Detail the way the page does: through the bridge's viewDetail. */
	static Detail open(String... fields) {
		// Each call launches its own main screen, so tests that open several details share no
		// state.
		MyActivity main = MyActivityTest.launch().get();
		MyActivityTest.bridge(main).viewDetail(String.join("^", fields));
		// The intent MyActivity started is replayed into a new Detail, so the screen receives
		// exactly what viewDetail put in.
		return Robolectric.buildActivity(Detail.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	static String[] with(int index, String value) {
		// Cloned so no test changes the shared FIELDS array for the others.
		String[] fields = BridgeTest.FIELDS.clone();
		fields[index] = value;
		return fields;
	}

	static String text(Detail detail, int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	static Intent click(Detail detail, int id) {
		detail.findViewById(id).performClick();
		// Null when the click started nothing; tests rely on this for the missing phone and
		// missing url cases.
		return shadowOf(detail).getNextStartedActivity();
	}

	@Test
	public void showsEveryFieldWithTypeLabelCommentLinesFiltersAndIcon() {
		Detail detail = open(BridgeTest.FIELDS);
		assertEquals("S102", text(detail, R.id.textId));
		assertEquals("34.6803", text(detail, R.id.textLat));
		assertEquals("-77.3456", text(detail, R.id.textLong));
		assertEquals("Sample Riverside Marine Camp", text(detail, R.id.textName));
		// Type code "mc" is expected to show as a readable label, not as the code.
		assertEquals("US Marines", text(detail, R.id.textType));
		assertEquals("2 River Rd", text(detail, R.id.textStreet));
		assertEquals("Jacksonville", text(detail, R.id.textCity));
		assertEquals("NC", text(detail, R.id.textState));
		assertEquals("28547", text(detail, R.id.textZip));
		assertEquals("http://example.com/riverside", text(detail, R.id.textUrl));
		// Each comma in the comment field becomes a line break, and a trailing one is added.
		// Spaces after commas stay, so " State: NC" keeps its leading space.
		assertEquals(" Tel: Info: 910-555-0142\nNearest town: Jacksonville\n State: NC\n", text(detail, R.id.textComment));
		// The three filter codes are grouped into an Amenities line and an Activities line, joined
		// by one line break.
		assertEquals("Amenities: Barbeque grills\nActivities: Hiking, Non-power boating", text(detail, R.id.textFilter));
		ImageView icon = (ImageView) detail.findViewById(R.id.imageView);
		assertEquals(R.drawable.mc, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void unknownTypeAndFilterCodesShowNothing() {
		String[] fields = with(5, "zz");
		// "zz" and "000" are unknown codes, so the type and filter views stay empty rather than
		// showing the raw code.
		fields[8] = "000";
		Detail detail = open(fields);
		assertEquals("", text(detail, R.id.textType));
		assertEquals("", text(detail, R.id.textFilter));
		// With amenity codes only, the Amenities line keeps its trailing newline and no Activities
		// line follows.
		assertEquals("Amenities: Firepits, Firewood for sale\n", text(open(with(8, "029,030")), R.id.textFilter));
	}

	@Test
	public void callDialsTheNumberAfterTelOrTelInfo() {
		Intent call = click(open(BridgeTest.FIELDS), R.id.buttonPhone);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The digits after "Tel: Info:" are dialled with the dashes dropped: "910-555-0142"
		// becomes 9105550142.
		assertEquals(Uri.parse("tel:9105550142"), call.getData());

		// The number stops before the extension: "757-555-0101 ext 9" dials 7575550101, with no
		// trailing 9.
		call = click(open(with(4, "Tel: 757-555-0101 ext 9,Nearest town: Norfolk")), R.id.buttonPhone);
		assertEquals(Uri.parse("tel:7575550101"), call.getData());
		// Parentheses and spaces are dropped as well.
		call = click(open(with(4, "Tel: (757) 555-0101,Nearest town: Norfolk")), R.id.buttonPhone);
		assertEquals(Uri.parse("tel:7575550101"), call.getData());
		// The "+" is dropped but the country code digit stays, giving 19105550142.
		call = click(open(with(4, "Tel: Info: +1 910-555-0142")), R.id.buttonPhone);
		assertEquals(Uri.parse("tel:19105550142"), call.getData());

		// With no "Tel:" part there is no call intent, only a toast.
		assertNull(click(open(with(4, "Nearest town: Norfolk")), R.id.buttonPhone));
		assertEquals("Phone number does not exist for this campground.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void directionsAndWeatherUseTheShownCoordinates() {
		Detail detail = open(BridgeTest.FIELDS);
		Intent directions = click(detail, R.id.buttonDirection);
		assertEquals(Intent.ACTION_VIEW, directions.getAction());
		// The coordinates go in unchanged, as latitude,longitude.
		assertEquals("http://maps.google.com/?daddr=34.6803,-77.3456", directions.getDataString());
		assertEquals("http://mobile.weather.gov/index.php?lat=34.6803&lon=-77.3456", click(detail, R.id.buttonWeather).getDataString());
	}

	@Test
	public void websiteOpensOnlyAnHttpOrHttpsAddress() {
		assertEquals("http://example.com/riverside", click(open(BridgeTest.FIELDS), R.id.buttonUrl).getDataString());
		assertEquals("https://example.com/riverside", click(open(with(7, "https://example.com/riverside")), R.id.buttonUrl).getDataString());
		assertNull(click(open(with(7, "none")), R.id.buttonUrl));
		assertEquals("URL does not exist for this campground.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void imageSearchAddsTheNearestTownWhenKnown() {
		// The name is URL-encoded, with spaces as %20. The nearest town from the comment, the
		// state and "camping" follow, joined with ",+".
		assertEquals("https://www.google.com/search?q=Sample%20Riverside%20Marine%20Camp,+Jacksonville,+NC,+camping&safe=on&source=lnms&tbm=isch",
				click(open(BridgeTest.FIELDS), R.id.buttonIsearch).getDataString());
		// Without a "Nearest town:" part the town is left out, and the query goes from the name
		// straight to the state.
		assertEquals("https://www.google.com/search?q=Sample%20Riverside%20Marine%20Camp,+NC,+camping&safe=on&source=lnms&tbm=isch",
				click(open(with(4, "Tel: 910-555-0142")), R.id.buttonIsearch).getDataString());
	}

	@Test
	public void favoriteStoresOnceAndOpensFavorites() {
		Detail detail = open(BridgeTest.FIELDS);
		Intent favorites = click(detail, R.id.buttonFavorite);
		assertEquals(Favorite.class.getName(), favorites.getComponent().getClassName());
		BridgeTest.assertExtras(favorites);
		assertEquals("Favorite added!", ShadowToast.getTextOfLatestToast());
		// A second tap on the same screen is refused by ucid, so only one row stays.
		click(detail, R.id.buttonFavorite);
		assertEquals("Favorite already exists!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, new DatabaseHandler(detail).getFavoritesCount());
	}

	@Test
	public void upReturnsToTheMainScreen() {
		Detail detail = open(BridgeTest.FIELDS);
		// Home is expected to return true and lead back to MyActivity.
		assertTrue(detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertEquals(MyActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}
}
