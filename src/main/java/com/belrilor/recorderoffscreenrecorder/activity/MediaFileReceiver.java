/*
 * Broadcast receiver that copies the string extra stored under MEDIA_FILE_TRANSFER_KEY into the
 * tMData view of the MainDataActivity it was built with.
 */
package com.belrilor.recorderoffscreenrecorder.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belrilor.recorderoffscreenrecorder.Utils.Constants;

public final class MediaFileReceiver extends BroadcastReceiver {

    final MainDataActivity mainDataActivity ;

    public MediaFileReceiver(MainDataActivity mainDataActivity) {
        this.mainDataActivity = mainDataActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver built with this constructor is registered from code, so onReceive runs on the
        // main thread, where setting text is allowed.
        mainDataActivity.tMData.setText(intent.getStringExtra(Constants.MEDIA_FILE_TRANSFER_KEY));
    }



}
