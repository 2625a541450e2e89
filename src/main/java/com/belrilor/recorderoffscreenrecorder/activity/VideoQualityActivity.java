/*
 * Lists the video quality options in a vertical RecyclerView backed by a VideoQualityAdapter built
 * with this activity as its context; imgBack is the back-button handler.
 */
package com.belrilor.recorderoffscreenrecorder.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrilor.recorderoffscreenrecorder.Adapter.VideoQualityAdapter;
import com.belrilor.recorderoffscreenrecorder.R;

public class VideoQualityActivity extends AppCompatActivity {

    RecyclerView rVideoQualityList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_quality);

        rVideoQualityList = findViewById(R.id.rVideoQualityList);

        VideoQualityAdapter videoQualityAdapter = new VideoQualityAdapter(this);

        // Tells RecyclerView that changes to the adapter's contents never change the list's own
        // size, so it can skip re-measuring the whole view.
        rVideoQualityList.setHasFixedSize(true);
        rVideoQualityList.setLayoutManager(new LinearLayoutManager(this));
        rVideoQualityList.setAdapter(videoQualityAdapter);
    }

    public void imgBack(View view) {
        onBackPressed();
    }
}
