/*
 * Lets the user pick one of eight languages from checkboxes and apply it. Checking a box saves its
 * language code under the "locale" preference and unchecks the rest, so the boxes act as a single
 * choice. Opening the screen also sets "locale_set" to true. Apply finds the checked box, switches
 * the default locale and this activity's resource configuration, then finishes this screen. It
 * goes on to MainActivity if App reports a subscription, or to SubscriptionActivity if not; back
 * goes through the same hand-off.
 */
package com.belrilor.recorderoffscreenrecorder.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.belrilor.recorderoffscreenrecorder.R;
import com.belrilor.recorderoffscreenrecorder.app.App;
import com.belrilor.recorderoffscreenrecorder.google_billing.SubscriptionActivity;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.Locale;

public class ChangeLanguageActivity extends AppCompatActivity {

    App app;

    private CheckBox checkboxEnglish;
    private CheckBox checkboxDutch;
    private CheckBox checkboxFrench;
    private CheckBox checkboxGerman;
    private CheckBox checkboxJapanese;
    private CheckBox checkboxPolish;
    private CheckBox checkboxPortuguese;
    private CheckBox checkboxSpanish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        // The cast assumes the application object is an App; otherwise it throws
        // ClassCastException.
        app = (App) getApplicationContext();

        // Set as soon as the screen opens, before any language is chosen or applied.
        Prefs.putBoolean("locale_set", true);
        checkboxEnglish = findViewById(R.id.checkbox_english);
        checkboxDutch = findViewById(R.id.checkbox_dutch);
        checkboxFrench = findViewById(R.id.checkbox_french);
        checkboxGerman = findViewById(R.id.checkbox_german);
        checkboxJapanese = findViewById(R.id.checkbox_japanese);
        checkboxPolish = findViewById(R.id.checkbox_polish);
        checkboxPortuguese = findViewById(R.id.checkbox_portuguese);
        checkboxSpanish = findViewById(R.id.checkbox_spanish);

        // Only the checked transition acts. When uncheckAllExcept clears the other boxes their
        // listeners fire with false and do nothing, so the calls never loop.
        checkboxEnglish.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The code saved here matches the one passed to setLocale on apply; for example,
                // Dutch gives "nl" both times.
                Prefs.putString("locale", "en");
                uncheckAllExcept(checkboxEnglish);
            }
        });

        checkboxDutch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Prefs.putString("locale", "nl");
                uncheckAllExcept(checkboxDutch);
            }
        });

        checkboxFrench.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Prefs.putString("locale", "fr");
                uncheckAllExcept(checkboxFrench);
            }
        });

        checkboxGerman.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Prefs.putString("locale", "de");
                uncheckAllExcept(checkboxGerman);
            }
        });

        checkboxJapanese.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Prefs.putString("locale", "ja");
                uncheckAllExcept(checkboxJapanese);
            }
        });

        checkboxPolish.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Prefs.putString("locale", "pl");
                uncheckAllExcept(checkboxPolish);
            }
        });

        checkboxPortuguese.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Prefs.putString("locale", "pt");
                uncheckAllExcept(checkboxPortuguese);
            }
        });

        checkboxSpanish.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Prefs.putString("locale", "es");
                uncheckAllExcept(checkboxSpanish);
            }
        });

        AppCompatButton buttonApply = findViewById(R.id.button_apply);
        buttonApply.setOnClickListener(view -> applyLanguageChange());
    }

    /**
     * Compares by reference and leaves only the selected box alone; a box that is not one of the
     * eight would leave all of them cleared.
     */
    private void uncheckAllExcept(CheckBox selectedCheckBox) {
        if (selectedCheckBox != checkboxEnglish) {
            checkboxEnglish.setChecked(false);
        }
        if (selectedCheckBox != checkboxDutch) {
            checkboxDutch.setChecked(false);
        }
        if (selectedCheckBox != checkboxFrench) {
            checkboxFrench.setChecked(false);
        }
        if (selectedCheckBox != checkboxGerman) {
            checkboxGerman.setChecked(false);
        }
        if (selectedCheckBox != checkboxJapanese) {
            checkboxJapanese.setChecked(false);
        }
        if (selectedCheckBox != checkboxPolish) {
            checkboxPolish.setChecked(false);
        }
        if (selectedCheckBox != checkboxPortuguese) {
            checkboxPortuguese.setChecked(false);
        }
        if (selectedCheckBox != checkboxSpanish) {
            checkboxSpanish.setChecked(false);
        }
    }

    /**
     * Checks the boxes in a fixed order and uses the first checked one. With none checked nothing
     * happens: no locale change and no navigation.
     */
    private void applyLanguageChange() {
        if (checkboxEnglish.isChecked()) {
            setLocale("en");
        } else if (checkboxDutch.isChecked()) {
            setLocale("nl");
        } else if (checkboxFrench.isChecked()) {
            setLocale("fr");
        } else if (checkboxGerman.isChecked()) {
            setLocale("de");
        } else if (checkboxJapanese.isChecked()) {
            setLocale("ja");
        } else if (checkboxPolish.isChecked()) {
            setLocale("pl");
        } else if (checkboxPortuguese.isChecked()) {
            setLocale("pt");
        } else if (checkboxSpanish.isChecked()) {
            setLocale("es");
        }
    }

    private void setLocale(String languageCode) {
        // new Locale gets only the bare language code, so the locale has no country part; "pt",
        // for example, carries no regional variant.
        Locale locale = new Locale(languageCode);
        // Changing the JVM default affects Locale-dependent formatting across the whole process,
        // not just this screen.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Only the locale is filled into the new configuration; the current display metrics are
        // passed along unchanged.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        // The destination depends on App's subscription state. finish removes this screen, so back
        // from the next one does not return here.
        if (app.isSubscribed()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, SubscriptionActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, routes to the same destination that apply would, by
        // subscription state.
        if (app.isSubscribed()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, SubscriptionActivity.class));
            finish();
        }
    }

}
