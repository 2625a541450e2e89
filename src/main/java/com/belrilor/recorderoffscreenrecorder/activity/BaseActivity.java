/*
 * Gives activities a fixed start-up sequence. onCreate stores the activity, the context and a
 * Handler, runs the beforeSettingContent hook, then the framework setup, then inflates the layout
 * that getResId names. Finally it calls onReady() and then onReady(Bundle). Subclasses supply
 * their layout and set-up through these hooks, and also get a toolbar back arrow and a toast
 * helper.
 */
package com.belrilor.recorderoffscreenrecorder.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

abstract public class BaseActivity extends AppCompatActivity {

    private static ProgressDialog progressDialogForAdLoading;
    protected AppCompatActivity activity;
    protected Context context;
    protected Handler handler;

    /**
     * The fields are set before super.onCreate, so even beforeSettingContent can use them. onReady
     * runs only after setContentView, so views can be found there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.activity = this;
        this.context = this;
        // Created on the main thread inside onCreate, so work posted to it runs on the UI looper.
        this.handler = new Handler();

        beforeSettingContent();

        super.onCreate(savedInstanceState);

        setContentView(getResId());

        onReady();
        onReady(savedInstanceState);
    }

    /**
     * Does nothing when the activity has no support action bar.
     */
    protected void enableToolbarBack(@DrawableRes int iconId) {

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(iconId);
        }

    }


    private static void showProgress(Activity context) {
        progressDialogForAdLoading = new ProgressDialog(context);
        progressDialogForAdLoading.setMessage("Ad is Loading....");
        progressDialogForAdLoading.setCancelable(false);
        progressDialogForAdLoading.setCanceledOnTouchOutside(false);
        progressDialogForAdLoading.show();
    }

    protected abstract int getResId();

    protected void beforeSettingContent() {

    }

    protected abstract void onReady();

    protected void onReady(Bundle savedInstanceState) {

    }

    /**
     * Routes the toolbar Up arrow through onBackPressed, so a subclass's back override also
     * governs Up.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    protected void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }



    protected void onInterstitialAdClosed() {
        //override it in Activity if need
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
