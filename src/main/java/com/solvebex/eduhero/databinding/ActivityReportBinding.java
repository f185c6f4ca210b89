/*
 * Binds the report screen's layout to typed references. inflate builds the tree from
 * R.layout.activity_report and passes its root to bind, which fetches eight required children in a
 * fixed order and builds the object only when all are found. Callers use the public final fields
 * directly, and getRoot exposes the private root.
 */
package com.solvebex.eduhero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.eduhero.R;
import com.solvebex.eduhero.utility.RegularTextView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * parentReportTable is a LinearLayout and parentTable is a CardView. Changing either view's
   * class in the layout makes its lookup in bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout parentReportTable;

  @NonNull
  public final CardView parentTable;

  @NonNull
  public final RegularTextView tvGame1Report;

  @NonNull
  public final RegularTextView tvGame2Report;

  @NonNull
  public final RegularTextView tvGame3Report;

  @NonNull
  public final RegularTextView tvPlayButton;

  @NonNull
  public final RegularTextView tvTitle;

  /**
   * Only bind calls this private constructor, after every argument has passed its null check.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout parentReportTable,
      @NonNull CardView parentTable, @NonNull RegularTextView tvGame1Report,
      @NonNull RegularTextView tvGame2Report, @NonNull RegularTextView tvGame3Report,
      @NonNull RegularTextView tvPlayButton, @NonNull RegularTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.parentReportTable = parentReportTable;
    this.parentTable = parentTable;
    this.tvGame1Report = tvGame1Report;
    this.tvGame2Report = tvGame2Report;
    this.tvGame3Report = tvGame3Report;
    this.tvPlayButton = tvPlayButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout parameters apply while the return
    // value stays the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id in id.
    int id;
    missingId: {
      id = R.id.ivBack;
      // Lookup order decides which id is reported: if both ivBack and tvTitle are absent, the
      // error names ivBack.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.parentReportTable;
      LinearLayout parentReportTable = ViewBindings.findChildViewById(rootView, id);
      if (parentReportTable == null) {
        break missingId;
      }

      id = R.id.parentTable;
      CardView parentTable = ViewBindings.findChildViewById(rootView, id);
      if (parentTable == null) {
        break missingId;
      }

      id = R.id.tvGame1Report;
      RegularTextView tvGame1Report = ViewBindings.findChildViewById(rootView, id);
      if (tvGame1Report == null) {
        break missingId;
      }

      id = R.id.tvGame2Report;
      RegularTextView tvGame2Report = ViewBindings.findChildViewById(rootView, id);
      if (tvGame2Report == null) {
        break missingId;
      }

      id = R.id.tvGame3Report;
      RegularTextView tvGame3Report = ViewBindings.findChildViewById(rootView, id);
      if (tvGame3Report == null) {
        break missingId;
      }

      id = R.id.tvPlayButton;
      RegularTextView tvPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityReportBinding((ConstraintLayout) rootView, ivBack, parentReportTable,
          parentTable, tvGame1Report, tvGame2Report, tvGame3Report, tvPlayButton, tvTitle);
    }
    // Only a break from the block reaches here, with id naming the first view not found.
    // getResourceName turns it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
