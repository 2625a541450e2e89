package com.belrilor.recorderoffscreenrecorder.fragments;

/**
 * The list of screen recordings, kept in Movies/Screen Recorder.
 */
public class ScreenRecordedVideoFragment extends MyFilesFragment {

    @Override
    protected String folderName() {
        return "Screen Recorder";
    }
}
