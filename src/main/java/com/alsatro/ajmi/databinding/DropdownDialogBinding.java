/*
 * Binds the dropdown_dialog layout, a RelativeLayout root, to a confirm area, a RecyclerView, a
 * title text and a plain bottom view. Both inflate overloads inflate the layout detached and call
 * bind. bind resolves the four children by id and throws, naming the first one it cannot find. The
 * RecyclerView is only located here; its adapter and layout manager are left for the caller to
 * set.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class DropdownDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final RecyclerView regionRV;

  @NonNull
  public final TextView selectRegion;

  /**
   * Typed as plain View, so its lookup succeeds for any widget with this id.
   */
  @NonNull
  public final View viewBottom;

  private DropdownDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout confirmLayout, @NonNull RecyclerView regionRV,
      @NonNull TextView selectRegion, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.confirmLayout = confirmLayout;
    this.regionRV = regionRV;
    this.selectRegion = selectRegion;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params, and attaching is a separate step. This
    // keeps the returned root as the RelativeLayout itself.
    View root = inflater.inflate(R.layout.dropdown_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Searched in the order confirm_layout, regionRV, select_region, viewBottom. Only the first
    // missing id is ever reported.
    missingId: {
      id = R.id.confirm_layout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.regionRV;
      // Assigning to RecyclerView casts the generic result, so a different widget under regionRV
      // fails with ClassCastException instead of the missing-view exception.
      RecyclerView regionRV = ViewBindings.findChildViewById(rootView, id);
      if (regionRV == null) {
        break missingId;
      }

      id = R.id.select_region;
      TextView selectRegion = ViewBindings.findChildViewById(rootView, id);
      if (selectRegion == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DropdownDialogBinding((RelativeLayout) rootView, confirmLayout, regionRV,
          selectRegion, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
