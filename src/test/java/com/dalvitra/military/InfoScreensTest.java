/*
 * Checks the screens reached from the main menu other than the map and favorites. These are
 * Contact, which hands typed text to an email chooser, and five screens that each show one bundled
 * HTML page. Each test also checks that Home leads back to MyActivity.
 */
package com.dalvitra.military;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

	/**
	 * Home is expected to return true and start MyActivity.
	 */
	static void assertUpReturnsToMain(Activity screen) {
		assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertEquals(MyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void contactSendsTheTextToAnEmailChooserThanksAndClears() {
		Contact contact = Robolectric.buildActivity(Contact.class).setup().get();
		EditText box = (EditText) contact.findViewById(R.id.editComment);
		box.setText("Please add more campgrounds.");
		// The view with id remove acts as the send button here.
		contact.findViewById(R.id.remove).performClick();

		Intent chooser = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The email intent travels inside the chooser as EXTRA_INTENT.
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("message/rfc822", email.getType());
		assertEquals("Please add more campgrounds.", email.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Thanks for contacting us!", ((TextView) contact.findViewById(R.id.textThanks)).getText().toString());
		// After sending, a thanks line is shown and the box is cleared.
		assertEquals("", box.getText().toString());
		assertUpReturnsToMain(contact);
	}

	@Test
	public void contactWithoutEmailClientSaysSo() {
		Contact contact = Robolectric.buildActivity(Contact.class).setup().get();
		// Makes Robolectric refuse any started intent that nothing resolves, as on a device with
		// no email app.
		shadowOf(contact.getApplication()).checkActivities(true);
		contact.findViewById(R.id.remove).performClick();
		assertEquals("No email client installed.", ShadowToast.getTextOfLatestToast());
		// Nothing was sent, so no thanks text is shown.
		assertEquals("", ((TextView) contact.findViewById(R.id.textThanks)).getText().toString());
	}

	@Test
	public void eachInfoScreenShowsItsOwnBundledPage() throws Exception {
		Class<?>[] screens = { Courtesy.class, Credits.class, FAQ.class, Icons.class, Tips.class };
		int[] views = { R.id.action_courtesy, R.id.action_credits, R.id.action_faq, R.id.action_icons, R.id.action_tips };
		String[] pages = { "uc_courtesy.html", "uc_credits.html", "uc_faq.html", "uc_icons.html", "uc_tips.html" };
		for (int i = 0; i < screens.length; i++) {
			@SuppressWarnings("unchecked")
			Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i]).setup().get();
			WebView page = (WebView) screen.findViewById(views[i]);
			assertEquals("file:///android_asset/www/" + pages[i], shadowOf(page).getLastLoadedUrl());
			// The bundled asset itself must exist and hold a heading, not just be named in the
			// URL.
			try (InputStream in = screen.getAssets().open("www/" + pages[i])) {
				assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<h1>"));
			}
			assertUpReturnsToMain(screen);
		}
	}
}
