/*
 * Binds the category_list_row layout, a LinearLayout root with a name text, a thumbnail image and
 * a frame, to typed final fields. The inflate overloads inflate the layout detached and delegate
 * to bind. bind resolves each child by id and either returns a complete binding or throws, naming
 * the first missing view.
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

public final class CategoryListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView categoryThumbImage;

  @NonNull
  public final FrameLayout categoryView;

  private CategoryListRowBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName,
      @NonNull ImageView categoryThumbImage, @NonNull FrameLayout categoryView) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categoryThumbImage = categoryThumbImage;
    this.categoryView = categoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the view is added
    // explicitly, so the returned root is always the inflated row.
    View root = inflater.inflate(R.layout.category_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in the order category_name, category_thumb_image, categoryView. If only
    // categoryView is missing, the first two succeed and the exception names categoryView.
    missingId: {
      id = R.id.category_name;
      // findChildViewById returns a generic type, so a view whose class does not match TextView
      // fails with ClassCastException at this assignment.
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_thumb_image;
      ImageView categoryThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryThumbImage == null) {
        break missingId;
      }

      id = R.id.categoryView;
      FrameLayout categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Unlike the tab and splash
      // bindings, no field other than rootView refers to the root.
      return new CategoryListRowBinding((LinearLayout) rootView, categoryName, categoryThumbImage,
          categoryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
