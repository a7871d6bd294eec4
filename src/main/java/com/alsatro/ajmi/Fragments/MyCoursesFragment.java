/*
 * Shows the signed-in user's courses in four lists: registered and completed courses as a member,
 * and active and completed courses as a trainer. A tab strip switches between the member pair and
 * the trainer pair. onCreateView builds the views through initUI and then sends the first request
 * through CallApi. Each reply arrives in onSuccess with its tag, fills one list and sends the next
 * request, so the requests run one after another. The loading dialog closes when the chain ends or
 * a call fails. An expired session first logs in again with the stored credentials and then starts
 * the same chain.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Adapters.CompletedCourseListAdapter;
import com.alsatro.ajmi.Adapters.CourseListAdapter;
import com.alsatro.ajmi.Helpers.CustomItemClickListener;
import com.alsatro.ajmi.Helpers.DateUtils;
import com.alsatro.ajmi.Helpers.Helpers;
import com.alsatro.ajmi.Helpers.LoadingDialogue;
import com.alsatro.ajmi.Models.Course;
import com.alsatro.ajmi.Models.UserLogin;
import com.alsatro.ajmi.Models.UserLoginResponse;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.alsatro.ajmi.NetworkAPIs.Identifiers;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;

/**
 * Passes itself to CallApi as the IResponse, so every reply, error or failure for a request sent
 * here comes back to onSuccess, onError or onFailed with the tag the request was sent with.
 */
public class MyCoursesFragment  extends Fragment implements IResponse {
    private static final String TAG = "CoursesRecyclerView";
    View view;
    ImageView navLogo;
    private LinearLayout tabsLayout;
    private RecyclerView registeredCoursesRecyclerView;
    private RecyclerView trainerCoursesRecyclerView;
    private RecyclerView trainerCompletedCoursesRecyclerView;
    private RecyclerView completedCoursesRecyclerView;
    private CourseListAdapter registeredCoursesAdapter;
    private CompletedCourseListAdapter completedCoursesAdapter;
    private CourseListAdapter trainerCoursesAdapter;
    private CourseListAdapter trainerCompletedCoursesAdapter;
    private RelativeLayout mycoursesTabLayout, trainercoursesTabLayout, sectionHeader1, sectionHeader2,trainerHeaderSection, trainerCompletedHeaderSection;
    private TextView myCoursesTV, trainerCousesTV, sectionTitle1, sectionTitle2, trainerSectionTitle, trainerCompletedSectionTitle;
    private ImageView slider1, slider2, menuButton;
    /**
     * Each list starts null and is set or refilled only in onSuccess; the item click listeners
     * index into these fields by adapter position, so they must hold the same list the matching
     * adapter was last given.
     */
    private ArrayList<Course> registeredCoursesList;
    private ArrayList<Course> completedCoursesList;
    private ArrayList<Course> trainerCoursesList;
    private ArrayList<Course> trainerCompletedCoursesList;
    /**
     * Shown when the view is created; every branch that ends the request chain without sending
     * another request has to dismiss it, or it stays on screen.
     */
    private LoadingDialogue loadingDialog;

    /**
     * Created in onCreateView after initUI, and every request on this screen goes through it with
     * an Identifiers tag that onSuccess uses to pick the next step.
     */
    private CallApi callAPI = null;
    private Gson gson = null;
    private Boolean isTrainerCourses = false;
    private Boolean isCompletedCourses = false;
    Context currentContext;

    AppCompatActivity fm;

    /**
     * Picks the first request of the chain from the stored preferences: a login when the session
     * has expired, registered courses when a member hash is stored, trainer completed courses when
     * only a trainer hash is stored, and nothing otherwise.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_mycourses, container, false);
        // A new dialog is built on every view creation, including when Back returns here after the
        // view was destroyed.
        loadingDialog = new LoadingDialogue(getContext());
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setMessage(getContext().getResources().getString(R.string.loading));
        } else {
            loadingDialog.dismiss();
        }
        // initUI looks up every widget through view, so it can run only after the inflate above.
        initUI();

        // Passing this fragment makes onSuccess the receiver of each tagged response sent through
        // callAPI.
        callAPI = new CallApi(getContext(), this);
        gson = new Gson();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());


        // Without the LOGGEDIN flag no request is sent; the dialog is closed and a short message
        // is shown instead.
        if (prefs.getBoolean("LOGGEDIN", false)) {


            // The expiry rule lives in Helpers; here it only decides whether to log in again
            // before loading courses.
            if (Helpers.checkIfSessionExpired(getContext())) {
                UserLogin userLogin = new UserLogin();
                userLogin.email = prefs.getString("USERNAME", "");
                userLogin.password = prefs.getString("USERPASSWORD", "");
                GetDataService apiService =
                        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                // Sent with the LOGIN_USER tag; onSuccess then stores the returned hashes and
                // starts the course chain from registered courses.
                Call authenticateUserCall = apiService.authenticateUser("API_KEY_PLACEHOLDER", userLogin);
                callAPI.callService(authenticateUserCall, Identifiers.LOGIN_USER);
            } else {


            // An empty member hash means a trainer-only account. Its chain starts at trainer
            // completed courses and never sends the member requests, so the member lists get no
            // data.
            String memberHashCode = prefs.getString(Identifiers.USERHASH, "");
            if (memberHashCode.isEmpty()) {
                String trainerHashCode = prefs.getString(Identifiers.TRAINERHASH, "");
                if (trainerHashCode.length() > 0) {
                    isCompletedCourses = true;
                    GetDataService apiService =
                            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                    Call coursesCall = apiService.getTrainerCompletedCourses("API_KEY_PLACEHOLDER", getContext().getResources().getString(R.string.language), trainerHashCode);
                    // onSuccess follows this with the trainer active request, so a trainer-only
                    // account makes two requests in all.
                    callAPI.callService(coursesCall, Identifiers.GET_TRAINER_COMPLETED_COURSES);
                } else {
                    // With neither hash stored there is nothing to load, so the dialog is closed
                    // here.
                    loadingDialog.dismiss();
                }

            } else

            {

                GetDataService apiService =
                        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                // Starts the member chain; onSuccess adds the completed request and, when a
                // trainer hash is stored, the two trainer requests.
                Call coursesCall = apiService.getMyRegisteredCourses("API_KEY_PLACEHOLDER", getContext().getResources().getString(R.string.language), memberHashCode);
                callAPI.callService(coursesCall, Identifiers.GET_MY_COURSES);
            }
        }


        } else {
            loadingDialog.dismiss();
            //Login not done
            Toast.makeText(getContext(),"Please login to view courses", Toast.LENGTH_SHORT).show();
        }

        // Returns before any reply arrives; the lists are filled later as onSuccess runs for each
        // tag.
        return view;
    }

    /**
     * Looks up the widgets, applies fonts, wires the two tabs and the menu button, and gives each
     * of the four lists a layout manager, an adapter and a click listener that opens the course
     * detail.
     */
    private void initUI() {

        // Loads the font file named by the BoldFont string resource from the app's fonts asset
        // folder.
        Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getContext().getString(R.string.BoldFont));
        navLogo = view.findViewById(R.id.nav_logo_image);
        // The language string resource selects the Arabic logo when it is "ar".
        if(getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")){
            navLogo.setBackground(getActivity().getDrawable(R.drawable.nav_logo_ar));
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        tabsLayout = view.findViewById(R.id.tabs_layout);
        String trainerHashCode = prefs.getString(Identifiers.TRAINERHASH, "");
        // The trainer hash is read once here, when the view is built. A hash stored later by the
        // login reply in onSuccess does not show the tabs until the view is built again.
        if (trainerHashCode.length() > 0) {
            tabsLayout.setVisibility(View.VISIBLE);
        } else {
            tabsLayout.setVisibility(View.GONE);
        }
        mycoursesTabLayout = view.findViewById(R.id.mycourses_layout);
        myCoursesTV = view.findViewById(R.id.mycourses_tv);
        trainerCousesTV = view.findViewById(R.id.trainercourses_tv);

        myCoursesTV.setTypeface(boldFont);
        trainerCousesTV.setTypeface(boldFont);
        trainercoursesTabLayout = view.findViewById(R.id.trainercourses_layout);
        slider1 = view.findViewById(R.id.slider1);
        slider2 = view.findViewById(R.id.slider2);
        // Hiding the second slider makes the member tab look selected at start.
        slider2.setVisibility(View.INVISIBLE);
        sectionHeader1 = view.findViewById(R.id.section_header1);
        sectionHeader2 = view.findViewById(R.id.section_header2);
        trainerHeaderSection = view.findViewById(R.id.trainer_section_header);
        trainerCompletedHeaderSection = view.findViewById(R.id.trainer_completed_section_header);

        // Shows the member lists and headers and hides the trainer ones with INVISIBLE, not GONE,
        // so the hidden views keep their place in the layout.
        mycoursesTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registeredCoursesRecyclerView.setVisibility(View.VISIBLE);
                completedCoursesRecyclerView.setVisibility(View.VISIBLE);
                trainerCoursesRecyclerView.setVisibility(View.INVISIBLE);
                trainerCompletedCoursesRecyclerView.setVisibility(View.INVISIBLE);

                sectionHeader1.setVisibility(View.VISIBLE);
                sectionHeader2.setVisibility(View.VISIBLE);
                trainerHeaderSection.setVisibility(View.INVISIBLE);
                trainerCompletedHeaderSection.setVisibility(View.INVISIBLE);

                slider1.setVisibility(View.VISIBLE);
                slider2.setVisibility(View.INVISIBLE);
            }
        });

        // The reverse of the member tab; it only changes visibility, so no request is sent and the
        // trainer lists show whatever onSuccess last gave them.
        trainercoursesTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTrainerCourses = true;
                registeredCoursesRecyclerView.setVisibility(View.INVISIBLE);
                completedCoursesRecyclerView.setVisibility(View.INVISIBLE);
                trainerCoursesRecyclerView.setVisibility(View.VISIBLE);
                trainerCompletedCoursesRecyclerView.setVisibility(View.VISIBLE);

                sectionHeader1.setVisibility(View.INVISIBLE);
                sectionHeader2.setVisibility(View.INVISIBLE);
                trainerHeaderSection.setVisibility(View.VISIBLE);
                trainerCompletedHeaderSection.setVisibility(View.VISIBLE);

                slider1.setVisibility(View.INVISIBLE);
                slider2.setVisibility(View.VISIBLE);
            }
        });

        registeredCoursesRecyclerView = view.findViewById(R.id.registered_courses_recycler_view);
        registeredCoursesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the list field's value at this moment, which is still null because no
        // reply has come yet; the data reaches it later through updateData in onSuccess.
        registeredCoursesAdapter = new CourseListAdapter(getActivity(), registeredCoursesList,2, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.d(TAG, "VIEW TAG:" + v.getTag());
                Log.d(TAG, "Clicked Position:" + position);

                Bundle bundle = new Bundle();

                // The list field is read at click time, so the click uses whatever list onSuccess
                // last stored. A placeholder row (Id -999) opens nothing.
                if (registeredCoursesList.get(position).Id == -999) return;
                // Registered courses open the detail with both the completed and the trainer flag
                // false; the other three lists send the other three combinations.
                bundle.putInt("CourseId", registeredCoursesList.get(position).Id);
                bundle.putBoolean("IsCompletedCourse", false);
                bundle.putBoolean("IsTrainerCourse", false);
                bundle.putString("PREVIOUSTSB", "3");
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                // commit writes the flag before the transaction below runs, so the detail screen
                // starts with the flag false.
                prefs.edit().putBoolean("REGISTERED_IN_COURSE", false).commit();

                Fragment fragment = new CourseDetailFragment();
                fragment.setArguments(bundle);

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                // For Arabic the slide direction is mirrored, with left_in and right_out instead
                // of right_in and left_out.
                if(getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")){

                    ft.setCustomAnimations(R.anim.left_in,R.anim.right_out);}
                else{
                    ft.setCustomAnimations(R.anim.right_in,R.anim.left_out);}
                // Replaces the tab3 container and adds the change to the back stack. Back then
                // brings this fragment back, which builds a new view through onCreateView and runs
                // the whole request chain again.
                ft.replace(R.id.tab3, fragment);
                ft.addToBackStack(null);
                ft.commit();
            }


        });
        registeredCoursesRecyclerView.setAdapter(registeredCoursesAdapter);
        registeredCoursesRecyclerView.setNestedScrollingEnabled(false);

        sectionTitle1 = view.findViewById(R.id.section_title1);
        sectionTitle1.setTypeface(boldFont);


        completedCoursesRecyclerView = view.findViewById(R.id.completed_courses_recycler_view);
        completedCoursesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The completed list uses a different adapter class from the other three lists.
        completedCoursesAdapter = new CompletedCourseListAdapter(getActivity(), completedCoursesList,2, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.d(TAG, "VIEW TAG:" + v.getTag());
                Log.d(TAG, "Clicked Position:" + position);

                Bundle bundle = new Bundle();

                if (completedCoursesList.get(position).Id == -999) return;
                bundle.putInt("CourseId", completedCoursesList.get(position).Id);
                // Completed member course: completed flag true, trainer flag false.
                bundle.putBoolean("IsCompletedCourse", true);
                bundle.putBoolean("IsTrainerCourse", false);
                bundle.putString("PREVIOUSTSB", "3");
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                prefs.edit().putBoolean("REGISTERED_IN_COURSE", false).commit();


                Fragment fragment = new CourseDetailFragment();
                fragment.setArguments(bundle);

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                if(getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")){

                    ft.setCustomAnimations(R.anim.left_in,R.anim.right_out);}
                else{
                    ft.setCustomAnimations(R.anim.right_in,R.anim.left_out);}
                ft.replace(R.id.tab3, fragment);
                ft.addToBackStack(null);
                ft.commit();
            }


        });
        completedCoursesRecyclerView.setAdapter(completedCoursesAdapter);
        completedCoursesRecyclerView.setNestedScrollingEnabled(false);

        sectionTitle2 = view.findViewById(R.id.section_title2);
        sectionTitle2.setTypeface(boldFont);

        trainerCoursesRecyclerView = view.findViewById(R.id.trainer_courses_recycler_view);
        trainerCoursesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Active trainer courses open the detail with the trainer flag set and the completed flag
        // false.
        trainerCoursesAdapter = new CourseListAdapter(getActivity(), trainerCoursesList,2, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.d(TAG, "VIEW TAG:" + v.getTag());
                Log.d(TAG, "Clicked Position:" + position);

                Bundle bundle = new Bundle();

                if (trainerCoursesList.get(position).Id == -999) return;
                bundle.putInt("CourseId", trainerCoursesList.get(position).Id);
                // Active trainer course: completed flag false, trainer flag true.
                bundle.putBoolean("IsCompletedCourse", false);
                bundle.putBoolean("IsTrainerCourse", true);
                bundle.putString("PREVIOUSTSB", "3");
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                prefs.edit().putBoolean("REGISTERED_IN_COURSE", false).commit();

                Fragment fragment = new CourseDetailFragment();
                fragment.setArguments(bundle);

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                if(getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")){

                    ft.setCustomAnimations(R.anim.left_in,R.anim.right_out);}
                else{
                    ft.setCustomAnimations(R.anim.right_in,R.anim.left_out);}
                ft.replace(R.id.tab3, fragment);
                ft.addToBackStack(null);
                ft.commit();
            }


        });
        trainerCoursesRecyclerView.setAdapter(trainerCoursesAdapter);
        trainerCoursesRecyclerView.setNestedScrollingEnabled(false);

        trainerSectionTitle = view.findViewById(R.id.trainer_section_title);
        trainerSectionTitle.setTypeface(boldFont);

        trainerCompletedCoursesRecyclerView = view.findViewById(R.id.trainer_completed_courses_recycler_view);
        trainerCompletedCoursesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Trainer completed courses also use CourseListAdapter, not the completed-course adapter
        // used for the member list.
        trainerCompletedCoursesAdapter = new CourseListAdapter(getActivity(), trainerCompletedCoursesList,2, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.d(TAG, "VIEW TAG:" + v.getTag());
                Log.d(TAG, "Clicked Position:" + position);

                Bundle bundle = new Bundle();

                if (trainerCompletedCoursesList.get(position).Id == -999) return;
                bundle.putInt("CourseId", trainerCompletedCoursesList.get(position).Id);
                // Trainer completed course: both flags true.
                bundle.putBoolean("IsCompletedCourse", true);
                bundle.putBoolean("IsTrainerCourse", true);
                bundle.putString("PREVIOUSTSB", "3");
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                prefs.edit().putBoolean("REGISTERED_IN_COURSE", false).commit();

                Fragment fragment = new CourseDetailFragment();
                fragment.setArguments(bundle);

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                if(getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")){

                    ft.setCustomAnimations(R.anim.left_in,R.anim.right_out);}
                else{
                    ft.setCustomAnimations(R.anim.right_in,R.anim.left_out);}
                ft.replace(R.id.tab3, fragment);
                ft.addToBackStack(null);
                ft.commit();
            }


        });
        trainerCompletedCoursesRecyclerView.setAdapter(trainerCompletedCoursesAdapter);
        trainerCompletedCoursesRecyclerView.setNestedScrollingEnabled(false);

        trainerCompletedSectionTitle = view.findViewById(R.id.trainer_completed_section_title);
        trainerCompletedSectionTitle.setTypeface(boldFont);

        // The side menu replaces the tabhost container rather than tab3, so it covers the whole
        // tab area, and Back returns here.
        menuButton = view.findViewById(R.id.menu_button);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new SideMenuFragment();

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

                if(getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")){

                    ft.setCustomAnimations(R.anim.left_in,R.anim.right_out);}
                else{
                    ft.setCustomAnimations(R.anim.right_in,R.anim.left_out);}

                ft.replace(R.id.tabhost_container, fragment);
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        // Runs last in initUI, after all the lookups, so the section title fonts it sets are the
        // ones that stay.
        setFonts();
    }

    /**
     * Gives section_title the light font and sets the bold font on section_title1 again, loading
     * both font files from assets through the string resource names.
     */
    private void setFonts() {
        Typeface lightFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getResources().getString(R.string.LightFont));
        Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getResources().getString(R.string.BoldFont));
        TextView sectionTV1 = view.findViewById(R.id.section_title1);
        TextView sectionTV = view.findViewById(R.id.section_title);
        sectionTV.setTypeface(lightFont);
        sectionTV1.setTypeface(boldFont);

    }


    /**
     * Only passes the call to the base class.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs one step of the request chain per tag: registered, then completed, then trainer
     * completed, then trainer active. Each step fills its list and sends the next request, and the
     * last step closes the dialog. A member with a trainer hash makes four requests and a member
     * without one makes two. After an expired session the login reply comes first and then starts
     * the member chain.
     */
    @Override
    public void onSuccess(String response, String tag) {
        if (tag.equalsIgnoreCase(Identifiers.GET_MY_COURSES)) {
            // An empty reply is detected by an exact string match on "[]"; any other text goes to
            // Gson.
            if (!response.equals("[]")) {
                // The parameterized type lets Gson build an ArrayList of Course rather than a list
                // of generic maps.
                Type courseListType = TypeToken.getParameterized(ArrayList.class, Course.class).getType();
                registeredCoursesList = gson.fromJson(response, courseListType);

                // Sorts in ascending order, so the course with the earliest start date comes
                // first. Both start dates are turned into timestamps with the day/month/year
                // pattern and then compared.
                Collections.sort(registeredCoursesList, (o1, o2) -> DateUtils.getTimeStampFromDateTime(o1.StartDate, "dd/MM/yyyy").compareTo(DateUtils.getTimeStampFromDateTime(o2.StartDate, "dd/MM/yyyy")));
                registeredCoursesAdapter.updateData(registeredCoursesList);
            } else {
                // An empty result is shown as a single placeholder entry with Id -999
                if (registeredCoursesList != null) {
                    // An existing list is cleared and reused, and a null list is replaced by a new
                    // one; either way the adapter gets exactly one entry, with Id -999, which the
                    // click listener ignores.
                    registeredCoursesList.clear();
                    Course c = new Course();
                    c.Id = -999;
                    c.Name = "There are no courses registered";
                    registeredCoursesList.add(c);
                    registeredCoursesAdapter.updateData(registeredCoursesList);

                } else {
                    registeredCoursesList = new ArrayList<Course>();
                    Course c = new Course();
                    c.Id = -999;
                    c.Name = "There are no courses registered";
                    registeredCoursesList.add(c);
                    registeredCoursesAdapter.updateData(registeredCoursesList);

                }

            }
            // The completed request is sent only if LOGGEDIN is still set; the login branch below
            // sets it before starting this chain for that reason.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            if (prefs.getBoolean("LOGGEDIN", false)) {
                isCompletedCourses = true;
                String memberHashCode = prefs.getString(Identifiers.USERHASH, "");
                GetDataService apiService =
                        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                // Uses the member hash as stored now, not the one used for the registered request.
                Call coursesCall = apiService.getMyCompletedCourses("API_KEY_PLACEHOLDER", getContext().getResources().getString(R.string.language), memberHashCode);
                callAPI.callService(coursesCall, Identifiers.GET_COMPLETED_COURSES);
            } else {
                loadingDialog.dismiss();
            }
        } else if (tag.equalsIgnoreCase(Identifiers.GET_COMPLETED_COURSES)) {
            if (!response.equals("[]")) {
                Type courseListType = TypeToken.getParameterized(ArrayList.class, Course.class).getType();
                completedCoursesList = gson.fromJson(response, courseListType);
                // The arguments are swapped (o2 before o1), so completed courses are listed with
                // the latest start date first.
                Collections.sort(completedCoursesList, (o1, o2) -> DateUtils.getTimeStampFromDateTime(o2.StartDate, "dd/MM/yyyy").compareTo(DateUtils.getTimeStampFromDateTime(o1.StartDate, "dd/MM/yyyy")));
                completedCoursesAdapter.updateData(completedCoursesList);

            } else {
                if (completedCoursesList != null) {
                    completedCoursesList.clear();
                    Course c = new Course();
                    c.Id = -999;
                    c.Name = "There are no courses completed";
                    completedCoursesList.add(c);
                    completedCoursesAdapter.updateData(completedCoursesList);

                } else {
                    completedCoursesList = new ArrayList<Course>();
                    Course c = new Course();
                    c.Id = -999;
                    c.Name = "There are no courses completed";
                    completedCoursesList.add(c);
                    completedCoursesAdapter.updateData(completedCoursesList);

                }

            }

            // A member without a trainer hash ends the chain here; with a trainer hash the chain
            // goes on to the trainer lists.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            String trainerHashCode = prefs.getString(Identifiers.TRAINERHASH, "");
            if (trainerHashCode.length() > 0) {
                isCompletedCourses = true;
                GetDataService apiService =
                        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                Call coursesCall = apiService.getTrainerCompletedCourses("API_KEY_PLACEHOLDER", getContext().getResources().getString(R.string.language), trainerHashCode);
                callAPI.callService(coursesCall, Identifiers.GET_TRAINER_COMPLETED_COURSES);
            } else {
                loadingDialog.dismiss();
            }


        } else if (tag.equalsIgnoreCase(Identifiers.GET_TRAINER_COMPLETED_COURSES)) {
            if (!response.equals("[]")) {
                Type courseListType = TypeToken.getParameterized(ArrayList.class, Course.class).getType();
                trainerCompletedCoursesList = gson.fromJson(response, courseListType);
                // Also latest start first, like the member completed list.
                Collections.sort(trainerCompletedCoursesList, (o1, o2) -> DateUtils.getTimeStampFromDateTime(o2.StartDate, "dd/MM/yyyy").compareTo(DateUtils.getTimeStampFromDateTime(o1.StartDate, "dd/MM/yyyy")));
                trainerCompletedCoursesAdapter.updateData(trainerCompletedCoursesList);
            } else {
                if (trainerCompletedCoursesList != null) {
                    trainerCompletedCoursesList.clear();
                    Course c = new Course();
                    c.Id = -999;
                    c.Name = "There are no courses completed";
                    trainerCompletedCoursesList.add(c);
                    trainerCompletedCoursesAdapter.updateData(trainerCompletedCoursesList);

                } else {
                    trainerCompletedCoursesList = new ArrayList<Course>();
                    Course c = new Course();
                    c.Id = -999;
                    c.Name = "There are no courses completed";
                    trainerCompletedCoursesList.add(c);
                    trainerCompletedCoursesAdapter.updateData(trainerCompletedCoursesList);

                }

            }

            // Reaching this tag needed a non-empty trainer hash when the request was sent; the
            // hash is read again here before the active request is sent.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            String trainerHashCode = prefs.getString(Identifiers.TRAINERHASH, "");
            if (trainerHashCode.length() > 0) {
                isCompletedCourses = true;
                GetDataService apiService =
                        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                Call coursesCall = apiService.getTrainerActiveCourses("API_KEY_PLACEHOLDER", getContext().getResources().getString(R.string.language), trainerHashCode);
                callAPI.callService(coursesCall, Identifiers.GET_TRAINER_ACTIVE_COURSES);
            } else {
                loadingDialog.dismiss();
            }

        } else if (tag.equalsIgnoreCase(Identifiers.GET_TRAINER_ACTIVE_COURSES)) {
            if (!response.equals("[]")) {
                Type courseListType = TypeToken.getParameterized(ArrayList.class, Course.class).getType();
                trainerCoursesList = gson.fromJson(response, courseListType);
                // Active trainer courses are sorted ascending, earliest start first, like the
                // registered list.
                Collections.sort(trainerCoursesList, (o1, o2) -> DateUtils.getTimeStampFromDateTime(o1.StartDate, "dd/MM/yyyy").compareTo(DateUtils.getTimeStampFromDateTime(o2.StartDate, "dd/MM/yyyy")));
                trainerCoursesAdapter.updateData(trainerCoursesList);
            } else {
                if (trainerCoursesList != null) {
                    trainerCoursesList.clear();
                    Course c = new Course();
                    c.Id = -999;
                    c.Name = "There are no courses active";
                    trainerCoursesList.add(c);
                    trainerCoursesAdapter.updateData(trainerCoursesList);

                } else {
                    trainerCoursesList = new ArrayList<Course>();
                    Course c = new Course();
                    c.Id = -999;
                    c.Name = "There are no courses active";
                    trainerCoursesList.add(c);
                    trainerCoursesAdapter.updateData(trainerCoursesList);

                }

            }

            // Last step of every chain that gets this far, so the dialog is closed whether the
            // reply held courses or not.
            loadingDialog.dismiss();

        } else if (tag.equalsIgnoreCase(Identifiers.LOGIN_USER)) {
            // An empty JSON object means the login produced nothing. No request is made, the chain
            // stops here and the dialog is closed.
            if (!response.equals("{}")) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                // Only MemberHashcode is checked; a null value is treated as a failed login.
                UserLoginResponse userLoginResponse = gson.fromJson(response, UserLoginResponse.class);
                if (userLoginResponse.MemberHashcode == null) {
                    Toast.makeText(getContext(), "Login failed", Toast.LENGTH_SHORT).show();
                    // Clearing every preference also removes LOGGEDIN and the stored credentials,
                    // so the next view creation shows the login message instead of sending
                    // requests.
                    prefs.edit().clear().commit();
                    loadingDialog.dismiss();
                } else {
                    // Each value is written with its own commit. LOGGEDIN must be true before the
                    // registered reply arrives, because that step checks it before it sends the
                    // completed request.
                    prefs.edit().putString(Identifiers.USERHASH, userLoginResponse.MemberHashcode).commit();
                    prefs.edit().putString(Identifiers.TRAINERHASH, userLoginResponse.TrainerHashcode).commit();
                    prefs.edit().putString("SESSION_DATE", DateUtils.getCurrentDateTime()).commit();
                    prefs.edit().putBoolean("LOGGEDIN", true).commit();
                    GetDataService apiService =
                            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                    // Uses the hash from the reply itself, so the chain does not wait on reading
                    // preferences back.
                    Call coursesCall = apiService.getMyRegisteredCourses("API_KEY_PLACEHOLDER", getContext().getResources().getString(R.string.language), userLoginResponse.MemberHashcode);
                    callAPI.callService(coursesCall, Identifiers.GET_MY_COURSES);
                }


            } else {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Any error reply ends the chain at whichever step failed; the lists already filled keep their
     * data.
     */
    @Override
    public void onError(String errorResponse, String tag) {
        // The chain stops here; CallApi shows the error with Retry, so this screen's dialog closes.
        loadingDialog.dismiss();
    }

    /**
     * Runs when a call throws instead of returning a reply; like onError it only closes the
     * dialog, so no later step is attempted.
     */
    @Override
    public void onFailed(Throwable ex, String tag) {
        loadingDialog.dismiss();
    }

}
