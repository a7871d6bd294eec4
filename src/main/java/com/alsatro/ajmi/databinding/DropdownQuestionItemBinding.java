/*
 * Binds the dropdown_question_item layout, a RelativeLayout root, to an image, an option container
 * and two text views. The inflate overloads inflate the layout detached and pass the root to bind.
 * bind finds each child by id in a fixed order and either returns the full binding or throws,
 * naming the first missing view.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class DropdownQuestionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dropdownIv;

  @NonNull
  public final RelativeLayout optionLayout;

  /**
   * Uses the same question_title id as the checkbox question row. Each binding searches only its
   * own root, so the shared id does not cross between the two layouts.
   */
  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView ratingTitle;

  private DropdownQuestionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dropdownIv, @NonNull RelativeLayout optionLayout,
      @NonNull TextView questionTitle, @NonNull TextView ratingTitle) {
    this.rootView = rootView;
    this.dropdownIv = dropdownIv;
    this.optionLayout = optionLayout;
    this.questionTitle = questionTitle;
    this.ratingTitle = ratingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to the parent only when asked, so bind always receives this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.dropdown_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownQuestionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // dropdown_iv, option_layout, question_title and rating_title are searched in that order. If
    // option_layout is missing, the search stops there and the two text views are never looked up.
    missingId: {
      id = R.id.dropdown_iv;
      ImageView dropdownIv = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIv == null) {
        break missingId;
      }

      id = R.id.option_layout;
      RelativeLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.rating_title;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout;
      // optionLayout is a separate child, not the root.
      return new DropdownQuestionItemBinding((RelativeLayout) rootView, dropdownIv, optionLayout,
          questionTitle, ratingTitle);
    }
    // Reached only via a break, with id holding the failed lookup, whose resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
