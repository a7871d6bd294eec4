/*
 * Fills a RecyclerView with category thumbnails and names, and passes a tap on a thumbnail to the
 * listener given at construction, along with the tapped adapter position. The caller swaps in a
 * new list and a selected category id through updateData, which redraws every row. The selected id
 * changes how a row looks only when the list starts with an entry named "All". Every position
 * reports view type 1, so onCreateViewHolder builds a CategoryViewHolder each time and
 * onBindViewHolder can cast to it. Images come through Picasso, either from a bundled drawable or
 * from the image base URL joined with the category's small image name.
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
import com.alsatro.ajmi.Helpers.ImageTrans_roundedcorner;
import com.alsatro.ajmi.Models.Category;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.Objects;

public class CategoryAdapter extends RecyclerView.Adapter {
    private ArrayList<Category> categoryList;
    private Context mContext;
    private CustomItemClickListener listener;
    /**
     * Id of the highlighted category, compared with each row's Id. It starts at -1 and changes
     * only through updateData.
     */
    private Integer selectedCategoryId;

    public CategoryAdapter(Context context, ArrayList<Category> categoryList, CustomItemClickListener listener) {
        this.categoryList = categoryList;
        mContext = context;
        this.listener = listener;
        selectedCategoryId = -1;
    }

    /**
     * Replaces the list reference and the selection together, then notifyDataSetChanged rebinds
     * all visible rows so the new selection's transformation appears. A null list is accepted and
     * leads to zero items.
     */
    public void updateData(ArrayList<Category> categoryList, Integer selectedCategoryId) {
        this.categoryList = categoryList;
        this.selectedCategoryId = selectedCategoryId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows and never reaches
        // onBindViewHolder.
        if(categoryList!=null) {
            return categoryList.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = null;
        // Only type 1 is handled, and getItemViewType returns 1 for every position.
        switch (viewType) {
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_row, parent, false);
                final CategoryViewHolder categoryHolder = new CategoryViewHolder(v);
                // Only the thumbnail is clickable, not the whole row. getAdapterPosition is read
                // at click time, so the reported position follows the current data rather than the
                // position the holder was created for.
                categoryHolder.categoryThumbImage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        listener.onItemClick(v, categoryHolder.getAdapterPosition());
                    }
                });
                return categoryHolder;
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // The font is built from assets on every bind, using the LightFont string resource as the
        // file name under "fonts/".
        Typeface lightFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mContext.getResources().getString(R.string.LightFont));
        categoryViewHolder.categoryName.setTypeface(lightFont);
        final Category category = categoryList.get(position);

        // when the first entry is "All", it is shown with the local logo
        if(categoryList.get(0).Name.equalsIgnoreCase("All")) {
            // Position 0 shows the localized "all" string instead of its Name, and the bundled
            // logo at 80x80 instead of a remote image.
            if(position == 0) {
                categoryViewHolder.categoryName.setText(mContext.getString(R.string.all));
                Transformation transformation;
                // The selected row gets rounded corners and every other row a circle. For example,
                // with selectedCategoryId 5, only the row whose Id equals 5 uses
                // ImageTrans_roundedcorner. Objects.equals compares by value and returns false
                // when only one side is null.
                if (Objects.equals(category.Id, selectedCategoryId)) {
                    transformation = new ImageTrans_roundedcorner();
                } else {
                    transformation = new CircleTransform();
                }
                // The placeholder drawable shows until the logo has loaded.
                Picasso.get().load(R.drawable.aj_all_logo)
                        .placeholder(R.drawable.aj_logo_sq_small)
                        .resize(80,80)
                        .centerCrop()
                        .transform(transformation)
                        .into(categoryViewHolder.categoryThumbImage);
            } else {
                categoryViewHolder.categoryName.setText(category.Name);
                Transformation transformation;
                if (Objects.equals(category.Id, selectedCategoryId)) {
                    transformation = new ImageTrans_roundedcorner();
                } else {
                    transformation = new CircleTransform();
                }
                // The remote URL is the base URL followed directly by SmallImageName. It is
                // cropped to 160x160, twice the size used for the "All" logo.
                Picasso.get().load(RetrofitClientInstance.getImageBaseUrl() + category.SmallImageName)
                        .resize(160,160)
                        .centerCrop()
                        .transform(transformation)
                        .into(categoryViewHolder.categoryThumbImage);
            }

        } else {
            // Without a leading "All" entry the selection is ignored and every thumbnail is
            // circular.
            categoryViewHolder.categoryName.setText(category.Name);

            Transformation transformation = new CircleTransform();

            Picasso.get().load(RetrofitClientInstance.getImageBaseUrl() + category.SmallImageName)
                    .resize(160,160)
                    .centerCrop()
                    .transform(transformation)
                    .into(categoryViewHolder.categoryThumbImage);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Looks up the views of category_list_row once per inflation, so binding does not search the
     * view hierarchy again.
     */
    public static  class CategoryViewHolder extends RecyclerView.ViewHolder {
        protected FrameLayout container;
        protected ImageView categoryThumbImage;
        protected TextView categoryName;

        public CategoryViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.categoryView);
            categoryThumbImage = v.findViewById(R.id.category_thumb_image);
            categoryName = v.findViewById(R.id.category_name);
        }
    }
}
