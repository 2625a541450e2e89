package com.belrilor.recorderoffscreenrecorder.update;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Asks Google Play whether a newer version is out and, if so, starts its update flow. The mode is
 * an AppUpdateType: 0 flexible, 1 immediate. When Play cannot answer, nothing is shown.
 */
public class UpdateManager {

    private static final int UPDATE_REQUEST_CODE = 530;
    private final AppUpdateManager appUpdateManager;
    private int mode;

    private UpdateManager(Activity activity) {
        appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    public static UpdateManager Builder(Activity activity) {
        return new UpdateManager(activity);
    }

    public UpdateManager mode(int mode) {
        this.mode = mode;
        return this;
    }

    public void start(Activity activity) {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(mode)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(info, mode, activity, UPDATE_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    Log.e("UpdateManager", "update flow not started", e);
                }
            }
        });
    }
}
