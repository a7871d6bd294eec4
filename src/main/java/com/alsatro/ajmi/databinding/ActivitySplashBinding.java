/*
 * Binds the activity_splash layout, a RelativeLayout root holding two buttons, to one final field
 * per view. Both inflate overloads inflate the layout detached and pass the root to bind. bind
 * resolves each button by id and throws, naming the first one it cannot find.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button arabicButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button englishButton;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull Button arabicButton,
      @NonNull RelativeLayout container, @NonNull Button englishButton) {
    this.rootView = rootView;
    this.arabicButton = arabicButton;
    this.container = container;
    this.englishButton = englishButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the returned view as the inflated
    // root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // arabic_button is checked before english_button, so if both are missing, the exception
      // names arabic_button only.
      id = R.id.arabic_button;
      Button arabicButton = ViewBindings.findChildViewById(rootView, id);
      if (arabicButton == null) {
        break missingId;
      }

      // container is the root itself, taken by a cast rather than a search, so container and
      // getRoot() return the same RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.english_button;
      Button englishButton = ViewBindings.findChildViewById(rootView, id);
      if (englishButton == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, arabicButton, container,
          englishButton);
    }
    // Runs only after a break, with id left at the lookup that failed. The result is rethrown as a
    // NullPointerException carrying that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
