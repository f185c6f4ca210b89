/*
 * Holds typed references to the four RegularTextView children of the raw_report layout, whose root
 * is a LinearLayout: the report date, level, score and time text. Instances come only from bind,
 * called directly or through inflate. bind finds the four ids in order and throws on the first one
 * that is missing, so a binding it returns has all four set.
 */
package com.solvebex.eduhero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.eduhero.R;
import com.solvebex.eduhero.utility.RegularTextView;

public final class RawReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularTextView tvReportDate;

  @NonNull
  public final RegularTextView tvReportLevel;

  @NonNull
  public final RegularTextView tvReportScore;

  @NonNull
  public final RegularTextView tvReporttime;

  private RawReportBinding(@NonNull LinearLayout rootView, @NonNull RegularTextView tvReportDate,
      @NonNull RegularTextView tvReportLevel, @NonNull RegularTextView tvReportScore,
      @NonNull RegularTextView tvReporttime) {
    this.rootView = rootView;
    this.tvReportDate = tvReportDate;
    this.tvReportLevel = tvReportLevel;
    this.tvReportScore = tvReportScore;
    this.tvReporttime = tvReporttime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.raw_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawReportBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Storing id before each lookup lets the code after the block report which view was missing.
      id = R.id.tvReportDate;
      RegularTextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDate == null) {
        break missingId;
      }

      id = R.id.tvReportLevel;
      RegularTextView tvReportLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvReportLevel == null) {
        break missingId;
      }

      id = R.id.tvReportScore;
      RegularTextView tvReportScore = ViewBindings.findChildViewById(rootView, id);
      if (tvReportScore == null) {
        break missingId;
      }

      id = R.id.tvReporttime;
      RegularTextView tvReporttime = ViewBindings.findChildViewById(rootView, id);
      if (tvReporttime == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root that is not a LinearLayout
      // throws ClassCastException only once every child has been found.
      return new RawReportBinding((LinearLayout) rootView, tvReportDate, tvReportLevel,
          tvReportScore, tvReporttime);
    }
    // Example: if tvReportDate and tvReportLevel are found but tvReportScore is absent, id equals
    // R.id.tvReportScore, and tvReporttime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
