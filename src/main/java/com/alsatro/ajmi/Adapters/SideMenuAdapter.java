/*
 * Fills a RecyclerView with menu titles, one row per string in the light font, and reports a tap
 * anywhere on a row to a CustomItemClickListener with that row's position. The list of titles is
 * kept by reference and swapped through updateData.
 */
package com.alsatro.ajmi.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Helpers.CustomItemClickListener;
import com.alsatro.ajmi.R;

import java.util.ArrayList;

public class SideMenuAdapter extends RecyclerView.Adapter {

    private ArrayList<String> menuItems;
    private Context mContext;
    private CustomItemClickListener listener;

    public SideMenuAdapter(Context mContext, ArrayList<String> menuItems,
                           CustomItemClickListener listener) {
        this.menuItems = menuItems;
        this.mContext = mContext;
        this.listener = listener;
    }

    public void updateData(ArrayList<String> menuItems) {
        this.menuItems = menuItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (null != menuItems ? menuItems.size() : 0);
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
                        .inflate(R.layout.menu_item_row, parent, false);
                final ItemViewHolder itemHolder = new ItemViewHolder(v);
                // The whole row layout is the click target; the position comes from
                // getAdapterPosition at tap time, so it matches the row after list changes and is
                // NO_POSITION (-1) mid-removal.
                itemHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, itemHolder.getAdapterPosition());
                    }
                });
                return itemHolder;
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder userViewHolder = (ItemViewHolder) holder;
        userViewHolder.itemTitleView.setText(menuItems.get(position));

        // Assets are reached through the context's Resources, and the typeface is created again on
        // each bind from the light-font file name under fonts/.
        Typeface tfLightFont = Typeface.createFromAsset(mContext.getResources().getAssets(), "fonts/" + mContext.getResources().getString(R.string.LightFont));
        userViewHolder.itemTitleView.setTypeface(tfLightFont);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        protected RelativeLayout container;
        protected TextView itemTitleView;

        public ItemViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.list_row);
            itemTitleView = v.findViewById(R.id.title_tv);
        }
    }
}
