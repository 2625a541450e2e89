package com.belrilor.recorderoffscreenrecorder.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrilor.recorderoffscreenrecorder.R;
import com.belrilor.recorderoffscreenrecorder.activity.VideoQualityActivity;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * Shows a fixed list of quality labels and saves the chosen row's code, its index plus one (1 =
 * 1080P ... 4 = 144P, as Settings reads it), under the "quality" preference.
 */
public class VideoQualityAdapter extends RecyclerView.Adapter<VideoQualityAdapter.ViewHolder> {

    /**
     * The saved preference is a position in this array plus one, so reordering or inserting labels
     * changes which label a saved value means.
     */
    private String [] items = {"1080P","720P","480P","144P"};

    Context context;
    public VideoQualityAdapter(VideoQualityActivity context) {
        this.context=context;

    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tMD.setText(items[position]);
        // With nothing saved yet, code 1 ("1080P") shows as checked.
        if (position + 1 == Prefs.getInt("quality",1)){
            holder.rM.setChecked(true);
        }else {
            holder.rM.setChecked(false);
        }
        holder.rM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Prefs.putInt("quality",position + 1);
                // A full rebind is needed so the row that was checked before gets unchecked,
                // leaving exactly one checked row.
                notifyDataSetChanged();
            }
        });
        // Tapping anywhere on the row selects it just as tapping the radio button does.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Prefs.putInt("quality",position + 1);
                notifyDataSetChanged();
            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoQualityAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.select_video_quality,parent,false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tMD;
        RadioButton rM;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tMD=itemView.findViewById(R.id.tMD);
            rM=itemView.findViewById(R.id.rM);
        }
    }
}
