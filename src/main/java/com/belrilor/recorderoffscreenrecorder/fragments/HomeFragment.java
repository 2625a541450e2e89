/*
 * Builds the home tab's view and gives each of its three cards a click listener that starts one
 * activity with a new intent. The fragment keeps no state, so rebuilding its view only wires the
 * same three cards again.
 */
package com.belrilor.recorderoffscreenrecorder.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belrilor.recorderoffscreenrecorder.R;
import com.belrilor.recorderoffscreenrecorder.activity.CameraSettingActivity;
import com.belrilor.recorderoffscreenrecorder.activity.MainDataActivity;
import com.belrilor.recorderoffscreenrecorder.activity.MyCreationActivity;

/**
 * Home tab: opens the background recorder, the recorded videos and the camera settings.
 */
public class HomeFragment extends Fragment {

    /**
     * The listeners call requireActivity when tapped, not when they are set, so they use whichever
     * activity hosts the fragment at that moment.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        view.findViewById(R.id.background_vr_cardview).setOnClickListener(view1 ->
                startActivity(new Intent(requireActivity(), MainDataActivity.class)));
        view.findViewById(R.id.my_files_cardview).setOnClickListener(view1 ->
                startActivity(new Intent(requireActivity(), MyCreationActivity.class)));
        view.findViewById(R.id.main_setting_cardview).setOnClickListener(view1 ->
                startActivity(new Intent(requireActivity(), CameraSettingActivity.class)));
        return view;
    }
}
