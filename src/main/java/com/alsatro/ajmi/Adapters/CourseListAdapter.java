/*
 * Backs a RecyclerView of courses: each entry becomes a course_list_item_row, and a tap anywhere
 * on a row goes to the listener with that row's adapter position. A course with Id -999 is a
 * placeholder whose Name is shown as a message while the course layout is hidden. Any other course
 * shows its name, trainer, whole-number prices in QAR and USD, a reformatted start date and a
 * rounded thumbnail fetched by Picasso. The list is swapped through updateData, which redraws all
 * rows, and a single view type means one holder class serves every position.
 */
package com.alsatro.ajmi.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class CourseListAdapter extends RecyclerView.Adapter {
    private ArrayList<Course> coursesList = null;
    private Context mContext;
    private Integer courseType;
    private CustomItemClickListener listener;

    public CourseListAdapter(Context context, ArrayList<Course> cList, Integer courseType, CustomItemClickListener listener) {
        coursesList = cList;
        mContext = context;
        this.listener = listener;
        this.courseType = courseType;
    }

    /**
     * Stores the caller's list reference and rebinds every visible row through
     * notifyDataSetChanged. A null list is accepted and is counted as empty.
     */
    public void updateData(ArrayList<Course> courseList) {
        this.coursesList = courseList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Guards against a null list so RecyclerView sees zero items instead of failing.
        if(coursesList!=null) {
            return coursesList.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = null;
        switch (viewType) {
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_list_item_row, parent, false);
                final CourseListViewHolder courseHolder = new CourseListViewHolder(v);
                // Any tap on the row reaches the listener. The position comes from
                // getAdapterPosition at tap time, so it follows the data as it stands then, not
                // the position at creation.
                courseHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                       listener.onItemClick(v,courseHolder.getAdapterPosition());
                    }
                });

                return courseHolder;

            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseListViewHolder courseViewHolder = (CourseListViewHolder)holder;

        // Typefaces are read from assets each time a row binds, with file names taken from string
        // resources under "fonts/".
        Typeface lightFont =Typeface.createFromAsset(mContext.getAssets(),"fonts/"+mContext.getResources().getString(R.string.LightFont));
        Typeface regularFont =Typeface.createFromAsset(mContext.getAssets(),"fonts/"+mContext.getResources().getString(R.string.RegularFont));
        Typeface boldFont =Typeface.createFromAsset(mContext.getAssets(),"fonts/"+mContext.getResources().getString(R.string.BoldFont));
        courseViewHolder.courseName.setTypeface(boldFont);
        courseViewHolder.courseAmount.setTypeface(boldFont);
        courseViewHolder.instructorName.setTypeface(lightFont);
        courseViewHolder.courseStartDate.setTypeface(lightFont);

        Course course = coursesList.get(position);
        // A course Id of -999 means a placeholder row, whose Name is the message to display
        // instead of course details.
        if(course.Id.intValue() == -999) {
            courseViewHolder.noItemView.setVisibility(View.VISIBLE);
            // Recycled holders can switch between placeholder and course content, so each branch
            // sets both visibilities. The hidden course layout keeps its space (INVISIBLE), while
            // the hidden message view collapses (GONE).
            courseViewHolder.courseRowView.setVisibility(View.INVISIBLE);
            courseViewHolder.noItemText.setText(course.Name);
        } else {
            courseViewHolder.noItemView.setVisibility(View.GONE);
            courseViewHolder.courseRowView.setVisibility(View.VISIBLE);
            courseViewHolder.courseName.setText(course.Name);
            courseViewHolder.instructorName.setText(course.TCMSTrainerName);
            // Prices are rounded half up to whole units by "%.0f". For example, 99.5 QAR and 27.3
            // USD show as "100", the QAR label, " / 27 " and the USD label.
            courseViewHolder.courseAmount.setText(String.format("%.0f",course.CostAfterDiscountQAR)+" "
                    + mContext.getString(R.string.qar)+" / "+String.format("%.0f",course.CostAfterDiscountUSD) +" "+mContext.getString(R.string.usd));
            try {
                // Reparses StartDate from "dd/MM/yyyy" into "dd MMM yyyy". If parsing fails the
                // text is blanked, so a reused row cannot show another course's date.
                courseViewHolder.courseStartDate.setText(DateUtils.formatDateFromDateString("dd/MM/yyyy","dd MMM yyyy",course.StartDate));
            } catch (ParseException e) {
                courseViewHolder.courseStartDate.setText("");
            }
            // The thumbnail URL joins the image base URL and ImagePath. Picasso crops it to
            // 320x240 and applies RoundedTransformation(5, 0).
            Picasso.get().load(RetrofitClientInstance.getImageBaseUrl() + course.ImagePath).transform(new RoundedTransformation(5, 0)).resize(320,240).centerCrop().into(courseViewHolder.courseThumbImage);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Finds each row view once when the layout is inflated, including both the course area and the
     * no-item area that binding toggles.
     */
    public static  class CourseListViewHolder extends RecyclerView.ViewHolder {
        protected FrameLayout container;
        protected ImageView courseThumbImage;
        protected TextView courseName;
        protected TextView courseAmount;
        protected TextView courseStartDate;
        protected ImageView instructorThumbImage;
        protected TextView instructorName;
        protected RelativeLayout courseRowView;
        protected RelativeLayout noItemView;
        protected TextView noItemText;

        public CourseListViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.courseView);
            courseThumbImage = v.findViewById(R.id.course_thumb_image);
            courseName = v.findViewById(R.id.course_name);
            courseAmount = v.findViewById(R.id.course_amount);
            courseStartDate = v.findViewById(R.id.course_date);
            instructorThumbImage = v.findViewById(R.id.instructor_image);
            instructorName = v.findViewById(R.id.instructor_name);
            courseRowView = v.findViewById(R.id.course_list_main_view);
            noItemView = v.findViewById(R.id.no_item_view);
            noItemText = v.findViewById(R.id.no_item_title);
        }
    }
}
