/*
 * Shows one course's details and lets the user act on it, opening a related screen for
 * registering, evaluating or viewing the student list. onCreateView builds the views, shows a
 * loading dialog and requests the course by the id in its arguments. Replies come back to
 * onSuccess by tag, and each reply decides the next request; courseDetail, set by the first reply,
 * is read by every later step, by populateUI and by the click handler. The action button depends
 * on the trainer and completed flags from the arguments, on the registered-courses check and on
 * the REGISTERED_IN_COURSE preference. Every navigation replaces the tab container named by the
 * PREVIOUSTSB argument and adds the change to the back stack.
 */
package com.alsatro.ajmi.Fragments;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Adapters.CoursesAdapter;
import com.alsatro.ajmi.Helpers.CircleTransform;
import com.alsatro.ajmi.Helpers.CustomItemClickListener;
import com.alsatro.ajmi.Helpers.DateUtils;
import com.alsatro.ajmi.Helpers.LoadingDialogue;
import com.alsatro.ajmi.Models.Course;
import com.alsatro.ajmi.Models.CourseDetail;
import com.alsatro.ajmi.Models.CourseEvaluationStatusResponse;
import com.alsatro.ajmi.Models.CourseResponseObject;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.alsatro.ajmi.NetworkAPIs.Identifiers;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;

/**
 * Acts as the click listener for every view wired in initUI except the menu button. It is also the
 * IResponse callback given to CallApi, so network replies arrive in onSuccess, onError or onFailed
 * with an Identifiers tag naming the request.
 */
public class CourseDetailFragment extends Fragment implements View.OnClickListener, IResponse {
    /**
     * Passed as the first argument of every service request this fragment makes.
     */
    private static final String API_KEY = "YOUR_API_KEY";

    View view;
    ImageView backButton, slider1, slider2, slider3, trainerImage;
    RelativeLayout overviewLayout, objectiveLayout, outlineLayout, registerCourseView;
    LinearLayout instructorLayout;
    TextView courseTitle, instructorTitle, registerTV, discountedPriceText, priceText, overviewText, courseDate, courseTime, objectivesText, outlinesText, detailsText, registersuccessTV;
    FrameLayout registerButton;
    ImageView menuButton;
    AppCompatActivity fm;
    private LoadingDialogue loadingDialog;
    Context currentContext;
    private CoursesAdapter moreCoursesAdapter;
    private RecyclerView moreCoursesRecyclerView;
    /**
     * Only assigned when the category-courses reply arrives, so it is still null when initUI
     * builds the adapter. The list reaches the adapter later through updateData, and the item
     * click listener indexes this same field.
     */
    private ArrayList<Course> coursesList;

    /**
     * Read from the fragment arguments. In populateUI and onClick the trainer flag is checked
     * before the completed flag, so a course marked as both behaves as a trainer course.
     */
    Boolean isCompletedCourse, isTrainerCourse;
    /**
     * Created in onCreateView with this fragment as the callback target. gson decodes every reply
     * string.
     */
    private CallApi callAPI=null;
    private Gson gson=null;

    /**
     * Reset to false in initUI and set to true only when the member's registered-courses reply
     * contains the current course id.
     */
    Boolean isAlreadyRegisteredInCourse;
    /**
     * Filled from the first reply. The later requests, populateUI and the tab and button clicks
     * all dereference it, so they rely on the course-detail reply having arrived.
     */
    CourseDetail courseDetail;
    /**
     * Updated only from the evaluation-status reply. That request is sent only for logged-in
     * members with a hash, so for guests this stays false.
     */
    Boolean courseEvaluationAvailable=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_course_detail, container, false);

        // A newly created dialog is not showing, so the first branch runs and the dialog appears
        // with the loading text. It is closed in populateUI, on an empty course reply, or in
        // onError or onFailed.
        loadingDialog = new LoadingDialogue(getContext());
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setMessage(getContext().getResources().getString(R.string.loading));
        } else
            loadingDialog.dismiss();

        // initUI has to run before the request is sent, because the reply handlers write into the
        // views and the adapter it creates.
        initUI();
        callAPI=new CallApi(getContext(),this);
        gson=new Gson();

        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, and that value is then sent as the course
            // id.
            Integer courseId = getArguments().getInt("CourseId");

            isCompletedCourse = getArguments().getBoolean("IsCompletedCourse");
            isTrainerCourse =getArguments().getBoolean("IsTrainerCourse");

            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // The GET_COURSE_DETAIL tag starts the chain of requests handled in onSuccess.
            callAPI.callService(service.getCourseDetails(API_KEY,getContext().getResources().getString(R.string.language),courseId.toString()),Identifiers.GET_COURSE_DETAIL);
        }
        return view;
    }

    /**
     * Finds the views in the inflated layout, attaches the listeners and builds the horizontal
     * related-courses list. It runs before any reply arrives, so nothing here reads courseDetail.
     */
    private void initUI(){
        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        registerCourseView = view.findViewById(R.id.detail_data_view);
        registerButton = view.findViewById(R.id.register_button);
        registerButton.setOnClickListener(this);
        registerTV = view.findViewById(R.id.registerTV);
        registersuccessTV=view.findViewById(R.id.register_successTV);

        courseTitle = view.findViewById(R.id.course_title);
        instructorTitle = view.findViewById(R.id.instructor_name);
        priceText = view.findViewById(R.id.price_text);
        discountedPriceText = view.findViewById(R.id.discounted_price_text);
        courseDate = view.findViewById(R.id.course_dateTV);
        courseTime = view.findViewById(R.id.course_timeTV);
        overviewText = view.findViewById(R.id.overview_tv);
        objectivesText = view.findViewById(R.id.objective_tv);
        outlinesText = view.findViewById(R.id.outlines_tv);
        overviewText.setOnClickListener(this);
        objectivesText.setOnClickListener(this);
        outlinesText.setOnClickListener(this);

        slider1 = view.findViewById(R.id.slider1);
        slider2 = view.findViewById(R.id.slider2);
        slider3 = view.findViewById(R.id.slider3);
        overviewLayout = view.findViewById(R.id.overview_layout);
        objectiveLayout = view.findViewById(R.id.objective_layout);
        outlineLayout = view.findViewById(R.id.outline_layout);
        overviewLayout.setOnClickListener(this);
        objectiveLayout.setOnClickListener(this);
        outlineLayout.setOnClickListener(this);
        detailsText = view.findViewById(R.id.details_text_view);
        trainerImage=view.findViewById(R.id.instructor_thumb_image);
        instructorLayout=view.findViewById(R.id.instructor_info_view);
        instructorLayout.setOnClickListener(this);

        moreCoursesRecyclerView =  view.findViewById(R.id.more_courses_recycler_view);
        moreCoursesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Tapping a related course opens a new instance of this fragment in the same tab. It
        // forwards PREVIOUSTSB and marks the new screen as neither completed nor a trainer course.
        moreCoursesAdapter = new CoursesAdapter(getActivity(), coursesList, 2, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.d(TAG, "VIEW TAG:" + v.getTag());
                Log.d(TAG, "Clicked Position:" + position);

                Bundle bundle = new Bundle();
                // position indexes the trimmed coursesList, the one with the current course
                // removed in onSuccess.
                bundle.putInt("CourseId", coursesList.get(position).Id);
                bundle.putBoolean("IsCompletedCourse",false);
                bundle.putBoolean("IsTrainerCourse",false);
                bundle.putString("PREVIOUSTSB", getArguments().getString("PREVIOUSTSB"));

                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                // Clears the flag so a success label left from this course does not appear on the
                // next one, since populateUI reads it. commit writes the change before returning.
                sharedPrefs.edit().putBoolean("REGISTERED_IN_COURSE", false).commit();

                Fragment aFragment = new CourseDetailFragment();
                aFragment.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // When the language resource is "ar", the mirrored pair left_in/right_out is used
                // instead of right_in/left_out. Every transaction in this fragment repeats this
                // choice.
                if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                    transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
                } else {
                    transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                }

                // The container is chosen by PREVIOUSTSB. For any value other than "1", "2" or "3"
                // no replace is added, and the transaction is committed without one.
                if(getArguments().getString("PREVIOUSTSB").equals("1")) {
                    transaction.replace(R.id.tab1, aFragment);
                }else if(getArguments().getString("PREVIOUSTSB").equals("2")) {
                    transaction.replace(R.id.tab2, aFragment);
                }else if(getArguments().getString("PREVIOUSTSB").equals("3")) {
                    transaction.replace(R.id.tab3, aFragment);
                }

                // The back stack entry lets popBackStackImmediate from the back button return to
                // this screen.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        moreCoursesRecyclerView.setAdapter(moreCoursesAdapter);
        moreCoursesRecyclerView.setHorizontalScrollBarEnabled(true);
        moreCoursesRecyclerView.setNestedScrollingEnabled(true);

        menuButton = view.findViewById(R.id.menu_button);
        // The side menu replaces tabhost_container as a whole, not one tab's container.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment sFragment = new SideMenuFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                    transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
                } else {
                    transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                }
                transaction.replace(R.id.tabhost_container, sFragment);

                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        // Each newly built view starts as not registered until the registered-courses reply says
        // otherwise.
        isAlreadyRegisteredInCourse=false;

        setFonts();
    }

    /**
     * Loads the light and bold typefaces from assets/fonts, using file names taken from string
     * resources, and applies them to the labels.
     */
    private void setFonts(){

        Typeface lightFont = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/" + getResources().getString(R.string.LightFont));
        Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/" + getResources().getString(R.string.BoldFont));

        // These locals shadow fields of the same names. This instructorTitle is the
        // instructor_title heading, while this.instructorTitle is the instructor_name field. The
        // local registerTV looks up the same id as the field.
        TextView instructorTitle=view.findViewById(R.id.instructor_title);
        TextView registerTV=view.findViewById(R.id.registerTV);
        TextView subsectionTitle=view.findViewById(R.id.sub_section_title);

        courseTitle.setTypeface(lightFont);
        instructorTitle.setTypeface(lightFont);
        this.instructorTitle.setTypeface(boldFont);
        registerTV.setTypeface(lightFont);
        discountedPriceText.setTypeface(boldFont);
        priceText.setTypeface(lightFont);
        courseDate.setTypeface(boldFont);
        courseTime.setTypeface(lightFont);
        overviewText.setTypeface(boldFont);
        objectivesText.setTypeface(boldFont);
        outlinesText.setTypeface(boldFont);
        detailsText.setTypeface(lightFont);

        subsectionTitle.setTypeface(boldFont);
    }

    /**
     * Copies courseDetail into the views and sets the action panel's state. onSuccess calls it
     * once no further reply is needed for the button, just after the category request has been
     * sent.
     */
    private void populateUI(){
        // The dialog from onCreateView is normally still showing here, so this takes the dismiss
        // branch. The dismiss at the end closes the dialog in either case.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setMessage(getContext().getResources().getString(R.string.loading));
        } else
            loadingDialog.dismiss();

        courseTitle.setText(courseDetail.Name);
        instructorTitle.setText(courseDetail.TCMSTrainerName);
        // "%.0f" rounds to whole units, so a discounted cost of 1499.6 QAR is shown as "1500",
        // followed by the rounded USD amount after " / ".
        discountedPriceText.setText(String.format("%.0f", courseDetail.CostAfterDiscountQAR) + " "+getResources().getString(R.string.qar)
                +" / " + String.format("%.0f", courseDetail.CostAfterDiscountUSD) + " "+getResources().getString(R.string.usd));

        // The original price is shown only when a discount applies, struck through next to the
        // discounted price. Otherwise the discounted line is the only price shown.
        if(courseDetail.IsDiscountApplicable){
            this.priceText.setText(courseDetail.CostString + " "+getResources().getString(R.string.qar)
                    +" / " + courseDetail.CostUSDString + " "+getResources().getString(R.string.usd));
            this.priceText.setPaintFlags(priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            this.priceText.setVisibility(View.GONE);
        }

        // Trainer courses always show Evaluation. Completed courses show Evaluation only if the
        // status reply allowed it, and otherwise the whole panel is hidden. Registered members see
        // the success label when REGISTERED_IN_COURSE is set, and no panel when it is not.
        // Everyone else sees Register, replaced by the success label when the flag is set. For
        // example, a completed course whose status reply gave false ends with registerCourseView
        // GONE.
        if(isTrainerCourse){
            registerTV.setText(getString(R.string.Evaluation));
        } else if(isCompletedCourse){
            if(courseEvaluationAvailable){
                registerTV.setText(getString(R.string.Evaluation));
            } else {
                registerCourseView.setVisibility(View.GONE);
            }
        } else if(isAlreadyRegisteredInCourse){
            if(PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("REGISTERED_IN_COURSE", false)){
                registerButton.setVisibility(View.INVISIBLE);
                registersuccessTV.setVisibility(View.VISIBLE);
            } else {
                registerCourseView.setVisibility(View.GONE);
            }
        } else {
            registerTV.setText(getString(R.string.Register));
            if(PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("REGISTERED_IN_COURSE", false)){
                registerTV.setVisibility(View.INVISIBLE);
                registersuccessTV.setVisibility(View.VISIBLE);
            } else {
                registerTV.setVisibility(View.VISIBLE);
                registersuccessTV.setVisibility(View.INVISIBLE);
            }
        }

        try {
            // Both dates are converted from dd/MM/yyyy to dd MMM yyyy and joined with " - ". If
            // either one fails to parse, neither is shown.
            String startDate= DateUtils.formatDateFromDateString("dd/MM/yyyy","dd MMM yyyy", courseDetail.StartDate);
            String endDate= DateUtils.formatDateFromDateString("dd/MM/yyyy","dd MMM yyyy", courseDetail.EndDate);
            courseDate.setText(startDate+" - "+endDate);
        } catch (ParseException e) {
            // Dates that don't parse leave the date field unchanged
        }
        // Times are shown exactly as received, joined with " - ".
        courseTime.setText(courseDetail.StartTime+" - "+courseDetail.EndTime);
        // Summary is rendered as HTML and belongs to the overview tab, so the first slider is made
        // visible to match.
        detailsText.setText(Html.fromHtml(courseDetail.Summary));

        slider1.setVisibility(View.VISIBLE);
        slider2.setVisibility(View.INVISIBLE);
        slider3.setVisibility(View.INVISIBLE);

        // The image URL is the image base URL followed by TCMSTrainerImage. person_thumb is shown
        // until the image loads, and the result is resized to 60x60, center-cropped and clipped to
        // a circle.
        Picasso.get()
                .load(RetrofitClientInstance.getImageBaseUrl()+courseDetail.TCMSTrainerImage)
                .placeholder(R.drawable.person_thumb)
                .resize(60,60)
                .centerCrop()
                .transform(new CircleTransform())
                .into(trainerImage);

        loadingDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The tab bar is made visible on every resume, including when this screen comes back from
        // the back stack.
        TabHost tabHost = getActivity().findViewById(R.id.tabHost);
        tabHost.getTabWidget().setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Routes by comparing the clicked view with the fields. Each tab, whether its layout or its
     * label is tapped, shows exactly one slider and loads Summary, Aims or GeneralLines into the
     * shared details text.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        if (v.equals(backButton)) {
            // Pops synchronously, returning to the state before this screen's transaction.
            getFragmentManager().popBackStackImmediate();
        } else if (v.equals(overviewLayout) || v.equals(overviewText)) {
            slider1.setVisibility(View.VISIBLE);
            slider2.setVisibility(View.INVISIBLE);
            slider3.setVisibility(View.INVISIBLE);
            detailsText.setText(Html.fromHtml(courseDetail.Summary));
        } else if (v.equals(objectiveLayout) || v.equals(objectivesText)) {
            slider1.setVisibility(View.INVISIBLE);
            slider2.setVisibility(View.VISIBLE);
            slider3.setVisibility(View.INVISIBLE);
            detailsText.setText(Html.fromHtml(courseDetail.Aims));
        } else if (v.equals(outlineLayout) || v.equals(outlinesText)) {
            slider1.setVisibility(View.INVISIBLE);
            slider2.setVisibility(View.INVISIBLE);
            slider3.setVisibility(View.VISIBLE);
            detailsText.setText(Html.fromHtml(courseDetail.GeneralLines));
        } else if (v.equals(instructorLayout)) {
            // TCMSTrainerID is an Integer. The null check runs first so the comparison never
            // unboxes null, and an id of 0 or less opens nothing.
            if (courseDetail.TCMSTrainerID!=null && courseDetail.TCMSTrainerID > 0) {
                bundle = new Bundle();
                bundle.putInt("InstructorId", courseDetail.TCMSTrainerID);
                bundle.putString("PREVIOUSTSB", getArguments().getString("PREVIOUSTSB"));
                Fragment fragment = new InstructorDetailFragment();
                fragment.setArguments(bundle);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                    transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
                } else {
                    transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                }

                if(getArguments().getString("PREVIOUSTSB").equals("1")) {
                    transaction.replace(R.id.tab1, fragment);
                }else if(getArguments().getString("PREVIOUSTSB").equals("2")) {
                    transaction.replace(R.id.tab2, fragment);
                }else if(getArguments().getString("PREVIOUSTSB").equals("3")) {
                    transaction.replace(R.id.tab3, fragment);
                }

                transaction.addToBackStack(null);
                transaction.commit();
            }
        } else if (v.equals(registerButton)) {
            // For a trainer the button opens the student list with the course id and name.
            // PREVIOUSTSB is not passed on to that fragment.
            if(isTrainerCourse){
                bundle = new Bundle();
                bundle.putInt("CourseId", courseDetail.Id);
                bundle.putString("CourseName", courseDetail.Name);

                Fragment fragment = new StudentListFragment();
                fragment.setArguments(bundle);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                    transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
                } else {
                    transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                }

                if(getArguments().getString("PREVIOUSTSB").equals("1")) {
                    transaction.replace(R.id.tab1, fragment);
                }else if(getArguments().getString("PREVIOUSTSB").equals("2")) {
                    transaction.replace(R.id.tab2, fragment);
                }else if(getArguments().getString("PREVIOUSTSB").equals("3")) {
                    transaction.replace(R.id.tab3, fragment);
                }

                transaction.addToBackStack(null);
                transaction.commit();
            } else if(isCompletedCourse){
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                String memberHash = sharedPrefs.getString(Identifiers.USERHASH, "");
                if (memberHash.length() > 0) {
                    bundle = new Bundle();
                    bundle.putInt("CourseId", courseDetail.Id);
                    bundle.putBoolean("isTraineeEvaluation", false);

                    Fragment fragment = new TraineeEvaluationFragment();
                    fragment.setArguments(bundle);

                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                        transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
                    } else {
                        transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                    }

                    if(getArguments().getString("PREVIOUSTSB").equals("1")) {
                        transaction.replace(R.id.tab1, fragment);
                    }else if(getArguments().getString("PREVIOUSTSB").equals("2")) {
                        transaction.replace(R.id.tab2, fragment);
                    }else if(getArguments().getString("PREVIOUSTSB").equals("3")) {
                        transaction.replace(R.id.tab3, fragment);
                    }

                    transaction.addToBackStack(null);
                    transaction.commit();
                } else {
                    // With no hash, LOGGEDIN chooses the message. A logged-in user gets the
                    // not-valid text, and a guest is asked to log in to evaluate.
                    Boolean isRegistered = sharedPrefs.getBoolean("LOGGEDIN", false);
                    if (isRegistered) {
                        Toast.makeText(getContext(),
                                getResources().getString(R.string.not_valid_to_register_course), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(),
                                getResources().getString(R.string.login_to_evaluate_course), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                String memberHash = sharedPrefs.getString(Identifiers.USERHASH, "");
                if (memberHash.length() > 0) {
                    // Clears the flag before the payment terms screen opens. populateUI shows the
                    // success label only while the flag is true.
                    sharedPrefs.edit().putBoolean("REGISTERED_IN_COURSE", false).commit();

                    bundle = new Bundle();
                    bundle.putInt("CourseId", courseDetail.Id);

                    PaymentTermsFragment aFragment = new PaymentTermsFragment();
                    aFragment.setArguments(bundle);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                        transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
                    } else {
                        transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                    }

                    if(getArguments().getString("PREVIOUSTSB").equals("1")) {
                        transaction.replace(R.id.tab1, aFragment);
                    }else if(getArguments().getString("PREVIOUSTSB").equals("2")) {
                        transaction.replace(R.id.tab2, aFragment);
                    }else if(getArguments().getString("PREVIOUSTSB").equals("3")) {
                        transaction.replace(R.id.tab3, aFragment);
                    }
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else {
                    // The same split as the evaluation branch, except that a guest gets the
                    // login-to-register text.
                    Boolean isRegistered = sharedPrefs.getBoolean("LOGGEDIN", false);
                    if (isRegistered) {
                        Toast.makeText(getContext(),
                                getResources().getString(R.string.not_valid_to_register_course), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(),
                                getResources().getString(R.string.login_to_register_course), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    // Requests are chained: course details, then evaluation status and registered courses
    // for logged-in members, then more courses from the same category.
    @Override
    public void onSuccess(String response, String tag) {
        // Each tag matches one request in the chain, and only the last one, GET_CATEGORY_COURSES,
        // sends nothing further.
        if(tag.equalsIgnoreCase(Identifiers.GET_COURSE_DETAIL)){
            // "{}" means no course. No further request is made, the view is not populated and the
            // dialog is closed.
            if(!response.equals("{}")){
                courseDetail=gson.fromJson(response, CourseDetail.class);

                if(courseDetail!=null) {
                    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
                    String memberHash = sharedPrefs.getString(Identifiers.USERHASH, "");
                    // The evaluation-status step needs both LOGGEDIN and a non-empty hash.
                    // Otherwise the chain skips straight to the category courses and fills the
                    // view with no registration check.
                    if (sharedPrefs.getBoolean("LOGGEDIN", false) && !memberHash.isEmpty()) {
                        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                        callAPI.callService(service.getCourseEvaluationStatus(API_KEY, memberHash, getContext().getResources().getString(R.string.language),courseDetail.Id.toString()),Identifiers.GET_COURSE_EVALUATION_STATUS);
                    }else{
                        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                        // The category request goes out before populateUI, and its reply only
                        // refreshes the related-courses list.
                        callAPI.callService(service.getAllCoursesByPage(API_KEY,getContext().getResources().getString(R.string.language),courseDetail.CategoryID.toString(),"7"),Identifiers.GET_CATEGORY_COURSES);

                        populateUI();
                    }
                }
            } else {
                loadingDialog.dismiss();
            }
        }else if(tag.equalsIgnoreCase(Identifiers.GET_COURSE_EVALUATION_STATUS)){
            if(!response.equals("{}")){
                // A reply of "{}" leaves courseEvaluationAvailable at its current value, which is
                // false by default.
                CourseEvaluationStatusResponse courseEvaluationResponse=gson.fromJson(response, CourseEvaluationStatusResponse.class);
                courseEvaluationAvailable= courseEvaluationResponse.CourseAvailableForEvaluation;
            }
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            boolean isLoggedIn = sharedPrefs.getBoolean("LOGGEDIN", false);
            // Only LOGGEDIN is checked here. The request that led here required it, so this
            // normally goes on to the registered-courses step, and the else branch repeats the
            // guest path.
            if(isLoggedIn) {
                String memberHash = sharedPrefs.getString(Identifiers.USERHASH, "");

                GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                callAPI.callService(service.getMyRegisteredCourses(API_KEY, getContext().getResources().getString(R.string.language), memberHash), Identifiers.GET_MY_COURSES);
            }else{
                GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                callAPI.callService(service.getAllCoursesByPage(API_KEY,getContext().getResources().getString(R.string.language),courseDetail.CategoryID.toString(),"7"),Identifiers.GET_CATEGORY_COURSES);

                populateUI();
            }
        }else if(tag.equalsIgnoreCase(Identifiers.GET_MY_COURSES)){
            // "[]" means the member has no registered courses. Otherwise the ids are compared by
            // value through Integer.equals; for registered ids 12 and 40 with current course 40,
            // the flag becomes true.
            if(!response.equals("[]")) {
                Type courseList = TypeToken.getParameterized(ArrayList.class, Course.class).getType();
                ArrayList<Course> temporaryCourseList=gson.fromJson(response,courseList);
                for(Course aCourse: temporaryCourseList){
                    if(aCourse.Id.equals(courseDetail.Id)) {
                        isAlreadyRegisteredInCourse=true;
                        break;
                    }
                }
            }

            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            callAPI.callService(service.getAllCoursesByPage(API_KEY,getContext().getResources().getString(R.string.language),courseDetail.CategoryID.toString(),"7"),Identifiers.GET_CATEGORY_COURSES);

            // populateUI runs after the registration check so the button reflects
            // isAlreadyRegisteredInCourse.
            populateUI();
        }else if(tag.equalsIgnoreCase(Identifiers.GET_CATEGORY_COURSES)){
            if(!response.equals("{}")){
                // The current course is removed from its own related list. The break right after
                // remove stops the for-each before its iterator can throw
                // ConcurrentModificationException. For example, category ids 3, 7, 9 with current
                // course 7 leave 3 and 9.
                coursesList = gson.fromJson(response, CourseResponseObject.class).Courses;
                for(Course aCourse: coursesList){
                    if(aCourse.Id.equals(courseDetail.Id)){
                        coursesList.remove(aCourse);
                        break;
                    }
                }

                moreCoursesAdapter.updateData(coursesList);
            }
        }
    }

    /**
     * The chain stops at the failing step; CallApi shows the error with Retry, so this screen's
     * own dialog is closed.
     */
    @Override
    public void onError(String response, String tag) {
        loadingDialog.dismiss();
    }

    /**
     * Transport failures close the dialog as well.
     */
    @Override
    public void onFailed(Throwable t, String tag) {
        loadingDialog.dismiss();
    }
}
