/*
 * Binds the menu screen's layout to typed, non-null view references. inflate builds the tree from
 * R.layout.activity_menu, optionally adds it to a parent, and passes the root to bind. bind looks
 * up eighteen child views by id and hands them, with the root, to the private constructor. A
 * missing child makes bind throw rather than return a partly filled object, so every field of an
 * existing instance is non-null and never changes after construction.
 */
package com.solvebex.eduhero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.eduhero.R;
import com.solvebex.eduhero.utility.RegularTextView;

public final class ActivityMenuBinding implements ViewBinding {
  /**
   * The inflated layout's top view. It is private, so callers reach it only through getRoot, and
   * it is typed ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are invisible positioning helpers in ConstraintLayout, but bind requires them like
   * any other child, so the layout must keep all three ids.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView ivFiveMenuBg;

  @NonNull
  public final AppCompatImageView ivHeartMenuBg;

  @NonNull
  public final AppCompatImageView ivMenu1;

  @NonNull
  public final AppCompatImageView ivMenu2;

  @NonNull
  public final AppCompatImageView ivMenu3;

  @NonNull
  public final AppCompatImageView ivMenuSetting;

  @NonNull
  public final AppCompatImageView ivStarMenuBg;

  @NonNull
  public final AppCompatImageView ivTMenuBg;

  /**
   * These come from the layout ids parent_menu1 to parent_menu3, unlike the other fields here,
   * whose names match their ids exactly.
   */
  @NonNull
  public final ConstraintLayout parentMenu1;

  @NonNull
  public final ConstraintLayout parentMenu2;

  @NonNull
  public final ConstraintLayout parentMenu3;

  @NonNull
  public final RegularTextView tvMenu1;

  @NonNull
  public final RegularTextView tvMenu2;

  @NonNull
  public final RegularTextView tvMenu3;

  @NonNull
  public final RegularTextView tvMenuWelcome;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The parameter order must match the call in bind.
   */
  private ActivityMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView ivFiveMenuBg, @NonNull AppCompatImageView ivHeartMenuBg,
      @NonNull AppCompatImageView ivMenu1, @NonNull AppCompatImageView ivMenu2,
      @NonNull AppCompatImageView ivMenu3, @NonNull AppCompatImageView ivMenuSetting,
      @NonNull AppCompatImageView ivStarMenuBg, @NonNull AppCompatImageView ivTMenuBg,
      @NonNull ConstraintLayout parentMenu1, @NonNull ConstraintLayout parentMenu2,
      @NonNull ConstraintLayout parentMenu3, @NonNull RegularTextView tvMenu1,
      @NonNull RegularTextView tvMenu2, @NonNull RegularTextView tvMenu3,
      @NonNull RegularTextView tvMenuWelcome) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivFiveMenuBg = ivFiveMenuBg;
    this.ivHeartMenuBg = ivHeartMenuBg;
    this.ivMenu1 = ivMenu1;
    this.ivMenu2 = ivMenu2;
    this.ivMenu3 = ivMenu3;
    this.ivMenuSetting = ivMenuSetting;
    this.ivStarMenuBg = ivStarMenuBg;
    this.ivTMenuBg = ivTMenuBg;
    this.parentMenu1 = parentMenu1;
    this.parentMenu2 = parentMenu2;
    this.parentMenu3 = parentMenu3;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMenu3 = tvMenu3;
    this.tvMenuWelcome = tvMenuWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by the constructor, the same object bind received.
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to supply layout parameters, so the root keeps
    // only what its own XML declares and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent still supplies
    // layout parameters, but attaching happens below. Inflating attached would return the parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id in id.
    int id;
    // Lookups run in this fixed order, so when several views are absent, only the first one here
    // is reported.
    missingId: {
      id = R.id.guideline1;
      // findChildViewById searches the children of rootView and returns null when nothing matches.
      // A view of a different class under this id fails with ClassCastException at the assignment
      // instead.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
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

      id = R.id.ivMenu1;
      AppCompatImageView ivMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu1 == null) {
        break missingId;
      }

      id = R.id.ivMenu2;
      AppCompatImageView ivMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu2 == null) {
        break missingId;
      }

      id = R.id.ivMenu3;
      AppCompatImageView ivMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu3 == null) {
        break missingId;
      }

      id = R.id.ivMenuSetting;
      AppCompatImageView ivMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuSetting == null) {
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

      id = R.id.parent_menu1;
      ConstraintLayout parentMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (parentMenu1 == null) {
        break missingId;
      }

      id = R.id.parent_menu2;
      ConstraintLayout parentMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (parentMenu2 == null) {
        break missingId;
      }

      id = R.id.parent_menu3;
      ConstraintLayout parentMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (parentMenu3 == null) {
        break missingId;
      }

      id = R.id.tvMenu1;
      RegularTextView tvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tvMenu2;
      RegularTextView tvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2 == null) {
        break missingId;
      }

      id = R.id.tvMenu3;
      RegularTextView tvMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu3 == null) {
        break missingId;
      }

      id = R.id.tvMenuWelcome;
      RegularTextView tvMenuWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuWelcome == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityMenuBinding((ConstraintLayout) rootView, guideline1, guideline2,
          guideline3, ivFiveMenuBg, ivHeartMenuBg, ivMenu1, ivMenu2, ivMenu3, ivMenuSetting,
          ivStarMenuBg, ivTMenuBg, parentMenu1, parentMenu2, parentMenu3, tvMenu1, tvMenu2, tvMenu3,
          tvMenuWelcome);
    }
    // Reached only through a break. For example, if ivMenu2 is absent, id still holds
    // R.id.ivMenu2, and getResourceName yields a package:id/ivMenu2 name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller sees NullPointerException for any missing view, with the resolved id name as its
    // only detail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
