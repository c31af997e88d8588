/*
 * Binds the hw_display_activity layout, whose root ConstraintLayout is also exposed as
 * llHwDisplay, plus three TextViews found beneath it. inflate builds the tree and passes it to
 * bind. bind checks tv_desc, tv_last_test_time and tv_title in that order and throws naming the
 * first one missing.
 */
package com.motorola.app.lmsalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.app.lmsalibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HwDisplayActivityBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout llHwDisplay;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvLastTestTime;
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static HwDisplayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HwDisplayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so that root is the layout's own root, not parent, before bind casts
        // it.
        var root = inflater.inflate(R.layout.hw_display_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Public constructor: a caller can build a binding from views it supplies itself, without the
     * lookups and null checks in bind.
     */
    public HwDisplayActivityBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout llHwDisplay,
                                     @NonNull TextView tvDesc,
                                     @NonNull TextView tvLastTestTime,
                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llHwDisplay = llHwDisplay;
        this.tvDesc = tvDesc;
        this.tvLastTestTime = tvLastTestTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static HwDisplayActivityBinding bind(@NonNull View rootView) {
        // llHwDisplay is not looked up. It is the root itself, so llHwDisplay and getRoot return
        // the same object, and this cast fails at once if the root is not a ConstraintLayout.
        var llHwDisplay = (ConstraintLayout) rootView;
        int id;
        // Same labelled-block pattern: each id is recorded before its lookup, and any null falls
        // through to the throw.
        missingId: {
            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc != null) {
                id = R.id.tv_last_test_time;
                TextView tvLastTestTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvLastTestTime != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        return new HwDisplayActivityBinding((ConstraintLayout) rootView, llHwDisplay, tvDesc, tvLastTestTime, tvTitle);
                    }
                }
            }
        }
        // id holds the first TextView not found. For example, it is R.id.tv_last_test_time when
        // tv_desc exists but that view does not, and tv_title is then never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
