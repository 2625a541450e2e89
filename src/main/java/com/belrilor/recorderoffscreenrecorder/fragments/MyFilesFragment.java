package com.belrilor.recorderoffscreenrecorder.fragments;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrilor.recorderoffscreenrecorder.Adapter.VideoListAdater;
import com.belrilor.recorderoffscreenrecorder.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the .mp4 files of a folder under Movies, in reverse, as MyCreationActivity does; the empty
 * text shows when there are none.
 */
public class MyFilesFragment extends Fragment {
    RecyclerView rMyList;
    TextView textView;

    /**
     * The folder under Movies that this list shows: the recorder's own.
     */
    protected String folderName() {
        return "Hidden Cam";
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_files, container, false);
        rMyList = view.findViewById(R.id.rMyList);
        textView = view.findViewById(R.id.textView);
        rMyList.setLayoutManager(new LinearLayoutManager(requireContext()));
        return view;
    }

    /**
     * Reloads on every resume, so videos recorded meanwhile appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        ArrayList<String> fileList = new ArrayList<>();
        File[] listFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                folderName()).listFiles(file -> file.getName().endsWith(".mp4"));
        if (listFile != null) {
            for (File file : listFile) {
                fileList.add(file.getAbsolutePath());
            }
        }
        Collections.reverse(fileList);
        textView.setVisibility(fileList.isEmpty() ? View.VISIBLE : View.GONE);
        rMyList.setAdapter(new VideoListAdater(requireContext(), fileList));
    }
}
