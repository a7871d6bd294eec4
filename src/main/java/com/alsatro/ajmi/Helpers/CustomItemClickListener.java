package com.alsatro.ajmi.Helpers;

import android.view.View;

/* Notified when an item of a list is clicked, with the view and its position. */
public interface CustomItemClickListener {
    /**
     * DropDownDialogue uses position to index its list of strings.
     */
    public void onItemClick(View v, int position);
}
