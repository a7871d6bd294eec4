/*
 * Gives typed access to seventeen views of the fragment_home layout under a RelativeLayout root,
 * among them three RecyclerViews, an EditText, three section header layouts and three title
 * TextViews. The inflate overloads and bind form one path: inflating builds the tree, then bind
 * looks up each id in field order and passes the results with the root to the private constructor.
 * The public fields are final, so each stays tied to the view found at bind time. A missing view
 * fails the whole bind rather than leaving a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final RecyclerView featuredCoursesRecyclerView;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView navLogoImage;

  @NonNull
  public final FrameLayout navView;

  @NonNull
  public final RecyclerView newCoursesRecyclerView;

  @NonNull
  public final ImageView searchBg;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final FrameLayout searchView;

  @NonNull
  public final RelativeLayout sectionHeader1;

  @NonNull
  public final RelativeLayout sectionHeader2;

  @NonNull
  public final RelativeLayout sectionHeader3;

  @NonNull
  public final TextView sectionTitle1;

  @NonNull
  public final TextView sectionTitle2;

  @NonNull
  public final TextView sectionTitle3;

  /**
   * Private, so the only way to build one is through bind, which passes views it has already
   * checked for null.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull RecyclerView categoriesRecyclerView,
      @NonNull RecyclerView featuredCoursesRecyclerView, @NonNull ImageView menuButton,
      @NonNull ImageView navLogoImage, @NonNull FrameLayout navView,
      @NonNull RecyclerView newCoursesRecyclerView, @NonNull ImageView searchBg,
      @NonNull ImageView searchButton, @NonNull EditText searchEt, @NonNull FrameLayout searchView,
      @NonNull RelativeLayout sectionHeader1, @NonNull RelativeLayout sectionHeader2,
      @NonNull RelativeLayout sectionHeader3, @NonNull TextView sectionTitle1,
      @NonNull TextView sectionTitle2, @NonNull TextView sectionTitle3) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.featuredCoursesRecyclerView = featuredCoursesRecyclerView;
    this.menuButton = menuButton;
    this.navLogoImage = navLogoImage;
    this.navView = navView;
    this.newCoursesRecyclerView = newCoursesRecyclerView;
    this.searchBg = searchBg;
    this.searchButton = searchButton;
    this.searchEt = searchEt;
    this.searchView = searchView;
    this.sectionHeader1 = sectionHeader1;
    this.sectionHeader2 = sectionHeader2;
    this.sectionHeader3 = sectionHeader3;
    this.sectionTitle1 = sectionTitle1;
    this.sectionTitle2 = sectionTitle2;
    this.sectionTitle3 = sectionTitle3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; parent, when given, still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag needs a non-null parent, because the root is added to it directly before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      // The generic lookup result is cast to the declared type on assignment. If the layout gives
      // this id a view of another class, a ClassCastException is thrown here instead of the
      // missing-view exception.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.categories_recycler_view;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.featured_courses_recycler_view;
      RecyclerView featuredCoursesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuredCoursesRecyclerView == null) {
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

      id = R.id.new_courses_recycler_view;
      RecyclerView newCoursesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newCoursesRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_bg;
      ImageView searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_view;
      FrameLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.section_header1;
      RelativeLayout sectionHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader1 == null) {
        break missingId;
      }

      id = R.id.section_header2;
      RelativeLayout sectionHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader2 == null) {
        break missingId;
      }

      id = R.id.section_header3;
      RelativeLayout sectionHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader3 == null) {
        break missingId;
      }

      id = R.id.section_title1;
      TextView sectionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle1 == null) {
        break missingId;
      }

      id = R.id.section_title2;
      TextView sectionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle2 == null) {
        break missingId;
      }

      id = R.id.section_title3;
      TextView sectionTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle3 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast requires the layout's
      // top element to be a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, backButton, categoriesRecyclerView,
          featuredCoursesRecyclerView, menuButton, navLogoImage, navView, newCoursesRecyclerView,
          searchBg, searchButton, searchEt, searchView, sectionHeader1, sectionHeader2,
          sectionHeader3, sectionTitle1, sectionTitle2, sectionTitle3);
    }
    // getResourceName gives the full package:type/entry name of the id. If search_et is absent, id
    // still holds R.id.search_et at the break, so the message names it and the seven views after
    // it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
