/*
 * Robolectric tests for the Home tab, the file lists and a tap on a list row. video() creates
 * empty files in the public Movies folders, and names() lays a list out and reads its shown
 * titles, also checking that the empty-list text is visible exactly when there are no rows. The
 * lists appear both in MyCreationActivity and in MainActivity's My files tab, where a button swaps
 * a list fragment into the container and back returns to MainFilesFragment. idle() advances the
 * main looper by 100 ms, so work posted with a short delay also runs.
 */
package com.belrilor.recorderoffscreenrecorder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrilor.recorderoffscreenrecorder.activity.*;
import com.belrilor.recorderoffscreenrecorder.fragments.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The Home tab, the My files lists and a row's tap. */
@RunWith(RobolectricTestRunner.class)
public class VideoFilesTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Each call builds a new MainActivity, whose container starts with HomeFragment.
     */
    private static MainActivity main() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    private static Fragment shown(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Back from a file list returns to the My files tab. */
    private static void back(MainActivity a) {
        a.onBackPressed();
        idle();
        // Back from a list fragment must leave MainFilesFragment in the container.
        assertEquals(MainFilesFragment.class, shown(a).getClass());
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static File video(String folder, String name) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), folder);
        dir.mkdirs();
        File f = new File(dir, name);
        // createNewFile must return true, so each folder and name pair may be created only once
        // per test.
        assertTrue(f.createNewFile());
        return f;
    }

    /** The names the list shows, sorted; asserts the empty text is hidden exactly when there are rows. */
    private static List<String> names(View root) {
        RecyclerView rv = root.findViewById(R.id.rMyList);
        // A fixed 1080 by 1920 layout makes the RecyclerView bind its rows; titles are sorted so
        // the check does not depend on file order.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        Collections.sort(out);
        assertEquals(out.isEmpty(), root.findViewById(R.id.textView).getVisibility() == View.VISIBLE);
        return out;
    }

    private static List<String> myCreation() {
        // A new MyCreationActivity is built on every call, so it lists the files present at that
        // moment.
        return names(Robolectric.buildActivity(MyCreationActivity.class).setup().get().getWindow().getDecorView());
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        MainActivity a = main();
        View home = ((HomeFragment) shown(a)).requireView();
        int[] ids = {R.id.background_vr_cardview, R.id.my_files_cardview, R.id.main_setting_cardview};
        Class<?>[] screens = {MainDataActivity.class, MyCreationActivity.class, CameraSettingActivity.class};
        // ids[i] opens screens[i]: the background recorder card opens MainDataActivity, My files
        // opens MyCreationActivity, and settings opens CameraSettingActivity.
        for (int i = 0; i < ids.length; i++) {
            click(home, ids[i]);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void listsShowMp4NamesOrEmptyTextAndBackReturnsToMyFiles() throws Exception {
        assertEquals(List.of(), myCreation());
        MainActivity a = main();
        a.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.bottom_nav)
                .setSelectedItemId(R.id.nav_my_files);
        idle();
        click(shown(a).requireView(), R.id.recorded_videos);
        assertTrue(shown(a) instanceof MyFilesFragment);
        assertEquals(List.of(), names(shown(a).requireView()));
        back(a);

        video("Hidden Cam", "a.mp4");
        video("Hidden Cam", "b.mp4");
        // c.txt is not listed: only the two .mp4 files appear.
        video("Hidden Cam", "c.txt");
        List<String> two = Arrays.asList("a.mp4", "b.mp4");
        assertEquals(two, myCreation());
        // Opening the recorded list again after back shows the files added since, so each open
        // reads the folder anew.
        click(shown(a).requireView(), R.id.recorded_videos);
        assertEquals(two, names(shown(a).requireView()));
        back(a);

        // Files in Screen Recorder appear only in the screen-recorded list.
        video("Screen Recorder", "s.mp4");
        click(shown(a).requireView(), R.id.screen_recorded_videos);
        assertTrue(shown(a) instanceof ScreenRecordedVideoFragment);
        assertEquals(List.of("s.mp4"), names(shown(a).requireView()));
        back(a);
    }

    @Test
    public void rowTapOpensPlayerWithItsPath() throws Exception {
        File f = video("Hidden Cam", "v.mp4");
        Activity a = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        assertEquals(List.of("v.mp4"), names(root));
        ((RecyclerView) root.findViewById(R.id.rMyList)).getChildAt(0).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowVideoActivity.class.getName(), i.getComponent().getClassName());
        // The row passes the file's absolute path to the player under "VideoShow".
        assertEquals(f.getAbsolutePath(), i.getStringExtra("VideoShow"));
    }
}
