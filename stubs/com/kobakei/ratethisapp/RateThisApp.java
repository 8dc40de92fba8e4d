/*
 * Stand-in for the RateThisApp library, which no registry serves here: only the members that
 * MyActivity calls. It records the first start and counts starts, and once both thresholds of the
 * Config are met it asks the user to rate the app, until the user answers "OK" or "No".
 */
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateThisApp {
	private static final String PREF_NAME = "RateThisApp";
	private static final String KEY_FIRST_START = "rta_first_start";
	private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
	private static final String KEY_OPT_OUT = "rta_opt_out";
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	private static Config sConfig;

	public static class Config {
		final int installDays;
		final int launchTimes;
		int titleId;
		int messageId;

		/** Ask once the app was first started at least installDays ago and started launchTimes times. */
		public Config(int installDays, int launchTimes) {
			this.installDays = installDays;
			this.launchTimes = launchTimes;
		}

		public void setTitle(int stringId) {
			titleId = stringId;
		}

		public void setMessage(int stringId) {
			messageId = stringId;
		}
	}

	public static void init(Config config) {
		sConfig = config;
	}

	public static void onStart(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		if (!pref.contains(KEY_FIRST_START)) {
			editor.putLong(KEY_FIRST_START, System.currentTimeMillis());
		}
		editor.putInt(KEY_LAUNCH_TIMES, pref.getInt(KEY_LAUNCH_TIMES, 0) + 1);
		editor.commit();
	}

	public static boolean showRateDialogIfNeeded(final Context context) {
		final SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		long days = (System.currentTimeMillis() - pref.getLong(KEY_FIRST_START, System.currentTimeMillis())) / DAY_MILLIS;
		if (pref.getBoolean(KEY_OPT_OUT, false) || days < sConfig.installDays
				|| pref.getInt(KEY_LAUNCH_TIMES, 0) < sConfig.launchTimes) {
			return false;
		}
		new AlertDialog.Builder(context)
				.setTitle(sConfig.titleId)
				.setMessage(sConfig.messageId)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						pref.edit().putBoolean(KEY_OPT_OUT, true).commit();
						try {
							context.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=" + context.getPackageName())));
						} catch (ActivityNotFoundException e) {
							// No app store on this device: nothing to open.
						}
					}
				})
				.setNeutralButton(android.R.string.cancel, null)
				.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						pref.edit().putBoolean(KEY_OPT_OUT, true).commit();
					}
				})
				.show();
		return true;
	}
}
