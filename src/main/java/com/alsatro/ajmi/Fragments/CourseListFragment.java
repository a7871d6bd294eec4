package com.alsatro.ajmi.Fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Adapters.CategoryAdapter;
import com.alsatro.ajmi.Adapters.CourseListAdapter;
import com.alsatro.ajmi.Helpers.CustomItemClickListener;
import com.alsatro.ajmi.Helpers.LoadingDialogue;
import com.alsatro.ajmi.Models.Category;
import com.alsatro.ajmi.Models.Course;
import com.alsatro.ajmi.Models.CourseResponseObject;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.alsatro.ajmi.NetworkAPIs.Identifiers;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/* This screen lists the courses, filtered by category or by a search keyword
 */
public class CourseListFragment extends Fragment implements View.OnClickListener, IResponse {
    View view;
    ImageView backButton;

    private RecyclerView coursesRecyclerView;
    private ArrayList<Course> coursesList;   // This is used to store the courses retrieved from the server
    private CourseListAdapter coursesAdapter;   // This is the adapter for the retrieved courses

    private RecyclerView categoriesRecyclerView;
    private ArrayList<Category> mainCategories;   // This is used to store the categories retrieved from the server
    private CategoryAdapter categoriesAdapter;   // This is the adapter retrieved categories

    private Category selectedCategory;
    private Integer selectedCategoryId;

    private CallApi callAPI = null;
    private Gson gson = null;

    private LoadingDialogue loadingDialog;


    private static final String TAG = "CoursesRecyclerView";
    Context currentContext;
    AppCompatActivity fm;

    private Boolean isInitialLaunch = true;        // Used to know if the page is being accessed for the first time or not

    private TextView searchText;
    private ImageView searchButton;
    private Boolean isSearching = false;

    ImageView menuButton;    // Button to open the side menu
    private TextView sectionTitle1;
    private TextView categorySectionTitle;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.fragment_courselist, container, false);

        loadingDialog = new LoadingDialogue(getContext());
        // Toggles the dialog: it is shown with the loading text when hidden and dismissed when
        // already visible. It is dismissed again once a course list or search response arrives.
        if(!loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setMessage(getContext().getResources().getString(R.string.loading));
        }
        else {
            loadingDialog.dismiss();
        }
        initUI();

        return view;
    }

    private void initUI() {

        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        coursesRecyclerView = view.findViewById(R.id.new_courses_recycler_view);
        coursesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // coursesList is still null here. The adapter receives the real list later through
        // updateData once a courses response arrives.
        coursesAdapter = new CourseListAdapter(getActivity(), coursesList, 2, new CustomItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d(TAG, "VIEW TAG:" + view.getTag());
                Log.d(TAG, "Clicked Position:" + position);

                Bundle bundle = new Bundle();
                // The position indexes coursesList, so the adapter must always hold this same
                // list. Every updateData call below passes coursesList to keep them in step.
                bundle.putInt("CourseId", coursesList.get(position).Id);
                bundle.putBoolean("IsCompletedCourse", false);
                bundle.putBoolean("IsTrainerCourse", false);
                bundle.putString("PREVIOUSTSB", "1");

                // commit() writes synchronously, so the flag is reset before the detail screen is
                // created.
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("REGISTERED_IN_COURSE", false).commit();

                // Go to the CourseDetailFragment fragment to display the course details
                Fragment courseDetailFragment = new CourseDetailFragment();
                courseDetailFragment.setArguments(bundle);

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                // Slide direction is mirrored for the Arabic (right-to-left) layout.
                if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                    transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
                } else {
                    transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                }

                transaction.replace(R.id.tab1, courseDetailFragment);
                // On the back stack, Back returns to this list instead of leaving the tab.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        coursesRecyclerView.setAdapter(coursesAdapter);
        coursesRecyclerView.setNestedScrollingEnabled(false);

        categoriesRecyclerView = view.findViewById(R.id.categories_recycler_view);
        categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        categoriesAdapter = new CategoryAdapter(getActivity(), mainCategories, new CustomItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Same show-or-dismiss toggle as in onCreateView.
                if(!loadingDialog.isShowing()) {
                    loadingDialog.show();
                    loadingDialog.setMessage(getContext().getResources().getString(R.string.loading));
                }
                else {
                    loadingDialog.dismiss();
                }

                // Choosing a category ends search mode. If the view is rebuilt, the categories
                // response then reloads this category instead of re-running the old search.
                isSearching = false;
                searchText.setText("");

                // Use the clicked category to get the courses for that category
                selectedCategory = mainCategories.get(position);
                // The selection is kept in fields so that when the view is recreated
                // (isInitialLaunch false), onSuccess can find this category again by name.
                selectedCategoryId = selectedCategory.Id;
                isInitialLaunch = false;

                // First select the category in the categories adapter
                categoriesAdapter.updateData(mainCategories, selectedCategoryId);

                // Update the section title with the category label for the selected category
                categorySectionTitle.setText(selectedCategory.Name);

                // Now call the API to get the courses for this category
                if (selectedCategoryId == 9999) {
                    // callAPI is created at the end of initUI. This listener can only fire after
                    // that, so callAPI is set by then.
                    callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).
                            getAllCoursesByPage("YOUR_API_KEY", getContext().getResources().getString(R.string.language),
                                    "", "200"), Identifiers.GET_CATEGORY_COURSES);
                }
                else {
                    callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).
                            getAllCoursesByPage("YOUR_API_KEY", getContext().getResources().getString(R.string.language),
                                    selectedCategory.Id.toString(), "200"), Identifiers.GET_CATEGORY_COURSES);
                }
            }
        });
        categoriesRecyclerView.setAdapter(categoriesAdapter);
        categoriesRecyclerView.setHorizontalScrollBarEnabled(true);
        categoriesRecyclerView.setNestedScrollingEnabled(false);

        menuButton = view.findViewById(R.id.menu_button);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the SideMenuFragment in place of the current content
                Fragment sideMenuFragment = new SideMenuFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                if(getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                    transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
                }
                else {
                    transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                }

                transaction.replace(R.id.tabhost_container, sideMenuFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        Typeface boldFontFamily = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getContext().getString(R.string.BoldFont));

        sectionTitle1 = view.findViewById(R.id.section_title1);
        sectionTitle1.setTypeface(boldFontFamily);

        categorySectionTitle = view.findViewById(R.id.section_title2);

        searchText = view.findViewById(R.id.search_et);

        searchButton = view.findViewById(R.id.search_button);
        searchButton.setOnClickListener(this);

        // Search mode is kept when the view is rebuilt (Back from a course), so the search runs
        // again; the arguments turn it on only until a category is chosen, the search button turns
        // it on and a category tap turns it off.
        // If arguments have been passed via Bundle, process them
        // A search query takes precedence over a category
        if (getArguments() != null) {
            if (isInitialLaunch && getArguments().getBoolean("IsSearching")) {
                isSearching = true;
                searchText.setText(getArguments().getString("SearchQuery"));
            }
            else if (isInitialLaunch) {
                categorySectionTitle.setText(getArguments().getString("CategoryName"));
                // getInt returns 0 when "CategoryId" is absent.
                selectedCategoryId = getArguments().getInt("CategoryId");
            }
            else {
                // selectedCategory is set here because isInitialLaunch only becomes false where
                // selectedCategory is assigned (onSuccess or a category tap).
                categorySectionTitle.setText(selectedCategory.Name);
            }
        }

        setFonts();     // Set all required fonts

        // Created after the listeners are wired and before the first request is issued.
        callAPI = new CallApi(getContext(), this);
        gson = new Gson();

        // Categories are always fetched first. The courses or search request is sent from the
        // categories response, so the selected category is resolved before courses load.
        callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).getAllCategories("YOUR_API_KEY", getContext().getResources().getString(R.string.language)), Identifiers.GET_MAIN_CATEGORIES);
    }


    // This method sets the fonts
    private void setFonts() {
        String fontAppend = getContext().getResources().getString(R.string.LightFont);
        Typeface lightFontFamily = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontAppend);
        fontAppend = getContext().getResources().getString(R.string.RegularFont);
        Typeface regularFontFamily = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontAppend);
        fontAppend = getContext().getResources().getString(R.string.BoldFont);
        Typeface actualBoldFontFamily = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontAppend);

        sectionTitle1.setTypeface(actualBoldFontFamily);
        searchText.setTypeface(lightFontFamily);
        categorySectionTitle.setTypeface(lightFontFamily);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        if (v.equals(backButton)) {
            getFragmentManager().popBackStackImmediate();
        } else if (v.equals(searchButton)) {
            // Search for courses
            isSearching = true;
            callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).
                    searchCoursesList("YOUR_API_KEY", getContext().getResources().getString(R.string.language),
                            searchText.getText().toString()), Identifiers.SEARCH_COURSES);
        }
    }


    @Override
    public void onSuccess(String responseObj, String requestType) {
        // These request tags must match the strings passed as the second argument to callService.
        if (requestType.equalsIgnoreCase(Identifiers.GET_MAIN_CATEGORIES)) {
            // Handle the API response with the retrieved list of categories
            Integer categoryIndex = 0;
            // Only the exact text "[]" counts as empty. In that case nothing is parsed, no courses
            // request follows and the dialog is closed.
            if (!responseObj.equals("[]")) {
                // Create the ArrayList<Category> from the response object
                mainCategories = gson.fromJson(responseObj, TypeToken.getParameterized(ArrayList.class, Category.class).getType());

                // Add the "All" category to the beginning of the array of categories
                Category allCategory = new Category();
                allCategory.Name = "All";
                allCategory.Id = 9999;
                // Inserted at index 0, so it comes first and is the fallback scroll position. Its
                // id 9999 is the value the category click handler checks for.
                mainCategories.add(0, allCategory);

                for (Category category: mainCategories) {
                    // Match the category name with the category name passed or selected to find the position of the category in the adapter
                    if (isInitialLaunch) {
                        // On first launch this reads the arguments. If no name matches,
                        // isInitialLaunch stays true and matching is retried on the next
                        // categories response.
                        if (category.Name.equals(getArguments().getString("CategoryName"))) {
                            isInitialLaunch = false;
                            selectedCategory = category;
                            selectedCategoryId = selectedCategory.Id;
                            categoryIndex = mainCategories.indexOf(category);
                            break;
                        }
                    }
                    else {
                        // Categories are matched by name, not id, against the remembered
                        // selection.
                        if (category.Name.equals(selectedCategory.Name)) {
                            categoryIndex = mainCategories.indexOf(category);
                            break;
                        }
                    }
                }

                // Rebinds the list with the selected id so the adapter can mark that category.
                categoriesAdapter.updateData(mainCategories, selectedCategoryId);
                categoriesRecyclerView.smoothScrollToPosition(categoryIndex);  // Scroll the selected category into view, even when the selected category is out of view
                // Search mode, from the arguments or the search button, takes precedence over the
                // category.
                if(isSearching) {
                    callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).
                            searchCoursesList("YOUR_API_KEY", getContext().getResources().getString(R.string.language),
                                    searchText.getText().toString()), Identifiers.SEARCH_COURSES);
                }
                else {
                    callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).
                            getAllCoursesByPage("YOUR_API_KEY", getContext().getResources().getString(R.string.language), selectedCategoryId.toString(), "200"), Identifiers.GET_CATEGORY_COURSES);
                }
            } else {
                loadingDialog.dismiss();
            }
        }
        else if (requestType.equalsIgnoreCase(Identifiers.SEARCH_COURSES)) {
            // Handle the API response with the retrieved list of courses
            categorySectionTitle.setText("");   // Clear the section title
            // -1 is used as "no category" so the adapter shows none as selected while search
            // results are listed.
            selectedCategoryId = -1;
            categoriesAdapter.updateData(mainCategories, selectedCategoryId);   // Reset all categories to inactive

            if (!responseObj.equals("[]")) {
                // Create the ArrayList<Course> from the response object
                coursesList = gson.fromJson(responseObj, TypeToken.getParameterized(ArrayList.class, Course.class).getType());
                coursesAdapter.updateData(coursesList);
            }
            else {
                // coursesList is null if no courses have loaded yet. Otherwise the existing list
                // is emptied and rebound so the adapter shows no rows.
                if(coursesList != null) {
                    coursesList.clear();
                    coursesAdapter.updateData(coursesList);
                }
            }

            // Hide the loadingDialog dialog
            loadingDialog.dismiss();
        }
        else if (requestType.equalsIgnoreCase(Identifiers.GET_CATEGORY_COURSES)) {
            // Handle the API response with the retrieved list of courses
            if (!responseObj.equals("{}")) {
                // Create the ArrayList<Course> from the response object
                CourseResponseObject courseWrapper = gson.fromJson(responseObj, CourseResponseObject.class);
                // The adapter is rebound to the new list, keeping click positions aligned with
                // coursesList.
                coursesList = courseWrapper.Courses;
                coursesAdapter.updateData(coursesList);
            }

            // Hide the loadingDialog dialog
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(String responseObj, String requestType) {
        // CallApi shows the error with Retry; this screen's own dialog must not stay over it.
        loadingDialog.dismiss();
    }

    @Override
    public void onFailed(Throwable throwable, String requestType) {
        loadingDialog.dismiss();
    }
}
