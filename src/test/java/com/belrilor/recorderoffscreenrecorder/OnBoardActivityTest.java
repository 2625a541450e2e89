/*
 * Checks OnBoardActivity's first-run flow and the flag it keeps. The pager's four pages and the
 * indicator drawable are followed as the arrow advances. On the last page the arrow gives way to a
 * Next button, which starts SubscriptionActivity, finishes, and stores seen_onboarding in
 * "onboarding_prefs". With those prefs cleared, Skip leaves the same way, and a start after that
 * leaves at once.
 */
package com.belrilor.recorderoffscreenrecorder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.belrilor.recorderoffscreenrecorder.activity.OnBoardActivity;
import com.belrilor.recorderoffscreenrecorder.google_billing.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnBoardActivityTest {

    @Test
    public void firstRunShowsPagerThenLeavesForSubscriptionAndLaterStartsSkipIt() {
        OnBoardActivity a = start();
        assertFalse(a.isFinishing());
        ViewPager2 pager = a.findViewById(R.id.viewPager);
        ImageView indicator = a.findViewById(R.id.indicator_img);
        View arrow = a.findViewById(R.id.onboard_next), next = a.findViewById(R.id.nextButton);
        assertEquals(4, pager.getAdapter().getItemCount());
        // getCreatedFromResId gives the drawable resource the indicator was last set from, so each
        // page has its own indicator.
        assertEquals(R.drawable.bvr_indicator_1, shadowOf(indicator.getDrawable()).getCreatedFromResId());
        assertTrue(arrow.isShown());
        assertFalse(next.isShown());
        // The first advance goes through the "Next" text rather than the arrow view, so both the
        // text and the arrow are wired.
        Taps.tap(Taps.word(arrow.getRootView(), "Next"));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.bvr_indicator_2, shadowOf(indicator.getDrawable()).getCreatedFromResId());
        arrow.performClick();
        assertEquals(R.drawable.bvr_indicator_3, shadowOf(indicator.getDrawable()).getCreatedFromResId());
        assertTrue(arrow.isShown());
        assertFalse(next.isShown());
        arrow.performClick();
        assertEquals(3, pager.getCurrentItem());
        // On the last page (index 3) neither the arrow nor its label is visible, and the only
        // "Next" left is the button.
        assertFalse(arrow.isShown() || a.findViewById(R.id.onboard_next_txt).isShown());
        assertSame(next, Taps.word(next.getRootView(), "Next"));
        // Nothing starts before the final tap.
        assertNull(shadowOf(a).getNextStartedActivity());
        Taps.tap(next);
        assertLeft(a);

        // commit writes at once, so the next start finds no seen_onboarding flag.
        prefs().edit().clear().commit();
        a = start();
        a.findViewById(R.id.skip_txt).performClick();
        assertLeft(a);
        // The flag is now set, so a fresh start leaves without any tap.
        assertLeft(start());
    }

    private static OnBoardActivity start() {
        return Robolectric.buildActivity(OnBoardActivity.class).setup().get();
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("onboarding_prefs", Context.MODE_PRIVATE);
    }

    private static void assertLeft(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each assertLeft call checks the
        // start of its own activity.
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(prefs().getBoolean("seen_onboarding", false));
    }
}
