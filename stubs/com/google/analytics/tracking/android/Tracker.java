/*
 * Stand-in for the Google Analytics SDK v2 Tracker: sendEvent logs the event with
 * android.util.Log and sends nothing.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
	public void sendEvent(String category, String action, String label, Long value) {
		Log.i(EasyTracker.TAG, "event " + category + "/" + action + "/" + label + "/" + value);
	}
}
