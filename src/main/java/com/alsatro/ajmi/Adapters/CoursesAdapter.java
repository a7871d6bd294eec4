/*
 * Shows a list of Course objects in a RecyclerView in one of two looks, chosen once by the
 * courseType passed to the constructor. Value 2 shows the featured container with a name and a
 * 190x125 thumbnail. Any other value shows the regular container with a name, a reformatted start
 * date and a 140x100 thumbnail. onCreateViewHolder inflates one row layout holding both
 * containers, hides the unused one and wires a thumbnail click to the listener; onBindViewHolder
 * fills the visible container from the list, and updateData swaps the list and redraws.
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
import com.alsatro.ajmi.Helpers.DateUtils;
import com.alsatro.ajmi.Helpers.RoundedTransformation;
import com.alsatro.ajmi.Models.Course;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;

public class CoursesAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and read by position in onBindViewHolder; a null list gives zero rows
     * rather than an error.
     */
    private ArrayList<Course> coursesList;
    private Context mContext;
    private CustomItemClickListener listener;
    /**
     * Chooses the row look for the whole adapter; it must be non-null, since each comparison with
     * 2 unboxes it.
     */
    private Integer courseType;

    public CoursesAdapter(Context mContext, ArrayList<Course> coursesList, Integer courseType,
                          CustomItemClickListener listener) {
        this.coursesList = coursesList;
        this.mContext = mContext;
        this.listener = listener;
        this.courseType = courseType;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds every visible row;
     * passing null empties the list.
     */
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
        // Every row uses the same view type, so onCreateViewHolder only ever reaches case 1.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.course_list_row, parent, false);
                final CourseViewHolder courseHolder = new CourseViewHolder(v);
                // Only the thumbnail in the container left visible gets a click listener, so the
                // hidden thumbnail never reports taps.
                if (this.courseType == 2) {
                    courseHolder.containerFeatured.setVisibility(View.VISIBLE);
                    courseHolder.container.setVisibility(View.GONE);
                    courseHolder.featuredCourseThumbImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at tap time, not captured at creation, so it
                            // follows later inserts and removals of the recycled holder;
                            // RecyclerView returns NO_POSITION (-1) while the row is being
                            // removed.
                            listener.onItemClick(v, courseHolder.getAdapterPosition());
                        }
                    });
                } else {
                    courseHolder.containerFeatured.setVisibility(View.GONE);
                    courseHolder.container.setVisibility(View.VISIBLE);
                    courseHolder.courseThumbImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v, courseHolder.getAdapterPosition());
                        }
                    });
                }
                return courseHolder;
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CourseViewHolder userViewHolder = (CourseViewHolder) holder;

        // Font file names come from string resources and are looked up under the fonts/ asset
        // folder; both typefaces are created again on each bind.
        Typeface tfLightFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mContext.getResources().getString(R.string.LightFont));
        Typeface tfRegularFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mContext.getResources().getString(R.string.RegularFont));

        userViewHolder.featuredCourseName.setTypeface(tfRegularFont);
        userViewHolder.courseName.setTypeface(tfRegularFont);
        userViewHolder.courseDate.setTypeface(tfLightFont);

        final Course course = coursesList.get(position);

        // Visibility is set again here as well as at creation, keeping the bound holder in step
        // with courseType.
        if (courseType == 2) {
            userViewHolder.containerFeatured.setVisibility(View.VISIBLE);
            userViewHolder.container.setVisibility(View.GONE);

            userViewHolder.featuredCourseName.setText(course.Name);
            // The URL is the image base URL with ImagePath appended as is. resize plus centerCrop
            // fills exactly 190x125: a 380x300 source scales by max(190/380, 125/300) = 0.5 to
            // 190x150, and 25 pixels of height are cropped.
            Picasso.get().load(RetrofitClientInstance.getImageBaseUrl() + course.ImagePath)
                    .transform(new RoundedTransformation(5, 0))
                    .resize(190, 125)
                    .centerCrop()
                    .into(userViewHolder.featuredCourseThumbImage);
        } else {
            userViewHolder.containerFeatured.setVisibility(View.GONE);
            userViewHolder.container.setVisibility(View.VISIBLE);

            userViewHolder.courseName.setText(course.Name);
            // When parsing fails the date text is set empty, so a recycled row never keeps the
            // previous course's date.
            try {
                String formattedDate = DateUtils.formatDateFromDateString("dd/MM/yyyy", "dd MMM yyyy", course.StartDate);
                userViewHolder.courseDate.setText(formattedDate);
            } catch (ParseException e) {
                userViewHolder.courseDate.setText("");
            }

            Picasso.get().load(RetrofitClientInstance.getImageBaseUrl() + course.ImagePath)
                    .transform(new RoundedTransformation(5, 0))
                    .resize(140, 100)
                    .centerCrop()
                    .into(userViewHolder.courseThumbImage);
        }
    }

    /**
     * Holds the views of both containers, looked up once per inflated row so binding needs no
     * findViewById calls.
     */
    public static class CourseViewHolder extends RecyclerView.ViewHolder {
        protected ImageView courseThumbImage, featuredCourseThumbImage;
        protected TextView courseName, featuredCourseName, courseDate;
        protected FrameLayout container, containerFeatured;

        public CourseViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.courseView);
            containerFeatured = v.findViewById(R.id.courseViewFeatured);
            courseThumbImage = v.findViewById(R.id.course_thumb_image);
            courseName = v.findViewById(R.id.course_name);
            courseDate = v.findViewById(R.id.course_date);
            featuredCourseThumbImage = v.findViewById(R.id.featured_course_thumb_image);
            featuredCourseName = v.findViewById(R.id.featured_course_name);
        }
    }
}
