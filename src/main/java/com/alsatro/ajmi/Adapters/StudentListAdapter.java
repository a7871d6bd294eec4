/*
 * Shows Student objects in a RecyclerView; each row has the student's name in Arabic or English
 * depending on the app's language string, an evaluation percentage in bold, and a 100x100 photo
 * loaded by Picasso. A tap anywhere on a row goes to a CustomItemClickListener with the row's
 * current position. Fonts are loaded from assets on each bind, and updateData swaps the backing
 * list and redraws all rows.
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

import com.alsatro.ajmi.Helpers.CircleTransform;
import com.alsatro.ajmi.Helpers.CustomItemClickListener;
import com.alsatro.ajmi.Models.Student;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StudentListAdapter extends RecyclerView.Adapter {

    private ArrayList<Student> studentsList;
    private Context mContext;
    private CustomItemClickListener listener;
    private Integer courseType;

    public StudentListAdapter(Context mContext, ArrayList<Student> studentsList, Integer courseType,
                              CustomItemClickListener listener) {
        this.studentsList = studentsList;
        this.mContext = mContext;
        this.listener = listener;
        this.courseType = courseType;
    }

    public void updateData(ArrayList<Student> studentsList) {
        this.studentsList = studentsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (null != studentsList ? studentsList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_student_list, parent, false);
                final StudentListViewHolder studentHolder = new StudentListViewHolder(v);
                // Set on itemView, the row's root view, once per holder; the position is read at
                // tap time and is NO_POSITION (-1) while the row is being removed.
                studentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(view, studentHolder.getAdapterPosition());
                    }
                });
                return studentHolder;
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StudentListViewHolder userViewHolder = (StudentListViewHolder) holder;

        // Typefaces are built for each bound row from string-resource file names under the fonts/
        // asset folder.
        Typeface tfLightFont = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/" + mContext.getResources().getString(R.string.LightFont));
        Typeface tfRegularFont = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/" + mContext.getResources().getString(R.string.RegularFont));
        Typeface tfBoldFont = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/" + mContext.getResources().getString(R.string.BoldFont));

        userViewHolder.studentName.setTypeface(tfLightFont);
        userViewHolder.studentPercentage.setTypeface(tfBoldFont);

        final Student student = studentsList.get(position);

        // The language string resource decides which name field is shown: "ar" in any letter case,
        // such as "AR", selects ArabicName, and every other value falls back to EnglishName.
        boolean isRTL = mContext.getResources().getString(R.string.language).equalsIgnoreCase("ar");
        if (isRTL) {
            userViewHolder.studentName.setText(student.ArabicName);
        } else {
            userViewHolder.studentName.setText(student.EnglishName);
        }
        // A non-null percentage is written as its toString() text followed by "%"; a null one
        // clears the text a recycled row may still show.
        if(student.EvaluationPercentage != null) {
            userViewHolder.studentPercentage.setText(student.EvaluationPercentage.toString() + "%");
        } else {
            userViewHolder.studentPercentage.setText("");
        }

        // The label's font is reapplied on every bind, like the name and percentage fonts above.
        userViewHolder.evaluateTV.setTypeface(tfLightFont);

        // The URL is the image base URL with ImageName appended. The placeholder shows until
        // loading ends; resize with centerCrop fills exactly 100x100, so a 300x200 photo is scaled
        // by max(100/300, 100/200) = 0.5 to 150x100 and 50 pixels of width are cut.
        Picasso.get().load(RetrofitClientInstance.getImageBaseUrl() + student.ImageName)
                .placeholder(R.drawable.person_thumb)
                .transform(new CircleTransform())
                .resize(100, 100)
                .centerCrop()
                .into(userViewHolder.studentThumbImage);
    }

    /**
     * View references are found once per inflated row so binding avoids findViewById.
     */
    public static class StudentListViewHolder extends RecyclerView.ViewHolder {
        protected ImageView studentThumbImage;
        protected FrameLayout evaluateButton;
        protected TextView studentName, studentPercentage, evaluateTV;

        public StudentListViewHolder(View v) {
            super(v);
            evaluateButton = v.findViewById(R.id.evaluate_button);
            evaluateTV = v.findViewById(R.id.evaluateTV);
            studentName = v.findViewById(R.id.student_title);
            studentPercentage = v.findViewById(R.id.percentage);
            studentThumbImage = v.findViewById(R.id.student_thumb_image);
        }
    }
}
