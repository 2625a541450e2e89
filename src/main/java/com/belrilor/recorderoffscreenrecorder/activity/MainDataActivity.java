/*
 * Screen that starts and stops camera recording through CameraXService and keeps the stored camera
 * and preview choices. A tap on the main image checks overlay, camera, audio and (below Android
 * 13) storage permission, then acts on the stored "recording" flag. Starting launches and binds
 * the service and schedules stops on stopHandler; stopping clears that handler, unbinds and stops
 * the service. Each path that stops recording (tap, auto-stop, duration limit) empties
 * stopHandler, so only the first scheduled stop runs. The binding made at start is released in
 * each stop path and in onDestroy, always guarded by mBound.
 */
package com.belrilor.recorderoffscreenrecorder.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.belrilor.recorderoffscreenrecorder.R;
import com.belrilor.recorderoffscreenrecorder.Utils.Constants;
import com.belrilor.recorderoffscreenrecorder.ads.InterstitialHelperNew;
import com.belrilor.recorderoffscreenrecorder.app.App;
import com.belrilor.recorderoffscreenrecorder.services.CameraXService;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MainDataActivity extends BaseActivity {
    TextView tMData;
    /**
     * Set true by onServiceConnected and cleared by each unbind or a disconnect. Every
     * unbindService call here checks it first, because unbinding a connection that is not bound
     * throws.
     */
    public boolean mBound;
    ImageView imgMainData, startRecordVideo;
    CameraXService videoRecorderService;
    ImageView cameraPreviewCheck;
    AppCompatButton frontCamera, backCamera;
    /**
     * Main-looper handler that holds only the scheduled stops (the auto-stop and the duration
     * limit), so removeCallbacksAndMessages(null) on it cancels exactly those.
     */
    private Handler stopHandler;
    /**
     * Holds the latest auto-stop runnable; cancelling goes through clearing the whole of
     * stopHandler rather than through this reference.
     */
    private Runnable stopServiceRunnable;
    public File videoFile;
    public CameraXService mService;

    /**
     * The delay is minutes * 60 * 1000 ms, so a value of 5 waits 300000 ms. The 1000L literal
     * makes that last product long. It is posted to stopHandler, so a stop removes it.
     */
    private void setTimer(final int minutes) {
        stopHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops the recording as the auto-stop does, then resetRecordingState also resets
                // the stored time.
                stopRecordingAndUpdateUI();
                // Re-enabled here because stopRecordingAndUpdateUI leaves the preview toggle and
                // camera buttons as they are.
                cameraPreviewCheck.setEnabled(true);
                backCamera.setEnabled(true);
                frontCamera.setEnabled(true);
                resetRecordingState();
            }
        }, minutes * 60 * 1000L);
    }

    /**
     * The name is the current time formatted with the given pattern in Locale.US, so the digits
     * stay ASCII whatever the device locale.
     */
    public File createFile(File baseFolder, String format, String extension) {
        return new File(baseFolder, new SimpleDateFormat(format, Locale.US)
                .format(System.currentTimeMillis()) + VIDEO_EXTENSION);
    }
    private static final String VIDEO_EXTENSION = ".mp4";

    @Override
    protected int getResId() {
        return R.layout.activity_main_data;
    }

    public void imgBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onReady() {

        imgMainData = findViewById(R.id.imgMainData);
        tMData = findViewById(R.id.tMData);

        // Created before any listener is attached, since both the tap handler and setTimer post to
        // it.
        stopHandler = new Handler(Looper.getMainLooper());

        cameraPreviewCheck = findViewById(R.id.preview_check);
        frontCamera = findViewById(R.id.btn_front_camera);
        backCamera = findViewById(R.id.btn_back_camera);


        // floatingLayout defaults to true, so the preview box starts ticked until the user turns
        // it off.
        if (Prefs.getBoolean("floatingLayout", true)) {
            cameraPreviewCheck.setImageResource(R.drawable.camera_preview_tick);
        } else {
            cameraPreviewCheck.setImageResource(R.drawable.camera_preview_untick);
        }

        // The stored value, not the current icon, decides which way the toggle flips, and the flag
        // and icon are updated together.
        cameraPreviewCheck.setOnClickListener(view -> {
            if (Prefs.getBoolean("floatingLayout", true)) {
                cameraPreviewCheck.setImageResource(R.drawable.camera_preview_untick);
                Prefs.putBoolean("floatingLayout", false);
            } else {
                cameraPreviewCheck.setImageResource(R.drawable.camera_preview_tick);
                Prefs.putBoolean("floatingLayout", true);
            }

        });

        // back defaults to true, meaning the rear camera; the two button backgrounds are swapped
        // to mark whichever side is chosen.
        if (Prefs.getBoolean("back", true)) {
            backCamera.setBackgroundResource(R.drawable.btn_back_camera_bg);
            frontCamera.setBackgroundResource(R.drawable.btn_front_camera_bg);
        } else {
            backCamera.setBackgroundResource(R.drawable.btn_front_camera_bg);
            frontCamera.setBackgroundResource(R.drawable.btn_back_camera_bg);
        }

        backCamera.setOnClickListener(view -> {
            Prefs.putBoolean("back", true);
            backCamera.setBackgroundResource(R.drawable.btn_back_camera_bg);
            frontCamera.setBackgroundResource(R.drawable.btn_front_camera_bg);
        });

        frontCamera.setOnClickListener(view -> {
            Prefs.putBoolean("back", false);
            backCamera.setBackgroundResource(R.drawable.btn_front_camera_bg);
            frontCamera.setBackgroundResource(R.drawable.btn_back_camera_bg);
        });

        imgMainData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Overlay permission is checked first; without it this tap only shows the
                // explaining dialog.
                if (!Settings.canDrawOverlays(MainDataActivity.this)) {
                    ShowAlertDialog();
                }
                else if (isStoragePermission(MainDataActivity.this) && isCameraPermission(MainDataActivity.this) && isRecordAudioPermission(MainDataActivity.this)) {
                        // "recording" decides whether this tap stops or starts. Its default is
                        // false, so with no stored value the first tap starts recording.
                        if (Prefs.getBoolean("recording", false)) {
                            Prefs.putBoolean("recording", false);
                            // Cancel the pending auto-stop and duration limit of this recording
                            stopHandler.removeCallbacksAndMessages(null);
                            cameraPreviewCheck.setEnabled(true);
                            backCamera.setEnabled(true);
                            frontCamera.setEnabled(true);

                            imgMainData.setImageResource(R.drawable.start_record);

                            if (mBound) {
                                unbindService(mConnection);
                                mBound = false;
                            }

                            // A service that is both started and bound stops only after
                            // stopService and once no client is bound, which is why the unbind
                            // comes first.
                            stopService(new Intent(MainDataActivity.this, CameraXService.class));
                            Toast.makeText(MainDataActivity.this, "Video saved successfully", Toast.LENGTH_SHORT).show();

                            // Posted on a fresh main-looper Handler rather than stopHandler, so
                            // clearing stopHandler never cancels this text reset.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Reset the timer text to "00:00"
                                    tMData.setText("00:00");

                                }
                            }, 300);
                        } else {

                            // Locked until a stop path re-enables them, so the camera and preview
                            // choices stay fixed while recording.
                            cameraPreviewCheck.setEnabled(false);
                            backCamera.setEnabled(false);
                            frontCamera.setEnabled(false);
                            videoRecordingDialog();

                            // time_duration picks the auto-stop: 1 (the default) gives 300000 ms,
                            // 2 gives 600000 ms, 3 gives 1800000 ms. Any other value schedules
                            // none, and recording runs until a tap or the duration limit.
                            if(Prefs.getInt("time_duration", 1)==1) {
                                stopServiceRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Stop recording and update the UI
                                        stopRecordingAndUpdateUI();
                                        cameraPreviewCheck.setEnabled(true);
                                        backCamera.setEnabled(true);
                                        frontCamera.setEnabled(true);
                                    }
                                };
                                stopHandler.postDelayed(stopServiceRunnable, 300000); //5 minutes in milliseconds
                            }
                            else if (Prefs.getInt("time_duration", 1)==2)
                            {
                                stopServiceRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Stop recording and update the UI
                                        stopRecordingAndUpdateUI();
                                        cameraPreviewCheck.setEnabled(true);
                                        backCamera.setEnabled(true);
                                        frontCamera.setEnabled(true);
                                    }
                                };
                                stopHandler.postDelayed(stopServiceRunnable, 600000); // 10 minutes in milliseconds
                            }
                            else if (Prefs.getInt("time_duration", 1)==3)
                            {
                                stopServiceRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Stop recording and update the UI
                                        stopRecordingAndUpdateUI();
                                        cameraPreviewCheck.setEnabled(true);
                                        backCamera.setEnabled(true);
                                        frontCamera.setEnabled(true);
                                    }
                                };
                                stopHandler.postDelayed(stopServiceRunnable, 1800000); // 30 minutes in milliseconds
                            }


                        }

                } else {
                    // Any missing permission sends the user to PermissionScreen2 and closes this
                    // screen; that screen opens this one again after its request.
                    startActivity(new Intent(MainDataActivity.this, PermissionScreen2.class));
                    finish();
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The registerReceiver overload that takes an export flag exists from Android O; older
            // versions use the plain form. The receiver is unregistered in onDestroy.
            registerReceiver(mediaFileReceiver, new IntentFilter(Constants.BROADCAST_ACTION_TIME), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mediaFileReceiver, new IntentFilter(Constants.BROADCAST_ACTION_TIME));
        }

    }

    /**
     * Auto-stop path, with the same teardown as a manual stop. The buttons are re-enabled by the
     * scheduled runnables after this returns. Whichever of the auto-stop and the duration limit
     * comes first removes the other.
     */
    private void stopRecordingAndUpdateUI() {
        // Clears both scheduled stops, including the one whose runnable may be running this method
        // right now.
        stopHandler.removeCallbacksAndMessages(null);
        Prefs.putBoolean("recording", false);
        imgMainData.setImageResource(R.drawable.start_record);
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
        stopService(new Intent(MainDataActivity.this, CameraXService.class));
        Toast.makeText(MainDataActivity.this, "Video saved successfully", Toast.LENGTH_SHORT).show();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                tMData.setText("00:00");
            }
        }, 300);

    }
    /**
     * From Android 13, READ_EXTERNAL_STORAGE is no longer granted to apps, so requiring it would
     * fail every tap; there the check simply passes.
     */
    public static boolean isStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        } else {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static boolean isCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isRecordAudioPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void ShowAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainDataActivity.this);
        // The layout is inflated when the dialog is shown, so the button lookup must come after
        // show().
        builder.setView(R.layout.overlay);
        // Not cancelable, so only the allow button closes it.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();

        View allowButton = dialog.findViewById(R.id.allowButton);
        allowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system page for the overlay permission; the next tap on the main image
                // calls canDrawOverlays again.
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; the catch swallows that.
            unregisterReceiver(mediaFileReceiver);
        } catch (Exception ignored) {}
        // The binding ends with the screen. A pending auto-stop still stops the service, and
        // then finds nothing bound to release.
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }

    }

    public void resetRecordingState() {
        imgMainData.setImageResource(R.drawable.start_record);
        Prefs.putBoolean("recording", false);
        Prefs.putLong("time", 0);
    }

    public final void setMBound(boolean b) {
        this.mBound = b;
    }

    /**
     * Starts CameraXService and binds to it so that mConnection can set mBound. From Q upward it
     * is started as a foreground service, which must then call startForeground shortly after or
     * the system stops it.
     */
    public void videoRecordingDialog() {
        Intent intent = new Intent(this, CameraXService.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForegroundService(intent);
            bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

        }else{
            startService(intent);
            bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }

        // videoDurationLimit is in minutes, and 0 (the default) means no limit. For example, 2
        // posts a stop after 120000 ms on the same handler as the time_duration auto-stop.
        if (Prefs.getInt("videoDurationLimit", 0) != 0)
            setTimer(Prefs.getInt("videoDurationLimit", 0));

        // Set at once rather than on connection, so a second tap before the binding completes
        // already takes the stop branch.
        Prefs.putBoolean("recording", true);
        imgMainData.setImageResource(R.drawable.video_pause);
    }

    public final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            MainDataActivity.this.setMBound(true);
            // The cast holds only because CameraXService returns its in-process LocalBinder from
            // binding.
            CameraXService.LocalBinder binder = (CameraXService.LocalBinder) iBinder;
            videoRecorderService = binder.getService();
            try {
                Prefs.putBoolean("recording", true);
            } catch (Exception e) {
                e.toString();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Android calls this when the service's process dies, not on a normal unbind, so the
            // stop paths clear mBound themselves.
            MainDataActivity.this.setMBound(false);
        }
    };

    /**
     * Built by the field initializer, registered in onReady and unregistered in onDestroy.
     */
    private final MediaFileReceiver mediaFileReceiver = new MediaFileReceiver(MainDataActivity.this);

    @Override
    protected void onResume() {
        super.onResume();
        InterstitialHelperNew.init();
    }

    @Override
    public void onBackPressed() {
        App app = (App) getApplicationContext();
        // Subscribers go back at once; for others the back step runs only inside the callback
        // given to showAd.
        if (app.isSubscribed()) {
            super.onBackPressed();
            finish();
        } else {
            InterstitialHelperNew.showAd(this, () -> {
                super.onBackPressed();
                finish();
            });

        }
    }


}
