/*
 * Holds typed references to the views of the dialog_result layout: a ConstraintLayout root plus
 * six RegularTextView children for the result text, three actions, the score and the timer.
 * Callers get an instance through inflate, which builds the view tree and hands it to bind, or
 * they call bind directly on a tree they already have. bind looks up each child by id in a fixed
 * order and either returns a binding with all six children set or throws. The constructor is
 * private, so bind is the only way to create a binding.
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

public final class DialogResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view; bind casts the root once for this field and once for
   * rootView.
   */
  @NonNull
  public final ConstraintLayout parentLevel;

  @NonNull
  public final RegularTextView tvResult;

  @NonNull
  public final RegularTextView tvResultAction1;

  @NonNull
  public final RegularTextView tvResultAction2;

  @NonNull
  public final RegularTextView tvResultAction3;

  @NonNull
  public final RegularTextView tvScore;

  @NonNull
  public final RegularTextView tvTimer;

  private DialogResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLevel, @NonNull RegularTextView tvResult,
      @NonNull RegularTextView tvResultAction1, @NonNull RegularTextView tvResultAction2,
      @NonNull RegularTextView tvResultAction3, @NonNull RegularTextView tvScore,
      @NonNull RegularTextView tvTimer) {
    this.rootView = rootView;
    this.parentLevel = parentLevel;
    this.tvResult = tvResult;
    this.tvResultAction1 = tvResultAction1;
    this.tvResultAction2 = tvResultAction2;
    this.tvResultAction3 = tvResultAction3;
    this.tvScore = tvScore;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent, if given, only supplies layout params
    // and attaching is left to addView below. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The root is exposed as parentLevel; this cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout, before any child is looked up.
      ConstraintLayout parentLevel = (ConstraintLayout) rootView;

      // Each lookup stores its id first, so a break leaves id naming the view that failed; the
      // lookups stop at the first missing view.
      id = R.id.tvResult;
      RegularTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResultAction1;
      RegularTextView tvResultAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultAction1 == null) {
        break missingId;
      }

      id = R.id.tvResultAction2;
      RegularTextView tvResultAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultAction2 == null) {
        break missingId;
      }

      id = R.id.tvResultAction3;
      RegularTextView tvResultAction3 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultAction3 == null) {
        break missingId;
      }

      id = R.id.tvScore;
      RegularTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      RegularTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new DialogResultBinding((ConstraintLayout) rootView, parentLevel, tvResult,
          tvResultAction1, tvResultAction2, tvResultAction3, tvScore, tvTimer);
    }
    // Reached only through a break. Example: if tvResult and the three action views are found but
    // tvScore is not, id still equals R.id.tvScore, and the message ends with the resource name
    // for id/tvScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
