/*
 * Lists the .mp4 files in the "Hidden Cam" folder under the shared Movies directory in a
 * RecyclerView, showing a placeholder text when there are none. loadVideoList rebuilds the path
 * list and a new adapter on each call. It runs from both onCreate and onResume, so the list picks
 * up files added or deleted while the screen was hidden.
 */
package com.belrilor.recorderoffscreenrecorder.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrilor.recorderoffscreenrecorder.Adapter.VideoListAdater;
import com.belrilor.recorderoffscreenrecorder.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreationActivity extends AppCompatActivity {
    RecyclerView rMyList;
    TextView textView;
    private ArrayList<String> fileList = new ArrayList<>();

    public void loadVideoList() {
        fileList.clear();
        File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath()+ "/Hidden Cam");
        // mkdir creates only the last folder and needs Movies to exist already; its result is
        // unchecked, and the isDirectory test below covers a failure.
        if(!fileDir.exists()){
            fileDir.mkdir();
        }
        if (fileDir.isDirectory()) {
            File[] listFile = fileDir.listFiles(file -> file.getName().endsWith(".mp4"));
            // listFiles gives null when the folder can't be read, e.g. without storage permission.
            if (listFile != null) {
                for (File file : listFile) {
                    fileList.add(file.getAbsolutePath());
                }
            }
        }
        // Reverses whatever order listFiles returned; the file system does not guarantee that
        // order.
        Collections.reverse(fileList);

        if (fileList.size() == 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        // The adapter receives the same list object that the next load clears and refills.
        VideoListAdater videoAdapter = new VideoListAdater(this, fileList);
        rMyList.setHasFixedSize(true);
        rMyList.setLayoutManager(new LinearLayoutManager(this));
        rMyList.setAdapter(videoAdapter);
    }
    public void imgBack(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        rMyList = findViewById(R.id.rMyList);
        textView = findViewById(R.id.textView);

        loadVideoList();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadVideoList();
    }

}
