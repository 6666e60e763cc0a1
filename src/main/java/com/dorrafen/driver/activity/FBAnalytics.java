/*
 * Keeps one lazily created analytics client, built from the app-wide context on the first
 * getInstance call. The method is synchronized on the single INSTANCE, so concurrent first calls
 * create the client only once.
 */
package com.dorrafen.driver.activity;

import com.dorrafen.driver.app.App;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FBAnalytics {
    public static final FBAnalytics INSTANCE = new FBAnalytics();

    private FBAnalytics() {
        // prevent external instantiation
    }

    private static FirebaseAnalytics firebaseAnalytics;

    public final synchronized FirebaseAnalytics getInstance() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext);
        }
        return firebaseAnalytics;
    }
}
