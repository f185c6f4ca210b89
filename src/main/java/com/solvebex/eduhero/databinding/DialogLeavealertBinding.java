/*
 * Binds the dialog_leavealert layout to typed references. inflate loads the layout and hands its
 * root to bind. bind takes parentTheme from the root itself and then looks up tvMessage, tvNo and
 * tvYes by ID, in that order. The first view not found stops bind with an exception naming its
 * resource, so a returned object never has a null field.
 */
package com.solvebex.eduhero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.eduhero.R;
import com.solvebex.eduhero.utility.RegularTextView;

public final class DialogLeavealertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentTheme;

  @NonNull
  public final RegularTextView tvMessage;

  @NonNull
  public final RegularTextView tvNo;

  @NonNull
  public final RegularTextView tvYes;

  private DialogLeavealertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentTheme, @NonNull RegularTextView tvMessage,
      @NonNull RegularTextView tvNo, @NonNull RegularTextView tvYes) {
    this.rootView = rootView;
    this.parentTheme = parentTheme;
    this.tvMessage = tvMessage;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeavealertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeavealertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflating so that bind receives the layout root rather than the
    // parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_leavealert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeavealertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // parentTheme is the root cast to ConstraintLayout, so it and rootView are one object. The
      // cast comes before the lookups, so a root of another type fails before any view is
      // searched.
      ConstraintLayout parentTheme = (ConstraintLayout) rootView;

      // Each null result from here breaks to the throw, with id left holding the view that was
      // sought.
      id = R.id.tvMessage;
      RegularTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNo;
      RegularTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      RegularTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new DialogLeavealertBinding((ConstraintLayout) rootView, parentTheme, tvMessage, tvNo,
          tvYes);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
