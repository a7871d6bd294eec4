/*
 * Lists plain strings as tappable rows in a RecyclerView, each row showing one string and
 * reporting taps to a CustomItemClickListener with the row's position. The list is stored by
 * reference and bound by index; updateData swaps it and redraws every row.
 */
package com.alsatro.ajmi.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Helpers.CustomItemClickListener;
import com.alsatro.ajmi.R;

import java.util.ArrayList;
import java.util.List;

public class DropDownAdapter extends RecyclerView.Adapter {

    private List<String> menuItems;
    private Context mContext;
    private CustomItemClickListener listener;

    /**
     * Accepts any List, while updateData only accepts an ArrayList; the caller's list is kept by
     * reference, so later edits to it show only after a notify call.
     */
    public DropDownAdapter(Context mContext, List<String> menuItems, CustomItemClickListener listener) {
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
        // A null list gives zero rows.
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
                        .inflate(R.layout.row_dropdown_item, parent, false);
                final ItemViewHolder itemHolder = new ItemViewHolder(v);
                // The listener is set on the whole row container once per created holder;
                // getAdapterPosition is read at tap time, so a recycled holder reports its current
                // row, or NO_POSITION (-1) while being removed.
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
        // Each string is shown exactly as given; a null entry leaves the row blank.
        userViewHolder.itemTitleView.setText(menuItems.get(position));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        protected LinearLayout container;
        protected TextView itemTitleView;

        public ItemViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.parent);
            itemTitleView = v.findViewById(R.id.itemtext);
        }
    }
}
