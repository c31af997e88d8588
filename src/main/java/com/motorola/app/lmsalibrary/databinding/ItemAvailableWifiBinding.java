/*
 * Binds the item_available_wifi layout: a ConstraintLayout root holding one TextView, wifi_name.
 * Both inflate overloads end in bind, which returns a binding only when wifi_name is found and
 * otherwise throws with its resource name.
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

public final class ItemAvailableWifiBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final TextView wifiName;

    @NonNull
    public static ItemAvailableWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAvailableWifiBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing false keeps the layout's root as the returned view, so bind receives it rather
        // than parent. Any parent supplies only layout params.
        var root = inflater.inflate(R.layout.item_available_wifi, parent, false);
        // When attachToParent is true, a parent must be given, since it is added to directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemAvailableWifiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView wifiName) {
        this.rootView = rootView;
        this.wifiName = wifiName;
    }

    @NonNull
    public static ItemAvailableWifiBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so when the block ends without returning, id can only be
        // R.id.wifi_name.
        missingId: {
            id = R.id.wifi_name;
            TextView wifiName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (wifiName != null) {
                // The root cast requires a ConstraintLayout; any other root type throws
                // ClassCastException.
                return new ItemAvailableWifiBinding((ConstraintLayout) rootView, wifiName);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
