/*
 * Shows an end-user agreement dialog until the user accepts it, and remembers acceptance in
 * private shared preferences. showEula reads the stored flag: if it is set, it notifies the
 * listener at once and shows nothing. Otherwise it builds a dialog whose HTML body is loaded from
 * a raw resource into a WebView. Accepting stores the flag and then notifies the listener, while
 * refusing or cancelling finishes the activity without notifying it.
 */
package com.cydazo.memorybox.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.webkit.WebView;

/**
 * This is for the EULA Dialog
 */
public final class Eula {

	private static final String PREFERENCES_EULA = "eula";
	private static final String PREFERENCE_EULA_ACCEPTED = "eula.accepted";

	public static void showEula(final Activity hActivity, final EulaListener hEulaListener) {

		final SharedPreferences hPreferences = hActivity.getSharedPreferences(PREFERENCES_EULA, Activity.MODE_PRIVATE);

		// Defaults to false, so a first run with no stored value shows the dialog.
		if (hPreferences.getBoolean(PREFERENCE_EULA_ACCEPTED, false)) {
			if (hEulaListener != null) {
				hEulaListener.onEulaAccepted();
			}

		} else {
			final AlertDialog.Builder hBuilder = new AlertDialog.Builder(hActivity);

			hBuilder.setTitle(Res.string("eula_title", hActivity));
			// The dialog is cancelable, so dismissing it reaches onCancel below and finishes the
			// activity just like a refusal.
			hBuilder.setCancelable(true);

			hBuilder.setPositiveButton(Res.string("eula_accept", hActivity), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(final DialogInterface dialog, final int which) {
					accept(hPreferences);
					if (hEulaListener != null) {
						hEulaListener.onEulaAccepted();
					}
				}
			});

			hBuilder.setNegativeButton(Res.string("eula_refuse", hActivity), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(final DialogInterface dialog, final int which) {
					refuse(hActivity);
				}
			});

			hBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(final DialogInterface dialog) {
					refuse(hActivity);
				}
			});

			final WebView hWvContent = new WebView(hActivity);

			hWvContent.loadData(RawTextFileReader.readFile(hActivity, Res.raw("eula", hActivity)), "text/html", "UTF-8");
			hBuilder.setView(hWvContent);
			hWvContent.setBackgroundColor(0xEE464646);

			hBuilder.create().show();
		}
	}

	private static void accept(final SharedPreferences hPreferences) {

		// commit writes the flag synchronously, so it is stored before the listener runs.
		hPreferences.edit().putBoolean(PREFERENCE_EULA_ACCEPTED, true).commit();
	}

	private static void refuse(final Activity hActivity) {

		hActivity.finish();
	}

	/**
	 * Listener that'll be notified when the EULA is accepted, note that it is never called is the EULA is
	 * refused
	 */
	public static interface EulaListener {

		/**
		 * Called when the user accepted the EULA
		 */
		void onEulaAccepted();
	}
}
