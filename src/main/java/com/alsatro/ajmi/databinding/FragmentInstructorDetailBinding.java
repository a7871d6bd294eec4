/*
 * Gives typed access to twenty-three views of the fragment_instructor_detail layout under a
 * RelativeLayout root: text views, image views, nested layouts, a RatingBar and a RecyclerView.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up each id in
 * field order and only then calls the private constructor, so a binding either holds every view or
 * is never created. The fields are public and final: callers can read and change the views through
 * them but cannot swap which view a field points to.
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

public final class FragmentInstructorDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView bioTextview;

  @NonNull
  public final RelativeLayout bioView;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView companyTitle;

  @NonNull
  public final RelativeLayout detailDataView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout instructorInfoView;

  @NonNull
  public final TextView instructorName;

  @NonNull
  public final ImageView instructorThumbImage;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final TextView languages;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final FrameLayout navView;

  /**
   * A TextView distinct from the RatingBar starRating; the binding keeps no link between the two,
   * so showing a score in both means setting each one.
   */
  @NonNull
  public final TextView rating;

  @NonNull
  public final RelativeLayout ratingView;

  @NonNull
  public final RelativeLayout sectionHeader;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final ImageView seperator;

  @NonNull
  public final RatingBar starRating;

  @NonNull
  public final TextView subSectionTitle;

  @NonNull
  public final RecyclerView upcomingCoursesRecyclerView;

  @NonNull
  public final ImageView verticalSeperator;

  /**
   * Private; bind is the only caller and passes views it has already checked for null, in the same
   * order as the fields.
   */
  private FragmentInstructorDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView bioTextview,
      @NonNull RelativeLayout bioView, @NonNull TextView company, @NonNull TextView companyTitle,
      @NonNull RelativeLayout detailDataView, @NonNull RelativeLayout header,
      @NonNull LinearLayout instructorInfoView, @NonNull TextView instructorName,
      @NonNull ImageView instructorThumbImage, @NonNull TextView languageTitle,
      @NonNull TextView languages, @NonNull ImageView menuButton, @NonNull FrameLayout navView,
      @NonNull TextView rating, @NonNull RelativeLayout ratingView,
      @NonNull RelativeLayout sectionHeader, @NonNull TextView sectionTitle,
      @NonNull ImageView seperator, @NonNull RatingBar starRating,
      @NonNull TextView subSectionTitle, @NonNull RecyclerView upcomingCoursesRecyclerView,
      @NonNull ImageView verticalSeperator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bioTextview = bioTextview;
    this.bioView = bioView;
    this.company = company;
    this.companyTitle = companyTitle;
    this.detailDataView = detailDataView;
    this.header = header;
    this.instructorInfoView = instructorInfoView;
    this.instructorName = instructorName;
    this.instructorThumbImage = instructorThumbImage;
    this.languageTitle = languageTitle;
    this.languages = languages;
    this.menuButton = menuButton;
    this.navView = navView;
    this.rating = rating;
    this.ratingView = ratingView;
    this.sectionHeader = sectionHeader;
    this.sectionTitle = sectionTitle;
    this.seperator = seperator;
    this.starRating = starRating;
    this.subSectionTitle = subSectionTitle;
    this.upcomingCoursesRecyclerView = upcomingCoursesRecyclerView;
    this.verticalSeperator = verticalSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root, which bind
    // needs, rather than parent; a given parent still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_instructor_detail, parent, false);
    // A true flag needs a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructorDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      // The lookup searches below rootView by id, so moving a view within the layout keeps the
      // binding working as long as its id and class stay the same. A view of another class under
      // this id makes the assignment throw ClassCastException.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bio_textview;
      TextView bioTextview = ViewBindings.findChildViewById(rootView, id);
      if (bioTextview == null) {
        break missingId;
      }

      id = R.id.bio_view;
      RelativeLayout bioView = ViewBindings.findChildViewById(rootView, id);
      if (bioView == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.company_title;
      TextView companyTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyTitle == null) {
        break missingId;
      }

      id = R.id.detail_data_view;
      RelativeLayout detailDataView = ViewBindings.findChildViewById(rootView, id);
      if (detailDataView == null) {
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

      id = R.id.language_title;
      TextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.languages;
      TextView languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.nav_view;
      FrameLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_view;
      RelativeLayout ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.section_header;
      RelativeLayout sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.seperator;
      ImageView seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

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

      id = R.id.upcoming_courses_recycler_view;
      RecyclerView upcomingCoursesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingCoursesRecyclerView == null) {
        break missingId;
      }

      id = R.id.vertical_seperator;
      ImageView verticalSeperator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeperator == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view; the cast requires the layout's
      // top element to be a RelativeLayout, or a ClassCastException follows.
      return new FragmentInstructorDetailBinding((RelativeLayout) rootView, backButton, bioTextview,
          bioView, company, companyTitle, detailDataView, header, instructorInfoView,
          instructorName, instructorThumbImage, languageTitle, languages, menuButton, navView,
          rating, ratingView, sectionHeader, sectionTitle, seperator, starRating, subSectionTitle,
          upcomingCoursesRecyclerView, verticalSeperator);
    }
    // getResourceName gives the id's full package:type/entry name. For example, if every view up
    // to seperator exists but star_rating does not, id holds R.id.star_rating at the break and the
    // message names it; sub_section_title, upcoming_courses_recycler_view and vertical_seperator
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never gets a binding with an empty field,
    // so any view passed to bind must contain all twenty-three ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
