/*
 * Binds the views of the activity_hw_gravity_test layout to typed fields so callers need no id
 * lookups of their own. Either inflate overload builds the layout and passes its root to bind,
 * which fetches every required child by id and then calls the constructor. If any child is absent,
 * bind throws instead of returning a partly filled binding, so every public field of an instance
 * is non-null. The class keeps no state beyond these final references.
 */
package com.motorola.app.lmsalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.app.lmsalibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one inflated view tree; an instance does not re-query the hierarchy, so views swapped out
 * later are not reflected here.
 */
public final class ActivityHwGravityTestBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind fills it by casting the view it is given, so the layout's
   * top element must be a ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonTestNo;

  @NonNull
  public final AppCompatButton buttonTestYes;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ImageView ivBack;

  /**
   * The three bars progressX, progressY and progressZ each share their suffix with a value text
   * view and a title text view, such as tvProgressX and tvProgressXTitle.
   */
  @NonNull
  public final ProgressBar progressX;

  @NonNull
  public final ProgressBar progressY;

  @NonNull
  public final ProgressBar progressZ;

  @NonNull
  public final TextView tvProgressX;

  @NonNull
  public final TextView tvProgressXTitle;

  @NonNull
  public final TextView tvProgressY;

  @NonNull
  public final TextView tvProgressYTitle;

  @NonNull
  public final TextView tvProgressZ;

  @NonNull
  public final TextView tvProgressZTitle;

  /**
   * Stores the views as given and does no checks of its own; bind is the path that first proves
   * each one exists.
   */
  public ActivityHwGravityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonTestNo, @NonNull AppCompatButton buttonTestYes,
      @NonNull ConstraintLayout clConfirm, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressX, @NonNull ProgressBar progressY,
      @NonNull ProgressBar progressZ, @NonNull TextView tvProgressX,
      @NonNull TextView tvProgressXTitle, @NonNull TextView tvProgressY,
      @NonNull TextView tvProgressYTitle, @NonNull TextView tvProgressZ,
      @NonNull TextView tvProgressZTitle) {
    this.rootView = rootView;
    this.buttonTestNo = buttonTestNo;
    this.buttonTestYes = buttonTestYes;
    this.clConfirm = clConfirm;
    this.ivBack = ivBack;
    this.progressX = progressX;
    this.progressY = progressY;
    this.progressZ = progressZ;
    this.tvProgressX = tvProgressX;
    this.tvProgressXTitle = tvProgressXTitle;
    this.tvProgressY = tvProgressY;
    this.tvProgressYTitle = tvProgressYTitle;
    this.tvProgressZ = tvProgressZ;
    this.tvProgressZTitle = tvProgressZTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHwGravityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHwGravityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while forcing attachment off lets the inflater build layout params from
    // the parent but still return the inflated view itself rather than the parent, which bind
    // needs as its root.
    View root = inflater.inflate(R.layout.activity_hw_gravity_test, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHwGravityTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in this fixed order, so when several views are missing the exception names the
    // first one met, button_test_no before the rest.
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

      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_x;
      ProgressBar progressX = ViewBindings.findChildViewById(rootView, id);
      if (progressX == null) {
        break missingId;
      }

      id = R.id.progress_y;
      ProgressBar progressY = ViewBindings.findChildViewById(rootView, id);
      if (progressY == null) {
        break missingId;
      }

      id = R.id.progress_z;
      ProgressBar progressZ = ViewBindings.findChildViewById(rootView, id);
      if (progressZ == null) {
        break missingId;
      }

      id = R.id.tv_progress_x;
      TextView tvProgressX = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressX == null) {
        break missingId;
      }

      id = R.id.tv_progress_x_title;
      TextView tvProgressXTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressXTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_y;
      TextView tvProgressY = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressY == null) {
        break missingId;
      }

      id = R.id.tv_progress_y_title;
      TextView tvProgressYTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressYTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_z;
      TextView tvProgressZ = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressZ == null) {
        break missingId;
      }

      id = R.id.tv_progress_z_title;
      TextView tvProgressZTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressZTitle == null) {
        break missingId;
      }

      // Reached only when all 13 children were found; falling out of the labelled block means one
      // was not.
      return new ActivityHwGravityTestBinding((ConstraintLayout) rootView, buttonTestNo,
          buttonTestYes, clConfirm, ivBack, progressX, progressY, progressZ, tvProgressX,
          tvProgressXTitle, tvProgressY, tvProgressYTitle, tvProgressZ, tvProgressZTitle);
    }
    // id still holds the resource id of the failed lookup, which getResourceName turns into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that catch a missing view must
    // expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
