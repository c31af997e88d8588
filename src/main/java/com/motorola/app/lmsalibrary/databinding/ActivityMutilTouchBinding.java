/*
 * Binds the views of the activity_mutil_touch layout, including a custom MutilTouchView, to typed
 * fields. Both inflate overloads inflate the layout and hand its root to bind, which resolves five
 * required children by id before calling the constructor. Any absent child makes bind throw, so an
 * instance never holds a null field.
 */
package com.motorola.app.lmsalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.app.lmsalibrary.R;
import com.motorola.app.lmsalibrary.ui.view.MutilTouchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMutilTouchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonTestNo;

  @NonNull
  public final AppCompatButton buttonTestYes;

  @NonNull
  public final ConstraintLayout comfirmView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the custom MutilTouchView, so the element with this id in the layout must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final MutilTouchView mutilTouchView;

  public ActivityMutilTouchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonTestNo, @NonNull AppCompatButton buttonTestYes,
      @NonNull ConstraintLayout comfirmView, @NonNull ImageView ivBack,
      @NonNull MutilTouchView mutilTouchView) {
    this.rootView = rootView;
    this.buttonTestNo = buttonTestNo;
    this.buttonTestYes = buttonTestYes;
    this.comfirmView = comfirmView;
    this.ivBack = ivBack;
    this.mutilTouchView = mutilTouchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMutilTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMutilTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done below so that bind receives
    // the inflated view, not the parent.
    View root = inflater.inflate(R.layout.activity_mutil_touch, parent, false);
    // Needs a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMutilTouchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The five lookups run in a fixed order, so when several are absent the message names the
    // first, button_test_no.
    missingId: {
      id = R.id.button_test_no;
      AppCompatButton buttonTestNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestNo == null) {
        break missingId;
      }

      id = R.id.button_test_yes;
      AppCompatButton buttonTestYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonTestYes == null) {
        break missingId;
      }

      id = R.id.comfirm_view;
      ConstraintLayout comfirmView = ViewBindings.findChildViewById(rootView, id);
      if (comfirmView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mutil_touch_view;
      MutilTouchView mutilTouchView = ViewBindings.findChildViewById(rootView, id);
      if (mutilTouchView == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new ActivityMutilTouchBinding((ConstraintLayout) rootView, buttonTestNo, buttonTestYes,
          comfirmView, ivBack, mutilTouchView);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
