/*
 * Permission screen that asks for camera and microphone access, plus storage below Android 13, and
 * then always opens MainDataActivity. A non-cancelable dialog holds the allow button; tapping it
 * dismisses the dialog and sends one request with MY_STORAGE_PERMISSION. The result itself is not
 * inspected: MainDataActivity checks again on its next tap and sends the user back here if
 * anything is still missing.
 */
package com.belrilor.recorderoffscreenrecorder.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belrilor.recorderoffscreenrecorder.R;

public class PermissionScreen2 extends AppCompatActivity {

    /**
     * Request code matched in onRequestPermissionsResult to recognise the answer to this screen's
     * request.
     */
    private static final int MY_STORAGE_PERMISSION = 343;
    String[] permissions = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

            showPermissionDialog();

    }

    private boolean checkPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false; // Permission not granted
            }
        }

        return true; // All permissions granted
    }

    private void showPermissionDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.activity_first);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Looked up only after show(), because the dialog inflates its layout then.
        View allowButton = dialog.findViewById(R.id.allowButton);
        allowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // From Android 13, storage permissions are not requested, matching
                // MainDataActivity.isStoragePermission, which passes there without them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(PermissionScreen2.this, new String[]{
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA,
                    }, MY_STORAGE_PERMISSION);
                } else {
                    ActivityCompat.requestPermissions(PermissionScreen2.this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA,
                    }, MY_STORAGE_PERMISSION);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any answer, granted or denied, moves on to MainDataActivity; only the request code is
        // checked.
        if (requestCode == MY_STORAGE_PERMISSION) {
            startActivity(new Intent(PermissionScreen2.this, MainDataActivity.class));
                finish();
        }
    }
}
