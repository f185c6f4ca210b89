/*
 * Holds typed references to the raw_sticklayout layout: a LinearLayout root, exposed again as
 * rawParentStick, and one AppCompatImageView child, ivStick. Because there is only one child, bind
 * skips the labeled block and checks ivStick directly. When ivStick is missing, bind throws a
 * NullPointerException carrying its resource name.
 */
package com.solvebex.eduhero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.eduhero.R;

public final class RawSticklayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivStick;

  @NonNull
  public final LinearLayout rawParentStick;

  private RawSticklayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivStick,
      @NonNull LinearLayout rawParentStick) {
    this.rootView = rootView;
    this.ivStick = ivStick;
    this.rawParentStick = rawParentStick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawSticklayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawSticklayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params, and attaching is left to addView. addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.raw_sticklayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawSticklayoutBinding bind(@NonNull View rootView) {
    AppCompatImageView ivStick = ViewBindings.findChildViewById(rootView, R.id.ivStick);
    if (ivStick == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivStick);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the child check, so a missing ivStick is reported before a wrong root
    // type would raise ClassCastException.
    LinearLayout rawParentStick = (LinearLayout) rootView;

    return new RawSticklayoutBinding((LinearLayout) rootView, ivStick, rawParentStick);
  }
}
