/*
 * Binds the course_list_item_row layout, a CardView root, to ten typed final fields covering the
 * course texts, the thumbnail, several containers and a separate no-item view with its title. The
 * inflate overloads inflate the layout detached and pass it to bind. bind resolves all ten
 * children in a fixed order. A single missing view aborts the whole binding, so the main content
 * and the no-item view must both be present in every version of the layout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class CourseListItemRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView courseAmount;

  @NonNull
  public final TextView courseDate;

  @NonNull
  public final RelativeLayout courseListMainView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView courseThumbImage;

  @NonNull
  public final FrameLayout courseView;

  @NonNull
  public final RelativeLayout infoView;

  @NonNull
  public final TextView instructorName;

  @NonNull
  public final TextView noItemTitle;

  /**
   * Bound alongside the course views rather than instead of them. Whatever switches between them
   * must change visibility, because both views always exist.
   */
  @NonNull
  public final RelativeLayout noItemView;

  private CourseListItemRowBinding(@NonNull CardView rootView, @NonNull TextView courseAmount,
      @NonNull TextView courseDate, @NonNull RelativeLayout courseListMainView,
      @NonNull TextView courseName, @NonNull ImageView courseThumbImage,
      @NonNull FrameLayout courseView, @NonNull RelativeLayout infoView,
      @NonNull TextView instructorName, @NonNull TextView noItemTitle,
      @NonNull RelativeLayout noItemView) {
    this.rootView = rootView;
    this.courseAmount = courseAmount;
    this.courseDate = courseDate;
    this.courseListMainView = courseListMainView;
    this.courseName = courseName;
    this.courseThumbImage = courseThumbImage;
    this.courseView = courseView;
    this.infoView = infoView;
    this.instructorName = instructorName;
    this.noItemTitle = noItemTitle;
    this.noItemView = noItemView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view separately keeps the return value as the inflated CardView, since inflating
    // with true would return the parent.
    View root = inflater.inflate(R.layout.course_list_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListItemRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Ten lookups run in field order, from course_amount through no_item_view. If only info_view
    // is missing, the six earlier lookups succeed, the loop breaks there, and the later three are
    // never attempted.
    missingId: {
      id = R.id.course_amount;
      // Each find has to match its declared widget class, because the generic result is cast at
      // the assignment. A TextView id pointing at an ImageView fails here with ClassCastException,
      // not with the missing-view exception.
      TextView courseAmount = ViewBindings.findChildViewById(rootView, id);
      if (courseAmount == null) {
        break missingId;
      }

      id = R.id.course_date;
      TextView courseDate = ViewBindings.findChildViewById(rootView, id);
      if (courseDate == null) {
        break missingId;
      }

      id = R.id.course_list_main_view;
      RelativeLayout courseListMainView = ViewBindings.findChildViewById(rootView, id);
      if (courseListMainView == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_thumb_image;
      ImageView courseThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (courseThumbImage == null) {
        break missingId;
      }

      id = R.id.courseView;
      FrameLayout courseView = ViewBindings.findChildViewById(rootView, id);
      if (courseView == null) {
        break missingId;
      }

      id = R.id.info_view;
      RelativeLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.instructor_name;
      TextView instructorName = ViewBindings.findChildViewById(rootView, id);
      if (instructorName == null) {
        break missingId;
      }

      id = R.id.no_item_title;
      TextView noItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (noItemTitle == null) {
        break missingId;
      }

      id = R.id.no_item_view;
      RelativeLayout noItemView = ViewBindings.findChildViewById(rootView, id);
      if (noItemView == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup and must be a CardView. None of the ten
      // named fields refers to it, so callers reach it only through getRoot().
      return new CourseListItemRowBinding((CardView) rootView, courseAmount, courseDate,
          courseListMainView, courseName, courseThumbImage, courseView, infoView, instructorName,
          noItemTitle, noItemView);
    }
    // Reports only the id of the lookup that broke out. After changing the layout, a second
    // missing view shows up only once the first is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
