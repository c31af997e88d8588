/*
 * Binds the two views of the dialog_for_waiting layout, a progress bar and a text view, to typed
 * fields. Inflating passes the root to bind, which finds both children by id or throws naming the
 * first one absent. The constructor is private, so bind, directly or through inflate, is the only
 * way to get an instance.
 */
package com.motorola.app.lmsalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.app.lmsalibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogForWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar waitDialogTipProgreebar;

  @NonNull
  public final TextView waitDialogTipTextView;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private DialogForWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar waitDialogTipProgreebar, @NonNull TextView waitDialogTipTextView) {
    this.rootView = rootView;
    this.waitDialogTipProgreebar = waitDialogTipProgreebar;
    this.waitDialogTipTextView = waitDialogTipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below by hand so that bind gets the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.dialog_for_waiting, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForWaitingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The progress bar is looked up first, so if both views are absent the exception names it.
    missingId: {
      id = R.id.wait_dialog_tip_progreebar;
      ProgressBar waitDialogTipProgreebar = ViewBindings.findChildViewById(rootView, id);
      if (waitDialogTipProgreebar == null) {
        break missingId;
      }

      id = R.id.wait_dialog_tip_textView;
      TextView waitDialogTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitDialogTipTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, else
      // ClassCastException.
      return new DialogForWaitingBinding((ConstraintLayout) rootView, waitDialogTipProgreebar,
          waitDialogTipTextView);
    }
    // Converts the failed id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
