/*
 * Shows a wishlist screen: onCreateView inflates the layout, and initUI attaches a vertical
 * RecyclerView to a WishListAdapter built from the coursesList field, then sets the section title
 * to the bold font from assets. Item clicks only write the clicked view's tag and position to the
 * debug log.
 */
package com.alsatro.ajmi.Fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Adapters.WishListAdapter;
import com.alsatro.ajmi.Helpers.CustomItemClickListener;
import com.alsatro.ajmi.R;

import org.json.JSONArray;

public class WishlistsFragment extends Fragment {

    private static final String TAG = "WishlistsRecyclerView";

    private WishListAdapter wishlistAdapter;
    private RecyclerView wishlistRecyclerView;

    View view;
    Context context;
    AppCompatActivity activity;

    private TextView sectionTitle;

    /**
     * initUI passes this array to the adapter's constructor as it is at that moment.
     */
    private JSONArray coursesList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.fragment_wishlists, container, false);
        initUI();

        return view;
    }

    private void initUI() {
        wishlistRecyclerView = view.findViewById(R.id.wishlist_recycler_view);

        // A LinearLayoutManager with no orientation given lays the items out in one vertical
        // column.
        wishlistRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Data is passed to the adapter through its constructor
        wishlistAdapter = new WishListAdapter(getActivity(), coursesList, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Clicks are only logged.
                Log.d(TAG, "VIEW TAG:" + v.getTag());
                Log.d(TAG, "Clicked Position:" + position);
            }
        });

        wishlistRecyclerView.setAdapter(wishlistAdapter);

        // The font file name comes from a string resource and is loaded from the assets' fonts
        // folder.
        Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/" + getContext().getString(R.string.BoldFont));

        sectionTitle = view.findViewById(R.id.section_title);
        sectionTitle.setTypeface(boldFont);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }
}
