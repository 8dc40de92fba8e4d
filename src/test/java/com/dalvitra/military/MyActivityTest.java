/*
 * Checks the main map screen, MyActivity: preference seeding on start, loading the bundled page
 * under a progress dialog, the rate prompt, the back key, location permission and the options
 * menu. The launch, page and bridge helpers are shared with the other tests. Through them those
 * tests reach the main screen the way the home screen does and then drive its WebView bridge.
 */
package com.dalvitra.military;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
	/**
	 * The bundled map page; the tests expect it as the launch load and after every reload.
	 */
	static final String PAGE = "file:///android_asset/www/ucmobile.html";

	static ActivityController<MyActivity> launch() {
		Context context = RuntimeEnvironment.getApplication();
		// Resolved through the manifest's launcher entry; the assert fails if another activity is
		// the launcher.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MyActivity.class.getName(), intent.getComponent().getClassName());
		// setup runs create, start, resume and visible, so the page is already loading when this
		// returns.
		return Robolectric.buildActivity(MyActivity.class, intent).setup();
	}

	static WebView page(MyActivity activity) {
		return (WebView) activity.findViewById(R.id.activity_main_webview);
	}

	/** The "Android" bridge that MyActivity registers on its WebView. */
	static MyActivity.WebAppInterface bridge(MyActivity activity) {
		// Robolectric's WebView shadow keeps registered interfaces by name, so this returns the
		// object that page script sees as Android.
		return (MyActivity.WebAppInterface) shadowOf(page(activity)).getJavascriptInterface("Android");
	}

	@Test
	public void startSeedsPreferencesLoadsPageAndDismissesLoadingWhenFinished() {
		MyActivity activity = launch().get();
		SharedPreferences pref = activity.getSharedPreferences("MyUCMilPref", 0);
		// Each default passed is the opposite of the expected value, so each assert proves the key
		// was written on start.
		assertFalse(pref.getBoolean("panmap", true));
		assertFalse(pref.getBoolean("refresh", true));
		assertEquals("", pref.getString("panmaplat", null));
		assertEquals("", pref.getString("panmaplong", null));

		WebView page = page(activity);
		assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
		assertNotNull(bridge(activity));
		ProgressDialog pd = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(pd.isShowing());
		// The loading dialog stays up until onPageFinished is called by hand.
		assertEquals(activity.getString(R.string.loading), shadowOf(pd).getMessage().toString());
		shadowOf(page).getWebViewClient().onPageFinished(page, PAGE);
		assertFalse(pd.isShowing());
	}

	@Test
	public void ratePromptWaitsForDaysAndLaunchesAndStopsAfterNo() {
		ActivityController<MyActivity> controller = launch();
		for (int i = 1; i < 8; i++) {
			// A full stop and restart cycle; together with setup's start this makes eight starts.
			controller.pause().stop().restart().start().resume();
		}
		// Eight starts on the first day: not yet.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

		// Backdates the first start by six days, and the test expects six days plus a ninth start
		// to meet both thresholds. The rate check divides elapsed milliseconds by whole days, so
		// six full days count as six.
		RuntimeEnvironment.getApplication().getSharedPreferences("RateThisApp", 0).edit()
				.putLong("rta_first_start", System.currentTimeMillis() - 6L * 24 * 60 * 60 * 1000).commit();
		controller.pause().stop().restart().start().resume();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(controller.get().getString(R.string.rate_title), shadowOf(dialog).getTitle().toString());
		assertEquals(controller.get().getString(R.string.rate_message), shadowOf(dialog).getMessage().toString());

		// "No" sets the opt-out flag; idling runs the click handling posted to the main thread.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause().stop().restart().start().resume();
		// The same dialog object, not showing: no new prompt appears after opting out.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backKeyWalksPageHistoryThenLeaves() {
		MyActivity activity = launch().get();
		// With history available, back goes back once and the activity keeps running; without
		// history, back finishes it.
		shadowOf(page(activity)).setCanGoBack(true);
		activity.onBackPressed();
		assertEquals(1, shadowOf(page(activity)).getGoBackInvocations());
		assertFalse(activity.isFinishing());

		shadowOf(page(activity)).setCanGoBack(false);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void locationIsGrantedToTheBundledPageOnly() {
		WebChromeClient chrome = shadowOf(page(launch().get())).getWebChromeClient();
		List<Boolean> granted = new ArrayList<>();
		GeolocationPermissions.Callback callback = (origin, allow, retain) -> granted.add(allow);
		chrome.onGeolocationPermissionsShowPrompt("file://", callback);
		chrome.onGeolocationPermissionsShowPrompt("https://example.com", callback);
		assertEquals(Arrays.asList(true, false), granted);
	}

	@Test
	public void menuReloadsMapAndOpensEachScreen() {
		MyActivity activity = launch().get();
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(8, menu.size());

		page(activity).loadUrl("about:blank");
		// The reload item shares its id with the WebView.
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.activity_main_webview)));
		assertEquals(PAGE, shadowOf(page(activity)).getLastLoadedUrl());

		int[] ids = { R.id.activity_favorites, R.id.action_credits, R.id.action_courtesy, R.id.action_faq,
				R.id.action_contact, R.id.action_icons, R.id.action_tips };
		Class<?>[] screens = { Favorite.class, Credits.class, Courtesy.class, FAQ.class, Contact.class, Icons.class, Tips.class };
		for (int i = 0; i < ids.length; i++) {
			assertTrue(activity.onOptionsItemSelected(menu.findItem(ids[i])));
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
		// Home is not handled on the main screen, so the call returns false.
		assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
	}
}
