/*
 * Shows one trainer's profile with a horizontal strip of that trainer's courses, fetched by two
 * chained requests. onCreateView shows a loading dialog, wires the views, then asks for the
 * trainer's details using the InstructorId argument. The details reply triggers a courses request
 * keyed by the trainer Id it contains. The courses reply fills the strip and then populateUI
 * writes the texts and image and closes the dialog. The PREVIOUSTSB argument picks which tab
 * container a tapped course opens in, and errors or failures only close the dialog.
 */
package com.alsatro.ajmi.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Adapters.CoursesAdapter;
import com.alsatro.ajmi.Helpers.CircleTransform;
import com.alsatro.ajmi.Helpers.CustomItemClickListener;
import com.alsatro.ajmi.Helpers.LoadingDialogue;
import com.alsatro.ajmi.Models.Course;
import com.alsatro.ajmi.Models.CourseResponseObject;
import com.alsatro.ajmi.Models.InstructorDetail;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.alsatro.ajmi.NetworkAPIs.Identifiers;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * CallApi reports each reply back through onSuccess, onError or onFailed, with a key naming the
 * request that produced it.
 */
public class InstructorDetailFragment extends Fragment implements View.OnClickListener, IResponse{

    private static final String TAG = "UpcomingCoursesRecyclerView";
    AppCompatActivity fm;
    Context currentContext;
    private LoadingDialogue loadingDialog;
    View view;

    ImageView backButton,instructorImage,menuButton;
    TextView instructorName,instructorBio,languagesText,companyText;
    private RecyclerView upcomingCoursesRecyclerView;
    private CoursesAdapter upcomingCoursesAdapter;
    /**
     * Set only by the details reply; populateUI reads it, and populateUI runs only after the
     * courses request, which is sent only once this field is parsed.
     */
    InstructorDetail instuctorDetail;
    private CallApi callAPI = null;
    private Gson gson = null;
    /**
     * Replaced by the courses reply; the click handler looks up the tapped course here by adapter
     * position, so it must match the list given to the adapter.
     */
    private ArrayList<Course> coursesList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.view = inflater.inflate(R.layout.fragment_instructor_detail, container, false);

        loadingDialog = new LoadingDialogue(getContext());
        if(!loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setMessage(getContext().getResources().getString(R.string.loading));
        }else{
            loadingDialog.dismiss();
        }

        // Views and the adapter must exist before any request goes out, because onSuccess writes
        // into them.
        initUI();

        callAPI = new CallApi(getContext(),this);
        gson = new Gson();

        // Without arguments no request is sent.
        if (getArguments() != null) {
            // Bundle.getInt yields 0 when the key is absent; the Id is sent as text, so 17 goes
            // out as "17".
            Integer instId = getArguments().getInt("InstructorId");
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            callAPI.callService(service.getTrainerDetails("YOUR_API_KEY",getContext().getResources().getString(R.string.language),instId.toString()),Identifiers.GET_INSTRUCTOR_DETAIL);
        }

        return this.view;
    }

    private void initUI() {
        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        instructorName = view.findViewById(R.id.instructor_name);
        instructorImage = view.findViewById(R.id.instructor_thumb_image);
        languagesText = view.findViewById(R.id.languages);
        companyText = view.findViewById(R.id.company);
        instructorBio = view.findViewById(R.id.bio_textview);

        upcomingCoursesRecyclerView = view.findViewById(R.id.upcoming_courses_recycler_view);
        // The strip scrolls sideways, and the reversal flag is off, so items run in adapter order.
        upcomingCoursesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        upcomingCoursesAdapter = new CoursesAdapter(getActivity(), coursesList, 2,new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.d(TAG, "VIEW TAG:" + v.getTag());
                Log.d(TAG, "Clicked Position:" + position);

                Bundle courseIdBundle = new Bundle();
                // The clicked position indexes the list last passed to updateData, e.g. position 0
                // opens the first course of the reply.
                courseIdBundle.putInt("CourseId",coursesList.get(position).Id);
                courseIdBundle.putBoolean("IsCompletedCourse",false);
                courseIdBundle.putBoolean("IsTrainerCourse",false);
                // The originating tab is passed on so the course screen can keep placing its own
                // screens in the same tab.
                courseIdBundle.putString("PREVIOUSTSB",getArguments().getString("PREVIOUSTSB"));
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // commit() writes the flag synchronously, so it is already false when the course
                // screen starts.
                editor.putBoolean("REGISTERED_IN_COURSE",false).commit();

                Fragment cd = new CourseDetailFragment();
                cd.setArguments(courseIdBundle);
                FragmentManager cdfm = getActivity().getSupportFragmentManager();
                FragmentTransaction cdft = cdfm.beginTransaction();
                // For Arabic the screen slides in from the left, otherwise from the right, to
                // match reading direction.
                if(getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                    cdft.setCustomAnimations(R.anim.left_in,R.anim.right_out);
                }else{
                    cdft.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                }
                // "1", "2" and "3" select tab1, tab2 or tab3; any other value adds no replace, and
                // the transaction still adds a back stack entry.
                if(getArguments().getString("PREVIOUSTSB").equals("1")){
                    cdft.replace(R.id.tab1, cd);
                }else if(getArguments().getString("PREVIOUSTSB").equals("2")){
                    cdft.replace(R.id.tab2, cd);
                }else if(getArguments().getString("PREVIOUSTSB").equals("3")){
                    cdft.replace(R.id.tab3, cd);
                }
                // The back stack entry lets Back return to this profile.
                cdft.addToBackStack(null);
                cdft.commit();

            }
        });
        upcomingCoursesRecyclerView.setAdapter(upcomingCoursesAdapter);
        upcomingCoursesRecyclerView.setHorizontalScrollBarEnabled(true);
        upcomingCoursesRecyclerView.setNestedScrollingEnabled(true);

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
                // The side menu replaces the whole tab host container rather than one tab.
                transaction.replace(R.id.tabhost_container, sideMenuFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        setFonts();
    }

    private void setFonts() {
        // Font files come from assets/fonts/, with their names taken from string resources so each
        // locale can use its own fonts.
        Typeface LightFont = Typeface.createFromAsset(getContext().getAssets(),"fonts/"+getResources().getString(R.string.LightFont));
        Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(),"fonts/"+getResources().getString(R.string.BoldFont));

        TextView sectionTitle = view.findViewById(R.id.section_title);
        TextView languageTitle = view.findViewById(R.id.language_title);
        TextView companyTitle = view.findViewById(R.id.company_title);

        sectionTitle.setTypeface(LightFont);
        instructorName.setTypeface(LightFont);
        languageTitle.setTypeface(boldFont);
        companyTitle.setTypeface(boldFont);

        languagesText.setTypeface(boldFont);
        companyText.setTypeface(boldFont);
        instructorBio.setTypeface(LightFont);

    }

    private void populateUI() {
        instructorName.setText(instuctorDetail.Name);
        companyText.setText(instuctorDetail.Company);
        instructorBio.setText(instuctorDetail.Bio);
        // Language codes: 0 means both languages, 1 means Arabic, and any other value, e.g. 2,
        // shows "ENGLISH".
        if(instuctorDetail.Language == 0){
            languagesText.setText("ENGLISH, ARABIC");
        }else if(instuctorDetail.Language == 1){
            languagesText.setText("ARABIC");
        }else {
            languagesText.setText("ENGLISH");
        }
        // The URL is the image base URL plus ImageName; the placeholder shows while loading, then
        // the image is cropped to 360×360 and made circular.
        Picasso.get()
                .load(RetrofitClientInstance.getImageBaseUrl()+ instuctorDetail.ImageName)
                .placeholder(R.drawable.person_thumb)
                .resize(360,360)
                .centerCrop()
                .transform(new CircleTransform())
                .into(instructorImage);
        // On the success path the dialog closes here, after both replies are handled.
        loadingDialog.dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Only the back button uses this listener; popping at once returns to the previous screen.
        if(v.equals(backButton)) {
            getFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onSuccess(String response, String key) {
        if(key.equalsIgnoreCase(Identifiers.GET_INSTRUCTOR_DETAIL)){
            // A reply of "{}" counts as empty and only closes the dialog. The courses request is
            // sent only after the details are parsed, because it needs the trainer Id from this reply.
            if(!response.equals("{}")) {
                instuctorDetail = gson.fromJson(response, InstructorDetail.class);
                GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                callAPI.callService(service.getTrainerCourses("YOUR_API_KEY", getContext().getResources().getString(R.string.language),instuctorDetail.Id.toString()), Identifiers.GET_INSTRUCTOR_COURSES);
            } else {
                loadingDialog.dismiss();
            }
        }else if(key.equalsIgnoreCase(Identifiers.GET_INSTRUCTOR_COURSES)){
            // An empty "{}" reply leaves the strip unchanged, but the profile is still shown
            // below.
            if(!response.equals("{}")) {
                CourseResponseObject crObject = gson.fromJson(response, CourseResponseObject.class);
                coursesList = crObject.Courses;
                upcomingCoursesAdapter.updateData(coursesList);
            }
            // Details are certain to be parsed by now, since this reply follows the details
            // request.
            populateUI();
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
        // screen stays as it is.
        loadingDialog.dismiss();
    }
}
