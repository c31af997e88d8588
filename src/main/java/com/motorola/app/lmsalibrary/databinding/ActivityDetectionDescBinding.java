package com.motorola.app.lmsalibrary.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.hwtest.ui.DetectionDescBindingInflater;

/**
 * Views of the test description screen (layout activity_detection_desc). The lookups live in
 * DetectionDescBindingInflater.
 */
public final class ActivityDetectionDescBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvDescTitle;
    @NonNull
    public final TextView tvLastTestTime;

    public ActivityDetectionDescBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView tvDesc, @NonNull TextView tvDescTitle, @NonNull TextView tvLastTestTime) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvDesc = tvDesc;
        this.tvDescTitle = tvDescTitle;
        this.tvLastTestTime = tvLastTestTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetectionDescBinding inflate(@NonNull LayoutInflater inflater) {
        return (ActivityDetectionDescBinding) DetectionDescBindingInflater.INSTANCE.invoke(inflater);
    }
}
