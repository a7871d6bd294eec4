/*
 * Binds a dropdown row whose only looked-up child is the itemtext TextView. The root LinearLayout
 * is exposed twice, via getRoot and via the parent field. inflate builds
 * R.layout.row_dropdown_item and hands it to bind.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class RowDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemtext;

  /**
   * Refers to the root view itself, so this field and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout parent;

  private RowDropdownItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemtext,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.itemtext = itemtext;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDropdownItemBinding bind(@NonNull View rootView) {
    // With a single required child, no labelled block is needed; the check and the error are
    // inline.
    TextView itemtext = ViewBindings.findChildViewById(rootView, R.id.itemtext);
    if (itemtext == null) {
      String missingId = rootView.getResources().getResourceName(R.id.itemtext);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root doubles as parent, so no lookup or null check is done for it. A root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout parent = (LinearLayout) rootView;

    return new RowDropdownItemBinding((LinearLayout) rootView, itemtext, parent);
  }
}
