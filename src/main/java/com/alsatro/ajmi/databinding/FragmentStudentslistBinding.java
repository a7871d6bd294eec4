/*
 * Gives typed, non-null access to the six views of the students-list layout, including a
 * RecyclerView. inflate builds the tree from R.layout.fragment_studentslist and calls bind. bind
 * finds each view by id in order, stops with a NullPointerException naming the first id it cannot
 * find, and otherwise builds the binding through the private constructor.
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
 * Fields are fixed at construction, so one binding always refers to the tree it was created from.
 */
public final class FragmentStudentslistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final FrameLayout navView;

  @NonNull
  public final RecyclerView studentsRecyclerView;

  /**
   * Only bind calls this constructor. The argument order must match that call, since the two
   * ImageView parameters, backButton and menuButton, could be swapped without a compile error.
   */
  private FragmentStudentslistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView courseTitle, @NonNull RelativeLayout header,
      @NonNull ImageView menuButton, @NonNull FrameLayout navView,
      @NonNull RecyclerView studentsRecyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.courseTitle = courseTitle;
    this.header = header;
    this.menuButton = menuButton;
    this.navView = navView;
    this.studentsRecyclerView = studentsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentslistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Any non-null parent still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_studentslist, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentslistBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Because id is set before each search, a failed search leaves id naming the absent view for
      // the error path.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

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

      id = R.id.nav_view;
      FrameLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.students_recycler_view;
      RecyclerView studentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (studentsRecyclerView == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentStudentslistBinding((RelativeLayout) rootView, backButton, courseTitle,
          header, menuButton, navView, studentsRecyclerView);
    }
    // The message names the first view not found, e.g. "com.alsatro.ajmi:id/course_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive either a complete binding or this exception, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
