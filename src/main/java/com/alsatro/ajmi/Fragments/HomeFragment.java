/*
 * Shows the app's home screen, with three horizontal lists: main categories, featured courses and
 * upcoming courses. It also has a search field and a menu button. On creation it first fills the
 * lists from JSON cached in the app's files directory, then refreshes them from the server. If the
 * stored session has expired, it logs in again first. The network steps form a chain through
 * onSuccess: login leads to categories, categories to featured courses, and featured courses to
 * upcoming courses. Each step writes its raw response back to the cache before starting the next
 * one. Tapping an item, searching or opening the menu replaces the visible fragment and adds it to
 * the back stack.
 */
package com.alsatro.ajmi.Fragments;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Adapters.CategoryAdapter;
import com.alsatro.ajmi.Adapters.CoursesAdapter;
import com.alsatro.ajmi.Adapters.FeaturedCourseAdapter;
import com.alsatro.ajmi.Helpers.CustomItemClickListener;
import com.alsatro.ajmi.Helpers.DateUtils;
import com.alsatro.ajmi.Helpers.Helpers;
import com.alsatro.ajmi.Models.Category;
import com.alsatro.ajmi.Models.Course;
import com.alsatro.ajmi.Models.CourseResponseObject;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Receives the results of its own CallApi requests through IResponse. The call identifier passed
 * with each request decides which branch of onSuccess handles the response.
 */
public class HomeFragment extends Fragment implements IResponse {
    private static final String TAG = "CoursesRecyclerView";
    AppCompatActivity activity;
    Context currentContext;
    View view;
    private RecyclerView featuredCoursesRecyclerView;
    private RecyclerView newCoursesRecyclerView;
    private RecyclerView categoriesRecyclerView;
    private FeaturedCourseAdapter featuredCoursesAdapter;
    private CoursesAdapter newCoursesAdapter;
    private CategoryAdapter categoriesAdapter;
    /**
     * Model lists behind the three adapters. They are null until the cache or a server response
     * assigns them, and each new assignment is handed to its adapter through updateData.
     */
    private ArrayList<Category> mainCategories;
    private ArrayList<Course> featuredCoursesList;
    private ArrayList<Course> newcoursesList;
    private ImageView navLogo;
    private TextView sectionTitle1, sectionTitle2, sectionTitle3;
    private TextView searchText;
    private ImageView searchButton;
    private ImageView menuButton;
    /**
     * Created in initUI with this fragment as the listener, so every response of the request chain
     * comes back to onSuccess, onError or onFailed here.
     */
    private CallApi callAPI = null;
    private TextView textView = null;
    private Gson gson = null;
    private StringBuilder stringBuilder = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // passing container still lets the layout's root parameters resolve.
        view = inflater.inflate(R.layout.fragment_home, container, false);

        // initUI reads from the inflated view, so it must run after view is assigned.
        initUI();

        return view;
    }

    /**
     * Binds views, adapters and click handlers first and only then loads data. The cache and the
     * network responses call updateData on adapters that must already exist.
     */
    private void initUI() {
        navLogo = view.findViewById(R.id.nav_logo_image);
        // The language string resource acts as the locale switch in this class. When it is "ar",
        // the logo swaps to its Arabic drawable and every transition below uses mirrored slide
        // animations.
        if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
            navLogo.setBackground(getActivity().getDrawable(R.drawable.nav_logo_ar));
        }
        featuredCoursesRecyclerView = view.findViewById(R.id.featured_courses_recycler_view);
        featuredCoursesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with featuredCoursesList, which is still null at this point; the list
        // reaches the adapter later through updateData.
        featuredCoursesAdapter = new FeaturedCourseAdapter(getActivity(), featuredCoursesList, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                Log.d(TAG, "VIEW TAG:" + v.getTag());
                Log.d(TAG, "Clicked Position:" + position);
                Bundle courseDetailsBundle = new Bundle();
                // The anonymous listener reads the field when the tap happens, not when the
                // listener is created. So after a refresh replaces featuredCoursesList, a position
                // indexes into the newest list.
                courseDetailsBundle.putInt("CourseId", featuredCoursesList.get(position).Id);
                courseDetailsBundle.putBoolean("IsCompletedCourse", false);
                courseDetailsBundle.putBoolean("IsTrainerCourse", false);
                courseDetailsBundle.putString("PREVIOUSTSB", "1");
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                // Uses commit rather than apply, so the flag is written to disk before the detail
                // fragment is created and can read it.
                sharedPref.edit().putBoolean("REGISTERED_IN_COURSE", false).commit();

                Fragment fragment = new CourseDetailFragment();

                fragment.setArguments(courseDetailsBundle);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                    transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
                } else {
                    transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                }
                // Swaps only the contents of the tab1 container. Because of addToBackStack,
                // pressing back restores this home fragment.
                transaction.replace(R.id.tab1, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        featuredCoursesRecyclerView.setAdapter(featuredCoursesAdapter);
        featuredCoursesRecyclerView.setHorizontalScrollBarEnabled(true);
        featuredCoursesRecyclerView.setNestedScrollingEnabled(true);
        newCoursesRecyclerView = view.findViewById(R.id.new_courses_recycler_view);
        newCoursesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        newCoursesAdapter = new CoursesAdapter(getActivity(), newcoursesList, 1, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                Log.d(TAG, "VIEW TAG:" + v.getTag());
                Log.d(TAG, "Clicked Position:" + position);
                Bundle courseDetailsBundle = new Bundle();
                // The same flow as the featured list, except the course id comes from
                // newcoursesList, the list bound to this adapter.
                courseDetailsBundle.putInt("CourseId", newcoursesList.get(position).Id);
                courseDetailsBundle.putBoolean("IsCompletedCourse", false);
                courseDetailsBundle.putBoolean("IsTrainerCourse", false);
                courseDetailsBundle.putString("PREVIOUSTSB", "1");
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                sharedPref.edit().putBoolean("REGISTERED_IN_COURSE", false).commit();
                Fragment fragment = new CourseDetailFragment();
                fragment.setArguments(courseDetailsBundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                    transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
                } else {
                    transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                }
                transaction.replace(R.id.tab1, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        newCoursesRecyclerView.setAdapter(newCoursesAdapter);
        newCoursesRecyclerView.setHorizontalScrollBarEnabled(true);
        newCoursesRecyclerView.setNestedScrollingEnabled(true);
        categoriesRecyclerView = view.findViewById(R.id.categories_recycler_view);
        categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The -1 passed with later updateData calls on this adapter has no meaning visible here,
        // so it is kept unchanged at every call.
        categoriesAdapter = new CategoryAdapter(getActivity(), mainCategories, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.d(TAG, "VIEW TAG:" + v.getTag());
                Log.d(TAG, "Clicked Position:" + position);
                Bundle categoryBundle = new Bundle();
                // A category tap opens the course list in browse mode: it passes the category id
                // and name and sets IsSearching to false.
                categoryBundle.putInt("CategoryId", mainCategories.get(position).Id);
                categoryBundle.putString("CategoryName", mainCategories.get(position).Name);
                categoryBundle.putBoolean("IsSearching", false);
                Fragment fragment = new CourseListFragment();

                fragment.setArguments(categoryBundle);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                    transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
                } else {
                    transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                }
                transaction.replace(R.id.tab1, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        categoriesRecyclerView.setAdapter(categoriesAdapter);
        categoriesRecyclerView.setHorizontalScrollBarEnabled(true);
        categoriesRecyclerView.setNestedScrollingEnabled(true);

        Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getContext().getString(R.string.BoldFont));
        sectionTitle1 = view.findViewById(R.id.section_title1);
        sectionTitle2 = view.findViewById(R.id.section_title2);
        sectionTitle3 = view.findViewById(R.id.section_title3);
        sectionTitle1.setTypeface(boldFont);
        sectionTitle2.setTypeface(boldFont);
        sectionTitle3.setTypeface(boldFont);

        searchText = view.findViewById(R.id.search_et);

        searchButton = view.findViewById(R.id.search_button);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle categoryBundle = new Bundle();
                categoryBundle.putBoolean("IsSearching", true);
                // The query is the raw text of the search field. An empty field still opens the
                // list, with an empty SearchQuery and IsSearching set to true.
                categoryBundle.putString("SearchQuery", searchText.getText().toString());
                Fragment fragment = new CourseListFragment();

                fragment.setArguments(categoryBundle);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                    transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
                } else {
                    transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                }
                transaction.replace(R.id.tab1, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        menuButton = view.findViewById(R.id.menu_button);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new SideMenuFragment();

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                    transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
                } else {
                    transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                }

                // Unlike the other transitions, this one replaces tabhost_container rather than
                // tab1. The side menu therefore covers the whole tab host, not only the current
                // tab's content.
                transaction.replace(R.id.tabhost_container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        // Applies the light face to the search field and the bold face to the section titles.
        // setFonts must run after those views are looked up above.
        setFonts();


        // Built before any request is sent, since both branches below pass calls to it.
        callAPI = new CallApi(getContext(), this);

        gson = new Gson();
        // Show cached data first, then refresh from the server
        if (readFromFile("category.json").length() != 0) {
            String stringValueOfcategories = readFromFile("category.json");
            // A TypeToken is needed because Gson cannot recover the element type of a raw
            // ArrayList; without it the elements would not be turned into Category objects.
            Type listOfcategories = TypeToken.getParameterized(ArrayList.class, Category.class).getType();
            mainCategories = gson.fromJson(stringValueOfcategories, listOfcategories);
            categoriesAdapter.updateData(mainCategories, -1);
            // The featured and upcoming caches are read only when the category cache is non-empty.
            // Each is guarded separately because the server chain can stop before writing it.
            String stringValueOffeaturedcourses = readFromFile("featuredcourses.json");
            if (stringValueOffeaturedcourses.length() != 0) {
                // The featured cache holds a wrapper object whose Courses field carries the list.
                // The upcoming cache, by contrast, holds a bare JSON array.
                CourseResponseObject receivedCourses = gson.fromJson(stringValueOffeaturedcourses, CourseResponseObject.class);
                featuredCoursesList = receivedCourses.Courses;
                featuredCoursesAdapter.updateData(featuredCoursesList);

            }
            String stringValueOfupcomingcourses = readFromFile("upcomingcourses.json");
            if (stringValueOfupcomingcourses.length() != 0) {
                Type listOfupcomingcourses = TypeToken.getParameterized(ArrayList.class, Course.class).getType();
                newcoursesList = gson.fromJson(stringValueOfupcomingcourses, listOfupcomingcourses);
                newCoursesAdapter.updateData(newcoursesList);
            }

            // Both outer branches end with the same network step: an expired session logs in
            // again, and otherwise the chain starts directly at categories. The cache check only
            // decides whether the lists show something before the network replies.
            if (Helpers.checkIfSessionExpired(getContext())) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
                GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                UserLogin userLogin = new UserLogin();
                // The stored credentials are sent as they are. If none were saved, the request
                // goes out with empty strings and the response decides the outcome in the
                // LOGIN_USER branch.
                userLogin.email = sharedPref.getString("USERNAME", "");
                userLogin.password = sharedPref.getString("USERPASSWORD", "");
                Call<ResponseBody> call = service.authenticateUser("YOUR_API_KEY", userLogin);
                callAPI.callService(call, Identifiers.LOGIN_USER);

            } else {
                GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                Call<ResponseBody> call = service.getAllCategories("YOUR_API_KEY", getContext().getResources().getString(R.string.language));
                callAPI.callService(call, Identifiers.GET_MAIN_CATEGORIES);

            }

        } else {

            if (Helpers.checkIfSessionExpired(getContext())) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
                GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                UserLogin userLogin = new UserLogin();
                userLogin.email = sharedPref.getString("USERNAME", "");
                userLogin.password = sharedPref.getString("USERPASSWORD", "");
                Call<ResponseBody> call = service.authenticateUser("YOUR_API_KEY", userLogin);
                callAPI.callService(call, Identifiers.LOGIN_USER);

            } else {
                GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                Call<ResponseBody> call = service.getAllCategories("YOUR_API_KEY", getContext().getResources().getString(R.string.language));
                callAPI.callService(call, Identifiers.GET_MAIN_CATEGORIES);

            }
        }

    }

    /**
     * Creates both typefaces from the assets fonts folder, using file names taken from string
     * resources. The bold face is reapplied to the titles that initUI already styled.
     */
    private void setFonts() {
        Typeface light = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getResources().getString(R.string.LightFont));
        Typeface bold = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getResources().getString(R.string.BoldFont));
        searchText.setTypeface(light);
        sectionTitle1.setTypeface(bold);
        sectionTitle2.setTypeface(bold);
        sectionTitle3.setTypeface(bold);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(String response, String callIdentifier) {
        // Identifiers are compared without regard to case. Only the four identifiers this fragment
        // sends are handled, and any other identifier is ignored.
        if (callIdentifier.equalsIgnoreCase(Identifiers.GET_MAIN_CATEGORIES)) {

            // "[]" means the server returned no categories. In that case the cache is left as it
            // was and the chain stops, so featured and upcoming courses are not requested.
            if (!response.equals("[]")) {
                // The cache is written before parsing, so the next launch shows exactly this
                // response even if it is only partly used now.
                writeToFile("category.json", response);
                Type listOfcategories = TypeToken.getParameterized(ArrayList.class, Category.class).getType();
                mainCategories = gson.fromJson(response, listOfcategories);
                categoriesAdapter.updateData(mainCategories, -1);
                GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                // The trailing "1" is passed through to the service unchanged.
                Call<ResponseBody> call = service.getFeaturedCourses("YOUR_API_KEY", getContext().getResources().getString(R.string.language), "1");
                callAPI.callService(call, Identifiers.GET_FEATURED_COURSES);
            }

        } else if (callIdentifier.equalsIgnoreCase(Identifiers.GET_FEATURED_COURSES)) {
            // For featured and upcoming courses, an empty object "{}" is the sentinel that stops
            // the chain and keeps the old cache.
            if (!response.equals("{}")) {
                writeToFile("featuredcourses.json", response);
                CourseResponseObject receivedCourses = gson.fromJson(response, CourseResponseObject.class);
                featuredCoursesList = receivedCourses.Courses;
                featuredCoursesAdapter.updateData(featuredCoursesList);
                GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                Call<ResponseBody> call = service.getUpccomingCourses("YOUR_API_KEY", getContext().getResources().getString(R.string.language));
                callAPI.callService(call, Identifiers.GET_UPCOMING_COURSES);
            }
        } else if (callIdentifier.equalsIgnoreCase(Identifiers.GET_UPCOMING_COURSES)) {
            // This is the last step of the chain: it caches and shows the upcoming courses and
            // sends no further request.
            if (!response.equals("{}")) {

                writeToFile("upcomingcourses.json", response);
                Type listOfcourses = TypeToken.getParameterized(ArrayList.class, Course.class).getType();
                newcoursesList = gson.fromJson(response, listOfcourses);
                newCoursesAdapter.updateData(newcoursesList);
            }
        } else if (callIdentifier.equalsIgnoreCase(Identifiers.LOGIN_USER)) {
            if (!response.equals("{}")) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                UserLoginResponse userLoginResponse = gson.fromJson(response, UserLoginResponse.class);

                // A missing member hash counts as a failed login even when the body is not "{}".
                if (userLoginResponse.MemberHashcode == null) {
                    Toast.makeText(getContext(), "Login failed", Toast.LENGTH_SHORT).show();
                    // clear removes every key in the default preferences, including the stored
                    // credentials and any session date. No category request follows, so the screen
                    // keeps whatever the cache showed.
                    sharedPref.edit().clear().commit();
                } else {
                    // Each value is committed separately and synchronously. The hashes and the
                    // LOGGEDIN flag are written before the category request starts.
                    sharedPref.edit().putString(Identifiers.USERHASH, userLoginResponse.MemberHashcode).commit();
                    sharedPref.edit().putString(Identifiers.TRAINERHASH, userLoginResponse.TrainerHashcode).commit();
                    // The session date is stamped from DateUtils. Helpers.checkIfSessionExpired
                    // reads the session from preferences to decide whether the next visit logs in
                    // again.
                    sharedPref.edit().putString("SESSION_DATE", DateUtils.getCurrentDateTime()).commit();
                    sharedPref.edit().putBoolean("LOGGEDIN", true).commit();
                    GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                    Call<ResponseBody> call = service.getAllCategories("YOUR_API_KEY", getContext().getResources().getString(R.string.language));
                    callAPI.callService(call, Identifiers.GET_MAIN_CATEGORIES);

                }
            }
        }
    }

    /**
     * Overwrites the named file in the app's private files directory, creating it if needed. Any
     * exception is caught and dropped, so the caller cannot tell whether the cache was written.
     */
    private void writeToFile(String fileName, String content) {
        //Get the text file
        File path = getContext().getFilesDir();
        File file = new File(path, fileName);
        try {
            FileOutputStream stream = new FileOutputStream(file);

            try {
                // getBytes uses the platform default charset, and readFromFile decodes with the
                // same default, so the two stay consistent with each other.
                stream.write(content.getBytes());
            } finally {
                stream.close();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Returns the file's whole content as a string, or an empty string when the file does not
     * exist. For example, File.length() returns 0 for a missing category.json, so the buffer has
     * zero bytes and the result has length 0, which is the "no cache" signal in initUI.
     */
    private String readFromFile(String fileName) {
        //Get the text file
        File path = getContext().getFilesDir();
        File file = new File(path, fileName);
        // The buffer is sized from the file length before opening it. If the open or read throws,
        // the exception is swallowed and the zero-filled buffer is still turned into a string.
        byte[] content = new byte[(int) file.length()];
        try {
            FileInputStream stream = new FileInputStream(file);

            try {
                stream.read(content);
            } finally {
                stream.close();
            }
        } catch (Exception e) {
        }

        // Decodes with the platform default charset, matching the encoding used by writeToFile.
        return new String(content);
    }

    /**
     * Nothing is done with server errors. The chain ends at the step that failed, and the lists
     * keep their cached data.
     */
    @Override
    public void onError(String errorMessage, String callIdentifier) {

    }

    /**
     * Transport failures are handled the same way as errors: the failed step's cache stays
     * unchanged and no later request is sent.
     */
    @Override
    public void onFailed(Throwable throwable, String callIdentifier) {

    }
}
