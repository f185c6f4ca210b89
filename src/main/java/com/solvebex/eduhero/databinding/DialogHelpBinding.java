/*
 * Binds the dialog_help layout, which holds an ExoPlayer PlayerView alongside two background views
 * and two image views. inflate loads the layout and passes its root to bind. bind looks up
 * backgroundView, backgroundView2, ivCancelButton, ivVideoButton and videoView by ID in that
 * order, takes parentHelp from the root itself, and hands everything to the private constructor.
 * The first view not found ends bind with an exception naming it.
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
import com.google.android.exoplayer2.ui.PlayerView;

public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view type carrying this ID satisfies the lookup, and callers get no
   * widget-specific methods through this field.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View backgroundView2;

  @NonNull
  public final AppCompatImageView ivCancelButton;

  @NonNull
  public final AppCompatImageView ivVideoButton;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout parentHelp;

  /**
   * ExoPlayer's PlayerView; the binding only holds the reference and does not set a player on it.
   */
  @NonNull
  public final PlayerView videoView;

  private DialogHelpBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull View backgroundView2, @NonNull AppCompatImageView ivCancelButton,
      @NonNull AppCompatImageView ivVideoButton, @NonNull ConstraintLayout parentHelp,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.backgroundView2 = backgroundView2;
    this.ivCancelButton = ivCancelButton;
    this.ivVideoButton = ivVideoButton;
    this.parentHelp = parentHelp;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done below so bind
    // receives the layout root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.backgroundView2;
      View backgroundView2 = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView2 == null) {
        break missingId;
      }

      id = R.id.ivCancelButton;
      AppCompatImageView ivCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelButton == null) {
        break missingId;
      }

      id = R.id.ivVideoButton;
      AppCompatImageView ivVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoButton == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after the four lookups above succeed, and before videoView is
      // searched.
      ConstraintLayout parentHelp = (ConstraintLayout) rootView;

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new DialogHelpBinding((ConstraintLayout) rootView, backgroundView, backgroundView2,
          ivCancelButton, ivVideoButton, parentHelp, videoView);
    }
    // id still holds the ID of the lookup that failed, so the message names that view by resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
