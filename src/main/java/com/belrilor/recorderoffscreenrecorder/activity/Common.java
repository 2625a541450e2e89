package com.belrilor.recorderoffscreenrecorder.activity;

import android.app.Activity;
import android.content.res.Configuration;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.Locale;

/**
 * Applies at start the language that ChangeLanguageActivity stored under "locale".
 */
public class Common {

    /**
     * Does nothing while no language has been chosen, or when the screen's resources already use
     * it. Otherwise they take it and the screen is recreated once, so that the views inflated
     * before this call show it too.
     */
    public static void setLocale(Activity activity) {
        String languageCode = Prefs.getString("locale", "");
        if (languageCode.isEmpty()
                || languageCode.equals(activity.getResources().getConfiguration().locale.getLanguage())) {
            return;
        }
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        activity.recreate();
    }
}
