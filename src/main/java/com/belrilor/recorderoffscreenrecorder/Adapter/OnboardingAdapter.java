package com.belrilor.recorderoffscreenrecorder.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrilor.recorderoffscreenrecorder.R;

/**
 * The onboarding pages shown by OnBoardActivity's ViewPager2, one layout each.
 */
public class OnboardingAdapter extends RecyclerView.Adapter<OnboardingAdapter.ViewHolder> {

    private final int[] slides = {R.layout.onboarding_slide1, R.layout.onboarding_slide2,
            R.layout.onboarding_slide3, R.layout.onboarding_slide4};
    private final Context context;

    public OnboardingAdapter(Context context) {
        this.context = context;
    }

    /**
     * The view type is the page's layout, so each position inflates its own slide.
     */
    @Override
    public int getItemViewType(int position) {
        return slides[position];
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each slide's layout holds all of its content, so there is nothing to bind.
    }

    @Override
    public int getItemCount() {
        return slides.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
