/*
 * Binds the views of the activity_touch_screen_test layout, including a custom
 * ScreenTouchTestView, to typed fields. Inflating produces a root that bind reuses twice, as
 * rootView and as the cc field, and then four children are looked up by id. A missing child makes
 * bind throw rather than return.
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
import com.motorola.app.lmsalibrary.ui.view.ScreenTouchTestView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTouchScreenTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes both from the root it is given.
   */
  @NonNull
  public final ConstraintLayout cc;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final ScreenTouchTestView screenTestView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLastTestTime;

  public ActivityTouchScreenTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cc, @NonNull ConstraintLayout ll,
      @NonNull ScreenTouchTestView screenTestView, @NonNull TextView tvDesc,
      @NonNull TextView tvLastTestTime) {
    this.rootView = rootView;
    this.cc = cc;
    this.ll = ll;
    this.screenTestView = screenTestView;
    this.tvDesc = tvDesc;
    this.tvLastTestTime = tvLastTestTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouchScreenTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchScreenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_touch_screen_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchScreenTestBinding bind(@NonNull View rootView) {
    // The root view itself is the "cc" layout; a missing child breaks out with its id.
    ConstraintLayout cc = (ConstraintLayout) rootView;

    int id;
    // Lookups go ll, screen_test_view, tv_desc, tv_last_test_time; the first absent one is the one
    // named in the exception.
    missingId: {
      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.screen_test_view;
      ScreenTouchTestView screenTestView = ViewBindings.findChildViewById(rootView, id);
      if (screenTestView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_last_test_time;
      TextView tvLastTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTestTime == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cc, so both fields hold one object.
      return new ActivityTouchScreenTestBinding((ConstraintLayout) rootView, cc, ll, screenTestView,
          tvDesc, tvLastTestTime);
    }
    // The resource name of the failed id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
