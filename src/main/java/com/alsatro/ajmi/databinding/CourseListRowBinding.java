/*
 * Binds the course_list_row layout, a LinearLayout root, to seven typed final fields. These form
 * two parallel sets: a regular course frame with name, date and thumbnail, and a featured frame
 * with its own name and thumbnail. Both inflate overloads delegate to bind. bind needs every one
 * of the seven children, so the regular and featured views must always exist together in the
 * layout.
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

public final class CourseListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the regular set has a date view; the featured set binds just a name and a thumbnail.
   */
  @NonNull
  public final TextView courseDate;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView courseThumbImage;

  @NonNull
  public final FrameLayout courseView;

  @NonNull
  public final FrameLayout courseViewFeatured;

  @NonNull
  public final TextView featuredCourseName;

  @NonNull
  public final ImageView featuredCourseThumbImage;

  private CourseListRowBinding(@NonNull LinearLayout rootView, @NonNull TextView courseDate,
      @NonNull TextView courseName, @NonNull ImageView courseThumbImage,
      @NonNull FrameLayout courseView, @NonNull FrameLayout courseViewFeatured,
      @NonNull TextView featuredCourseName, @NonNull ImageView featuredCourseThumbImage) {
    this.rootView = rootView;
    this.courseDate = courseDate;
    this.courseName = courseName;
    this.courseThumbImage = courseThumbImage;
    this.courseView = courseView;
    this.courseViewFeatured = courseViewFeatured;
    this.featuredCourseName = featuredCourseName;
    this.featuredCourseThumbImage = featuredCourseThumbImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the parent only sets layout params. Attaching afterwards keeps the
    // returned view as the LinearLayout root.
    View root = inflater.inflate(R.layout.course_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The regular views are searched before the featured ones: course_date, course_name,
    // course_thumb_image, courseView, then courseViewFeatured, featured_course_name,
    // featured_course_thumb_image. The first one absent ends the search.
    missingId: {
      id = R.id.course_date;
      TextView courseDate = ViewBindings.findChildViewById(rootView, id);
      if (courseDate == null) {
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

      // Ids here mix camelCase (courseView, courseViewFeatured) and snake_case, and each must
      // match the layout exactly for the lookup to succeed.
      id = R.id.courseViewFeatured;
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

      // The cast requires a LinearLayout root. As in the category row, the root has no field of
      // its own beyond rootView.
      return new CourseListRowBinding((LinearLayout) rootView, courseDate, courseName,
          courseThumbImage, courseView, courseViewFeatured, featuredCourseName,
          featuredCourseThumbImage);
    }
    // id names the failed lookup. For example, a layout lacking only featured_course_name yields a
    // message naming that id after the first five lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
