/*
 * Turns the inflated cube-game layout into one object of typed view references. inflate inflates
 * R.layout.activity_cube_game and passes the root to bind. bind looks up each child by id in the
 * order the fields are declared, and calls the private constructor only once all of them are
 * found. If a lookup fails, bind throws instead of returning, naming the resource of the first
 * missing id. Callers then reach views through the public final fields and use getRoot as the
 * screen's root.
 */
package com.solvebex.eduhero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.eduhero.R;
import com.solvebex.eduhero.utility.RegularTextView;

/**
 * Typed handles to the views of R.layout.activity_cube_game. Every field is non-null, because
 * only bind constructs this, after every lookup succeeds.
 */
public final class ActivityCubeGameBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the given root to ConstraintLayout, so a root of any other
   * type fails with ClassCastException, even after every child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackCubeGame;

  @NonNull
  public final AppCompatImageView ivDropHere;

  @NonNull
  public final AppCompatImageView ivHelpCubeGame;

  @NonNull
  public final AppCompatImageView ivReset;

  @NonNull
  public final AppCompatImageView ivSpeaker2;

  /**
   * parentCube1, parentCube2 and parentCube3 are the sources the tests drag from. Dropping one of
   * them adds 1, 10 or 100 to the total respectively.
   */
  @NonNull
  public final LinearLayout parentCube1;

  @NonNull
  public final LinearLayout parentCube2;

  @NonNull
  public final LinearLayout parentCube3;

  @NonNull
  public final LinearLayout parentDropCube1;

  @NonNull
  public final LinearLayout parentDropCube10;

  @NonNull
  public final LinearLayout parentDropCube100;

  /**
   * Shows the running total as text such as Total : 10, which the tests read back after each drop
   * or reset.
   */
  @NonNull
  public final RegularTextView tvCubeScore;

  @NonNull
  public final RegularTextView tvDoneCubeGame;

  @NonNull
  public final RegularTextView tvHelpCubeGame;

  @NonNull
  public final RegularTextView tvLevelCubeGame;

  @NonNull
  public final RegularTextView tvQueWordCubeGame;

  @NonNull
  public final RegularTextView tvTimerCubeGame;

  /**
   * The tests hand drag events to this container's listener, so this container, not the
   * parentDropCube layouts, is where dropped cubes are received.
   */
  @NonNull
  public final FrameLayout wordContainerCubeGame;

  /**
   * Private, so bind is the only way to build one. It stores each reference as given and does no
   * lookups or checks of its own.
   */
  private ActivityCubeGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackCubeGame, @NonNull AppCompatImageView ivDropHere,
      @NonNull AppCompatImageView ivHelpCubeGame, @NonNull AppCompatImageView ivReset,
      @NonNull AppCompatImageView ivSpeaker2, @NonNull LinearLayout parentCube1,
      @NonNull LinearLayout parentCube2, @NonNull LinearLayout parentCube3,
      @NonNull LinearLayout parentDropCube1, @NonNull LinearLayout parentDropCube10,
      @NonNull LinearLayout parentDropCube100, @NonNull RegularTextView tvCubeScore,
      @NonNull RegularTextView tvDoneCubeGame, @NonNull RegularTextView tvHelpCubeGame,
      @NonNull RegularTextView tvLevelCubeGame, @NonNull RegularTextView tvQueWordCubeGame,
      @NonNull RegularTextView tvTimerCubeGame, @NonNull FrameLayout wordContainerCubeGame) {
    this.rootView = rootView;
    this.ivBackCubeGame = ivBackCubeGame;
    this.ivDropHere = ivDropHere;
    this.ivHelpCubeGame = ivHelpCubeGame;
    this.ivReset = ivReset;
    this.ivSpeaker2 = ivSpeaker2;
    this.parentCube1 = parentCube1;
    this.parentCube2 = parentCube2;
    this.parentCube3 = parentCube3;
    this.parentDropCube1 = parentDropCube1;
    this.parentDropCube10 = parentDropCube10;
    this.parentDropCube100 = parentDropCube100;
    this.tvCubeScore = tvCubeScore;
    this.tvDoneCubeGame = tvDoneCubeGame;
    this.tvHelpCubeGame = tvHelpCubeGame;
    this.tvLevelCubeGame = tvLevelCubeGame;
    this.tvQueWordCubeGame = tvQueWordCubeGame;
    this.tvTimerCubeGame = tvTimerCubeGame;
    this.wordContainerCubeGame = wordContainerCubeGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCubeGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCubeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, then adds the root by hand when asked. That way
    // the returned view is the layout's own root and never the parent. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cube_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCubeGameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id in id.
    int id;
    // Any failed check jumps out of the labelled block with break, straight to the throw below, so
    // the constructor is never called with a null. Only the return inside the block leaves it
    // normally.
    missingId: {
      id = R.id.ivBackCubeGame;
      AppCompatImageView ivBackCubeGame = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCubeGame == null) {
        break missingId;
      }

      id = R.id.ivDropHere;
      AppCompatImageView ivDropHere = ViewBindings.findChildViewById(rootView, id);
      if (ivDropHere == null) {
        break missingId;
      }

      id = R.id.ivHelpCubeGame;
      AppCompatImageView ivHelpCubeGame = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpCubeGame == null) {
        break missingId;
      }

      id = R.id.ivReset;
      AppCompatImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.ivSpeaker2;
      AppCompatImageView ivSpeaker2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker2 == null) {
        break missingId;
      }

      id = R.id.parentCube1;
      LinearLayout parentCube1 = ViewBindings.findChildViewById(rootView, id);
      if (parentCube1 == null) {
        break missingId;
      }

      id = R.id.parentCube2;
      LinearLayout parentCube2 = ViewBindings.findChildViewById(rootView, id);
      if (parentCube2 == null) {
        break missingId;
      }

      id = R.id.parentCube3;
      LinearLayout parentCube3 = ViewBindings.findChildViewById(rootView, id);
      if (parentCube3 == null) {
        break missingId;
      }

      id = R.id.parentDropCube1;
      LinearLayout parentDropCube1 = ViewBindings.findChildViewById(rootView, id);
      if (parentDropCube1 == null) {
        break missingId;
      }

      id = R.id.parentDropCube10;
      LinearLayout parentDropCube10 = ViewBindings.findChildViewById(rootView, id);
      if (parentDropCube10 == null) {
        break missingId;
      }

      id = R.id.parentDropCube100;
      LinearLayout parentDropCube100 = ViewBindings.findChildViewById(rootView, id);
      if (parentDropCube100 == null) {
        break missingId;
      }

      id = R.id.tvCubeScore;
      RegularTextView tvCubeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCubeScore == null) {
        break missingId;
      }

      id = R.id.tvDoneCubeGame;
      RegularTextView tvDoneCubeGame = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneCubeGame == null) {
        break missingId;
      }

      id = R.id.tvHelpCubeGame;
      RegularTextView tvHelpCubeGame = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCubeGame == null) {
        break missingId;
      }

      id = R.id.tvLevelCubeGame;
      RegularTextView tvLevelCubeGame = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelCubeGame == null) {
        break missingId;
      }

      id = R.id.tvQueWordCubeGame;
      RegularTextView tvQueWordCubeGame = ViewBindings.findChildViewById(rootView, id);
      if (tvQueWordCubeGame == null) {
        break missingId;
      }

      id = R.id.tvTimerCubeGame;
      RegularTextView tvTimerCubeGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerCubeGame == null) {
        break missingId;
      }

      id = R.id.wordContainerCubeGame;
      FrameLayout wordContainerCubeGame = ViewBindings.findChildViewById(rootView, id);
      if (wordContainerCubeGame == null) {
        break missingId;
      }

      // Reached only when all eighteen children were found, so every argument here is non-null.
      return new ActivityCubeGameBinding((ConstraintLayout) rootView, ivBackCubeGame, ivDropHere,
          ivHelpCubeGame, ivReset, ivSpeaker2, parentCube1, parentCube2, parentCube3,
          parentDropCube1, parentDropCube10, parentDropCube100, tvCubeScore, tvDoneCubeGame,
          tvHelpCubeGame, tvLevelCubeGame, tvQueWordCubeGame, tvTimerCubeGame,
          wordContainerCubeGame);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view, for example com.solvebex.eduhero:id/ivReset, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

