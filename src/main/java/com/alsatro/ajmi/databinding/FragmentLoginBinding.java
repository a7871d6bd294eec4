/*
 * Wraps the inflated login layout in a typed holder that gives direct references to its root
 * RelativeLayout and twelve child views, so callers need no findViewById calls of their own. An
 * instance comes from one of the inflate methods, which build the tree from
 * R.layout.fragment_login and hand it to bind, or from calling bind on a tree that is already
 * inflated. bind resolves every required id and throws a NullPointerException naming the first one
 * it cannot find, so each public field is non-null once an instance exists.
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

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final TextView forgetTV;

  @NonNull
  public final FrameLayout forgetpasswordView;

  @NonNull
  public final TextView guestTV;

  @NonNull
  public final FrameLayout guestView;

  @NonNull
  public final TextView loginTV;

  @NonNull
  public final FrameLayout loginView;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView registerTV;

  @NonNull
  public final FrameLayout registerView;

  @NonNull
  public final TextView titleTV;

  /**
   * Only bind calls this, after checking every argument for null; all fields are final, so the
   * references never change after binding.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText emailEt, @NonNull TextView forgetTV, @NonNull FrameLayout forgetpasswordView,
      @NonNull TextView guestTV, @NonNull FrameLayout guestView, @NonNull TextView loginTV,
      @NonNull FrameLayout loginView, @NonNull EditText passwordEt, @NonNull TextView registerTV,
      @NonNull FrameLayout registerView, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailEt = emailEt;
    this.forgetTV = forgetTV;
    this.forgetpasswordView = forgetpasswordView;
    this.guestTV = guestTV;
    this.guestView = guestView;
    this.loginTV = loginTV;
    this.loginView = loginView;
    this.passwordEt = passwordEt;
    this.registerTV = registerTV;
    this.registerView = registerView;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is always false here and done separately below, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores its id before searching, so after a break the variable still holds the id
      // of the view that was not found; lookups run in this fixed order and stop at the first
      // miss.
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

      id = R.id.forgetTV;
      TextView forgetTV = ViewBindings.findChildViewById(rootView, id);
      if (forgetTV == null) {
        break missingId;
      }

      id = R.id.forgetpassword_view;
      FrameLayout forgetpasswordView = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordView == null) {
        break missingId;
      }

      id = R.id.guestTV;
      TextView guestTV = ViewBindings.findChildViewById(rootView, id);
      if (guestTV == null) {
        break missingId;
      }

      id = R.id.guest_view;
      FrameLayout guestView = ViewBindings.findChildViewById(rootView, id);
      if (guestView == null) {
        break missingId;
      }

      id = R.id.loginTV;
      TextView loginTV = ViewBindings.findChildViewById(rootView, id);
      if (loginTV == null) {
        break missingId;
      }

      id = R.id.login_view;
      FrameLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.registerTV;
      TextView registerTV = ViewBindings.findChildViewById(rootView, id);
      if (registerTV == null) {
        break missingId;
      }

      id = R.id.register_view;
      FrameLayout registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a RelativeLayout; any other root type
      // raises ClassCastException here instead of the missing-view exception.
      return new FragmentLoginBinding((RelativeLayout) rootView, backButton, emailEt, forgetTV,
          forgetpasswordView, guestTV, guestView, loginTV, loginView, passwordEt, registerTV,
          registerView, titleTV);
    }
    // Reached only through a break: for example, if back_button is found but email_et is not, id
    // still holds R.id.email_et and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
