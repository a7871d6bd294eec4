/*
 * Binds a layout whose RelativeLayout root holds twenty-one required children: seven TextViews,
 * three EditTexts, four FrameLayouts, three nested RelativeLayouts and four ImageViews. inflate
 * builds the tree, adds it to a parent only on request and hands it to bind. bind checks the
 * children in alphabetical order of field name and throws on the first missing one. Because the
 * constructor is private and only bind calls it, every public field of a binding is non-null.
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

public final class FragmentContactusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final RelativeLayout addressView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final FrameLayout emailView;

  @NonNull
  public final TextView faxTv;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final EditText messageEt;

  @NonNull
  public final FrameLayout messageView;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final FrameLayout nameView;

  @NonNull
  public final ImageView navLogoImage;

  @NonNull
  public final FrameLayout navView;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final RelativeLayout sectionHeader;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView sectionTitle2;

  @NonNull
  public final TextView sendTitle;

  @NonNull
  public final ImageView submitButton;

  /**
   * Takes the root plus all twenty-one children in field order. With seven TextView parameters
   * alone, swapping two arguments would still compile, so a new view must go in matching position
   * both here and in the call inside bind.
   */
  private FragmentContactusBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressTv,
      @NonNull RelativeLayout addressView, @NonNull ImageView backButton,
      @NonNull EditText emailEt, @NonNull TextView emailTv, @NonNull FrameLayout emailView,
      @NonNull TextView faxTv, @NonNull RelativeLayout header, @NonNull ImageView menuButton,
      @NonNull EditText messageEt, @NonNull FrameLayout messageView, @NonNull EditText nameEt,
      @NonNull FrameLayout nameView, @NonNull ImageView navLogoImage, @NonNull FrameLayout navView,
      @NonNull TextView phoneTv, @NonNull RelativeLayout sectionHeader,
      @NonNull TextView sectionTitle, @NonNull TextView sectionTitle2, @NonNull TextView sendTitle,
      @NonNull ImageView submitButton) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.addressView = addressView;
    this.backButton = backButton;
    this.emailEt = emailEt;
    this.emailTv = emailTv;
    this.emailView = emailView;
    this.faxTv = faxTv;
    this.header = header;
    this.menuButton = menuButton;
    this.messageEt = messageEt;
    this.messageView = messageView;
    this.nameEt = nameEt;
    this.nameView = nameView;
    this.navLogoImage = navLogoImage;
    this.navView = navView;
    this.phoneTv = phoneTv;
    this.sectionHeader = sectionHeader;
    this.sectionTitle = sectionTitle;
    this.sectionTitle2 = sectionTitle2;
    this.sendTitle = sendTitle;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater generate layout params for the root;
    // attaching is a separate step, which keeps root as the inflated layout rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_contactus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactusBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.address_tv;
      // The requested type is inferred from this variable. If the view under address_tv is not a
      // TextView, the implicit cast throws ClassCastException here, which the null check below
      // never sees.
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.addressView;
      RelativeLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // email_et and back_button are ids that other layouts reuse. The search covers only
      // rootView's subtree, so a view from another screen in the same window cannot satisfy it.
      id = R.id.email_et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.email_view;
      FrameLayout emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.fax_tv;
      TextView faxTv = ViewBindings.findChildViewById(rootView, id);
      if (faxTv == null) {
        break missingId;
      }

      // header and section_header are separate ids, each required; finding one does not satisfy
      // the other.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.message_et;
      EditText messageEt = ViewBindings.findChildViewById(rootView, id);
      if (messageEt == null) {
        break missingId;
      }

      id = R.id.message_view;
      FrameLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_view;
      FrameLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nav_logo_image;
      ImageView navLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (navLogoImage == null) {
        break missingId;
      }

      id = R.id.nav_view;
      FrameLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // The ids from section_header onward are checked only if every earlier lookup passed. For
      // example, a layout missing both nav_view and send_title reports nav_view.
      id = R.id.section_header;
      RelativeLayout sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.section_title2;
      TextView sectionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle2 == null) {
        break missingId;
      }

      id = R.id.send_title;
      TextView sendTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendTitle == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ImageView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast requires the layout's top view
      // to be a RelativeLayout; otherwise ClassCastException is thrown instead of the missing-view
      // message.
      return new FragmentContactusBinding((RelativeLayout) rootView, addressTv, addressView,
          backButton, emailEt, emailTv, emailView, faxTv, header, menuButton, messageEt,
          messageView, nameEt, nameView, navLogoImage, navView, phoneTv, sectionHeader,
          sectionTitle, sectionTitle2, sendTitle, submitButton);
    }
    // id keeps the value from the last assignment before the break, so getResourceName reports
    // exactly the absent child, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind or inflate never receive a
    // binding whose fields need null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
