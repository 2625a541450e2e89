/*
 * Robolectric tests for ShowVideoActivity, the player opened with a file path in the "VideoShow"
 * extra. open(File) creates an empty file at the path and launches the player on it, and remembers
 * the file so rows() can count MediaStore entries for that same path. The tests cover the
 * play/pause icon, a share chooser carrying a content URI with a read grant for videos from both
 * folders, and a delete dialog whose outcome depends on the button and on whether the file still
 * exists.
 */
package com.belrilor.recorderoffscreenrecorder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.belrilor.recorderoffscreenrecorder.activity.ShowVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The player's play / pause, share and delete. */
@RunWith(RobolectricTestRunner.class)
public class ShowVideoActivityTest {

    /**
     * Set by open(File); rows() queries MediaStore for this file's absolute path.
     */
    private File file;

    @Before
    public void setUp() {
        // Points the public directories at the emulated external storage root, so Movies/Hidden
        // Cam and Movies/Screen Recorder resolve to writable folders.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    private ShowVideoActivity open(File f) throws Exception {
        file = f;
        f.getParentFile().mkdirs();
        // createNewFile must return true, so each path may be opened only once per test.
        assertTrue(f.createNewFile());
        return Robolectric.buildActivity(ShowVideoActivity.class,
                new Intent().putExtra("VideoShow", f.getAbsolutePath())).setup().get();
    }

    private ShowVideoActivity open() throws Exception {
        return open(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Hidden Cam/v.mp4"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playIconFollowsPlayingState() throws Exception {
        ShowVideoActivity a = open();
        ImageView play = a.findViewById(R.id.imgPlay);
        VideoView video = a.findViewById(R.id.bVideoPlay);
        // Playback starts as soon as the activity is set up.
        assertTrue(video.isPlaying());
        // Pausing shows ic_play; playing again shows ic_pause01.
        Taps.tap(Taps.word(play.getRootView(), "Play or pause"));
        assertFalse(video.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertTrue(video.isPlaying());
        assertEquals(R.drawable.ic_pause01, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    /** The player opens both lists' videos: recorded and screen-recorded. */
    @Test
    public void shareOffersContentUriWithReadGrant() throws Exception {
        for (String folder : new String[]{"Hidden Cam", "Screen Recorder"}) {
            shareOffersContentUriWithReadGrant(open(new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), folder + "/v.mp4")));
        }
    }

    private void shareOffersContentUriWithReadGrant(ShowVideoActivity a) {
        a.findViewById(R.id.btn_share_rl).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI under the app's provider authority, not a file path,
        // and the send intent carries the read grant flag.
        assertTrue(stream.toString(), stream.toString().startsWith(
                "content://com.belrilor.recorderoffscreenrecorder.provider/"));
        assertNotEquals(0, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private int rows(ContentResolver cr) {
        // Counts MediaStore video rows whose DATA column equals the opened file's path: 1 while
        // the entry exists, 0 after a confirmed delete.
        try (Cursor c = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Video.Media.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
            return c.getCount();
        }
    }

    private static void answer(ShowVideoActivity a, int button) {
        a.findViewById(R.id.btn_delete_rl).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void deleteAsksThenRemovesMediaRow() throws Exception {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues v = new ContentValues();
        v.put(MediaStore.Video.Media.DISPLAY_NAME, "v.mp4");
        v.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        v.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/Hidden Cam");
        // The provider names the file (_data); the recording is then written there.
        Uri row = cr.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        ShowVideoActivity a;
        // Reads back the path the provider assigned, then creates that file and opens the player
        // on it, so the player's file and the media row match.
        try (Cursor c = cr.query(row, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            assertTrue(c.moveToFirst());
            a = open(new File(c.getString(0)));
        }
        assertEquals(1, rows(cr));

        // Cancel leaves the row, shows no toast and keeps the player open.
        answer(a, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, rows(cr));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // With the file gone, confirming only toasts "File does not exist"; the row stays and the
        // player stays open.
        assertTrue(file.delete());
        answer(a, DialogInterface.BUTTON_POSITIVE);
        assertEquals("File does not exist", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(cr));
        assertFalse(a.isFinishing());

        // With the file back, confirming removes the media row, toasts "Video is deleted" and
        // closes the player.
        assertTrue(file.createNewFile());
        answer(a, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, rows(cr));
        assertEquals("Video is deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
