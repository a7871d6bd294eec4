/*
 * Wraps the inflated my-courses layout in a typed holder with direct references to its root
 * RelativeLayout and twenty-five child views, among them four RecyclerViews, their section headers
 * and titles, a tab row and a header bar. Callers obtain it through inflate, which builds the tree
 * from R.layout.fragment_mycourses and passes it to bind, or by calling bind on an existing tree.
 * bind checks that every listed id is present; the first one missing stops the lookup and is
 * reported by name in a NullPointerException, so a successfully built instance has no null fields.
 * The holder only stores references and does not configure any view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class FragmentMycoursesBinding implements ViewBinding {
  /**
   * Private so the root is exposed only through getRoot, already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Stored exactly as found in the layout; nothing here sets an adapter or layout manager, so the
   * caller must supply both before any rows can appear.
   */
  @NonNull
  public final RecyclerView completedCoursesRecyclerView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final RelativeLayout mycoursesLayout;

  @NonNull
  public final TextView mycoursesTv;

  @NonNull
  public final ImageView navLogoImage;

  @NonNull
  public final FrameLayout navView;

  @NonNull
  public final RecyclerView registeredCoursesRecyclerView;

  @NonNull
  public final RelativeLayout sectionHeader1;

  @NonNull
  public final RelativeLayout sectionHeader2;

  /**
   * sectionTitle, sectionTitle1 and sectionTitle2 are three distinct required views; each must
   * exist under its own id or bind fails.
   */
  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView sectionTitle1;

  @NonNull
  public final TextView sectionTitle2;

  @NonNull
  public final ImageView slider1;

  @NonNull
  public final ImageView slider2;

  /**
   * Typed as LinearLayout, so the view carrying this id in the layout must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout tabsLayout;

  /**
   * The trainer views are all required like the others, so a layout variant that leaves the
   * trainer sections out cannot be bound by this class.
   */
  @NonNull
  public final RecyclerView trainerCompletedCoursesRecyclerView;

  @NonNull
  public final RelativeLayout trainerCompletedSectionHeader;

  @NonNull
  public final TextView trainerCompletedSectionTitle;

  @NonNull
  public final RecyclerView trainerCoursesRecyclerView;

  @NonNull
  public final RelativeLayout trainerSectionHeader;

  @NonNull
  public final TextView trainerSectionTitle;

  @NonNull
  public final RelativeLayout trainercoursesLayout;

  @NonNull
  public final TextView trainercoursesTv;

  /**
   * Private so instances can only be built by bind, which passes every view in the same order as
   * the fields after verifying each is non-null.
   */
  private FragmentMycoursesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull RecyclerView completedCoursesRecyclerView, @NonNull RelativeLayout header,
      @NonNull ImageView menuButton, @NonNull RelativeLayout mycoursesLayout,
      @NonNull TextView mycoursesTv, @NonNull ImageView navLogoImage, @NonNull FrameLayout navView,
      @NonNull RecyclerView registeredCoursesRecyclerView,
      @NonNull RelativeLayout sectionHeader1, @NonNull RelativeLayout sectionHeader2,
      @NonNull TextView sectionTitle, @NonNull TextView sectionTitle1,
      @NonNull TextView sectionTitle2, @NonNull ImageView slider1, @NonNull ImageView slider2,
      @NonNull LinearLayout tabsLayout,
      @NonNull RecyclerView trainerCompletedCoursesRecyclerView,
      @NonNull RelativeLayout trainerCompletedSectionHeader,
      @NonNull TextView trainerCompletedSectionTitle,
      @NonNull RecyclerView trainerCoursesRecyclerView,
      @NonNull RelativeLayout trainerSectionHeader, @NonNull TextView trainerSectionTitle,
      @NonNull RelativeLayout trainercoursesLayout, @NonNull TextView trainercoursesTv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.completedCoursesRecyclerView = completedCoursesRecyclerView;
    this.header = header;
    this.menuButton = menuButton;
    this.mycoursesLayout = mycoursesLayout;
    this.mycoursesTv = mycoursesTv;
    this.navLogoImage = navLogoImage;
    this.navView = navView;
    this.registeredCoursesRecyclerView = registeredCoursesRecyclerView;
    this.sectionHeader1 = sectionHeader1;
    this.sectionHeader2 = sectionHeader2;
    this.sectionTitle = sectionTitle;
    this.sectionTitle1 = sectionTitle1;
    this.sectionTitle2 = sectionTitle2;
    this.slider1 = slider1;
    this.slider2 = slider2;
    this.tabsLayout = tabsLayout;
    this.trainerCompletedCoursesRecyclerView = trainerCompletedCoursesRecyclerView;
    this.trainerCompletedSectionHeader = trainerCompletedSectionHeader;
    this.trainerCompletedSectionTitle = trainerCompletedSectionTitle;
    this.trainerCoursesRecyclerView = trainerCoursesRecyclerView;
    this.trainerSectionHeader = trainerSectionHeader;
    this.trainerSectionTitle = trainerSectionTitle;
    this.trainercoursesLayout = trainercoursesLayout;
    this.trainercoursesTv = trainercoursesTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMycoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMycoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call so that the returned view is the layout's
    // root; the parent still supplies layout parameters, and the real attach happens on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_mycourses, parent, false);
    // attachToParent set to true with a null parent fails with a NullPointerException at addView,
    // since parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMycoursesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every block below sets id first and breaks on a null result, so leaving the labeled block
    // early always carries the id of the single view that failed.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The returned type is inferred from the declared variable, so a view under this id that is
      // not a RecyclerView fails with ClassCastException rather than the missing-view message.
      id = R.id.completed_courses_recycler_view;
      RecyclerView completedCoursesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (completedCoursesRecyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.mycourses_layout;
      RelativeLayout mycoursesLayout = ViewBindings.findChildViewById(rootView, id);
      if (mycoursesLayout == null) {
        break missingId;
      }

      id = R.id.mycourses_tv;
      TextView mycoursesTv = ViewBindings.findChildViewById(rootView, id);
      if (mycoursesTv == null) {
        break missingId;
      }

      id = R.id.nav_logo_image;
      ImageView navLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (navLogoImage == null) {
        break missingId;
      }

      id = R.id.nav_view;
      FrameLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.registered_courses_recycler_view;
      RecyclerView registeredCoursesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (registeredCoursesRecyclerView == null) {
        break missingId;
      }

      id = R.id.section_header1;
      RelativeLayout sectionHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader1 == null) {
        break missingId;
      }

      id = R.id.section_header2;
      RelativeLayout sectionHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader2 == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.section_title1;
      TextView sectionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle1 == null) {
        break missingId;
      }

      id = R.id.section_title2;
      TextView sectionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle2 == null) {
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

      id = R.id.tabs_layout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      // The four trainer lookups run last, so if several ids are absent the exception names only
      // the earliest one in this order; later gaps surface one at a time as earlier ones are
      // restored.
      id = R.id.trainer_completed_courses_recycler_view;
      RecyclerView trainerCompletedCoursesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trainerCompletedCoursesRecyclerView == null) {
        break missingId;
      }

      id = R.id.trainer_completed_section_header;
      RelativeLayout trainerCompletedSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (trainerCompletedSectionHeader == null) {
        break missingId;
      }

      id = R.id.trainer_completed_section_title;
      TextView trainerCompletedSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainerCompletedSectionTitle == null) {
        break missingId;
      }

      id = R.id.trainer_courses_recycler_view;
      RecyclerView trainerCoursesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trainerCoursesRecyclerView == null) {
        break missingId;
      }

      id = R.id.trainer_section_header;
      RelativeLayout trainerSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (trainerSectionHeader == null) {
        break missingId;
      }

      id = R.id.trainer_section_title;
      TextView trainerSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainerSectionTitle == null) {
        break missingId;
      }

      id = R.id.trainercourses_layout;
      RelativeLayout trainercoursesLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainercoursesLayout == null) {
        break missingId;
      }

      id = R.id.trainercourses_tv;
      TextView trainercoursesTv = ViewBindings.findChildViewById(rootView, id);
      if (trainercoursesTv == null) {
        break missingId;
      }

      // The root is cast without a check; a root of any type other than RelativeLayout raises
      // ClassCastException here even though all child lookups succeeded.
      return new FragmentMycoursesBinding((RelativeLayout) rootView, backButton,
          completedCoursesRecyclerView, header, menuButton, mycoursesLayout, mycoursesTv,
          navLogoImage, navView, registeredCoursesRecyclerView, sectionHeader1, sectionHeader2,
          sectionTitle, sectionTitle1, sectionTitle2, slider1, slider2, tabsLayout,
          trainerCompletedCoursesRecyclerView, trainerCompletedSectionHeader,
          trainerCompletedSectionTitle, trainerCoursesRecyclerView, trainerSectionHeader,
          trainerSectionTitle, trainercoursesLayout, trainercoursesTv);
    }
    // Only reached by a break: if every view up to slider1 is found but slider2 and
    // trainer_section_title are both absent, id holds R.id.slider2, so the message names slider2
    // and says nothing about the trainer title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
