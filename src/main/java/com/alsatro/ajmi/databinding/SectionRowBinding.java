/*
 * Binds a section header row: a RelativeLayout header and its title TextView, under a
 * RelativeLayout root. inflate builds R.layout.section_row and forwards the root to bind, which
 * confirms both children before wrapping them.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class SectionRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sectionHeader;

  @NonNull
  public final TextView sectionTitle;

  private SectionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sectionHeader, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is optional unless attachToParent is true, in which case addView below needs it.
    View root = inflater.inflate(R.layout.section_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionRowBinding bind(@NonNull View rootView) {
    int id;
    // section_header is checked before section_title. A layout missing the header reports
    // section_header even if the title is also absent.
    missingId: {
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

      // Requires the root to be a RelativeLayout, otherwise throws ClassCastException.
      return new SectionRowBinding((RelativeLayout) rootView, sectionHeader, sectionTitle);
    }
    // Converts the failed integer ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
