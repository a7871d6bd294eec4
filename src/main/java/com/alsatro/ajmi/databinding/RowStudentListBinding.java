/*
 * Gives typed access to the eight views of a student list row, all under a LinearLayout root: an
 * evaluate button and its text, a percentage TextView, a separator image, two info containers, a
 * thumbnail and a title. inflate creates R.layout.row_student_list and relies on bind, which looks
 * up every child in a fixed order. bind constructs the binding only when all eight are found.
 * Instances hold final references and perform no further lookups after construction.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class RowStudentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout evaluateButton;

  @NonNull
  public final TextView evaluateTV;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ImageView seperator4;

  @NonNull
  public final LinearLayout studentInfoView;

  @NonNull
  public final RelativeLayout studentInfoViewMain;

  @NonNull
  public final ImageView studentThumbImage;

  @NonNull
  public final TextView studentTitle;

  /**
   * Parameter order matches the argument order in bind, and all nine references must be non-null.
   */
  private RowStudentListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout evaluateButton, @NonNull TextView evaluateTV,
      @NonNull TextView percentage, @NonNull ImageView seperator4,
      @NonNull LinearLayout studentInfoView, @NonNull RelativeLayout studentInfoViewMain,
      @NonNull ImageView studentThumbImage, @NonNull TextView studentTitle) {
    this.rootView = rootView;
    this.evaluateButton = evaluateButton;
    this.evaluateTV = evaluateTV;
    this.percentage = percentage;
    this.seperator4 = seperator4;
    this.studentInfoView = studentInfoView;
    this.studentInfoViewMain = studentInfoViewMain;
    this.studentThumbImage = studentThumbImage;
    this.studentTitle = studentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind passed in, which is rootView after its cast.
    return rootView;
  }

  @NonNull
  public static RowStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root as the row's LinearLayout even when
    // attaching; with attachToRoot true, bind would receive parent instead.
    View root = inflater.inflate(R.layout.row_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStudentListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, from evaluate_button to student_title, and the first null
    // stops the chain. A row missing student_info_view throws naming that ID after four successful
    // lookups, and the last three views are never searched.
    missingId: {
      id = R.id.evaluate_button;
      FrameLayout evaluateButton = ViewBindings.findChildViewById(rootView, id);
      if (evaluateButton == null) {
        break missingId;
      }

      id = R.id.evaluateTV;
      TextView evaluateTV = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTV == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.seperator4;
      ImageView seperator4 = ViewBindings.findChildViewById(rootView, id);
      if (seperator4 == null) {
        break missingId;
      }

      id = R.id.student_info_view;
      LinearLayout studentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (studentInfoView == null) {
        break missingId;
      }

      id = R.id.student_info_view_main;
      RelativeLayout studentInfoViewMain = ViewBindings.findChildViewById(rootView, id);
      if (studentInfoViewMain == null) {
        break missingId;
      }

      id = R.id.student_thumb_image;
      ImageView studentThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (studentThumbImage == null) {
        break missingId;
      }

      id = R.id.student_title;
      TextView studentTitle = ViewBindings.findChildViewById(rootView, id);
      if (studentTitle == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; a root that is not a LinearLayout still fails
      // here with ClassCastException.
      return new RowStudentListBinding((LinearLayout) rootView, evaluateButton, evaluateTV,
          percentage, seperator4, studentInfoView, studentInfoViewMain, studentThumbImage,
          studentTitle);
    }
    // id holds whichever ID failed, and getResourceName resolves it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
