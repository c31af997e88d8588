/*
 * Binds the views of the dialog_ok layout, a title, a content text and a button typed as a
 * TextView, to typed fields. Unlike most of the other bindings, its root is a RelativeLayout,
 * which getRoot and the cast in bind both rely on. bind finds the three children by id and throws
 * naming the first one absent; the private constructor leaves bind as the only source of
 * instances.
 */
package com.motorola.app.lmsalibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.motorola.app.lmsalibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the button element in the layout may be any TextView subclass.
   */
  @NonNull
  public final TextView dialogOkBtn;

  @NonNull
  public final TextView dialogOkContent;

  @NonNull
  public final TextView dialogOkTitle;

  /**
   * Private, so every instance has had all three views found by bind.
   */
  private DialogOkBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogOkBtn,
      @NonNull TextView dialogOkContent, @NonNull TextView dialogOkTitle) {
    this.rootView = rootView;
    this.dialogOkBtn = dialogOkBtn;
    this.dialogOkContent = dialogOkContent;
    this.dialogOkTitle = dialogOkTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with the parent for layout params but does not attach, so bind receives the dialog
    // root itself.
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups go button, content, title; the first missing one is named in the exception.
    missingId: {
      id = R.id.dialog_ok_btn;
      TextView dialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ok_content;
      TextView dialogOkContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkContent == null) {
        break missingId;
      }

      id = R.id.dialog_ok_title;
      TextView dialogOkTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, else
      // ClassCastException.
      return new DialogOkBinding((RelativeLayout) rootView, dialogOkBtn, dialogOkContent,
          dialogOkTitle);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
