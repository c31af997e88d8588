/*
 * Binds the views of the dialog_alert layout to typed fields: a title, a content text, two button
 * containers and four buttons. The inflate overloads build the layout and pass its root to bind,
 * which looks up eight children by id in a fixed order and then calls the constructor. Both
 * containers are required even if a caller shows only one of them, so a layout missing either
 * makes bind throw.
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

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The horizontal and vertical containers are both looked up and kept; this class does not choose
   * which one is visible.
   */
  @NonNull
  public final ConstraintLayout clHorizontalBtns;

  @NonNull
  public final ConstraintLayout clVerticalBtns;

  /**
   * The buttons are typed AppCompatButton despite their tv prefix, so the layout elements must be
   * AppCompatButton or a subclass.
   */
  @NonNull
  public final AppCompatButton tvButton1No;

  @NonNull
  public final AppCompatButton tvButton1Yes;

  @NonNull
  public final AppCompatButton tvButton2No;

  @NonNull
  public final AppCompatButton tvButton2Yes;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes all nine views without checking them; only bind guarantees they are non-null.
   */
  public DialogAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHorizontalBtns, @NonNull ConstraintLayout clVerticalBtns,
      @NonNull AppCompatButton tvButton1No, @NonNull AppCompatButton tvButton1Yes,
      @NonNull AppCompatButton tvButton2No, @NonNull AppCompatButton tvButton2Yes,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHorizontalBtns = clHorizontalBtns;
    this.clVerticalBtns = clVerticalBtns;
    this.tvButton1No = tvButton1No;
    this.tvButton1Yes = tvButton1Yes;
    this.tvButton2No = tvButton2No;
    this.tvButton2Yes = tvButton2Yes;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so the returned view is
    // the dialog root itself.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    // A true flag with a null parent fails at addView, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The eight lookups start with cl_horizontal_btns; when more than one view is absent, only the
    // first in this order is reported.
    missingId: {
      id = R.id.cl_horizontal_btns;
      ConstraintLayout clHorizontalBtns = ViewBindings.findChildViewById(rootView, id);
      if (clHorizontalBtns == null) {
        break missingId;
      }

      id = R.id.cl_vertical_btns;
      ConstraintLayout clVerticalBtns = ViewBindings.findChildViewById(rootView, id);
      if (clVerticalBtns == null) {
        break missingId;
      }

      id = R.id.tv_button1_no;
      AppCompatButton tvButton1No = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1No == null) {
        break missingId;
      }

      id = R.id.tv_button1_yes;
      AppCompatButton tvButton1Yes = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1Yes == null) {
        break missingId;
      }

      id = R.id.tv_button2_no;
      AppCompatButton tvButton2No = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2No == null) {
        break missingId;
      }

      id = R.id.tv_button2_yes;
      AppCompatButton tvButton2Yes = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2Yes == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast requires a ConstraintLayout
      // at the top of the layout.
      return new DialogAlertBinding((ConstraintLayout) rootView, clHorizontalBtns, clVerticalBtns,
          tvButton1No, tvButton1Yes, tvButton2No, tvButton2Yes, tvContent, tvTitle);
    }
    // The stored id is turned into its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
