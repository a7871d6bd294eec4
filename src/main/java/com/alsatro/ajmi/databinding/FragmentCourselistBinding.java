/*
 * Gives typed access to the views of the fragment_courselist layout, which include two
 * RecyclerViews, a search EditText and the header and navigation views. Both inflate overloads end
 * in bind. bind finds each child by id in the listed order and builds an instance only when all
 * are present; otherwise it throws a NullPointerException naming the first absent id.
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

public final class FragmentCourselistBinding implements ViewBinding {
  /**
   * Private root of the tree, exposed as a RelativeLayout through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final RelativeLayout categoryHeader;

  @NonNull
  public final ImageView menuButton;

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
  public final TextView sectionTitle1;

  @NonNull
  public final TextView sectionTitle2;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so each public field
   * here is non-null. The argument order must match the call in bind.
   */
  private FragmentCourselistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull RecyclerView categoriesRecyclerView,
      @NonNull RelativeLayout categoryHeader, @NonNull ImageView menuButton,
      @NonNull FrameLayout navView, @NonNull RecyclerView newCoursesRecyclerView,
      @NonNull ImageView searchBg, @NonNull ImageView searchButton, @NonNull EditText searchEt,
      @NonNull FrameLayout searchView, @NonNull RelativeLayout sectionHeader1,
      @NonNull TextView sectionTitle1, @NonNull TextView sectionTitle2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.categoryHeader = categoryHeader;
    this.menuButton = menuButton;
    this.navView = navView;
    this.newCoursesRecyclerView = newCoursesRecyclerView;
    this.searchBg = searchBg;
    this.searchButton = searchButton;
    this.searchEt = searchEt;
    this.searchView = searchView;
    this.sectionHeader1 = sectionHeader1;
    this.sectionTitle1 = sectionTitle1;
    this.sectionTitle2 = sectionTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned root has no layout parameters from any
   * container.
   */
  @NonNull
  public static FragmentCourselistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns this layout's root. If attachToParent is
    // true, parent must then be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_courselist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every id below. If any view is missing, this method
   * throws instead of returning; if a view has the wrong class, the assignment to its typed local
   * throws a ClassCastException.
   */
  @NonNull
  public static FragmentCourselistBinding bind(@NonNull View rootView) {
    // Look up every required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.categories_recycler_view;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.category_header;
      RelativeLayout categoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeader == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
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

      // The view with id search_et must be an EditText; a plain TextView there would fail at this
      // assignment.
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

      // Every lookup has succeeded when control gets here. The root is cast only now, so a root
      // that is not a RelativeLayout fails here with a ClassCastException.
      return new FragmentCourselistBinding((RelativeLayout) rootView, backButton,
          categoriesRecyclerView, categoryHeader, menuButton, navView, newCoursesRecyclerView,
          searchBg, searchButton, searchEt, searchView, sectionHeader1, sectionTitle1,
          sectionTitle2);
    }
    // Reached only by a break, with id set to the first failed lookup. If section_title2 were the
    // only missing view, the message would end in id/section_title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
