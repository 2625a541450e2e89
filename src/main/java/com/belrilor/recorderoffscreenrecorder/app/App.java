package com.belrilor.recorderoffscreenrecorder.app;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * The application: sets up Prefs and tells whether the user holds a subscription, as
 * SubscriptionActivity stores it.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Only SubscriptionActivity's purchase handling writes "is_premium".
     */
    public boolean isSubscribed() {
        return getSharedPreferences("settings", MODE_PRIVATE).getBoolean("is_premium", false);
    }
}
