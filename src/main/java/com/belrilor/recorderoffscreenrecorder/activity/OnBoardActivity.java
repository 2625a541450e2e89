/*
 * First-run onboarding pager that leads to SubscriptionActivity. A flag in the private
 * onboarding_prefs file records that the pages were seen; when it is set, onCreate forwards at
 * once. The next button, the skip text and, on the last page, the arrow each start
 * SubscriptionActivity, store the flag and finish. Page changes drive updateIndicators, which
 * switches the indicator image and which controls are visible.
 */
package com.belrilor.recorderoffscreenrecorder.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.belrilor.recorderoffscreenrecorder.Adapter.OnboardingAdapter;
import com.belrilor.recorderoffscreenrecorder.R;
import com.belrilor.recorderoffscreenrecorder.google_billing.SubscriptionActivity;

public class OnBoardActivity extends AppCompatActivity {

    private static final String PREFS_NAME = "onboarding_prefs";
    private static final String PREFS_KEY_SEEN_ONBOARDING = "seen_onboarding";
    private ViewPager2 viewPager;
    private OnboardingAdapter adapter;
    private LinearLayout indicatorLayout;
    private Button nextButton;
    private ImageView indicatorImg, onBoardNext;
    private TextView onBoardNextTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_board);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.main_bg));

        viewPager = findViewById(R.id.viewPager);
        adapter = new OnboardingAdapter(this);
        viewPager.setAdapter(adapter);
        nextButton = findViewById(R.id.nextButton);
        indicatorImg = findViewById(R.id.indicator_img);
        onBoardNext = findViewById(R.id.onboard_next);
        onBoardNextTxt = findViewById(R.id.onboard_next_txt);

        // Once the pages have been seen, later starts go straight to SubscriptionActivity. On the
        // first run the pager stays; leaving it below stores the flag.
        if (isOnboardingAlreadySeen()) {
            Intent i = new Intent(this, SubscriptionActivity.class);
            startActivity(i);
            // finish() does not end onCreate; the listeners below are still set up on the screen
            // that is closing.
            finish();
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });

        nextButton.setOnClickListener(view -> {
            Intent i = new Intent(OnBoardActivity.this, SubscriptionActivity.class);
            startActivity(i);
            markOnboardingAsSeen();
            finish();
        });

        findViewById(R.id.skip_txt).setOnClickListener(view -> {
            Intent i = new Intent(OnBoardActivity.this, SubscriptionActivity.class);
            startActivity(i);
            markOnboardingAsSeen();
            finish();
        });

        onBoardNext.setOnClickListener(view -> {
            // On the last page (index getItemCount() - 1, for example 2 when there are three
            // pages) the arrow leaves the pager; on any other page it moves one page forward.
            if (viewPager.getCurrentItem() == adapter.getItemCount() - 1) {
                Intent i = new Intent(OnBoardActivity.this, SubscriptionActivity.class);
                startActivity(i);
                markOnboardingAsSeen();
                finish();
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
        // Sets the starting state for page 0; later calls come from onPageSelected.
        updateIndicators(0);
    }

    /**
     * Defaults to false, so a fresh install shows the pages.
     */
    private boolean isOnboardingAlreadySeen() {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return settings.getBoolean(PREFS_KEY_SEEN_ONBOARDING, false);
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so the
     * next launch reads true even before the write finishes.
     */
    public void markOnboardingAsSeen() {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        settings.edit().putBoolean(PREFS_KEY_SEEN_ONBOARDING, true).apply();
    }

    /**
     * Pages 0 to 2 each set their own indicator image. Pages 0 and 1 keep whatever visibility was
     * already set. Page 2 shows the arrow with its word and hides the next button. Any other
     * position hides the indicator and the arrow with its word.
     */
    private void updateIndicators(int position) {

        if (position == 0) {
            indicatorImg.setImageResource(R.drawable.bvr_indicator_1);
        } else if (position == 1) {
            indicatorImg.setImageResource(R.drawable.bvr_indicator_2);
        } else if (position == 2) {
            indicatorImg.setImageResource(R.drawable.bvr_indicator_3);
            indicatorImg.setVisibility(View.VISIBLE);
            onBoardNext.setVisibility(View.VISIBLE);
            onBoardNextTxt.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            indicatorImg.setVisibility(View.INVISIBLE);
            onBoardNext.setVisibility(View.INVISIBLE);
            onBoardNextTxt.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }
}
