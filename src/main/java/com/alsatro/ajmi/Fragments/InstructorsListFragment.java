/*
 * Shows all trainers in a two-column grid and opens a trainer's profile when one is tapped.
 * onCreateView shows a loading dialog and calls initUI, which wires the views and then sends a
 * single request for the trainers list. The reply is parsed in onSuccess, handed to the adapter,
 * and the dialog is closed, while errors and failures only close the dialog. A tap opens
 * InstructorDetailFragment in tab2 with the trainer's Id and PREVIOUSTSB set to "2". The profile
 * screen uses that value to open its own course screens in the same tab.
 */
package com.alsatro.ajmi.Fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Adapters.InstructorListAdapter;
import com.alsatro.ajmi.Helpers.CustomItemClickListener;
import com.alsatro.ajmi.Helpers.LoadingDialogue;
import com.alsatro.ajmi.Models.Instructor;
import com.alsatro.ajmi.Models.InstructorResponseObject;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.alsatro.ajmi.NetworkAPIs.Identifiers;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class InstructorsListFragment extends Fragment implements IResponse{

    private static final String TAG = "InstructorsRecyclerView";

    View view;
    private CallApi callAPI = null;
    private Gson gson = null;
    private LoadingDialogue loadingDialog;

    private ImageView navLogo,menuButton;
    private TextView sectionTitle;
    AppCompatActivity fm;
    Context currentContext;
    private RecyclerView instructorRecyclerView;
    private InstructorListAdapter instructorAdapter;
    /**
     * Stays null until the reply arrives; the tap handler indexes it by grid position, so it must
     * be the list last given to the adapter.
     */
    private ArrayList<Instructor> instructorsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.view = inflater.inflate(R.layout.fragment_instructorslist, container, false);

        loadingDialog = new LoadingDialogue(getContext());
        if(!loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setMessage(getContext().getResources().getString(R.string.loading));
        }else{
            loadingDialog.dismiss();
        }

        initUI();

        return this.view;
    }

    private void initUI() {
        navLogo = view.findViewById(R.id.nav_logo_image);
        // For Arabic the Arabic logo is set as the background; other languages keep the layout's
        // logo.
        if(getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")){
            navLogo.setBackground(getActivity().getDrawable(R.drawable.nav_logo_ar));
        }

        instructorRecyclerView = view.findViewById(R.id.instructors_recycler_view);
        // Two columns: position 0 and 1 fill the first row, 2 and 3 the second.
        instructorRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        instructorAdapter = new InstructorListAdapter(getActivity(), instructorsList, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.d(TAG, "VIEW TAG:" + v.getTag());
                Log.d(TAG, "Clicked Position:" + position);

                Bundle instIdBundle = new Bundle();
                // The profile screen reads this Id and sends it to the trainer details request.
                instIdBundle.putInt("InstructorId",instructorsList.get(position).Id);
                // "2" matches the container used below, so the profile screen also opens course
                // screens in tab2.
                instIdBundle.putString("PREVIOUSTSB","2");

                Fragment mid = new InstructorDetailFragment();
                mid.setArguments(instIdBundle);
                FragmentManager mifm = getActivity().getSupportFragmentManager();
                FragmentTransaction miFt = mifm.beginTransaction();
                // For Arabic the screen slides in from the left, otherwise from the right, to
                // match reading direction.
                if(getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                    miFt.setCustomAnimations(R.anim.left_in,R.anim.right_out);
                }else{
                    miFt.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                }
                // The profile replaces the content of tab2, and the back stack entry lets Back
                // return to this grid.
                miFt.replace(R.id.tab2, mid);
                miFt.addToBackStack(null);
                miFt.commit();
            }
        });
        instructorRecyclerView.setAdapter(instructorAdapter);
        // Nested scrolling is off, so the grid does not pass scroll events to an enclosing
        // scrolling parent.
        instructorRecyclerView.setNestedScrollingEnabled(false);

        sectionTitle = view.findViewById(R.id.section_title);

        menuButton = view.findViewById(R.id.menu_button);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment sideMenuFragment = new SideMenuFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if(getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                    transaction.setCustomAnimations(R.anim.left_in,R.anim.right_out);
                }else{
                    transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                }
                // The side menu covers the whole tab host container rather than a single tab.
                transaction.replace(R.id.tabhost_container, sideMenuFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        setFonts();

        // CallApi and Gson are created before the request is sent, because onSuccess uses gson as
        // soon as a reply arrives.
        callAPI = new CallApi(getContext(), this);
        gson = new Gson();

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // One request for "200" trainers fills the whole grid; no further pages are requested.
        callAPI.callService(service.getAllTrainersByPage("YOUR_API_KEY", getContext().getResources().getString(R.string.language),"200"), Identifiers.GET_ALL_INSTRUCTORS);

    }

    private void setFonts() {
        // The font file name comes from a string resource, so each locale can use its own font.
        Typeface LightFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/"+getContext().getString(R.string.LightFont));
        sectionTitle.setTypeface(LightFont);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onSuccess(String response, String key) {
        if(key.equalsIgnoreCase(Identifiers.GET_ALL_INSTRUCTORS)){
            // A "{}" reply is treated as no data: the grid keeps its current items.
            if(!response.equals("{}")) {
                InstructorResponseObject irObject = gson.fromJson(response, InstructorResponseObject.class);
                instructorsList = irObject.Trainers;
                instructorAdapter.updateData(instructorsList);
            }
            // The dialog closes for both empty and filled replies.
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(String error, String key) {
        // CallApi shows the error with Retry; this screen's own dialog must not stay over it.
        loadingDialog.dismiss();
    }

    @Override
    public void onFailed(Throwable t, String key) {
        // A thrown failure gets the same handling as an error reply: the dialog closes and the
        // grid stays as it is.
        loadingDialog.dismiss();
    }
}
