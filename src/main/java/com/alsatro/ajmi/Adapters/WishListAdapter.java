/*
 * Shows a wish list in a RecyclerView, with the row count set by getItemCount. Each row is
 * inflated from wishlist_row_item. Binding applies the bold font to the amount text and plays a
 * scale-in animation on the row.
 */
package com.alsatro.ajmi.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Helpers.CustomItemClickListener;
import com.alsatro.ajmi.R;

import org.json.JSONArray;

public class WishListAdapter extends RecyclerView.Adapter {

    private JSONArray coursesList;
    private Context mContext;
    private CustomItemClickListener listener;

    public WishListAdapter(Context mContext, JSONArray coursesList,
                           CustomItemClickListener listener) {

        this.coursesList = coursesList;
        this.mContext = mContext;
        this.listener = listener;
    }

    /**
     * Swapping the array and calling notifyDataSetChanged rebinds every visible row, so each one
     * replays its scale animation.
     */
    public void updateData(JSONArray coursesList) {
        this.coursesList = coursesList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fixed row count; the course list is not used
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so onCreateViewHolder only ever takes case 1.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.wishlist_row_item, parent, false);
                return new WishlistViewHolder(v);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WishlistViewHolder userViewHolder = (WishlistViewHolder) holder;

        // The bold font file name comes from a string resource and is loaded from fonts/ on each
        // bind.
        Typeface tfBoldFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mContext.getString(R.string.BoldFont));
        userViewHolder.courseAmount.setTypeface(tfBoldFont);

        /*Animation*/
        ScaleAnimation animation = new ScaleAnimation(0.3f, 1.0f, 0.3f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        // The animation grows the row from 30% to 100% of its size on both axes around its own
        // centre (pivot 0.5, 0.5 relative to itself): a 400 px wide row starts drawn 120 px wide
        // and reaches 400 px after 500 ms. startAnimation runs on every bind, so rows scrolling
        // back into view animate again.
        animation.setDuration(500);
        userViewHolder.itemView.startAnimation(animation);
    }

    /**
     * Finds the row's views once per inflated layout.
     */
    public static class WishlistViewHolder extends RecyclerView.ViewHolder {
        protected ImageView courseThumbImage, wishlistImage;
        protected TextView courseName, courseAmount;
        protected FrameLayout container;

        public WishlistViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.courseView);
            courseThumbImage = v.findViewById(R.id.course_thumb_image);
            wishlistImage = v.findViewById(R.id.wishlist_image);
            courseName = v.findViewById(R.id.course_name);
            courseAmount = v.findViewById(R.id.course_amount);
        }
    }
}
