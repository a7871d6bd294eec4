/*
 * Gives typed, non-null access to the views of the payment-terms layout. One of the inflate
 * overloads builds the view tree from R.layout.fragment_payment_terms and then calls bind. bind
 * looks up twenty-three views by id, one after another. If all are found, it passes them with the
 * root to the private constructor. The first view that cannot be found stops the process with a
 * NullPointerException naming its resource id, so no binding is ever built with a missing field.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

/**
 * Every reference is fixed once, in the constructor. An instance therefore stays tied to the
 * single view tree it was bound from, and a new tree needs a new inflate or bind call.
 */
public final class FragmentPaymentTermsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its declared type matches the cast in bind,
   * which requires the layout root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and non-null because bind returns only after finding every view.
   * Callers can read these fields without null checks for as long as they hold the binding.
   */
  @NonNull
  public final LinearLayout agreeView;

  @NonNull
  public final TextView agreetermsTV;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bankTransferLayout;

  @NonNull
  public final ImageView bankTransferRadio;

  @NonNull
  public final TextView bankTransferTV;

  @NonNull
  public final LinearLayout cashLayout;

  @NonNull
  public final ImageView cashRadio;

  @NonNull
  public final TextView cashTV;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final LinearLayout creditcardLayout;

  @NonNull
  public final ImageView creditcardRadio;

  @NonNull
  public final TextView creditcardTV;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final FrameLayout navView;

  @NonNull
  public final RelativeLayout paymentMethodView;

  @NonNull
  public final ImageView registerCourseButton;

  @NonNull
  public final TextView registerTV;

  @NonNull
  public final RelativeLayout registerView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final ImageView termsButton;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final ImageView tickIcon;

  /**
   * Only bind calls this constructor. The argument order must match that call exactly. Many
   * parameters share a type (several ImageView, TextView and LinearLayout), so a swapped pair
   * would still compile but would bind the wrong view to a field.
   */
  private FragmentPaymentTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout agreeView, @NonNull TextView agreetermsTV,
      @NonNull ImageView backButton, @NonNull LinearLayout bankTransferLayout,
      @NonNull ImageView bankTransferRadio, @NonNull TextView bankTransferTV,
      @NonNull LinearLayout cashLayout, @NonNull ImageView cashRadio, @NonNull TextView cashTV,
      @NonNull ScrollView contentScrollView, @NonNull LinearLayout creditcardLayout,
      @NonNull ImageView creditcardRadio, @NonNull TextView creditcardTV,
      @NonNull RelativeLayout header, @NonNull FrameLayout navView,
      @NonNull RelativeLayout paymentMethodView, @NonNull ImageView registerCourseButton,
      @NonNull TextView registerTV, @NonNull RelativeLayout registerView,
      @NonNull TextView sectionTitle, @NonNull ImageView termsButton,
      @NonNull TextView termsTextView, @NonNull ImageView tickIcon) {
    this.rootView = rootView;
    this.agreeView = agreeView;
    this.agreetermsTV = agreetermsTV;
    this.backButton = backButton;
    this.bankTransferLayout = bankTransferLayout;
    this.bankTransferRadio = bankTransferRadio;
    this.bankTransferTV = bankTransferTV;
    this.cashLayout = cashLayout;
    this.cashRadio = cashRadio;
    this.cashTV = cashTV;
    this.contentScrollView = contentScrollView;
    this.creditcardLayout = creditcardLayout;
    this.creditcardRadio = creditcardRadio;
    this.creditcardTV = creditcardTV;
    this.header = header;
    this.navView = navView;
    this.paymentMethodView = paymentMethodView;
    this.registerCourseButton = registerCourseButton;
    this.registerTV = registerTV;
    this.registerView = registerView;
    this.sectionTitle = sectionTitle;
    this.termsButton = termsButton;
    this.termsTextView = termsTextView;
    this.tickIcon = tickIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, cast to RelativeLayout. This is the top of
    // the inflated tree, the one to place on screen.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from any container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false. A non-null parent still supplies the LayoutParams,
    // but LayoutInflater then returns the layout root itself rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.fragment_payment_terms, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, after inflation. A caller passing attachToParent as true
      // must therefore also supply a non-null parent.
      parent.addView(root);
    }
    // The lookups in bind work on the inflated tree whether or not it has been attached yet.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentTermsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // A break out of this labeled block skips the constructor call and lands on the error path
    // below.
    missingId: {
      // The ids are checked in a fixed order. If several views are absent, only the earliest one
      // in this sequence is reported.
      id = R.id.agree_view;
      // Searches the views below rootView for this id and returns null when none has it. Null is
      // the signal that triggers the break.
      LinearLayout agreeView = ViewBindings.findChildViewById(rootView, id);
      if (agreeView == null) {
        break missingId;
      }

      id = R.id.agreetermsTV;
      TextView agreetermsTV = ViewBindings.findChildViewById(rootView, id);
      if (agreetermsTV == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bank_transfer_layout;
      LinearLayout bankTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankTransferLayout == null) {
        break missingId;
      }

      id = R.id.bank_transfer_radio;
      ImageView bankTransferRadio = ViewBindings.findChildViewById(rootView, id);
      if (bankTransferRadio == null) {
        break missingId;
      }

      id = R.id.bankTransferTV;
      TextView bankTransferTV = ViewBindings.findChildViewById(rootView, id);
      if (bankTransferTV == null) {
        break missingId;
      }

      id = R.id.cash_layout;
      LinearLayout cashLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.cash_radio;
      ImageView cashRadio = ViewBindings.findChildViewById(rootView, id);
      if (cashRadio == null) {
        break missingId;
      }

      id = R.id.cashTV;
      TextView cashTV = ViewBindings.findChildViewById(rootView, id);
      if (cashTV == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.creditcard_layout;
      LinearLayout creditcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditcardLayout == null) {
        break missingId;
      }

      id = R.id.creditcard_radio;
      ImageView creditcardRadio = ViewBindings.findChildViewById(rootView, id);
      if (creditcardRadio == null) {
        break missingId;
      }

      id = R.id.creditcardTV;
      TextView creditcardTV = ViewBindings.findChildViewById(rootView, id);
      if (creditcardTV == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nav_view;
      FrameLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.payment_method_view;
      RelativeLayout paymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodView == null) {
        break missingId;
      }

      id = R.id.register_course_button;
      ImageView registerCourseButton = ViewBindings.findChildViewById(rootView, id);
      if (registerCourseButton == null) {
        break missingId;
      }

      id = R.id.registerTV;
      TextView registerTV = ViewBindings.findChildViewById(rootView, id);
      if (registerTV == null) {
        break missingId;
      }

      id = R.id.register_view;
      RelativeLayout registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.terms_button;
      ImageView termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.terms_text_view;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.tick_icon;
      ImageView tickIcon = ViewBindings.findChildViewById(rootView, id);
      if (tickIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException, even after every child view was found.
      return new FragmentPaymentTermsBinding((RelativeLayout) rootView, agreeView, agreetermsTV,
          backButton, bankTransferLayout, bankTransferRadio, bankTransferTV, cashLayout, cashRadio,
          cashTV, contentScrollView, creditcardLayout, creditcardRadio, creditcardTV, header,
          navView, paymentMethodView, registerCourseButton, registerTV, registerView, sectionTitle,
          termsButton, termsTextView, tickIcon);
    }
    // id still holds the value set just before the break, so the message names the first missing
    // view, e.g. "com.alsatro.ajmi:id/agree_view" when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
