/*
 * Holds typed references to the twenty-four child views of the dialog_theme layout plus its
 * ConstraintLayout root. The children are eighteen AppCompatImageView fields and six FrameLayout
 * fields, and parentTheme stands for the root itself. inflate builds the tree and passes it to
 * bind, which resolves every child id in one fixed order. bind either returns a binding with all
 * children set or throws a NullPointerException naming the first id it could not find. The
 * constructor is private, so bind is the only way to get an instance.
 */
package com.solvebex.eduhero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.eduhero.R;

public final class DialogThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The views fall into six parallel sets, one unsuffixed and five numbered 1 to 5. Each set has
   * an ivDefaultTheme image, a matching Shadow image, an ivTheme…Selected image and a layoutTheme
   * frame.
   */
  @NonNull
  public final AppCompatImageView ivDefaultTheme;

  @NonNull
  public final AppCompatImageView ivDefaultTheme1;

  @NonNull
  public final AppCompatImageView ivDefaultTheme1Shadow;

  @NonNull
  public final AppCompatImageView ivDefaultTheme2;

  @NonNull
  public final AppCompatImageView ivDefaultTheme2Shadow;

  @NonNull
  public final AppCompatImageView ivDefaultTheme3;

  @NonNull
  public final AppCompatImageView ivDefaultTheme3Shadow;

  @NonNull
  public final AppCompatImageView ivDefaultTheme4;

  @NonNull
  public final AppCompatImageView ivDefaultTheme4Shadow;

  @NonNull
  public final AppCompatImageView ivDefaultTheme5;

  @NonNull
  public final AppCompatImageView ivDefaultTheme5Shadow;

  /**
   * The fields, the constructor parameters and the bind lookups all follow the same sequence, so
   * this unsuffixed Shadow sits after ivDefaultTheme5Shadow. A new view must be added at the
   * matching position in all three places.
   */
  @NonNull
  public final AppCompatImageView ivDefaultThemeShadow;

  @NonNull
  public final AppCompatImageView ivTheme1Selected;

  @NonNull
  public final AppCompatImageView ivTheme2Selected;

  @NonNull
  public final AppCompatImageView ivTheme3Selected;

  @NonNull
  public final AppCompatImageView ivTheme4Selected;

  @NonNull
  public final AppCompatImageView ivTheme5Selected;

  @NonNull
  public final AppCompatImageView ivThemeSelected;

  @NonNull
  public final FrameLayout layoutTheme;

  @NonNull
  public final FrameLayout layoutTheme1;

  @NonNull
  public final FrameLayout layoutTheme2;

  @NonNull
  public final FrameLayout layoutTheme3;

  @NonNull
  public final FrameLayout layoutTheme4;

  @NonNull
  public final FrameLayout layoutTheme5;

  /**
   * This is not a child: bind sets it to the root view itself, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout parentTheme;

  /**
   * Only bind calls this, passing the twenty-five views by position. Adjacent parameters share a
   * type, so swapping two of them would still compile but would bind the wrong views.
   */
  private DialogThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDefaultTheme, @NonNull AppCompatImageView ivDefaultTheme1,
      @NonNull AppCompatImageView ivDefaultTheme1Shadow,
      @NonNull AppCompatImageView ivDefaultTheme2,
      @NonNull AppCompatImageView ivDefaultTheme2Shadow,
      @NonNull AppCompatImageView ivDefaultTheme3,
      @NonNull AppCompatImageView ivDefaultTheme3Shadow,
      @NonNull AppCompatImageView ivDefaultTheme4,
      @NonNull AppCompatImageView ivDefaultTheme4Shadow,
      @NonNull AppCompatImageView ivDefaultTheme5,
      @NonNull AppCompatImageView ivDefaultTheme5Shadow,
      @NonNull AppCompatImageView ivDefaultThemeShadow,
      @NonNull AppCompatImageView ivTheme1Selected, @NonNull AppCompatImageView ivTheme2Selected,
      @NonNull AppCompatImageView ivTheme3Selected, @NonNull AppCompatImageView ivTheme4Selected,
      @NonNull AppCompatImageView ivTheme5Selected, @NonNull AppCompatImageView ivThemeSelected,
      @NonNull FrameLayout layoutTheme, @NonNull FrameLayout layoutTheme1,
      @NonNull FrameLayout layoutTheme2, @NonNull FrameLayout layoutTheme3,
      @NonNull FrameLayout layoutTheme4, @NonNull FrameLayout layoutTheme5,
      @NonNull ConstraintLayout parentTheme) {
    this.rootView = rootView;
    this.ivDefaultTheme = ivDefaultTheme;
    this.ivDefaultTheme1 = ivDefaultTheme1;
    this.ivDefaultTheme1Shadow = ivDefaultTheme1Shadow;
    this.ivDefaultTheme2 = ivDefaultTheme2;
    this.ivDefaultTheme2Shadow = ivDefaultTheme2Shadow;
    this.ivDefaultTheme3 = ivDefaultTheme3;
    this.ivDefaultTheme3Shadow = ivDefaultTheme3Shadow;
    this.ivDefaultTheme4 = ivDefaultTheme4;
    this.ivDefaultTheme4Shadow = ivDefaultTheme4Shadow;
    this.ivDefaultTheme5 = ivDefaultTheme5;
    this.ivDefaultTheme5Shadow = ivDefaultTheme5Shadow;
    this.ivDefaultThemeShadow = ivDefaultThemeShadow;
    this.ivTheme1Selected = ivTheme1Selected;
    this.ivTheme2Selected = ivTheme2Selected;
    this.ivTheme3Selected = ivTheme3Selected;
    this.ivTheme4Selected = ivTheme4Selected;
    this.ivTheme5Selected = ivTheme5Selected;
    this.ivThemeSelected = ivThemeSelected;
    this.layoutTheme = layoutTheme;
    this.layoutTheme1 = layoutTheme1;
    this.layoutTheme2 = layoutTheme2;
    this.layoutTheme3 = layoutTheme3;
    this.layoutTheme4 = layoutTheme4;
    this.layoutTheme5 = layoutTheme5;
    this.parentTheme = parentTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true, parent must be non-null,
    // and addView adds the root before bind runs, so if a lookup in bind then fails, the root is
    // already attached.
    View root = inflater.inflate(R.layout.dialog_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Each of the twenty-four lookups records its id first, so a break leaves id on the first
      // view not found, and the views after it are not searched.
      id = R.id.ivDefaultTheme;
      AppCompatImageView ivDefaultTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultTheme == null) {
        break missingId;
      }

      id = R.id.ivDefaultTheme1;
      AppCompatImageView ivDefaultTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultTheme1 == null) {
        break missingId;
      }

      id = R.id.ivDefaultTheme1Shadow;
      AppCompatImageView ivDefaultTheme1Shadow = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultTheme1Shadow == null) {
        break missingId;
      }

      id = R.id.ivDefaultTheme2;
      AppCompatImageView ivDefaultTheme2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultTheme2 == null) {
        break missingId;
      }

      id = R.id.ivDefaultTheme2Shadow;
      AppCompatImageView ivDefaultTheme2Shadow = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultTheme2Shadow == null) {
        break missingId;
      }

      id = R.id.ivDefaultTheme3;
      AppCompatImageView ivDefaultTheme3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultTheme3 == null) {
        break missingId;
      }

      id = R.id.ivDefaultTheme3Shadow;
      AppCompatImageView ivDefaultTheme3Shadow = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultTheme3Shadow == null) {
        break missingId;
      }

      id = R.id.ivDefaultTheme4;
      AppCompatImageView ivDefaultTheme4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultTheme4 == null) {
        break missingId;
      }

      id = R.id.ivDefaultTheme4Shadow;
      AppCompatImageView ivDefaultTheme4Shadow = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultTheme4Shadow == null) {
        break missingId;
      }

      id = R.id.ivDefaultTheme5;
      AppCompatImageView ivDefaultTheme5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultTheme5 == null) {
        break missingId;
      }

      id = R.id.ivDefaultTheme5Shadow;
      AppCompatImageView ivDefaultTheme5Shadow = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultTheme5Shadow == null) {
        break missingId;
      }

      id = R.id.ivDefaultThemeShadow;
      AppCompatImageView ivDefaultThemeShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultThemeShadow == null) {
        break missingId;
      }

      id = R.id.ivTheme1Selected;
      AppCompatImageView ivTheme1Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme1Selected == null) {
        break missingId;
      }

      id = R.id.ivTheme2Selected;
      AppCompatImageView ivTheme2Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme2Selected == null) {
        break missingId;
      }

      id = R.id.ivTheme3Selected;
      AppCompatImageView ivTheme3Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme3Selected == null) {
        break missingId;
      }

      id = R.id.ivTheme4Selected;
      AppCompatImageView ivTheme4Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme4Selected == null) {
        break missingId;
      }

      id = R.id.ivTheme5Selected;
      AppCompatImageView ivTheme5Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme5Selected == null) {
        break missingId;
      }

      id = R.id.ivThemeSelected;
      AppCompatImageView ivThemeSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeSelected == null) {
        break missingId;
      }

      // The six FrameLayout lookups come after all eighteen images, so if both an image and a
      // frame are missing, the error names the image.
      id = R.id.layoutTheme;
      FrameLayout layoutTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutTheme == null) {
        break missingId;
      }

      id = R.id.layoutTheme1;
      FrameLayout layoutTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTheme1 == null) {
        break missingId;
      }

      id = R.id.layoutTheme2;
      FrameLayout layoutTheme2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTheme2 == null) {
        break missingId;
      }

      id = R.id.layoutTheme3;
      FrameLayout layoutTheme3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTheme3 == null) {
        break missingId;
      }

      id = R.id.layoutTheme4;
      FrameLayout layoutTheme4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTheme4 == null) {
        break missingId;
      }

      id = R.id.layoutTheme5;
      FrameLayout layoutTheme5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTheme5 == null) {
        break missingId;
      }

      // The root is cast only after all twenty-four children are found. A missing child is
      // therefore reported first; a root that is not a ConstraintLayout fails with
      // ClassCastException only once every id has been found.
      ConstraintLayout parentTheme = (ConstraintLayout) rootView;

      // The same root object fills both the private rootView and the public parentTheme.
      return new DialogThemeBinding((ConstraintLayout) rootView, ivDefaultTheme, ivDefaultTheme1,
          ivDefaultTheme1Shadow, ivDefaultTheme2, ivDefaultTheme2Shadow, ivDefaultTheme3,
          ivDefaultTheme3Shadow, ivDefaultTheme4, ivDefaultTheme4Shadow, ivDefaultTheme5,
          ivDefaultTheme5Shadow, ivDefaultThemeShadow, ivTheme1Selected, ivTheme2Selected,
          ivTheme3Selected, ivTheme4Selected, ivTheme5Selected, ivThemeSelected, layoutTheme,
          layoutTheme1, layoutTheme2, layoutTheme3, layoutTheme4, layoutTheme5, parentTheme);
    }
    // Example: if the first seventeen lookups succeed and ivThemeSelected is absent, id equals
    // R.id.ivThemeSelected, and the NullPointerException message ends with its resource name,
    // id/ivThemeSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
