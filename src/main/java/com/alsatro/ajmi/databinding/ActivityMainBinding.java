/*
 * Holds typed references to the views of the activity_main layout, whose root is a TabHost. Both
 * inflate overloads inflate the layout detached and hand the root to bind. bind looks up every
 * required child by id and builds the instance only when all of them are found. Each field is
 * final and set once in the private constructor, so a binding keeps pointing at the views it was
 * built with.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final TabHost rootView;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final LinearLayout tab4;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for it among the children.
   */
  @NonNull
  public final TabHost tabHost;

  /**
   * Found under the platform id android.R.id.tabcontent, like tabs below, because TabHost looks
   * for its content frame and tab strip under those framework ids.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final RelativeLayout tabhostContainer;

  @NonNull
  public final TabWidget tabs;

  private ActivityMainBinding(@NonNull TabHost rootView, @NonNull LinearLayout tab1,
      @NonNull LinearLayout tab2, @NonNull LinearLayout tab3, @NonNull LinearLayout tab4,
      @NonNull TabHost tabHost, @NonNull FrameLayout tabcontent,
      @NonNull RelativeLayout tabhostContainer, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tabHost = tabHost;
    this.tabcontent = tabcontent;
    this.tabhostContainer = tabhostContainer;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public TabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout params. Attaching
    // happens separately below, which keeps the return value as the inflated root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The lookups run in a fixed order: tab1 to tab4, then tabcontent, tabhost_container and tabs.
    // The first absent view stops the search, so only that id is reported even when several views
    // are missing.
    missingId: {
      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      LinearLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a TabHost. findChildViewById
      // searches only the descendants of the root, so it could not return the root itself.
      TabHost tabHost = (TabHost) rootView;

      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.tabhost_container;
      RelativeLayout tabhostContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabhostContainer == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityMainBinding((TabHost) rootView, tab1, tab2, tab3, tab4, tabHost, tabcontent,
          tabhostContainer, tabs);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if tab3
    // is absent, the message names R.id.tab3 in the package:type/name form returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
