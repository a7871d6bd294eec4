/*
 * Shows a list of strings in a dialog and reports the one the user taps. onCreate builds the list
 * from listItems with DropDownAdapter, and a tap passes the string at that position to
 * IOkItemListener and then closes the dialog. Only the constructor that takes a list and a
 * listener sets listItems and listener, so dialogs made with the other constructors show an empty
 * list.
 */
package com.alsatro.ajmi.Helpers;

import static android.content.ContentValues.TAG;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Adapters.DropDownAdapter;
import com.alsatro.ajmi.R;

import java.util.List;

public class DropDownDialogue extends Dialog implements
        android.view.View.OnClickListener {
    RecyclerView recyclerView;
    private IOkItemListener listener;
    private String selectedItem = "";
    private int newPosition = 0;
    List<String> listItems;

    public DropDownDialogue(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DropDownDialogue(Context context, List<String> listItems,IOkItemListener listener) {
        super(context);
        this.listener = listener;
        this.listItems = listItems;
    }

    protected DropDownDialogue(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dropdown_dialog);
        // A transparent window background means only the layout's own drawing shows around the
        // content, not the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);

        recyclerView = findViewById(R.id.regionRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getOwnerActivity()));

        // With no items, the layout manager is still set but no adapter is attached, so the list
        // stays empty.
        if (listItems == null)
            return;

        DropDownAdapter dropDownAdapter = new DropDownAdapter(getOwnerActivity(), listItems,
                new CustomItemClickListener() {
                    @Override
                    public void onItemClick(View v, int newPosition) {
                        Log.d(TAG, "VIEW TAG:" + v.getTag());
                        Log.d(TAG, "Clicked Position:" + newPosition);
                        if (listener != null) {
                            // The position from the adapter indexes listItems, so the listener
                            // receives the text of the tapped row.
                            listener.onOkClick(listItems.get(newPosition));
                        }
                        // Dismisses after every tap, whether or not a listener was supplied.
                        dismiss();
                    }
                });
        recyclerView.setAdapter(dropDownAdapter);
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Callback that receives the chosen string.
     */
    public interface IOkItemListener {
        public void onOkClick(String selectedItem);
    }

}
