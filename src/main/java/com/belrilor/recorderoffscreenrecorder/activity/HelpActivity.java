/*
 * Shows the help layout; its back image and the system back both fall through to the default back
 * handling.
 */
package com.belrilor.recorderoffscreenrecorder.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belrilor.recorderoffscreenrecorder.R;

public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        findViewById(R.id.help_back_img).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
