/*
 * Turns the wishlist row layout into a typed object with one final field per required child view.
 * Both inflate overloads build the view tree from R.layout.wishlist_row_item and pass its root to
 * bind. bind looks up every required child by id and either builds the binding through the private
 * constructor or throws, naming the first id it could not find. Callers can only get instances
 * through inflate or bind, so every field is set once and is non-null.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class WishlistRowItemBinding implements ViewBinding {
    /**
     * Kept as a CardView because bind casts the given root to that type, and getRoot returns it as
     * such.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView courseAmount;

    @NonNull
    public final TextView courseName;

    @NonNull
    public final ImageView courseThumbImage;

    @NonNull
    public final FrameLayout courseView;

    @NonNull
    public final ImageView instructorImage;

    @NonNull
    public final RelativeLayout instructorLayout;

    @NonNull
    public final TextView instructorName;

    @NonNull
    public final ImageView wishlistImage;

    private WishlistRowItemBinding(@NonNull CardView rootView, @NonNull TextView courseAmount,
            @NonNull TextView courseName, @NonNull ImageView courseThumbImage,
            @NonNull FrameLayout courseView, @NonNull ImageView instructorImage,
            @NonNull RelativeLayout instructorLayout, @NonNull TextView instructorName,
            @NonNull ImageView wishlistImage) {
        this.rootView = rootView;
        this.courseAmount = courseAmount;
        this.courseName = courseName;
        this.courseThumbImage = courseThumbImage;
        this.courseView = courseView;
        this.instructorImage = instructorImage;
        this.instructorLayout = instructorLayout;
        this.instructorName = instructorName;
        this.wishlistImage = wishlistImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static WishlistRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build layout params from, and the row is
        // not attached, so the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WishlistRowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent is still passed so that layout
        // params can be derived from it, and attaching is then done by hand. Calling with
        // attachToParent true and a null parent throws at addView.
        View root = inflater.inflate(R.layout.wishlist_row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WishlistRowItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing child view.
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that failed.
        // Lookups run in a fixed order: if both course_name and wishlist_image are absent,
        // course_name is the one reported.
        missingId: {
            id = R.id.course_amount;
            TextView courseAmount = ViewBindings.findChildViewById(rootView, id);
            if (courseAmount == null) {
                break missingId;
            }

            id = R.id.course_name;
            TextView courseName = ViewBindings.findChildViewById(rootView, id);
            if (courseName == null) {
                break missingId;
            }

            id = R.id.course_thumb_image;
            ImageView courseThumbImage = ViewBindings.findChildViewById(rootView, id);
            if (courseThumbImage == null) {
                break missingId;
            }

            id = R.id.courseView;
            FrameLayout courseView = ViewBindings.findChildViewById(rootView, id);
            if (courseView == null) {
                break missingId;
            }

            id = R.id.instructor_image;
            ImageView instructorImage = ViewBindings.findChildViewById(rootView, id);
            if (instructorImage == null) {
                break missingId;
            }

            id = R.id.instructor_layout;
            RelativeLayout instructorLayout = ViewBindings.findChildViewById(rootView, id);
            if (instructorLayout == null) {
                break missingId;
            }

            id = R.id.instructor_name;
            TextView instructorName = ViewBindings.findChildViewById(rootView, id);
            if (instructorName == null) {
                break missingId;
            }

            id = R.id.wishlist_image;
            ImageView wishlistImage = ViewBindings.findChildViewById(rootView, id);
            if (wishlistImage == null) {
                break missingId;
            }

            // Only reached when all eight lookups found a view. The cast fails with
            // ClassCastException if the given root is not a CardView.
            return new WishlistRowItemBinding((CardView) rootView, courseAmount, courseName,
                    courseThumbImage, courseView, instructorImage, instructorLayout, instructorName,
                    wishlistImage);
        }
        // getResourceName gives the readable package:type/entry form of the id, which makes the
        // exception message point at the layout entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
