/*
 * Holds the views of a layout with a RelativeLayout root, one ImageView, two TextViews, one
 * FrameLayout and three EditText fields. inflate creates the tree and delegates to bind. bind
 * resolves the seven children in the order listed and stops at the first absent id. Only after all
 * seven are found does it call the private constructor, so a binding never exists with any field
 * null.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class FragmentChangepasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView changePasswordTV;

  @NonNull
  public final FrameLayout changepasswordView;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final EditText newpasswordEt;

  @NonNull
  public final EditText oldpasswordEt;

  @NonNull
  public final TextView titleTV;

  private FragmentChangepasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView changePasswordTV,
      @NonNull FrameLayout changepasswordView, @NonNull EditText emailEt,
      @NonNull EditText newpasswordEt, @NonNull EditText oldpasswordEt,
      @NonNull TextView titleTV) {
    // Each reference is stored as given; the public fields are final, so they point at these same
    // views for the life of the binding.
    this.rootView = rootView;
    this.backButton = backButton;
    this.changePasswordTV = changePasswordTV;
    this.changepasswordView = changepasswordView;
    this.emailEt = emailEt;
    this.newpasswordEt = newpasswordEt;
    this.oldpasswordEt = oldpasswordEt;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root itself. bind
    // therefore always receives the layout's own root rather than the parent, which the inflater
    // would return if asked to attach.
    View root = inflater.inflate(R.layout.fragment_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangepasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The same id constant can appear in several layouts, as back_button and email_et do. The
      // search is confined to this rootView's subtree, so an identical id elsewhere in the window
      // is never picked up.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.changePasswordTV;
      TextView changePasswordTV = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTV == null) {
        break missingId;
      }

      id = R.id.changepassword_view;
      FrameLayout changepasswordView = ViewBindings.findChildViewById(rootView, id);
      if (changepasswordView == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.newpassword_et;
      EditText newpasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (newpasswordEt == null) {
        break missingId;
      }

      id = R.id.oldpassword_et;
      EditText oldpasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (oldpasswordEt == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. If the layout root is not a RelativeLayout,
      // this cast throws ClassCastException instead of the missing-view error.
      return new FragmentChangepasswordBinding((RelativeLayout) rootView, backButton,
          changePasswordTV, changepasswordView, emailEt, newpasswordEt, oldpasswordEt, titleTV);
    }
    // Example: if only oldpassword_et is absent, the first five lookups succeed and id is left at
    // R.id.oldpassword_et. The message names that resource, and titleTV is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
