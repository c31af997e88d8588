/*
 * Binds the item_battery layout, a LinearLayout root with two TextViews, text and title. inflate
 * creates the tree and passes it to bind. bind looks up text, then title, and throws naming
 * whichever is missing first, so a returned binding always has both.
 */
package com.motorola.app.lmsalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.motorola.app.lmsalibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBatteryBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, unlike the ConstraintLayout roots of the other bindings here, so
     * getRoot returns a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text;
    @NonNull
    public final TextView title;

    @NonNull
    public static ItemBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBatteryBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflated with false so that root is the item's own LinearLayout rather than parent,
        // which bind needs for its cast.
        var root = inflater.inflate(R.layout.item_battery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemBatteryBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull TextView title) {
        this.rootView = rootView;
        this.text = text;
        this.title = title;
    }

    @NonNull
    public static ItemBatteryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The root is cast to LinearLayout, so a tree with another root type fails
                    // here even after both children were found.
                    return new ItemBatteryBinding((LinearLayout) rootView, text, title);
                }
            }
        }
        // If text is missing, title is never searched and the message names text. If only title is
        // missing, id was already overwritten with R.id.title before its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
