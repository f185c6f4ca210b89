/*
 * Gives the stick game screen typed access to its layout. inflate builds the view tree from
 * R.layout.activity_stick_game and hands the root to bind, which finds ten required children by id
 * and passes them to the private constructor. bind either returns a fully populated object or
 * throws, naming the first child it could not find. Callers then use the public final image and
 * text view fields, and getRoot for the root.
 */
package com.solvebex.eduhero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.eduhero.R;
import com.solvebex.eduhero.utility.RegularTextView;

public final class ActivityStickGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivSpeaker;

  @NonNull
  public final AppCompatImageView ivTheme;

  /**
   * The only LinearLayout here. Its lookup in bind casts to this type, so the layout must keep
   * parentStick a LinearLayout.
   */
  @NonNull
  public final LinearLayout parentStick;

  @NonNull
  public final RegularTextView tvDone;

  @NonNull
  public final RegularTextView tvHelp;

  @NonNull
  public final RegularTextView tvLevel;

  @NonNull
  public final RegularTextView tvSuggestionGame1;

  @NonNull
  public final RegularTextView tvTimer;

  /**
   * Private; bind is the only caller and passes its arguments in field order.
   */
  private ActivityStickGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHelp,
      @NonNull AppCompatImageView ivSpeaker, @NonNull AppCompatImageView ivTheme,
      @NonNull LinearLayout parentStick, @NonNull RegularTextView tvDone,
      @NonNull RegularTextView tvHelp, @NonNull RegularTextView tvLevel,
      @NonNull RegularTextView tvSuggestionGame1, @NonNull RegularTextView tvTimer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivSpeaker = ivSpeaker;
    this.ivTheme = ivTheme;
    this.parentStick = parentStick;
    this.tvDone = tvDone;
    this.tvHelp = tvHelp;
    this.tvLevel = tvLevel;
    this.tvSuggestionGame1 = tvSuggestionGame1;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityStickGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root that bind expects, while
    // parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_stick_game, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickGameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id in id.
    int id;
    missingId: {
      id = R.id.ivBack;
      // Children are searched under rootView; a null here means no view with this id was found
      // there.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      AppCompatImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      AppCompatImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.parentStick;
      LinearLayout parentStick = ViewBindings.findChildViewById(rootView, id);
      if (parentStick == null) {
        break missingId;
      }

      id = R.id.tvDone;
      RegularTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      RegularTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      RegularTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvSuggestionGame1;
      RegularTextView tvSuggestionGame1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionGame1 == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      RegularTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ActivityStickGameBinding((ConstraintLayout) rootView, ivBack, ivHelp, ivSpeaker,
          ivTheme, parentStick, tvDone, tvHelp, tvLevel, tvSuggestionGame1, tvTimer);
    }
    // Runs only after a break. With tvTimer absent, for instance, id is R.id.tvTimer and the
    // message ends with its package:id/tvTimer name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
