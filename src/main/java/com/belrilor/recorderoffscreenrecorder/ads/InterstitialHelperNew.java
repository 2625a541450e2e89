package com.belrilor.recorderoffscreenrecorder.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.belrilor.recorderoffscreenrecorder.R;
import com.belrilor.recorderoffscreenrecorder.app.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Enum with no constants, used as a static-only holder for one shared interstitial ad.
 */
public enum InterstitialHelperNew {
    ;
    private static InterstitialAd mInterstitialAd;
    /**
     * Set on a successful load and cleared on dismissal or a failed show. showAd displays the ad
     * only while it is true.
     */
    public static boolean isInterstitialLoad = false;
    private static ProgressDialog progressDialog;
    /**
     * Starts a load only when no ad is held. A load already in flight is not tracked, so each call
     * made before it finishes starts another request.
     */
    public static void init() {
        if (mInterstitialAd == null) {
            loadAd();
        }
    }

    private static void loadAd(){
        InterstitialAd.load(App.getContext(), App.getContext().getResources().getString(R.string.admob_inerstitial), AdRequestProvider.getRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        isInterstitialLoad = true;


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                        isInterstitialLoad = false;
                    }
                });
    }

    /**
     * onAdClosed is the caller's cue to continue. It fires after dismissal, after a failed show,
     * and at once when no ad is ready or an exception is caught here.
     */
    public static void showAd(Activity activity, final OnAdCloseListener listener) {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Drop the used ad and preload the next one, so a later showAd has something
                    // to show.
                    mInterstitialAd = null;
                    isInterstitialLoad = false;
                    init();
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mInterstitialAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    mInterstitialAd = null;
                    isInterstitialLoad = false;
                    init();
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            });
            try {
                if (isInterstitialLoad){
                    showProgress(activity);
                    // Keeps the progress dialog up for 700 ms before showing the ad. new Handler()
                    // binds to the calling thread's Looper, so this must run on a thread that has
                    // one, such as the main thread. A second call within the 700 ms finds the ad
                    // already shown by the first and shows nothing.
                    new Handler().postDelayed(() -> {
                        if (progressDialog != null){
                            progressDialog.dismiss();
                        }
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(activity);
                        }
                    }, 700);

                } else if (listener != null) {
                    listener.onAdClosed();
                }

            } catch (Exception e){
                if (listener != null) {
                    listener.onAdClosed();
                }
                e.printStackTrace();
            }

        } else {
            init();
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }

    public static void showAd(Activity activity) {
        showAd(activity, null);
    }
    private static void showProgress(Activity activity){
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Ad is Loading ....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
}
