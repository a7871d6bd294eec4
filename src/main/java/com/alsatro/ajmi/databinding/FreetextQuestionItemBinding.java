/*
 * Binds one free-text question row: an option layout, an EditText and a title TextView, under a
 * RelativeLayout root. inflate creates R.layout.freetext_question_item and defers to bind. bind
 * either returns a binding with all three views present or throws.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class FreetextQuestionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final EditText questionFeedbackEt;

  @NonNull
  public final TextView questionTitle;

  /**
   * Private, so every instance passes through bind's presence checks and carries non-null views.
   */
  private FreetextQuestionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout optionLayout, @NonNull EditText questionFeedbackEt,
      @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.optionLayout = optionLayout;
    this.questionFeedbackEt = questionFeedbackEt;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreetextQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreetextQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.freetext_question_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreetextQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, on a break, it names exactly the missing view.
    // For a layout lacking question_title, the first two lookups succeed and the exception reports
    // question_title.
    missingId: {
      id = R.id.option_layout;
      RelativeLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.question_feedback_et;
      EditText questionFeedbackEt = ViewBindings.findChildViewById(rootView, id);
      if (questionFeedbackEt == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      return new FreetextQuestionItemBinding((RelativeLayout) rootView, optionLayout,
          questionFeedbackEt, questionTitle);
    }
    // Resolving the name can itself throw Resources.NotFoundException if the ID is unknown to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
