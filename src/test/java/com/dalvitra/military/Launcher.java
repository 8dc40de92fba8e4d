package com.dalvitra.military;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, run by the README's start command; not a test, it asserts
 * nothing. Starts the manifest's launcher activity through its MAIN/LAUNCHER intent, as Android's
 * home screen does, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolved from the manifest's MAIN/LAUNCHER entry. If none exists this is null and the
		// next line throws.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// setup runs create, start and resume as a real launch does.
		Activity activity = Robolectric.buildActivity(main, launch).setup().get();

		System.out.println("Started:  " + launch.getComponent().getClassName());
		System.out.println("Title:    " + activity.getTitle());
		WebView page = (WebView) activity.findViewById(R.id.activity_main_webview);
		System.out.println("Page:     " + shadowOf(page).getLastLoadedUrl());
		RoboMenu menu = new RoboMenu(activity);
		// The activity fills the menu itself, so titles print in its own order.
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			System.out.println("Menu:     " + item.getTitle());
		}
	}
}
