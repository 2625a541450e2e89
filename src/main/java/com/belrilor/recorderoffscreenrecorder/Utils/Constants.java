/*
 * Holds shared string keys: one intent-extra name and one broadcast action name.
 */
package com.belrilor.recorderoffscreenrecorder.Utils;

public class Constants {

    public final static String MEDIA_FILE_TRANSFER_KEY = "MEDIA_FILE_TRANSFER_KEY";
    public static final String BROADCAST_ACTION_TIME = "ACTION_TIME";
}
