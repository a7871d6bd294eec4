/*
 * Binds a row holding a TextView saveTV and a FrameLayout saveView beneath a RelativeLayout root.
 * inflate builds R.layout.submit_button_item and hands it to bind. bind checks both views and
 * otherwise throws, naming the missing ID.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class SubmitButtonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView saveTV;

  @NonNull
  public final FrameLayout saveView;

  /**
   * Reachable only from bind, so both child references are already checked for null.
   */
  private SubmitButtonItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView saveTV,
      @NonNull FrameLayout saveView) {
    this.rootView = rootView;
    this.saveTV = saveTV;
    this.saveView = saveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.submit_button_item, parent, false);
    // Attached after inflation rather than during it, so bind still sees the item's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // saveTV is sought first, then save_view. If only save_view is missing, id ends as save_view
    // and that name appears in the exception.
    missingId: {
      id = R.id.saveTV;
      TextView saveTV = ViewBindings.findChildViewById(rootView, id);
      if (saveTV == null) {
        break missingId;
      }

      id = R.id.save_view;
      FrameLayout saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a RelativeLayout.
      return new SubmitButtonItemBinding((RelativeLayout) rootView, saveTV, saveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
