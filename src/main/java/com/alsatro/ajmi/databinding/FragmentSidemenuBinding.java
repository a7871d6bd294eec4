/*
 * Gives typed, non-null access to the eleven views of the side-menu layout, including one
 * RecyclerView. inflate builds the tree from R.layout.fragment_sidemenu and hands it to bind. bind
 * looks up each view by id in a fixed order and passes them to the private constructor. The first
 * missing id stops bind with a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

/**
 * Every field is set once in the constructor, so an instance is bound to exactly one inflated tree
 * for its whole life.
 */
public final class FragmentSidemenuBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its type is guaranteed by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arabicButton;

  @NonNull
  public final FrameLayout arabicButtonView;

  @NonNull
  public final TextView arabicTV;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView englishButton;

  @NonNull
  public final FrameLayout englishButtonView;

  @NonNull
  public final TextView englishTV;

  @NonNull
  public final RelativeLayout languageView;

  /**
   * Only the view is bound here. Whatever fills the list must be attached to this RecyclerView by
   * the code that uses the binding.
   */
  @NonNull
  public final RecyclerView menuItemRecyclerView;

  @NonNull
  public final FrameLayout navView;

  @NonNull
  public final ImageView userImage;

  /**
   * Only bind calls this constructor. Several ImageView, FrameLayout and TextView parameters sit
   * next to each other, so keeping the argument order aligned with the call in bind is what maps
   * each view to the right field.
   */
  private FragmentSidemenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arabicButton, @NonNull FrameLayout arabicButtonView,
      @NonNull TextView arabicTV, @NonNull ImageView closeButton, @NonNull ImageView englishButton,
      @NonNull FrameLayout englishButtonView, @NonNull TextView englishTV,
      @NonNull RelativeLayout languageView, @NonNull RecyclerView menuItemRecyclerView,
      @NonNull FrameLayout navView, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.arabicButton = arabicButton;
    this.arabicButtonView = arabicButtonView;
    this.arabicTV = arabicTV;
    this.closeButton = closeButton;
    this.englishButton = englishButton;
    this.englishButtonView = englishButtonView;
    this.englishTV = englishTV;
    this.languageView = languageView;
    this.menuItemRecyclerView = menuItemRecyclerView;
    this.navView = navView;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSidemenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSidemenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root itself. A
    // non-null parent still provides the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_sidemenu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSidemenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the id of the view that
      // was not found.
      id = R.id.arabic_button;
      ImageView arabicButton = ViewBindings.findChildViewById(rootView, id);
      if (arabicButton == null) {
        break missingId;
      }

      id = R.id.arabic_button_view;
      FrameLayout arabicButtonView = ViewBindings.findChildViewById(rootView, id);
      if (arabicButtonView == null) {
        break missingId;
      }

      id = R.id.arabicTV;
      TextView arabicTV = ViewBindings.findChildViewById(rootView, id);
      if (arabicTV == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.english_button;
      ImageView englishButton = ViewBindings.findChildViewById(rootView, id);
      if (englishButton == null) {
        break missingId;
      }

      id = R.id.english_button_view;
      FrameLayout englishButtonView = ViewBindings.findChildViewById(rootView, id);
      if (englishButtonView == null) {
        break missingId;
      }

      id = R.id.englishTV;
      TextView englishTV = ViewBindings.findChildViewById(rootView, id);
      if (englishTV == null) {
        break missingId;
      }

      id = R.id.language_view;
      RelativeLayout languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.menu_item_recycler_view;
      RecyclerView menuItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      FrameLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new FragmentSidemenuBinding((RelativeLayout) rootView, arabicButton,
          arabicButtonView, arabicTV, closeButton, englishButton, englishButtonView, englishTV,
          languageView, menuItemRecyclerView, navView, userImage);
    }
    // Names the first missing view, e.g. "com.alsatro.ajmi:id/arabic_button" if that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from ever returning a binding that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
