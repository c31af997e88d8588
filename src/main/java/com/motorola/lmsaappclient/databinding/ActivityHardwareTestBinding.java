package com.motorola.lmsaappclient.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.clicklisteners.ActivityHardwareTestBindingFactory;

/**
 * Views of the hardware-test home screen (layout activity_hardware_test). The lookups live in
 * ActivityHardwareTestBindingFactory.
 */
public final class ActivityHardwareTestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /** Back image. */
    @NonNull
    public final ImageView detectButton;
    /** "More" image, opens the popup menu. */
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    /** Start control: runs every test. */
    @NonNull
    public final TextView titleText;

    public ActivityHardwareTestBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView detectButton,
            @NonNull ImageView moreButton, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.detectButton = detectButton;
        this.moreButton = moreButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityHardwareTestBinding inflate(@NonNull LayoutInflater inflater) {
        return (ActivityHardwareTestBinding) ActivityHardwareTestBindingFactory.FACTORY.invoke(inflater);
    }
}
