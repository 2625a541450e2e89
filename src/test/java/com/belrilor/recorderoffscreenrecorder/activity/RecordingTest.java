/*
 * Robolectric tests for the recorder screen, MainDataActivity, together with CameraXService.
 * grantAndOpen() grants overlay, camera and audio, registers camera 0 as back and camera 1 as
 * front, and registers the service's binder so bindService connects the activity to this service
 * object. record() taps record, creates the service and fires surfaceCreated on each preview
 * window, then returns the shadow of the service's private mediaRecorder. The shared fake main
 * looper moves time forward, which drives the timer text, the timed auto-stops and the closing of
 * the back dialog; record() needs grantAndOpen() first.
 */
package com.belrilor.recorderoffscreenrecorder.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.belrilor.recorderoffscreenrecorder.R;
import com.belrilor.recorderoffscreenrecorder.Taps;
import com.belrilor.recorderoffscreenrecorder.ads.AdmobBanner;
import com.belrilor.recorderoffscreenrecorder.services.CameraXService;
import com.google.android.gms.ads.AdView;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The recorder screen: overlay and permission screens, start, stop, auto-stop, camera
 * side and preview, back with its interstitial, and the banner.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    /**
     * Tests that commit "is_premium" to these "settings" preferences run as a subscriber.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    /**
     * Built by grantAndOpen(); record() calls create() and some tests call destroy() to check the
     * cleanup.
     */
    private ServiceController<CameraXService> service;
    private MainDataActivity screen;
    /**
     * Kept from the latest open() so a test can destroy the screen mid-recording.
     */
    private ActivityController<MainDataActivity> screenController;

    @Test
    public void withoutOverlayPermissionTapAsksForIt() {
        // Without overlay permission a tap shows a dialog; its allow button opens the overlay
        // settings, closes the dialog and starts no service.
        ShadowSettings.setCanDrawOverlays(false);
        MainDataActivity screen = open();
        screen.imgMainData.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.allowButton).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void withoutCameraPermissionTapGoesThroughPermissionScreen() {
        // Overlay is granted but camera and audio are not, so the tap starts PermissionScreen2 and
        // closes the recorder.
        ShadowSettings.setCanDrawOverlays(true);
        MainDataActivity screen = open();
        screen.imgMainData.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PermissionScreen2.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(app).getNextStartedService());

        // The permission screen is started with the intent the recorder sent.
        PermissionScreen2 ask = Robolectric.buildActivity(PermissionScreen2.class, next).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.allowButton).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(ask).getLastRequestedPermission();
        // A single request with code 343 asks for both camera and audio.
        assertEquals(343, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(CAMERA, RECORD_AUDIO)));
        // new int[n] is all zeros, which is PERMISSION_GRANTED, so every request counts as granted
        // and the screen returns to MainDataActivity.
        ask.onRequestPermissionsResult(343, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertEquals(MainDataActivity.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ask.isFinishing());
    }

    @Test
    public void tapStartsRecordingWithFloatingPreviewAndTimer() throws Exception {
        // As a subscriber with no quality stored, recording is 1920 by 1080; the free user test
        // below asks for 1080p and gets 720 by 480.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("is_premium", true).commit();
        grantAndOpen();
        ShadowMediaRecorder recorder = record();
        assertEquals(CameraXService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(screen.mBound);
        assertSame(service.get(), screen.videoRecorderService);
        // While recording, the button shows the pause image and the preview and camera buttons are
        // disabled.
        assertEquals(R.drawable.video_pause, res(screen.imgMainData));
        assertFalse(screen.cameraPreviewCheck.isEnabled() || screen.backCamera.isEnabled() || screen.frontCamera.isEnabled());

        // Camera 0 was registered as the back camera by grantAndOpen().
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        String path = recorder.getOutputPath();
        // The output is an .mp4 in Movies/Hidden Cam, and its folder is created beforehand.
        assertTrue(path, path.matches(".*/Movies/Hidden Cam/[^/]+\\.mp4"));
        assertTrue(new File(path).getParentFile().isDirectory());
        assertEquals(1920, recorder.getVideoWidth());
        assertEquals(1080, recorder.getVideoHeight());
        assertEquals(MediaRecorder.VideoSource.CAMERA, recorder.getVideoSource());
        assertEquals(MediaRecorder.AudioSource.CAMCORDER, recorder.getAudioSource());
        // Exactly one floating preview window is added when the preview option is on.
        assertEquals(1, previews().size());

        // The timer advances once per second as mm:ss: 00:01, then 00:02.
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals("00:01", screen.tMData.getText().toString());
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals("00:02", screen.tMData.getText().toString());
    }

    @Test
    public void secondTapStopsAndDestroyedServiceFreesEverything() throws Exception {
        grantAndOpen();
        ShadowMediaRecorder recorder = record();
        looper.idleFor(Duration.ofSeconds(2));
        // A second tap stops and unbinds the service, toasts, restores the record image and
        // re-enables the controls; within 300 ms the timer reads 00:00.
        screen.imgMainData.performClick();
        assertEquals(CameraXService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(screen.mConnection));
        assertFalse(screen.mBound);
        assertEquals("Video saved successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.start_record, res(screen.imgMainData));
        assertTrue(screen.cameraPreviewCheck.isEnabled() && screen.backCamera.isEnabled() && screen.frontCamera.isEnabled());
        looper.idleFor(Duration.ofMillis(300));
        assertEquals("00:00", screen.tMData.getText().toString());

        // Destroying the service releases the recorder and camera, removes the preview window and
        // passes the file to the media scanner; the timer stays at 00:00 afterwards.
        service.destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertTrue(shadowOf(recorder.getCamera()).isReleased());
        assertTrue(previews().isEmpty());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(recorder.getOutputPath()));
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals("00:00", screen.tMData.getText().toString());
    }

    /** A manual stop cancels the pending auto-stop; duration 4 sets none; duration 1 stops at 5 minutes. */
    @Test
    public void recordingStopsItselfAfterFiveMinutesOnlyWithDurationOne() {
        grantAndOpen();
        // Duration 1 set, then stopped by hand after 1 minute; the next start uses duration 4 and
        // is still recording after 5 minutes.
        Prefs.putInt("time_duration", 1);
        screen.imgMainData.performClick();
        looper.idleFor(Duration.ofMinutes(1));
        screen.imgMainData.performClick();
        assertNotNull(shadowOf(app).getNextStoppedService());
        Prefs.putInt("time_duration", 4);
        screen.imgMainData.performClick();
        looper.idleFor(Duration.ofMinutes(5));
        assertNull(shadowOf(app).getNextStoppedService());
        assertEquals(R.drawable.video_pause, res(screen.imgMainData));

        screen.imgMainData.performClick();
        // Consumes the stop queued by the manual tap so the next check sees only the auto-stop.
        shadowOf(app).getNextStoppedService();
        Prefs.putInt("time_duration", 1);
        screen.imgMainData.performClick();
        int toasts = ShadowToast.shownToastCount();
        // With duration 1 the stop comes at exactly 300 seconds: none at 299, one at 300, along
        // with exactly one new toast.
        looper.idleFor(Duration.ofSeconds(299));
        assertNull(shadowOf(app).getNextStoppedService());
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(CameraXService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Video saved successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.start_record, res(screen.imgMainData));
        assertTrue(screen.cameraPreviewCheck.isEnabled() && screen.backCamera.isEnabled() && screen.frontCamera.isEnabled());
    }

    /** A stored one-minute limit stops the service; a stop and a new start cancel the old one. */
    @Test
    public void durationLimitStopsTheRecordingAndAStopCancelsIt() {
        grantAndOpen();
        // Duration 4 sets no 5-minute stop, leaving only the stored one-minute limit to act.
        Prefs.putInt("time_duration", 4);
        Prefs.putInt("videoDurationLimit", 1);
        screen.imgMainData.performClick();
        looper.idleFor(Duration.ofSeconds(30));
        screen.imgMainData.performClick();
        shadowOf(app).getNextStoppedService();
        screen.imgMainData.performClick();
        // First start at 0 s, stop at 30 s, restart: 45 s after the restart, 75 s after the first
        // start, nothing has stopped, so the first limit was cancelled; the stop comes 60 s after
        // the restart.
        looper.idleFor(Duration.ofSeconds(45));
        assertNull(shadowOf(app).getNextStoppedService());
        assertTrue(Prefs.getBoolean("recording", false));
        assertEquals(R.drawable.video_pause, res(screen.imgMainData));
        looper.idleFor(Duration.ofSeconds(15));
        assertEquals(CameraXService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.start_record, res(screen.imgMainData));
        assertTrue(screen.cameraPreviewCheck.isEnabled() && screen.backCamera.isEnabled() && screen.frontCamera.isEnabled());
    }

    /** Leaving the screen mid-recording ends its binding; the pending auto-stop still stops the service. */
    @Test
    public void leavingWhileRecordingReleasesTheBinding() throws Exception {
        grantAndOpen();
        record();
        // Destroying the screen unbinds it, yet the auto-stop set at start still stops the service
        // 5 minutes later.
        screenController.destroy();
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(screen.mConnection));
        assertFalse(screen.mBound);
        looper.idleFor(Duration.ofMinutes(5));
        assertEquals(CameraXService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /** Free user asking for 1080p: recorded at 480p, from the front camera, with no preview window. */
    @Test
    public void sideAndPreviewButtonsAreStoredAndFollowedByTheService() throws Exception {
        grantAndOpen();
        // The selected side gets btn_back_camera_bg and the other btn_front_camera_bg, with "back"
        // stored; this ends with the front camera selected.
        screen.frontCamera.performClick();
        assertFalse(Prefs.getBoolean("back", true));
        assertEquals(R.drawable.btn_back_camera_bg, bg(screen.frontCamera));
        assertEquals(R.drawable.btn_front_camera_bg, bg(screen.backCamera));
        screen.backCamera.performClick();
        assertTrue(Prefs.getBoolean("back", false));
        assertEquals(R.drawable.btn_back_camera_bg, bg(screen.backCamera));
        assertEquals(R.drawable.btn_front_camera_bg, bg(screen.frontCamera));
        screen.frontCamera.performClick();

        // Three taps toggle "floatingLayout" false, true, false, so the preview ends off.
        screen.cameraPreviewCheck.performClick();
        assertFalse(Prefs.getBoolean("floatingLayout", true));
        assertEquals(R.drawable.camera_preview_untick, res(screen.cameraPreviewCheck));
        screen.cameraPreviewCheck.performClick();
        assertTrue(Prefs.getBoolean("floatingLayout", false));
        assertEquals(R.drawable.camera_preview_tick, res(screen.cameraPreviewCheck));
        screen.cameraPreviewCheck.performClick();

        // A fresh screen shows the stored preview choice and camera side.
        MainDataActivity again = open();
        assertEquals(R.drawable.camera_preview_untick, res(again.cameraPreviewCheck));
        assertEquals(R.drawable.btn_back_camera_bg, bg(again.frontCamera));

        // A free user asking for quality 1 records 720 by 480 from camera 1 (front), and with the
        // preview off no preview window is added.
        Prefs.putInt("quality", 1);
        ShadowMediaRecorder recorder = record();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertTrue(previews().isEmpty());
        assertEquals(720, recorder.getVideoWidth());
        assertEquals(480, recorder.getVideoHeight());
    }

    /** A free user's quick double back shows the ad once and leaves; a subscriber leaves at once. */
    @Test
    public void backShowsInterstitialToFreeUserAndLetsSubscriberLeave() {
        MainDataActivity free = open();
        // Two quick back presses show a dialog and keep the screen; 700 ms later the dialog is
        // gone and the screen is finishing.
        free.onBackPressed();
        free.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(free.isFinishing());
        looper.idleFor(Duration.ofMillis(700));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(free.isFinishing());

        // A subscriber's single tap on Back finishes the screen at once.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("is_premium", true).commit();
        MainDataActivity paid = open();
        clickBack(paid);
        assertTrue(paid.isFinishing());
    }

    /** On a phone screen the 50 dp banner leaves the recorder's controls their room. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void screenShowsBannerWithItsUnitId() {
        MainDataActivity screen = open();
        View banner = Taps.find(screen.getWindow().getDecorView(), AdmobBanner.class::isInstance);
        assertTrue(banner.isShown());
        // The banner is 50 dp converted to pixels with the screen density, and every recorder
        // control is still shown with some height.
        assertEquals(Math.round(50 * screen.getResources().getDisplayMetrics().density), banner.getHeight());
        for (View control : new View[]{screen.tMData, screen.imgMainData, screen.backCamera, screen.frontCamera, screen.cameraPreviewCheck}) {
            assertTrue(control.isShown() && control.getHeight() > 0);
        }
        // The banner's AdView uses the unit id from the admob_banner_ad string.
        assertEquals(screen.getString(R.string.admob_banner_ad), ((AdView) Taps.find(banner, AdView.class::isInstance)).getAdUnitId());
    }

    /** Overlay and permissions granted, cameras 0 (back) and 1 (front), the service's binder registered. */
    private void grantAndOpen() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO);
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(id, info);
        }
        service = Robolectric.buildService(CameraXService.class);
        // Makes bindService for CameraXService deliver this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, CameraXService.class), service.get().onBind(null));
        screen = open();
    }

    /** Taps record, lets the binding arrive, creates the service and the preview's surface. */
    private ShadowMediaRecorder record() throws Exception {
        Taps.tap(Taps.word(screen.imgMainData.getRootView(), "Record or stop"));
        // Idling delivers the service connection before the service is created.
        looper.idle();
        service.create();
        for (SurfaceView preview : previews()) {
            // Robolectric's fake holder never creates a surface itself, so each registered
            // callback is called by hand to let the service start recording.
            for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(preview.getHolder());
            }
        }
        // The recorder is a private field of the service; its shadow exposes state, output path,
        // size and sources.
        Field field = CameraXService.class.getDeclaredField("mediaRecorder");
        field.setAccessible(true);
        return Shadow.extract(field.get(service.get()));
    }

    private MainDataActivity open() {
        screenController = Robolectric.buildActivity(MainDataActivity.class).setup();
        // Idling runs the work the screen posts during setup.
        looper.idle();
        return screenController.get();
    }

    /** The camera previews among the windows' views (the activities' windows are there too). */
    private List<SurfaceView> previews() {
        List<SurfaceView> previews = new ArrayList<>();
        // The window manager holds the activities' windows as well, so only windows containing a
        // cameraPreview view count.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (window.findViewById(R.id.cameraPreview) != null) {
                previews.add(window.findViewById(R.id.cameraPreview));
            }
        }
        return previews;
    }

    private static void clickBack(MainDataActivity activity) {
        // Finds the view showing "Back" in the screen's window and taps its middle.
        Taps.tap(Taps.word(activity.getWindow().getDecorView(), "Back"));
    }

    private static int res(ImageView view) {
        // The drawable's source resource id, compared with R.drawable ids; bg() does the same for
        // the background.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int bg(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
