/*
 * Gives typed, non-null access to the fifteen views of the registration layout, including four
 * EditText inputs. It follows the same flow as the other bindings: inflate builds the tree from
 * R.layout.fragment_register, bind finds each view by id in a fixed order, and the private
 * constructor stores them. A missing view ends bind with a NullPointerException that names its id,
 * so no instance exists with a null field.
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

/**
 * Fields are assigned once in the constructor, so one instance always refers to the same view
 * tree. Re-inflating the layout requires a new binding.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the RelativeLayout that bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText confirmpasswordEt;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final EditText fullnameEt;

  @NonNull
  public final TextView isAjEmployeeText;

  @NonNull
  public final ImageView noBtnBg;

  @NonNull
  public final TextView noText;

  @NonNull
  public final FrameLayout noView;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final FrameLayout submitView;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final ImageView yesBtnBg;

  @NonNull
  public final TextView yesText;

  @NonNull
  public final FrameLayout yesView;

  /**
   * Only bind calls this constructor. Four adjacent EditText parameters (confirmpasswordEt,
   * emailEt, fullnameEt, passwordEt) share a type, so the order here and in the call must match. A
   * swap would compile yet route one input into another's field.
   */
  private FragmentRegisterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText confirmpasswordEt, @NonNull EditText emailEt, @NonNull EditText fullnameEt,
      @NonNull TextView isAjEmployeeText, @NonNull ImageView noBtnBg, @NonNull TextView noText,
      @NonNull FrameLayout noView, @NonNull EditText passwordEt, @NonNull TextView submitText,
      @NonNull FrameLayout submitView, @NonNull TextView titleTextview,
      @NonNull ImageView yesBtnBg, @NonNull TextView yesText, @NonNull FrameLayout yesView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmpasswordEt = confirmpasswordEt;
    this.emailEt = emailEt;
    this.fullnameEt = fullnameEt;
    this.isAjEmployeeText = isAjEmployeeText;
    this.noBtnBg = noBtnBg;
    this.noText = noText;
    this.noView = noView;
    this.passwordEt = passwordEt;
    this.submitText = submitText;
    this.submitView = submitView;
    this.titleTextview = titleTextview;
    this.yesBtnBg = yesBtnBg;
    this.yesText = yesText;
    this.yesView = yesView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent. A
    // non-null parent is still used to size the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching. When a search fails, id therefore still
      // identifies that view for the error message.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirmpassword_et;
      EditText confirmpasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmpasswordEt == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.fullname_et;
      EditText fullnameEt = ViewBindings.findChildViewById(rootView, id);
      if (fullnameEt == null) {
        break missingId;
      }

      id = R.id.is_aj_employee_text;
      TextView isAjEmployeeText = ViewBindings.findChildViewById(rootView, id);
      if (isAjEmployeeText == null) {
        break missingId;
      }

      id = R.id.no_btn_bg;
      ImageView noBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (noBtnBg == null) {
        break missingId;
      }

      id = R.id.no_text;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.no_view;
      FrameLayout noView = ViewBindings.findChildViewById(rootView, id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.submit_text;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.submit_view;
      FrameLayout submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.yes_btn_bg;
      ImageView yesBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (yesBtnBg == null) {
        break missingId;
      }

      id = R.id.yes_text;
      TextView yesText = ViewBindings.findChildViewById(rootView, id);
      if (yesText == null) {
        break missingId;
      }

      id = R.id.yes_view;
      FrameLayout yesView = ViewBindings.findChildViewById(rootView, id);
      if (yesView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout, or the cast throws a
      // ClassCastException.
      return new FragmentRegisterBinding((RelativeLayout) rootView, backButton, confirmpasswordEt,
          emailEt, fullnameEt, isAjEmployeeText, noBtnBg, noText, noView, passwordEt, submitText,
          submitView, titleTextview, yesBtnBg, yesText, yesView);
    }
    // For example, "com.alsatro.ajmi:id/email_et" when the email field is absent and every view
    // before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers either get a complete binding or this exception; there is no null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
