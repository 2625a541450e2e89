/*
 * A FrameLayout that inflates admob_banner_layout into itself, creates an AdView with the banner
 * unit ID from string resources, adds it to the inner container, and loads an anchored adaptive
 * banner sized to the screen width. All four constructors call init, so the ad loads whether the
 * view is created from XML or from code. getAdSize casts the context to Activity, so the view must
 * be created with an Activity context or the cast throws ClassCastException.
 */
package com.belrilor.recorderoffscreenrecorder.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrilor.recorderoffscreenrecorder.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobBanner extends FrameLayout {


    private FrameLayout adContainerView;
    private AdView adView;
    Context context;
    LayoutInflater inflater;

    public AdmobBanner(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AdmobBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdmobBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AdmobBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // With a root and attachToRoot true, inflate returns the root itself (this FrameLayout),
        // so the cast holds and the layout's views become children of this view.
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.admob_banner_layout, this, true);
        adContainerView = view.findViewById(R.id.ad_view_container);

        adView = new AdView(context);

            adView.setAdUnitId(getResources().getString(R.string.admob_banner_ad));
            adContainerView.addView(adView);
        loadBanner();
    }

    private void loadBanner() {

        // Builds a new request here rather than reusing the shared one from AdRequestProvider.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // The ad size has to be set before loadAd, because the request is made for that size.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

    }
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts the width from pixels to dp: 1080 px at density 2.75 gives 392 dp, and the cast
        // to int drops any fraction.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Return the anchored adaptive ad size based on the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
}
