/*
 * Shows Instructor objects in a RecyclerView as a name in the light font with a 280x280 photo
 * loaded by Picasso and passed through CircleTransform. Taps on the photo go to a
 * CustomItemClickListener with the row's current adapter position. The list is held by reference,
 * read by index during binding and replaced through updateData, which redraws every row.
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
import com.alsatro.ajmi.Models.Instructor;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class InstructorListAdapter extends RecyclerView.Adapter {

    private ArrayList<Instructor> instructorsList;
    private Context mContext;
    private CustomItemClickListener listener;

    public InstructorListAdapter(Context mContext, ArrayList<Instructor> instructorsList,
                                 CustomItemClickListener listener) {
        this.instructorsList = instructorsList;
        this.mContext = mContext;
        this.listener = listener;
    }

    public void updateData(ArrayList<Instructor> instructorsList) {
        this.instructorsList = instructorsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        return (null != instructorsList ? instructorsList.size() : 0);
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
                        .inflate(R.layout.instructor_list_item, parent, false);
                final InstructorViewHolder instructorHolder = new InstructorViewHolder(v);
                // Click handling is attached once when the holder is made, not on each bind; the
                // adapter position is read at tap time, giving NO_POSITION (-1) if the row is
                // being removed.
                instructorHolder.instructorThumbImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, instructorHolder.getAdapterPosition());
                    }
                });
                return instructorHolder;
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        InstructorViewHolder userViewHolder = (InstructorViewHolder) holder;

        // mContext.getString reads the same string resource that the other adapters reach through
        // getResources().getString.
        Typeface tfLightFont = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/" + mContext.getString(R.string.LightFont));
        userViewHolder.instructorName.setTypeface(tfLightFont);

        final Instructor instructor = instructorsList.get(position);

        userViewHolder.instructorName.setText(instructor.Name);
        // The placeholder drawable fills the view until the photo arrives. resize then centerCrop
        // scales a 560x420 photo by max(280/560, 280/420) = 0.667 to 373x280 and trims 93 pixels
        // of width; the custom transformation then runs on that 280x280 result, whatever the call
        // order.
        Picasso.get().load(RetrofitClientInstance.getImageBaseUrl() + instructor.ImageName)
                .placeholder(R.drawable.person_thumb)
                .resize(280, 280)
                .centerCrop()
                .transform(new CircleTransform())
                .into(userViewHolder.instructorThumbImage);
    }

    /**
     * Views are looked up once per inflated row; container is kept alongside the image and name.
     */
    public static class InstructorViewHolder extends RecyclerView.ViewHolder {
        protected ImageView instructorThumbImage;
        protected TextView instructorName;
        protected FrameLayout container;

        public InstructorViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.instructorView);
            instructorThumbImage = v.findViewById(R.id.instructor_thumb_image);
            instructorName = v.findViewById(R.id.instructor_name);
        }
    }
}
