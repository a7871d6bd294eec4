/*
 * Gives typed access to the seven views of the fragment_instructorslist layout, including one
 * RecyclerView, under a RelativeLayout root. Either inflate overload builds the tree and passes
 * its root to bind. bind looks up each id in field order and calls the private constructor only
 * when all seven are found; otherwise it throws an exception naming the first missing id.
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

public final class FragmentInstructorslistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView instructorsRecyclerView;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView navLogoImage;

  @NonNull
  public final FrameLayout navView;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Private; only bind calls it, after checking every view for null.
   */
  private FragmentInstructorslistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout header,
      @NonNull RecyclerView instructorsRecyclerView, @NonNull ImageView menuButton,
      @NonNull ImageView navLogoImage, @NonNull FrameLayout navView,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.instructorsRecyclerView = instructorsRecyclerView;
    this.menuButton = menuButton;
    this.navLogoImage = navLogoImage;
    this.navView = navView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructorslistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructorslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent;
    // attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_instructorslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructorslistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.instructors_recycler_view;
      RecyclerView instructorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (instructorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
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

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout's top element
      // to be a RelativeLayout.
      return new FragmentInstructorslistBinding((RelativeLayout) rootView, backButton, header,
          instructorsRecyclerView, menuButton, navLogoImage, navView, sectionTitle);
    }
    // If back_button and header exist but instructors_recycler_view does not, id still holds
    // R.id.instructors_recycler_view at the break, so the message names it and the four ids after
    // it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
