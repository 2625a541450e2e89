/*
 * Robolectric tests for four small screens: language choice, help, camera settings and the video
 * quality list. Each test builds its activity directly, taps views by id or by shown text, and
 * checks stored preferences, checked states and the activity started next. started() returns null
 * when nothing was launched, so a test can also assert that a tap launched nothing. The language
 * test shows that the stored locale and the launch after Apply depend on the "is_premium" flag in
 * the "settings" preferences.
 */
package com.belrilor.recorderoffscreenrecorder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrilor.recorderoffscreenrecorder.activity.CameraSettingActivity;
import com.belrilor.recorderoffscreenrecorder.activity.ChangeLanguageActivity;
import com.belrilor.recorderoffscreenrecorder.activity.HelpActivity;
import com.belrilor.recorderoffscreenrecorder.activity.MainActivity;
import com.belrilor.recorderoffscreenrecorder.activity.VideoQualityActivity;
import com.belrilor.recorderoffscreenrecorder.google_billing.SubscriptionActivity;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Language, help, camera settings and video quality screens. */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static boolean on(Activity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void languageCheckClearsOthersAndApplySwitchesLocale() {
        ChangeLanguageActivity a = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        // With no language checked, Apply starts nothing and leaves the screen open.
        a.findViewById(R.id.button_apply).performClick();
        assertNull(started(a));
        assertFalse(a.isFinishing());

        // Checking French after German unchecks German; "fr" is stored at once, but strings stay
        // English until Apply.
        a.findViewById(R.id.checkbox_german).performClick();
        a.findViewById(R.id.checkbox_french).performClick();
        assertTrue(on(a, R.id.checkbox_french));
        assertFalse(on(a, R.id.checkbox_german));
        assertEquals("fr", Prefs.getString("locale", ""));
        assertEquals("Recording video", app.getString(R.string.recording));
        a.findViewById(R.id.button_apply).performClick();
        // Apply switches the application's resources, so strings read from app now come from the
        // French set.
        assertEquals("Enregistrement vidéo", app.getString(R.string.recording));
        // A free user is sent to SubscriptionActivity after Apply; with the premium flag set, the
        // same step starts MainActivity instead.
        assertEquals(SubscriptionActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());

        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("is_premium", true).commit();
        a = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        a.findViewById(R.id.checkbox_spanish).performClick();
        a.findViewById(R.id.button_apply).performClick();
        assertEquals(MainActivity.class.getName(), started(a));
    }

    @Test
    public void helpBackImageCloses() {
        HelpActivity a = Robolectric.buildActivity(HelpActivity.class).setup().get();
        Taps.tap(Taps.word(a.findViewById(R.id.help_back_img).getRootView(), "Back"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void cameraSettingsStoreCameraAndOpenQualityAndShare() {
        CameraSettingActivity a = Robolectric.buildActivity(CameraSettingActivity.class).setup().get();
        // With nothing stored, the back camera is checked.
        assertTrue(on(a, R.id.rBack));
        assertFalse(on(a, R.id.rFront));
        // Taps alternate between front and back, through a row and through its radio button. Even
        // i selects front, odd i selects back: i = 0 taps llFront and stores back = false, i = 1
        // taps rBack and stores true. The default !back makes a missing key fail the check.
        int[] taps = {R.id.llFront, R.id.rBack, R.id.rFront, R.id.llBack};
        for (int i = 0; i < taps.length; i++) {
            a.findViewById(taps[i]).performClick();
            boolean back = i % 2 == 1;
            assertEquals(back, Prefs.getBoolean("back", !back));
            assertEquals(back, on(a, R.id.rBack));
            assertEquals(!back, on(a, R.id.rFront));
        }

        a.findViewById(R.id.lMainVideoQuality).performClick();
        assertEquals(VideoQualityActivity.class.getName(), started(a));
        a.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text must contain the app's Play Store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.belrilor.recorderoffscreenrecorder"));
    }

    /** Lays the list out and returns which rows are checked, as their labels. */
    private static String rows(RecyclerView rv) {
        // A fixed 1000 by 2000 layout makes the RecyclerView bind its rows so they can be read.
        // Each label is followed by "* " when its radio is checked, else " ", giving for example
        // "1080P* 720P 480P 144P ".
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            s.append(((TextView) row.findViewById(R.id.tMD)).getText())
                    .append(((CompoundButton) row.findViewById(R.id.rM)).isChecked() ? "* " : " ");
        }
        return s.toString();
    }

    @Test
    public void videoQualityRowsStoreCodeAndMoveCheck() {
        VideoQualityActivity a = Robolectric.buildActivity(VideoQualityActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rVideoQualityList);
        // With nothing stored, 1080P is checked first.
        assertEquals("1080P* 720P 480P 144P ", rows(rv));
        rv.getChildAt(2).performClick();
        // The stored code is the row position plus one: row 2 (480P) stores 3, and tapping row 3's
        // radio stores 4; the check mark moves with it.
        assertEquals(3, Prefs.getInt("quality", 0));
        assertEquals("1080P 720P 480P* 144P ", rows(rv));
        rv.getChildAt(3).findViewById(R.id.rM).performClick();
        assertEquals(4, Prefs.getInt("quality", 0));
        assertEquals("1080P 720P 480P 144P* ", rows(rv));
    }
}
