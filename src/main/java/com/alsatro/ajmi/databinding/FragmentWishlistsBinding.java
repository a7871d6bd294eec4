/*
 * Holds typed references to the wishlists layout's header, section title and wishlist
 * RecyclerView, with the root as a RelativeLayout. inflate creates the tree from
 * R.layout.fragment_wishlists and hands it to bind on both of its paths; bind can also be called
 * directly on a view inflated elsewhere.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class FragmentWishlistsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final RecyclerView wishlistRecyclerView;

  private FragmentWishlistsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout header, @NonNull TextView sectionTitle,
      @NonNull RecyclerView wishlistRecyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.sectionTitle = sectionTitle;
    this.wishlistRecyclerView = wishlistRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishlistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, inflate consults it only for layout parameters here. addView below
    // does the attaching, so the returned root is the inflated layout, not parent.
    View root = inflater.inflate(R.layout.fragment_wishlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishlistsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. If header exists but
    // section_title does not, id is left at section_title and wishlist_recycler_view is never
    // searched.
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.wishlist_recycler_view;
      RecyclerView wishlistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wishlistRecyclerView == null) {
        break missingId;
      }

      return new FragmentWishlistsBinding((RelativeLayout) rootView, header, sectionTitle,
          wishlistRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
