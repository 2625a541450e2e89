/*
 * Settings screen that stores the camera choice in the boolean preference "back", true for the
 * rear camera and false for the front one, and keeps two radio buttons showing it. Both the row
 * layouts and the buttons themselves write the preference. Every one of those handlers checks one
 * button and unchecks the other, so only one appears selected. Other rows open
 * VideoQualityActivity, share a Play Store link to this app, or open the store page for rating.
 */
package com.belrilor.recorderoffscreenrecorder.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belrilor.recorderoffscreenrecorder.R;
import com.pixplicity.easyprefs.library.Prefs;

public class CameraSettingActivity extends AppCompatActivity {
    LinearLayout lMainVideoQuality,llBack,llFront;
    RadioButton rBack,rFront;
    LinearLayout rate,share;
    /**
     * Public with a single View argument, the signature a layout onClick attribute needs; it only
     * performs the back action.
     */
    public void imgBack(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_setting);
        lMainVideoQuality=findViewById(R.id.lMainVideoQuality);
        llBack=findViewById(R.id.llBack);
        llFront=findViewById(R.id.llFront);
        rBack=findViewById(R.id.rBack);
        llBack=findViewById(R.id.llBack);
        rFront=findViewById(R.id.rFront);
        rate=findViewById(R.id.rate);
        share=findViewById(R.id.share);

        // With nothing saved, "back" reads true, as in the recorder, so the back camera shows as
        // selected.
        if (Prefs.getBoolean("back", true)){
            rBack.setChecked(true);
            rFront.setChecked(false);
        }else {
            rBack.setChecked(false);
            rFront.setChecked(true);
        }

        // Both branches do the same thing, so a tap on the row always selects the back camera and
        // saves true, whatever was checked before.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rBack.isChecked()) {
                    rBack.setChecked(true);
                    rFront.setChecked(false);
                    Prefs.putBoolean("back", true);
                } else {
                    rBack.setChecked(true);
                    rFront.setChecked(false);
                    Prefs.putBoolean("back", true);
                }
            }
        });


        // Mirror of the back row: any tap selects the front camera and saves false.
        llFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rFront.isChecked()) {
                    rBack.setChecked(false);
                    rFront.setChecked(true);
                    Prefs.putBoolean("back", false);
                } else {
                    rBack.setChecked(false);
                    rFront.setChecked(true);
                    Prefs.putBoolean("back", false);
                }
            }
        });

        // Handles taps on the button itself with the same steps as the back row, clearing the
        // partner button by hand.
        rBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rBack.isChecked()) {
                    rBack.setChecked(true);
                    rFront.setChecked(false);
                    Prefs.putBoolean("back", true);
                } else {
                    rBack.setChecked(true);
                    rFront.setChecked(false);
                    Prefs.putBoolean("back", true);
                }
            }
        });

        // Same as the front row, for taps that land directly on the front button.
        rFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rFront.isChecked()) {
                    rBack.setChecked(false);
                    rFront.setChecked(true);
                    Prefs.putBoolean("back", false);
                } else {
                    rBack.setChecked(false);
                    rFront.setChecked(true);
                    Prefs.putBoolean("back", false);
                }
            }
        });


        lMainVideoQuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CameraSettingActivity.this, VideoQualityActivity.class));
            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });


        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateUs();
            }
        });
    }

    /**
     * Builds a plain-text ACTION_SEND whose body holds a Play Store link formed from this package
     * name, and shows it through a chooser. Any exception is caught and ignored, so a failed share
     * leaves the screen unchanged.
     */
    private void shareApp() {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String sAux = "\nLet me recommend you this application\n\n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }
    }

    private void RateUs() {
        // The market scheme opens a store app directly. When no installed app handles it,
        // startActivity throws ActivityNotFoundException and a long toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unable) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
