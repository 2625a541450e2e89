/*
 * Turns a caller-built list of video paths into RecyclerView rows inflated from video_item. Each
 * bind reads the path at the row's position and gives the row a click listener that holds that
 * path, so the tapped row opens its own file. The list is used as passed in, so its order and
 * contents are the caller's.
 */
package com.belrilor.recorderoffscreenrecorder.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrilor.recorderoffscreenrecorder.R;
import com.belrilor.recorderoffscreenrecorder.activity.ShowVideoActivity;

import java.io.File;
import java.util.List;

/**
 * One row per video path, showing the file's name; a tap plays it in ShowVideoActivity.
 */
public class VideoListAdater extends RecyclerView.Adapter<VideoListAdater.ViewHolder> {

    Context context;
    /**
     * Read on every bind and count but never changed here, so the rows follow whatever the
     * caller's list holds.
     */
    private final List<String> fileList;

    public VideoListAdater(Context context, List<String> fileList) {
        this.context = context;
        this.fileList = fileList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the parent's context, while taps start the player through the
        // context given to the constructor.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path = fileList.get(position);
        // Only the last path segment is shown; a path ending in /Hidden Cam/a.mp4 shows "a.mp4".
        holder.title.setText(new File(path).getName());
        // The listener is replaced on each bind, so a recycled row always opens the path it shows
        // now.
        holder.itemView.setOnClickListener(view ->
                context.startActivity(new Intent(context, ShowVideoActivity.class).putExtra("VideoShow", path)));
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so each rebind reuses the view.
            title = itemView.findViewById(R.id.title);
        }
    }
}
