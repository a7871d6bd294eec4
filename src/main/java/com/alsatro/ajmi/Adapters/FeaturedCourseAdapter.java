/*
 * Shows Course objects as featured cards, each with the course name and a 190x125 thumbnail loaded
 * by Picasso. Taps on the thumbnail go to a CustomItemClickListener with the row's current
 * position. It draws the same fields as the featured look of CoursesAdapter, but from its own row
 * layout and without a courseType switch. The list is read by index at bind time and replaced
 * wholesale by updateData.
 */
package com.alsatro.ajmi.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Helpers.CustomItemClickListener;
import com.alsatro.ajmi.Helpers.RoundedTransformation;
import com.alsatro.ajmi.Models.Course;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FeaturedCourseAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference; a null list yields zero rows.
     */
    private ArrayList<Course> coursesList;
    private Context mContext;
    private CustomItemClickListener listener;

    public FeaturedCourseAdapter(Context mContext, ArrayList<Course> coursesList, CustomItemClickListener listener) {
        this.coursesList = coursesList;
        this.mContext = mContext;
        this.listener = listener;
    }

    public void updateData(ArrayList<Course> coursesList) {
        this.coursesList = coursesList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (null != coursesList ? coursesList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so only case 1 of onCreateViewHolder is ever taken.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.featured_course_list_row, parent, false);
                final FeaturedCourseViewHolder courseHolder = new FeaturedCourseViewHolder(v);
                // Only the thumbnail is clickable; the position is looked up when the tap happens,
                // so it stays right after items move, and is NO_POSITION (-1) during removal.
                courseHolder.featuredCourseThumbImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, courseHolder.getAdapterPosition());
                    }
                });
                return courseHolder;
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FeaturedCourseViewHolder userViewHolder = (FeaturedCourseViewHolder) holder;

        final Course course = coursesList.get(position);
        userViewHolder.featuredCourseName.setText(course.Name);
        // The URL is the image base URL with ImagePath appended. Picasso runs resize and
        // centerCrop before custom transformations, so RoundedTransformation receives a bitmap
        // already cut to 190x125.
        Picasso.get().load(RetrofitClientInstance.getImageBaseUrl() + course.ImagePath)
                .transform(new RoundedTransformation(5, 0))
                .resize(190, 125)
                .centerCrop()
                .into(userViewHolder.featuredCourseThumbImage);

        // The regular font is built from fonts/ plus a string-resource file name on every bind;
        // setting it after the text gives the same result as setting it before.
        Typeface tfRegularFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mContext.getResources().getString(R.string.RegularFont));
        userViewHolder.featuredCourseName.setTypeface(tfRegularFont);
    }

    /**
     * Caches the featured card's views once per inflated row.
     */
    public static class FeaturedCourseViewHolder extends RecyclerView.ViewHolder {
        protected ImageView featuredCourseThumbImage;
        protected TextView featuredCourseName;
        protected FrameLayout containerFeatured;

        public FeaturedCourseViewHolder(View v) {
            super(v);
            containerFeatured = v.findViewById(R.id.courseViewFeatured);
            featuredCourseThumbImage = v.findViewById(R.id.featured_course_thumb_image);
            featuredCourseName = v.findViewById(R.id.featured_course_name);
        }
    }
}
