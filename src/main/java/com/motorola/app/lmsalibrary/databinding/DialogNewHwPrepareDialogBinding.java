/*
 * Binds the views of the dialog_new_hw_prepare_dialog layout, a description text and two buttons,
 * to typed fields. Inflation hands the root to bind, which looks up three children by id and
 * throws naming the first one missing. With a private constructor, instances come only from bind
 * or inflate, so their fields are never null.
 */
package com.motorola.app.lmsalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.app.lmsalibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNewHwPrepareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  /**
   * tvNo and tvYes are AppCompatButton fields despite their tv prefix; the layout elements with
   * these ids must be of that type.
   */
  @NonNull
  public final AppCompatButton tvNo;

  @NonNull
  public final AppCompatButton tvYes;

  /**
   * Private, so no instance can skip the lookups in bind.
   */
  private DialogNewHwPrepareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDesc, @NonNull AppCompatButton tvNo, @NonNull AppCompatButton tvYes) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewHwPrepareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewHwPrepareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but unattached, so bind receives the dialog root
    // itself.
    View root = inflater.inflate(R.layout.dialog_new_hw_prepare_dialog, parent, false);
    // Requires a non-null parent when the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewHwPrepareDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Order is tv_desc, tv_no, tv_yes; with several views absent, the earliest is the one
    // reported.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_no;
      AppCompatButton tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      AppCompatButton tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout.
      return new DialogNewHwPrepareDialogBinding((ConstraintLayout) rootView, tvDesc, tvNo, tvYes);
    }
    // Builds the exception text from the failed id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
