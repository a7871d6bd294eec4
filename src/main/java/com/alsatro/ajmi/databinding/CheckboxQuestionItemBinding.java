/*
 * Binds the checkbox_question_item layout, a RelativeLayout root holding an image and a title
 * text, to two typed final fields. Both inflate overloads delegate to bind, which finds the two
 * children by id. bind either builds the binding or throws, naming whichever child is missing
 * first.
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

public final class CheckboxQuestionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView, not a CheckBox, so any checked state has to be shown through the image the
   * caller sets.
   */
  @NonNull
  public final ImageView questionCheckbox;

  @NonNull
  public final TextView questionTitle;

  private CheckboxQuestionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView questionCheckbox, @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.questionCheckbox = questionCheckbox;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then optionally added to the parent, so bind always receives the inflated
    // RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.checkbox_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxQuestionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // question_checkbox is searched first, so it is the one reported if both views are missing.
      id = R.id.question_checkbox;
      ImageView questionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (questionCheckbox == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new CheckboxQuestionItemBinding((RelativeLayout) rootView, questionCheckbox,
          questionTitle);
    }
    // id still holds the lookup that broke out, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
