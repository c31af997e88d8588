/*
 * Binds the hw_backlight_activity layout, whose root LinearLayout is also its only bound view.
 * bind looks up no children: it checks the root for null and exposes it both through getRoot and
 * as the llHwBacklight field.
 */
package com.motorola.app.lmsalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.motorola.app.lmsalibrary.R;

import androidx.viewbinding.ViewBinding;

public final class HwBacklightActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root once and passes it for
   * both.
   */
  @NonNull
  public final LinearLayout llHwBacklight;

  public HwBacklightActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHwBacklight) {
    this.rootView = rootView;
    this.llHwBacklight = llHwBacklight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwBacklightActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwBacklightActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the LinearLayout itself rather than the parent.
    View root = inflater.inflate(R.layout.hw_backlight_activity, parent, false);
    // A true flag requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwBacklightActivityBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind makes; it rejects a null root with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a LinearLayout, or this cast throws ClassCastException.
    LinearLayout llHwBacklight = (LinearLayout) rootView;

    return new HwBacklightActivityBinding((LinearLayout) rootView, llHwBacklight);
  }
}
