/*
 * Provides typed fields for an instructor list row: name text, thumbnail image and a FrameLayout,
 * rooted in a LinearLayout. Callers obtain it either through inflate, which inflates
 * R.layout.instructor_list_item and calls bind, or through bind directly on an existing view.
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

public final class InstructorListItemBinding implements ViewBinding {
  /**
   * Same object as the one returned by getRoot; kept private so the root is read only through that
   * method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView instructorName;

  @NonNull
  public final ImageView instructorThumbImage;

  @NonNull
  public final FrameLayout instructorView;

  private InstructorListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView instructorName, @NonNull ImageView instructorThumbImage,
      @NonNull FrameLayout instructorView) {
    this.rootView = rootView;
    this.instructorName = instructorName;
    this.instructorThumbImage = instructorThumbImage;
    this.instructorView = instructorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned View the row itself. If attachToParent were forwarded,
    // inflate would return parent, and bind would then search and cast parent instead of the row.
    View root = inflater.inflate(R.layout.instructor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructorListItemBinding bind(@NonNull View rootView) {
    int id;
    // The three IDs are checked in order, and the first missing one ends the search. A row without
    // instructorView, for example, passes the name and thumbnail checks and then throws naming
    // instructorView.
    missingId: {
      id = R.id.instructor_name;
      TextView instructorName = ViewBindings.findChildViewById(rootView, id);
      if (instructorName == null) {
        break missingId;
      }

      id = R.id.instructor_thumb_image;
      ImageView instructorThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (instructorThumbImage == null) {
        break missingId;
      }

      id = R.id.instructorView;
      FrameLayout instructorView = ViewBindings.findChildViewById(rootView, id);
      if (instructorView == null) {
        break missingId;
      }

      return new InstructorListItemBinding((LinearLayout) rootView, instructorName,
          instructorThumbImage, instructorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
