/*
 * Binds the dialog_help_test layout, whose LinearLayout root also serves as parentHelp and
 * contains a PlayerView found by ID. inflate loads the layout and passes the root to bind. bind
 * throws if videoView is missing and otherwise returns an object with every field set.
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
import com.google.android.exoplayer2.ui.PlayerView;

public final class DialogHelpTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind fills it by casting the root. A root that is not a
   * LinearLayout therefore fails with ClassCastException before videoView is searched.
   */
  @NonNull
  public final LinearLayout parentHelp;

  @NonNull
  public final PlayerView videoView;

  private DialogHelpTestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentHelp, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.parentHelp = parentHelp;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflating so that bind gets the layout root rather than the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_help_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout parentHelp = (LinearLayout) rootView;

      // videoView is the only lookup; when it is null, the break skips the return and the throw
      // below reports its resource name.
      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new DialogHelpTestBinding((LinearLayout) rootView, parentHelp, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
