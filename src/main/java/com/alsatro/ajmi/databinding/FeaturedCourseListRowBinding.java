/*
 * Gives typed access to a list row layout whose LinearLayout root holds a FrameLayout, a TextView
 * and an ImageView. The inflate overloads build the tree and pass it to bind. bind looks up all
 * three children in a fixed order and fails on the first absent one, so the public fields are
 * always set once a binding exists.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class FeaturedCourseListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout courseViewFeatured;

  @NonNull
  public final TextView featuredCourseName;

  @NonNull
  public final ImageView featuredCourseThumbImage;

  private FeaturedCourseListRowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout courseViewFeatured, @NonNull TextView featuredCourseName,
      @NonNull ImageView featuredCourseThumbImage) {
    this.rootView = rootView;
    this.courseViewFeatured = courseViewFeatured;
    this.featuredCourseName = featuredCourseName;
    this.featuredCourseThumbImage = featuredCourseThumbImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance that bind was given, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FeaturedCourseListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the inflated root, so whoever attaches
    // it must supply them if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedCourseListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.featured_course_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedCourseListRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.courseViewFeatured;
      // findChildViewById is generic, so the FrameLayout type is enforced only by the implicit
      // cast at this assignment. A view of another type under this id throws ClassCastException
      // here rather than producing null.
      FrameLayout courseViewFeatured = ViewBindings.findChildViewById(rootView, id);
      if (courseViewFeatured == null) {
        break missingId;
      }

      id = R.id.featured_course_name;
      TextView featuredCourseName = ViewBindings.findChildViewById(rootView, id);
      if (featuredCourseName == null) {
        break missingId;
      }

      id = R.id.featured_course_thumb_image;
      ImageView featuredCourseThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (featuredCourseThumbImage == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; a root of another type passed
      // straight to bind throws ClassCastException.
      return new FeaturedCourseListRowBinding((LinearLayout) rootView, courseViewFeatured,
          featuredCourseName, featuredCourseThumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
