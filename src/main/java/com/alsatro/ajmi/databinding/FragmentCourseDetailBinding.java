/*
 * Gives typed access to the views of the fragment_course_detail layout, so callers do not need
 * their own id lookups. Both inflate overloads build the view tree and end in bind; a caller that
 * already has an inflated root can call bind directly. bind looks up each child by id in a fixed
 * order and calls the private constructor only once all of them are found. As a result, every
 * public field of an instance refers to a real view. If any id is absent, bind throws a
 * NullPointerException naming the first missing id, so callers never get a partial binding.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class FragmentCourseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is final and set once by the constructor. Because bind
   * reaches the constructor only after every lookup succeeded, none of these fields can be null on
   * a constructed instance.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView courseDateTV;

  @NonNull
  public final TextView courseTimeTV;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final LinearLayout dataView1;

  @NonNull
  public final LinearLayout dataView2;

  @NonNull
  public final RelativeLayout detailDataView;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final TextView detailsTextView;

  @NonNull
  public final TextView discountedPriceText;

  @NonNull
  public final ImageView durationImage;

  @NonNull
  public final RelativeLayout durationView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout instructorInfoView;

  @NonNull
  public final RelativeLayout instructorInfoViewMain;

  @NonNull
  public final TextView instructorName;

  @NonNull
  public final ImageView instructorThumbImage;

  @NonNull
  public final TextView instructorTitle;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final RecyclerView moreCoursesRecyclerView;

  @NonNull
  public final FrameLayout navView;

  @NonNull
  public final RelativeLayout objectiveLayout;

  @NonNull
  public final TextView objectiveTv;

  @NonNull
  public final RelativeLayout outlineLayout;

  @NonNull
  public final TextView outlinesTv;

  @NonNull
  public final RelativeLayout overviewLayout;

  @NonNull
  public final TextView overviewTv;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RelativeLayout priceView;

  @NonNull
  public final FrameLayout registerButton;

  @NonNull
  public final TextView registerSuccessTV;

  @NonNull
  public final TextView registerTV;

  @NonNull
  public final RelativeLayout seatsLeftView;

  @NonNull
  public final ImageView seatsleftImage;

  @NonNull
  public final RelativeLayout sectionHeader;

  @NonNull
  public final ImageView seperator1;

  @NonNull
  public final ImageView seperator2;

  @NonNull
  public final ImageView seperator3;

  @NonNull
  public final ImageView seperator4;

  @NonNull
  public final ImageView slider1;

  @NonNull
  public final ImageView slider2;

  @NonNull
  public final ImageView slider3;

  @NonNull
  public final RatingBar starRating;

  @NonNull
  public final TextView subSectionTitle;

  @NonNull
  public final ImageView topImage;

  /**
   * Kept private so that bind is the only way to create an instance. That keeps the non-null
   * guarantee on the fields. The argument order must match the call in bind exactly, because many
   * arguments share a type; swapping two TextViews would compile but bind the wrong views.
   */
  private FragmentCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView courseDateTV,
      @NonNull TextView courseTimeTV, @NonNull TextView courseTitle,
      @NonNull LinearLayout dataView1, @NonNull LinearLayout dataView2,
      @NonNull RelativeLayout detailDataView, @NonNull RelativeLayout detailsLayout,
      @NonNull TextView detailsTextView, @NonNull TextView discountedPriceText,
      @NonNull ImageView durationImage, @NonNull RelativeLayout durationView,
      @NonNull RelativeLayout header, @NonNull LinearLayout instructorInfoView,
      @NonNull RelativeLayout instructorInfoViewMain, @NonNull TextView instructorName,
      @NonNull ImageView instructorThumbImage, @NonNull TextView instructorTitle,
      @NonNull ImageView menuButton, @NonNull RecyclerView moreCoursesRecyclerView,
      @NonNull FrameLayout navView, @NonNull RelativeLayout objectiveLayout,
      @NonNull TextView objectiveTv, @NonNull RelativeLayout outlineLayout,
      @NonNull TextView outlinesTv, @NonNull RelativeLayout overviewLayout,
      @NonNull TextView overviewTv, @NonNull TextView priceText,
      @NonNull RelativeLayout priceView, @NonNull FrameLayout registerButton,
      @NonNull TextView registerSuccessTV, @NonNull TextView registerTV,
      @NonNull RelativeLayout seatsLeftView, @NonNull ImageView seatsleftImage,
      @NonNull RelativeLayout sectionHeader, @NonNull ImageView seperator1,
      @NonNull ImageView seperator2, @NonNull ImageView seperator3,
      @NonNull ImageView seperator4, @NonNull ImageView slider1, @NonNull ImageView slider2,
      @NonNull ImageView slider3, @NonNull RatingBar starRating,
      @NonNull TextView subSectionTitle, @NonNull ImageView topImage) {
    // Plain field assignment with no lookups or checks here. All validation has already happened
    // in bind before this constructor runs.
    this.rootView = rootView;
    this.backButton = backButton;
    this.courseDateTV = courseDateTV;
    this.courseTimeTV = courseTimeTV;
    this.courseTitle = courseTitle;
    this.dataView1 = dataView1;
    this.dataView2 = dataView2;
    this.detailDataView = detailDataView;
    this.detailsLayout = detailsLayout;
    this.detailsTextView = detailsTextView;
    this.discountedPriceText = discountedPriceText;
    this.durationImage = durationImage;
    this.durationView = durationView;
    this.header = header;
    this.instructorInfoView = instructorInfoView;
    this.instructorInfoViewMain = instructorInfoViewMain;
    this.instructorName = instructorName;
    this.instructorThumbImage = instructorThumbImage;
    this.instructorTitle = instructorTitle;
    this.menuButton = menuButton;
    this.moreCoursesRecyclerView = moreCoursesRecyclerView;
    this.navView = navView;
    this.objectiveLayout = objectiveLayout;
    this.objectiveTv = objectiveTv;
    this.outlineLayout = outlineLayout;
    this.outlinesTv = outlinesTv;
    this.overviewLayout = overviewLayout;
    this.overviewTv = overviewTv;
    this.priceText = priceText;
    this.priceView = priceView;
    this.registerButton = registerButton;
    this.registerSuccessTV = registerSuccessTV;
    this.registerTV = registerTV;
    this.seatsLeftView = seatsLeftView;
    this.seatsleftImage = seatsleftImage;
    this.sectionHeader = sectionHeader;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.seperator3 = seperator3;
    this.seperator4 = seperator4;
    this.slider1 = slider1;
    this.slider2 = slider2;
    this.slider3 = slider3;
    this.starRating = starRating;
    this.subSectionTitle = subSectionTitle;
    this.topImage = topImage;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, which is valid only
   * because bind casts the root to that type before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout parameters from a container. The
   * result is not attached to anything. It suits a caller that will add the view itself.
   */
  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView would otherwise
   * throw. When attachToParent is false, parent may be null and is only passed through to the
   * inflater.
   */
  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater returns the layout's own root rather
    // than the parent. That matters because bind expects the RelativeLayout root, not the
    // container. The parent is still passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_course_detail, parent, false);
    // Attaching happens after inflation, as a separate step, which gives the same end result as
    // letting the inflater attach. This still keeps root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the root whether or not it was attached. A missing child therefore
    // fails here with the id named, even after the view was already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains every required id.
   * ViewBindings.findChildViewById returns null when no matching view exists. If the view found
   * for an id has a different class than the local it is assigned to, the implicit cast throws a
   * ClassCastException rather than reaching the missing-id path.
   */
  @NonNull
  public static FragmentCourseDetailBinding bind(@NonNull View rootView) {
    // Look up every required child; on the first missing one, break out with its id.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error code after the block. Before each jump, id is left holding the id that failed, which
    // is what the error message reports.
    missingId: {
      // id is reassigned before each lookup, not just once, so that after a break it always holds
      // the failing id rather than an earlier one.
      id = R.id.back_button;
      // The lookup result is typed by the local variable it is assigned to. If two views share
      // this id, the one found first in the tree search is used.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // For example, if back_button is found but course_dateTV is not, id is R.id.course_dateTV at
      // the break. The thrown message then names course_dateTV, and none of the later ids are
      // checked at all.
      id = R.id.course_dateTV;
      TextView courseDateTV = ViewBindings.findChildViewById(rootView, id);
      if (courseDateTV == null) {
        break missingId;
      }

      id = R.id.course_timeTV;
      TextView courseTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (courseTimeTV == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.data_view1;
      LinearLayout dataView1 = ViewBindings.findChildViewById(rootView, id);
      if (dataView1 == null) {
        break missingId;
      }

      id = R.id.data_view2;
      LinearLayout dataView2 = ViewBindings.findChildViewById(rootView, id);
      if (dataView2 == null) {
        break missingId;
      }

      id = R.id.detail_data_view;
      RelativeLayout detailDataView = ViewBindings.findChildViewById(rootView, id);
      if (detailDataView == null) {
        break missingId;
      }

      id = R.id.details_layout;
      RelativeLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.details_text_view;
      TextView detailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextView == null) {
        break missingId;
      }

      id = R.id.discounted_price_text;
      TextView discountedPriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountedPriceText == null) {
        break missingId;
      }

      id = R.id.duration_image;
      ImageView durationImage = ViewBindings.findChildViewById(rootView, id);
      if (durationImage == null) {
        break missingId;
      }

      id = R.id.duration_view;
      RelativeLayout durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.instructor_info_view;
      LinearLayout instructorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (instructorInfoView == null) {
        break missingId;
      }

      id = R.id.instructor_info_view_main;
      RelativeLayout instructorInfoViewMain = ViewBindings.findChildViewById(rootView, id);
      if (instructorInfoViewMain == null) {
        break missingId;
      }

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

      id = R.id.instructor_title;
      TextView instructorTitle = ViewBindings.findChildViewById(rootView, id);
      if (instructorTitle == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // A missing RecyclerView fails the whole bind just like a missing TextView. No child is
      // optional in this layout binding.
      id = R.id.more_courses_recycler_view;
      RecyclerView moreCoursesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moreCoursesRecyclerView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      FrameLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.objective_layout;
      RelativeLayout objectiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (objectiveLayout == null) {
        break missingId;
      }

      id = R.id.objective_tv;
      TextView objectiveTv = ViewBindings.findChildViewById(rootView, id);
      if (objectiveTv == null) {
        break missingId;
      }

      id = R.id.outline_layout;
      RelativeLayout outlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (outlineLayout == null) {
        break missingId;
      }

      id = R.id.outlines_tv;
      TextView outlinesTv = ViewBindings.findChildViewById(rootView, id);
      if (outlinesTv == null) {
        break missingId;
      }

      id = R.id.overview_layout;
      RelativeLayout overviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (overviewLayout == null) {
        break missingId;
      }

      id = R.id.overview_tv;
      TextView overviewTv = ViewBindings.findChildViewById(rootView, id);
      if (overviewTv == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price_view;
      RelativeLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.register_button;
      FrameLayout registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_successTV;
      TextView registerSuccessTV = ViewBindings.findChildViewById(rootView, id);
      if (registerSuccessTV == null) {
        break missingId;
      }

      id = R.id.registerTV;
      TextView registerTV = ViewBindings.findChildViewById(rootView, id);
      if (registerTV == null) {
        break missingId;
      }

      id = R.id.seats_left_view;
      RelativeLayout seatsLeftView = ViewBindings.findChildViewById(rootView, id);
      if (seatsLeftView == null) {
        break missingId;
      }

      id = R.id.seatsleft_image;
      ImageView seatsleftImage = ViewBindings.findChildViewById(rootView, id);
      if (seatsleftImage == null) {
        break missingId;
      }

      id = R.id.section_header;
      RelativeLayout sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.seperator1;
      ImageView seperator1 = ViewBindings.findChildViewById(rootView, id);
      if (seperator1 == null) {
        break missingId;
      }

      id = R.id.seperator2;
      ImageView seperator2 = ViewBindings.findChildViewById(rootView, id);
      if (seperator2 == null) {
        break missingId;
      }

      id = R.id.seperator3;
      ImageView seperator3 = ViewBindings.findChildViewById(rootView, id);
      if (seperator3 == null) {
        break missingId;
      }

      id = R.id.seperator4;
      ImageView seperator4 = ViewBindings.findChildViewById(rootView, id);
      if (seperator4 == null) {
        break missingId;
      }

      id = R.id.slider1;
      ImageView slider1 = ViewBindings.findChildViewById(rootView, id);
      if (slider1 == null) {
        break missingId;
      }

      id = R.id.slider2;
      ImageView slider2 = ViewBindings.findChildViewById(rootView, id);
      if (slider2 == null) {
        break missingId;
      }

      id = R.id.slider3;
      ImageView slider3 = ViewBindings.findChildViewById(rootView, id);
      if (slider3 == null) {
        break missingId;
      }

      // The local type RatingBar fixes what the view with id star_rating must be; any other widget
      // class there fails with a cast error at this assignment.
      id = R.id.star_rating;
      RatingBar starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.sub_section_title;
      TextView subSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subSectionTitle == null) {
        break missingId;
      }

      // This is the last lookup. Only when it succeeds does control fall through to the
      // constructor call, so reaching that call means every earlier lookup also succeeded.
      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups. A root of any other class
      // passes the lookups but throws a ClassCastException at this point.
      return new FragmentCourseDetailBinding((RelativeLayout) rootView, backButton, courseDateTV,
          courseTimeTV, courseTitle, dataView1, dataView2, detailDataView, detailsLayout,
          detailsTextView, discountedPriceText, durationImage, durationView, header,
          instructorInfoView, instructorInfoViewMain, instructorName, instructorThumbImage,
          instructorTitle, menuButton, moreCoursesRecyclerView, navView, objectiveLayout,
          objectiveTv, outlineLayout, outlinesTv, overviewLayout, overviewTv, priceText, priceView,
          registerButton, registerSuccessTV, registerTV, seatsLeftView, seatsleftImage,
          sectionHeader, seperator1, seperator2, seperator3, seperator4, slider1, slider2, slider3,
          starRating, subSectionTitle, topImage);
    }
    // This is reached only through a break, so id holds the first id that failed. getResourceName
    // turns the int into its full package:type/entry name, for example ending in id/course_dateTV,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a binding
    // with unset views. The error shows up at bind time, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
