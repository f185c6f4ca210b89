/*
 * Binds the activity_word_game layout to typed view references. inflate loads the layout and hands
 * its root to bind. bind looks up fifteen child views by ID in a fixed order and passes them, with
 * the root, to the private constructor. Callers then reach each view through the public final
 * fields and the root through getRoot. bind either returns an object with every field filled or
 * throws: the first absent ID stops the lookups, and its resource name goes into the exception
 * message.
 */
package com.solvebex.eduhero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.eduhero.R;
import com.solvebex.eduhero.utility.RegularTextView;

public final class ActivityWordGameBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHelpWordGame;

  @NonNull
  public final AppCompatImageView ivReset3;

  @NonNull
  public final AppCompatImageView ivSpeaker3;

  @NonNull
  public final AppCompatImageView ivStick;

  /**
   * A nested ConstraintLayout found by ID below the root; it is a separate object from the root
   * held in rootView.
   */
  @NonNull
  public final ConstraintLayout parentQue;

  @NonNull
  public final CardView parentQueWord;

  @NonNull
  public final RegularTextView tvDoneWordGame;

  @NonNull
  public final RegularTextView tvHelpWordGame;

  @NonNull
  public final RegularTextView tvLevel;

  @NonNull
  public final RegularTextView tvQueWord;

  @NonNull
  public final RegularTextView tvQuestion;

  @NonNull
  public final RegularTextView tvSuggestionGame3;

  @NonNull
  public final RegularTextView tvTimerWordGame;

  @NonNull
  public final RelativeLayout wordContainer;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null; the constructor just stores them.
   */
  private ActivityWordGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHelpWordGame,
      @NonNull AppCompatImageView ivReset3, @NonNull AppCompatImageView ivSpeaker3,
      @NonNull AppCompatImageView ivStick, @NonNull ConstraintLayout parentQue,
      @NonNull CardView parentQueWord, @NonNull RegularTextView tvDoneWordGame,
      @NonNull RegularTextView tvHelpWordGame, @NonNull RegularTextView tvLevel,
      @NonNull RegularTextView tvQueWord, @NonNull RegularTextView tvQuestion,
      @NonNull RegularTextView tvSuggestionGame3, @NonNull RegularTextView tvTimerWordGame,
      @NonNull RelativeLayout wordContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHelpWordGame = ivHelpWordGame;
    this.ivReset3 = ivReset3;
    this.ivSpeaker3 = ivSpeaker3;
    this.ivStick = ivStick;
    this.parentQue = parentQue;
    this.parentQueWord = parentQueWord;
    this.tvDoneWordGame = tvDoneWordGame;
    this.tvHelpWordGame = tvHelpWordGame;
    this.tvLevel = tvLevel;
    this.tvQueWord = tvQueWord;
    this.tvQuestion = tvQuestion;
    this.tvSuggestionGame3 = tvSuggestionGame3;
    this.tvTimerWordGame = tvTimerWordGame;
    this.wordContainer = wordContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's own layout_ attributes get no parent
   * to build layout params from; a caller who adds the root to a container later must supply
   * params itself.
   */
  @NonNull
  public static ActivityWordGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attachment is always false here and done by hand below, because attaching during inflate
    // would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_word_game, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The root is cast to ConstraintLayout only
   * at the final return, so a root of another type surfaces as a ClassCastException, and only once
   * every lookup has succeeded.
   */
  @NonNull
  public static ActivityWordGameBinding bind(@NonNull View rootView) {
    // id always holds the ID sought most recently, so after a break it names the view that was
    // missing.
    int id;
    // A null lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below. On success the block returns, and the code after it never runs.
    missingId: {
      // Lookups run in this order. If, say, ivBack exists but ivHelpWordGame does not, the second
      // check breaks, the error names ivHelpWordGame, and the later thirteen views are never
      // searched.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHelpWordGame;
      AppCompatImageView ivHelpWordGame = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpWordGame == null) {
        break missingId;
      }

      id = R.id.ivReset3;
      AppCompatImageView ivReset3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReset3 == null) {
        break missingId;
      }

      id = R.id.ivSpeaker3;
      AppCompatImageView ivSpeaker3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker3 == null) {
        break missingId;
      }

      id = R.id.ivStick;
      AppCompatImageView ivStick = ViewBindings.findChildViewById(rootView, id);
      if (ivStick == null) {
        break missingId;
      }

      id = R.id.parentQue;
      ConstraintLayout parentQue = ViewBindings.findChildViewById(rootView, id);
      if (parentQue == null) {
        break missingId;
      }

      id = R.id.parentQueWord;
      CardView parentQueWord = ViewBindings.findChildViewById(rootView, id);
      if (parentQueWord == null) {
        break missingId;
      }

      id = R.id.tvDoneWordGame;
      RegularTextView tvDoneWordGame = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneWordGame == null) {
        break missingId;
      }

      id = R.id.tvHelpWordGame;
      RegularTextView tvHelpWordGame = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpWordGame == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      RegularTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvQueWord;
      RegularTextView tvQueWord = ViewBindings.findChildViewById(rootView, id);
      if (tvQueWord == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      RegularTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSuggestionGame3;
      RegularTextView tvSuggestionGame3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionGame3 == null) {
        break missingId;
      }

      id = R.id.tvTimerWordGame;
      RegularTextView tvTimerWordGame = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerWordGame == null) {
        break missingId;
      }

      id = R.id.wordContainer;
      RelativeLayout wordContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view, so a layout missing a view reports
      // that ID before any problem with the root's type.
      return new ActivityWordGameBinding((ConstraintLayout) rootView, ivBack, ivHelpWordGame,
          ivReset3, ivSpeaker3, ivStick, parentQue, parentQueWord, tvDoneWordGame, tvHelpWordGame,
          tvLevel, tvQueWord, tvQuestion, tvSuggestionGame3, tvTimerWordGame, wordContainer);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull promise made on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
