/*
 * Binds the dialog_firstvideo layout to typed references. inflate loads the layout and passes its
 * root to bind. bind takes parentTheme from the root itself, then looks up tvMessage, tvOk and
 * tvskip by ID, in that order. The first view not found ends bind with an exception naming its
 * resource, so a returned object always has all fields set.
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

public final class DialogFirstvideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentTheme;

  @NonNull
  public final RegularTextView tvMessage;

  @NonNull
  public final RegularTextView tvOk;

  @NonNull
  public final RegularTextView tvskip;

  private DialogFirstvideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentTheme, @NonNull RegularTextView tvMessage,
      @NonNull RegularTextView tvOk, @NonNull RegularTextView tvskip) {
    this.rootView = rootView;
    this.parentTheme = parentTheme;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.tvskip = tvskip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating so that the inflater returns the layout's own
    // root for bind; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_firstvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstvideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // parentTheme is the root view itself, cast to ConstraintLayout rather than found by ID, so
      // it and rootView are the same object. The cast runs first, so a root of another type fails
      // before any lookup.
      ConstraintLayout parentTheme = (ConstraintLayout) rootView;

      // From here each lookup that returns null jumps past the return to the throw, with id still
      // holding the view just sought.
      id = R.id.tvMessage;
      RegularTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOk;
      RegularTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvskip;
      RegularTextView tvskip = ViewBindings.findChildViewById(rootView, id);
      if (tvskip == null) {
        break missingId;
      }

      return new DialogFirstvideoBinding((ConstraintLayout) rootView, parentTheme, tvMessage, tvOk,
          tvskip);
    }
    // The numeric ID is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
