/*
 * Binds the dialog_level layout to typed references. inflate loads the layout and hands its root
 * to bind. bind takes parentLevel from the root itself, then looks up parentOrder, rbAsc, rbDesc
 * and tvLevel1 to tvLevel3 by ID, in that order. Once all are found they go to the private
 * constructor. The first one missing ends bind with an exception naming it, so a returned object
 * never has null fields.
 */
package com.solvebex.eduhero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvebex.eduhero.R;
import com.solvebex.eduhero.utility.RegularRadioButton;
import com.solvebex.eduhero.utility.RegularTextView;

public final class DialogLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout parentLevel;

  /**
   * A LinearLayout found by ID. The radio buttons are looked up from the root rather than from
   * parentOrder, so binding them does not depend on where they sit below the root.
   */
  @NonNull
  public final LinearLayout parentOrder;

  @NonNull
  public final RegularRadioButton rbAsc;

  @NonNull
  public final RegularRadioButton rbDesc;

  @NonNull
  public final RegularTextView tvLevel1;

  @NonNull
  public final RegularTextView tvLevel2;

  @NonNull
  public final RegularTextView tvLevel3;

  private DialogLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLevel, @NonNull LinearLayout parentOrder,
      @NonNull RegularRadioButton rbAsc, @NonNull RegularRadioButton rbDesc,
      @NonNull RegularTextView tvLevel1, @NonNull RegularTextView tvLevel2,
      @NonNull RegularTextView tvLevel3) {
    this.rootView = rootView;
    this.parentLevel = parentLevel;
    this.parentOrder = parentOrder;
    this.rbAsc = rbAsc;
    this.rbDesc = rbDesc;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating so that bind gets the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a ConstraintLayout fails before any child
      // is searched.
      ConstraintLayout parentLevel = (ConstraintLayout) rootView;

      // Lookups run in this fixed order. If, for example, rbDesc is missing, the error names
      // rbDesc, and the three level texts after it are never searched.
      id = R.id.parentOrder;
      LinearLayout parentOrder = ViewBindings.findChildViewById(rootView, id);
      if (parentOrder == null) {
        break missingId;
      }

      id = R.id.rbAsc;
      RegularRadioButton rbAsc = ViewBindings.findChildViewById(rootView, id);
      if (rbAsc == null) {
        break missingId;
      }

      id = R.id.rbDesc;
      RegularRadioButton rbDesc = ViewBindings.findChildViewById(rootView, id);
      if (rbDesc == null) {
        break missingId;
      }

      id = R.id.tvLevel1;
      RegularTextView tvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tvLevel2;
      RegularTextView tvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tvLevel3;
      RegularTextView tvLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel3 == null) {
        break missingId;
      }

      return new DialogLevelBinding((ConstraintLayout) rootView, parentLevel, parentOrder, rbAsc,
          rbDesc, tvLevel1, tvLevel2, tvLevel3);
    }
    // The missing ID is converted to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
