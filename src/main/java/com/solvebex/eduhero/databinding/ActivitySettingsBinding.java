/*
 * Connects the settings screen's layout to ten AppCompatImageView references and its
 * ConstraintLayout root. inflate builds the tree from R.layout.activity_settings, optionally adds
 * it to a parent, and then calls bind. bind checks every child id in a fixed order and constructs
 * the object only when all ten are present. Once built, every field is final and non-null, so
 * callers can use them without checks.
 */
package com.solvebex.eduhero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.eduhero.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFeedback;

  /**
   * The menu screen's binding also binds ivFiveMenuBg, ivHeartMenuBg, ivStarMenuBg and ivTMenuBg.
   * Here bind finds them only under this layout's own root, so these fields point at this
   * inflation's views.
   */
  @NonNull
  public final AppCompatImageView ivFiveMenuBg;

  @NonNull
  public final AppCompatImageView ivHeartMenuBg;

  @NonNull
  public final AppCompatImageView ivMoreGame;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatImageView ivSettingBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSound;

  @NonNull
  public final AppCompatImageView ivStarMenuBg;

  @NonNull
  public final AppCompatImageView ivTMenuBg;

  /**
   * Private; reached only from bind, with arguments already checked for null and passed in field
   * order.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFeedback, @NonNull AppCompatImageView ivFiveMenuBg,
      @NonNull AppCompatImageView ivHeartMenuBg, @NonNull AppCompatImageView ivMoreGame,
      @NonNull AppCompatImageView ivReport, @NonNull AppCompatImageView ivSettingBack,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivSound,
      @NonNull AppCompatImageView ivStarMenuBg, @NonNull AppCompatImageView ivTMenuBg) {
    this.rootView = rootView;
    this.ivFeedback = ivFeedback;
    this.ivFiveMenuBg = ivFiveMenuBg;
    this.ivHeartMenuBg = ivHeartMenuBg;
    this.ivMoreGame = ivMoreGame;
    this.ivReport = ivReport;
    this.ivSettingBack = ivSettingBack;
    this.ivShare = ivShare;
    this.ivSound = ivSound;
    this.ivStarMenuBg = ivStarMenuBg;
    this.ivTMenuBg = ivTMenuBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree without parent layout parameters; the caller decides where to place
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent,
    // which bind must receive. The add below does the attaching.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id in id.
    int id;
    missingId: {
      id = R.id.ivFeedback;
      // The first null result ends the search. For instance, a layout without ivShare stops after
      // ivSettingBack and never looks up ivSound.
      AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivFiveMenuBg;
      AppCompatImageView ivFiveMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFiveMenuBg == null) {
        break missingId;
      }

      id = R.id.ivHeartMenuBg;
      AppCompatImageView ivHeartMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartMenuBg == null) {
        break missingId;
      }

      id = R.id.ivMoreGame;
      AppCompatImageView ivMoreGame = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreGame == null) {
        break missingId;
      }

      id = R.id.ivReport;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivSettingBack;
      AppCompatImageView ivSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSound;
      AppCompatImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ivStarMenuBg;
      AppCompatImageView ivStarMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStarMenuBg == null) {
        break missingId;
      }

      id = R.id.ivTMenuBg;
      AppCompatImageView ivTMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTMenuBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, ivFeedback, ivFiveMenuBg,
          ivHeartMenuBg, ivMoreGame, ivReport, ivSettingBack, ivShare, ivSound, ivStarMenuBg,
          ivTMenuBg);
    }
    // id names the view whose lookup failed, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
