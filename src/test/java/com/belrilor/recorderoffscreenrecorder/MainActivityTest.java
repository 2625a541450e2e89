/*
 * Drives MainActivity under Robolectric through its bottom navigation, back handling, stored
 * language and update check. After each step that posts work, the main looper is drained, so the
 * asserts see committed fragment transactions. The fragment checked is always the one in
 * R.id.container.
 */
package com.belrilor.recorderoffscreenrecorder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.belrilor.recorderoffscreenrecorder.activity.MainActivity;
import com.belrilor.recorderoffscreenrecorder.fragments.HomeFragment;
import com.belrilor.recorderoffscreenrecorder.fragments.MainFilesFragment;
import com.belrilor.recorderoffscreenrecorder.fragments.SettingsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Home is the starting tab. After moving between tabs and going back home, only one fragment
     * remains, so tab switches replace the fragment rather than stacking it. Back on another tab
     * returns to Home and reselects its item; only back on Home finishes the activity.
     */
    @Test
    public void tabsLoadTheirFragmentsAndBackGoesHomeThenLeaves() {
        MainActivity m = start();
        assertTrue(shown(m) instanceof HomeFragment);
        tap(m, R.id.nav_my_files);
        assertTrue(shown(m) instanceof MainFilesFragment);
        tap(m, R.id.nav_settings);
        assertTrue(shown(m) instanceof SettingsFragment);
        tap(m, R.id.nav_home);
        // Exactly one fragment after three switches shows that the earlier tabs were not kept.
        assertEquals(1, m.getSupportFragmentManager().getFragments().size());
        assertTrue(shown(m) instanceof HomeFragment);
        tap(m, R.id.nav_settings);
        // The looper is drained after this back press so that the switch to Home is committed
        // before the asserts.
        m.onBackPressed();
        idle();
        assertEquals(1, m.getSupportFragmentManager().getFragments().size());
        assertTrue(shown(m) instanceof HomeFragment);
        assertEquals(R.id.nav_home, ((BottomNavigationView) m.findViewById(R.id.bottom_nav)).getSelectedItemId());
        assertFalse(m.isFinishing());
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    /**
     * The labels in the default locale are English. After "de" is stored, a newly built activity
     * shows German tab labels and a German home card, so the stored language is in force from the
     * first screen.
     */
    @Test
    public void storedLanguageIsAppliedAtStart() {
        // Gets the application set up, and with it Prefs, before any preference is written.
        RuntimeEnvironment.getApplication();
        assertEquals(Arrays.asList("Home", "My files", "Settings"), tabLabels(start()));
        Prefs.putString("locale", "de");
        // Only an activity built after the store can see "de".
        MainActivity m = start();
        assertEquals("de", m.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(Arrays.asList("Start", "Meine Dateien", "Einstellungen"), tabLabels(m));
        assertTrue(shown(m) instanceof HomeFragment);
        // The home card's German text shows the fragment was inflated with the new language.
        assertNotNull(Taps.word(m.getWindow().getDecorView(), "Video im Hintergrund aufnehmen"));
    }

    /**
     * No Play store is present under the test, so the update check gets no answer. Five seconds of
     * looper time let any posted work run, and the activity must still be on Home with nothing
     * started.
     */
    @Test
    public void withoutAStoreTheUpdateCheckLeavesMainOnHome() {
        MainActivity m = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(m.isFinishing());
        assertNull(shadowOf(m).getNextStartedActivity());
        assertTrue(shown(m) instanceof HomeFragment);
        assertEquals(R.id.nav_home, ((BottomNavigationView) m.findViewById(R.id.bottom_nav)).getSelectedItemId());
    }

    private static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return m;
    }

    private static void tap(MainActivity m, int item) {
        // Clicks the item's view inside the bar, as a user tap would, rather than setting the
        // selection directly.
        m.findViewById(R.id.bottom_nav).findViewById(item).performClick();
        idle();
    }

    private static Fragment shown(MainActivity m) {
        // Whatever fragment sits in the container counts as the shown tab.
        return m.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static List<String> tabLabels(MainActivity m) {
        // Reads the titles from the menu, so they reflect the resources of the locale in use.
        Menu menu = ((BottomNavigationView) m.findViewById(R.id.bottom_nav)).getMenu();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            labels.add(menu.getItem(i).getTitle().toString());
        }
        return labels;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
