/*
 * Runs one recording per service instance as a foreground service. onCreate posts the ongoing
 * notification, then either adds a floating overlay and waits for its SurfaceView's surfaceCreated
 * callback, or records at once into an offscreen texture. startRecording opens the camera, hands
 * it to MediaRecorder, writes an MPEG-4 file with H.264 video and AAC sound, and starts a
 * one-second tick on the main looper; any failure stops the service. onDestroy undoes these steps
 * in reverse order and hands the file to the media scanner. Clients bind through LocalBinder to
 * reach this instance.
 */
package com.belrilor.recorderoffscreenrecorder.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import com.belrilor.recorderoffscreenrecorder.R;
import com.belrilor.recorderoffscreenrecorder.Utils.Constants;
import com.belrilor.recorderoffscreenrecorder.app.App;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Records video with sound in the foreground, from the camera that "back" names, into
 * Movies/Hidden Cam. With "floatingLayout" on, the preview shows in a small floating window and
 * recording starts once its surface exists. Every second the elapsed time is broadcast as "mm:ss".
 */
public class CameraXService extends Service implements SurfaceHolder.Callback {

    private static final String TAG = "CameraXService";
    private static final String CHANNEL_ID = "recording";
    private static final int NOTIFICATION_ID = 1;
    /**
     * Indexed by the "quality" code less one: 1 = 1080p, 2 = 720p, 3 = 480p, 4 = 144p.
     */
    private static final int[][] VIDEO_SIZES = {{1920, 1080}, {1280, 720}, {720, 480}, {176, 144}};
    /**
     * Indexed by the "preview_size" code less one: 1 = small, 2 = medium, 3 = large.
     */
    private static final int[] FLOATING_LAYOUTS = {R.layout.layout_floating_widget,
            R.layout.layout_floating_medium, R.layout.layout_floating_large};

    /**
     * Returned by every onBind, so all bound clients reach this same instance.
     */
    private final IBinder binder = new LocalBinder();
    /**
     * Tied to the main looper, so tick runs on the same thread as onCreate and onDestroy.
     */
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    private WindowManager windowManager;
    /**
     * Set only when the floating preview is shown; onDestroy removes a window only when this is
     * non-null.
     */
    private View floatingView;
    /**
     * Opened in startRecording and unlocked for MediaRecorder; onDestroy releases it.
     */
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private File videoFile;
    /**
     * Counts up from zero with each tick; nothing resets it.
     */
    private int seconds;

    public class LocalBinder extends Binder {
        public CameraXService getService() {
            return CameraXService.this;
        }
    }

    /**
     * Reposts itself every 1000 ms, so once started it runs until onDestroy removes it. At seconds
     * = 75 it broadcasts "01:15". Minutes keep growing past an hour, so 3725 gives "62:05".
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            sendBroadcast(new Intent(Constants.BROADCAST_ACTION_TIME).putExtra(Constants.MEDIA_FILE_TRANSFER_KEY,
                    String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)));
            timerHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, so the service is in the foreground before any camera or overlay work.
        startInForeground();
        // Defaults to true, so without a stored choice the floating preview is used and recording
        // waits for surfaceCreated.
        if (Prefs.getBoolean("floatingLayout", true)) {
            showFloatingPreview();
        } else {
            startRecording(null);
        }
    }

    private void startInForeground() {
        // Channels exist only from API 26; creating one again with the same id only updates the
        // existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.recording))
                .setSmallIcon(R.drawable.ic_video)
                .setOngoing(true)
                .build();
        // From API 29 the service declares the camera and microphone types, matching the two
        // inputs the recorder uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    private void showFloatingPreview() {
        // The stored code must be 1 to 3; 2 picks layout_floating_medium, and the default 1 picks
        // the small layout.
        floatingView = LayoutInflater.from(this).inflate(FLOATING_LAYOUTS[Prefs.getInt("preview_size", 1) - 1], null);
        // TYPE_APPLICATION_OVERLAY is used from API 26 and TYPE_PHONE before it.
        // FLAG_NOT_FOCUSABLE leaves key input to the windows beneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // No x or y offset is set, so the window sits in the top-start corner of the screen.
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(floatingView, params);
        ((SurfaceView) floatingView.findViewById(R.id.cameraPreview)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // In the floating mode recording starts only here, because the camera and recorder draw
        // into this surface.
        startRecording(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The recorder keeps drawing into the same surface whatever its size.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The surface goes with the floating window, which onDestroy removes after the recording.
    }

    /**
     * Free users record at 480p at most, as the Settings tab tells them.
     */
    private int[] videoSize() {
        // The code must be 1 to 4. A free user's 1 becomes max(1, 3) = 3, giving 720×480, while 4
        // stays 4 (176×144). Subscribers keep the stored code, and the default 1 gives 1920×1080.
        int quality = Prefs.getInt("quality", 1);
        if (!((App) getApplication()).isSubscribed()) {
            quality = Math.max(quality, 3);
        }
        return VIDEO_SIZES[quality - 1];
    }

    private static int cameraId(int facing) {
        // Returns the first camera index with the wanted facing, or 0 when none has it. On a
        // device with only a front camera, asking for the back one records from camera 0.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    /**
     * With no preview holder the camera draws into a texture nobody shows.
     */
    private void startRecording(SurfaceHolder holder) {
        try {
            // "back" defaults to true, so the back-facing camera is used unless the front one was
            // chosen.
            camera = Camera.open(cameraId(Prefs.getBoolean("back", true)
                    ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT));
            if (holder != null) {
                camera.setPreviewDisplay(holder);
            } else {
                camera.setPreviewTexture(new SurfaceTexture(0));
            }
            // unlock must come before setCamera so that MediaRecorder can take the camera within
            // this process.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            // MediaRecorder needs this order: sources, output format, encoders, then size and
            // file, then prepare and start. Calls made out of order throw IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            int[] size = videoSize();
            mediaRecorder.setVideoSize(size[0], size[1]);
            // The path is kept in videoFile before prepare, so onDestroy scans it even if prepare
            // or start then fails.
            videoFile = createFile();
            mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
            if (holder != null) {
                // In the floating mode the recorder keeps drawing into the same holder the camera
                // previewed on.
                mediaRecorder.setPreviewDisplay(holder.getSurface());
            }
            mediaRecorder.prepare();
            mediaRecorder.start();
            // The first tick comes one second after start, so the first broadcast reads "00:01".
            timerHandler.postDelayed(tick, 1000);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "recording not started", e);
            stopSelf();
        }
    }

    private static File createFile() {
        // This is the same folder MyFilesFragment lists. mkdirs returns false when the folder
        // already exists, so its result does not tell success.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Hidden Cam");
        folder.mkdirs();
        // The name is the local start time, yyyy-MM-dd-HH-mm-ss plus ".mp4", so names sort in
        // start order.
        return new File(folder, new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US)
                .format(System.currentTimeMillis()) + ".mp4");
    }

    /**
     * Stops and frees the recorder and the camera, removes the preview and hands the video to
     * the media scanner.
     */
    @Override
    public void onDestroy() {
        // Removed first, so no tick broadcasts after the recording ends.
        timerHandler.removeCallbacks(tick);
        if (mediaRecorder != null) {
            try {
                // stop throws when no valid data was recorded, for example when the service ends
                // right after starting. The catch lets release still run.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "recording stopped before any data", e);
            }
            mediaRecorder.release();
        }
        if (camera != null) {
            // Released after the recorder, which uses it until its own release.
            camera.release();
        }
        if (floatingView != null) {
            // Removing the window destroys the preview surface, after the recorder has already
            // stopped.
            windowManager.removeView(floatingView);
        }
        if (videoFile != null) {
            // Registers the file with the media store so that gallery apps can list it.
            MediaScannerConnection.scanFile(this, new String[]{videoFile.getAbsolutePath()}, null, null);
        }
        // true also removes the recording notification.
        stopForeground(true);
        super.onDestroy();
    }
}
