/*
 * Callback run when an ad flow ends; onRewarded does nothing by default.
 */
package com.belrilor.recorderoffscreenrecorder.ads;

public interface OnAdCloseListener {
    void onAdClosed();

    default void onRewarded() {

    }
}
