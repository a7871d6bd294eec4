/*
 * Binds the views of the fragment_forgetpassword layout to typed fields: an ImageView, an
 * EditText, a FrameLayout and two TextViews, all under a RelativeLayout root. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up the five ids in a fixed
 * order and calls the private constructor only when every lookup succeeds; otherwise it throws an
 * exception naming the first missing id.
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

public final class FragmentForgetpasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final FrameLayout emailView;

  @NonNull
  public final TextView sendEmailTV;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so instances come only from bind, and only after each argument has been checked for
   * null.
   */
  private FragmentForgetpasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull EditText emailEt, @NonNull FrameLayout emailView,
      @NonNull TextView sendEmailTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailEt = emailEt;
    this.emailView = emailView;
    this.sendEmailTV = sendEmailTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs; parent, when given, still supplies the root's layout parameters, and attaching
    // is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_forgetpassword, parent, false);
    // With attachToParent true the caller must pass a non-null parent, since the root is added to
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetpasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.email_view;
      FrameLayout emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.sendEmailTV;
      TextView sendEmailTV = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast requires the layout's top
      // element to be a RelativeLayout.
      return new FragmentForgetpasswordBinding((RelativeLayout) rootView, backButton, emailEt,
          emailView, sendEmailTV, titleTV);
    }
    // If back_button is present but email_et is not, id still holds R.id.email_et at the break, so
    // the message names it and the three ids after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
