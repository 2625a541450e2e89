/*
 * Robolectric tests for the settings tab of MainActivity: each check seeds stored choices, opens
 * the tab, taps cards and dialog options, then reads back the stored codes and the labels shown.
 * open() builds the activity, selects the settings item in the bottom navigation and empties the
 * queue of started activities, so started() only sees launches caused by the test's own taps.
 * pick() returns whatever dialog is latest after an option is tapped, which exposes the
 * subscription prompt that locked options raise. The "is_premium" flag written by premium()
 * decides which options are allowed and how stored codes are labelled.
 */
package com.belrilor.recorderoffscreenrecorder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.belrilor.recorderoffscreenrecorder.activity.ChangeLanguageActivity;
import com.belrilor.recorderoffscreenrecorder.activity.HelpActivity;
import com.belrilor.recorderoffscreenrecorder.activity.MainActivity;
import com.belrilor.recorderoffscreenrecorder.google_billing.SubscriptionActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reassigned by every open() call; text(), pick() and started() all read views and intents
     * from the current one.
     */
    private MainActivity a;

    private void open() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After the tab switch, the loop below discards every activity queued so far, so a later
        // started() returns the activity a test tap launched.
        idle();
        ((BottomNavigationView) a.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_settings);
        idle();
        while (shadowOf(a).getNextStartedActivity() != null) ;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void premium() {
        // commit() writes synchronously, so the flag is already stored when the next screen reads
        // it.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("is_premium", true).commit();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the card's dialog and taps the option; returns the dialog shown afterwards. */
    private Dialog pick(int card, int option) {
        a.findViewById(card).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(option).performClick();
        idle();
        // Tapping an option must close the card's dialog; the dialog returned is that same closed
        // one unless the tap opened a new dialog.
        assertFalse(d.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private String started() {
        // getNextStartedActivity() is null when nothing was launched, so this throws instead of
        // returning null; callers use it only where a launch is expected.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsStoredChoicesAndVideoPath() {
        // Stored codes: quality 2, duration 3, preview size 2. For a free user these show as 480p
        // and 5 minute; the same codes show as 720p (HD) and 30 minute once premium, as checked at
        // the end.
        Prefs.putInt("quality", 2);
        Prefs.putInt("time_duration", 3);
        Prefs.putInt("preview_size", 2);
        open();
        assertEquals("480p", text(R.id.video_quality_txt_desc));
        assertEquals("5 minute", text(R.id.time_duration_txt_desc));
        assertEquals("Medium", text(R.id.video_preview_size_txt_desc));
        String path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Hidden Cam").getPath();
        // The expected path is built the same way as the app's folder, and this check pins it to
        // the public Movies directory.
        assertTrue(path.endsWith("Movies/Hidden Cam"));
        assertEquals(path, text(R.id.video_path_txt_desc));
        a.findViewById(R.id.video_path_cardview).performClick();
        idle();
        // The path dialog prefixes the folder with the literal "Saved video path :" and no space
        // before the path.
        assertEquals("Saved video path :" + path,
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.video_path)).getText().toString());

        premium();
        open();
        assertEquals("720p (HD)", text(R.id.video_quality_txt_desc));
        assertEquals("30 minute", text(R.id.time_duration_txt_desc));
    }

    @Test
    public void qualityIsGatedForFreeUsers() {
        open();
        assertEquals("480p", text(R.id.video_quality_txt_desc));
        pick(R.id.video_quality_cardview, R.id.r_144);
        // Quality codes seen here: 144p is 4, 480p is 3, and 1080p is 1 further down.
        assertEquals(4, Prefs.getInt("quality", 0));
        assertEquals("144p", text(R.id.video_quality_txt_desc));
        open();
        assertEquals("144p", text(R.id.video_quality_txt_desc));
        pick(R.id.video_quality_cardview, R.id.r_480);
        assertEquals(3, Prefs.getInt("quality", 0));
        assertEquals("480p", text(R.id.video_quality_txt_desc));
        // Each locked option leaves the card dialog closed but raises a second dialog; its OK
        // button starts SubscriptionActivity and closes it, and quality stays at 3.
        for (int locked : new int[]{R.id.r_1080, R.id.r_720}) {
            Dialog pro = pick(R.id.video_quality_cardview, locked);
            assertTrue(pro.isShowing());
            pro.findViewById(R.id.dialog_ok).performClick();
            idle();
            assertEquals(SubscriptionActivity.class.getName(), started());
            assertFalse(pro.isShowing());
            assertEquals(3, Prefs.getInt("quality", 0));
        }
        // No reopen is needed: the premium flag is read when the option is tapped, so 1080p is now
        // accepted.
        premium();
        pick(R.id.video_quality_cardview, R.id.r_1080);
        assertEquals(1, Prefs.getInt("quality", 0));
        assertEquals("1080p (HD)", text(R.id.video_quality_txt_desc));
    }

    @Test
    public void previewSizeAndAudioStoreTheirCodes() {
        open();
        pickEach(R.id.video_preview_cardview, new int[]{R.id.r_small, R.id.r_medium, R.id.r_large},
                "preview_size", R.id.video_preview_size_txt_desc, "Small", "Medium", "Large");
        pickEach(R.id.audio_cardview, new int[]{R.id.r_no_sound, R.id.r_media_sound, R.id.r_mic_media_sound},
                "audio_options", R.id.sound_txt_desc, "No sound", "Media sound", "Media sound and mic");
        // Reopening shows the last audio choice, so the code written by the final pick persists.
        open();
        assertEquals("Media sound and mic", text(R.id.sound_txt_desc));
    }

    /** Picks each option in turn: its code 1, 2, 3... is stored under key and its name shown in desc. */
    private void pickEach(int card, int[] options, String key, int desc, String... names) {
        // options[i] and names[i] pair by index; option i must store code i + 1, so the first
        // option stores 1.
        for (int i = 0; i < options.length; i++) {
            pick(card, options[i]);
            assertEquals(i + 1, Prefs.getInt(key, 0));
            assertEquals(names[i], text(desc));
        }
    }

    @Test
    public void timeDurationIsGatedForFreeUsers() {
        open();
        int[] ids = {R.id.r_10_mint, R.id.r_30_mint, R.id.r_unlimited};
        String[] names = {"10 minute", "30 minute", "Unlimited"};
        // For a free user, 10 minute, 30 minute and Unlimited each raise the subscription dialog
        // and store nothing, so the code stays at the default 0.
        for (int id : ids) {
            Dialog pro = pick(R.id.time_duration_cardview, id);
            assertTrue(pro.isShowing());
            assertNotNull(pro.findViewById(R.id.dialog_ok));
            // Dismissing directly instead of pressing OK queues no SubscriptionActivity.
            pro.dismiss();
            assertEquals(0, Prefs.getInt("time_duration", 0));
        }
        pick(R.id.time_duration_cardview, R.id.r_5_mint);
        assertEquals(1, Prefs.getInt("time_duration", 0));
        assertEquals("5 minute", text(R.id.time_duration_txt_desc));
        premium();
        for (int i = 0; i < 3; i++) {
            pick(R.id.time_duration_cardview, ids[i]);
            // Codes follow position: i = 0 (10 minute) stores 2, i = 2 (Unlimited) stores 4; 5
            // minute stored 1 above.
            assertEquals(i + 2, Prefs.getInt("time_duration", 0));
            assertEquals(names[i], text(R.id.time_duration_txt_desc));
        }
    }

    @Test
    public void cardsOpenScreensAndRateUs() {
        open();
        a.findViewById(R.id.help_cardview).performClick();
        assertEquals(HelpActivity.class.getName(), started());
        a.findViewById(R.id.language_cardview).performClick();
        assertEquals(ChangeLanguageActivity.class.getName(), started());
        // The Premium entry is reached by its shown word and a real tap through the window, not by
        // id.
        Taps.tap(Taps.word(a.findViewById(R.id.animation_view).getRootView(), "Premium"));
        assertEquals(SubscriptionActivity.class.getName(), started());

        a.findViewById(R.id.rate_us_cardview).performClick();
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), market.getData());
        // With checkActivities on, starting an intent that no installed activity handles throws,
        // which drives the card into its fallback toast; note the toast text begins with a space.
        shadowOf(app).checkActivities(true);
        a.findViewById(R.id.rate_us_cardview).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
