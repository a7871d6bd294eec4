/*
 * Binds a menu row layout: a RelativeLayout named listRow and a title TextView, under a
 * RelativeLayout root. inflate builds R.layout.menu_item_row and passes the result to bind, the
 * only place where views are looked up.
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

public final class MenuItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listRow;

  @NonNull
  public final TextView titleTv;

  private MenuItemRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout listRow,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.listRow = listRow;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item_row, parent, false);
    // Attaching by hand after inflating with attachToRoot false keeps root as the row rather than
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemRowBinding bind(@NonNull View rootView) {
    int id;
    // If list_row is absent, the search stops at once with id set to list_row; title_tv is reached
    // only when list_row was found.
    missingId: {
      id = R.id.list_row;
      RelativeLayout listRow = ViewBindings.findChildViewById(rootView, id);
      if (listRow == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new MenuItemRowBinding((RelativeLayout) rootView, listRow, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose text carries the resource name in
    // package:type/entry form rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
