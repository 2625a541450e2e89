package com.belrilor.recorderoffscreenrecorder.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belrilor.recorderoffscreenrecorder.R;
import com.belrilor.recorderoffscreenrecorder.activity.MainActivity;

/**
 * My files tab: opens the recorded and the screen-recorded video lists in MainActivity's
 * container; back from either list returns here.
 */
public class MainFilesFragment extends Fragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_files, container, false);
        view.findViewById(R.id.recorded_videos).setOnClickListener(view1 ->
                ((MainActivity) requireActivity()).loadFrag(new MyFilesFragment(), false));
        view.findViewById(R.id.screen_recorded_videos).setOnClickListener(view1 ->
                ((MainActivity) requireActivity()).loadFrag(new ScreenRecordedVideoFragment(), false));
        return view;
    }
}
