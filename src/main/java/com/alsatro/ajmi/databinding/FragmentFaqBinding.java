/*
 * Gives typed access to the three child views of the fragment_faq layout. Inflation goes through
 * bind, which returns an instance only when all three ids are found and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView faqTextView;

  @NonNull
  public final FrameLayout navView;

  private FragmentFaqBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView faqTextView, @NonNull FrameLayout navView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.faqTextView = faqTextView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the layout's own root comes back. Attaching is done
    // by hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // Look up every required child; on the first missing one, break out with its id.
    int id;
    // Ids are checked in the order back_button, faq_text_view, nav_view. Only the first missing
    // one is ever reported.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.faq_text_view;
      TextView faqTextView = ViewBindings.findChildViewById(rootView, id);
      if (faqTextView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      FrameLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // This cast requires the layout root to be a RelativeLayout; any other class throws here.
      return new FragmentFaqBinding((RelativeLayout) rootView, backButton, faqTextView, navView);
    }
    // id still holds the value set just before the failed lookup, which is what the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
