/*
 * Shows the trainees of one course for evaluation. onCreateView reads CourseId and CourseName from
 * the arguments, shows the name, and requests the list using the stored trainer hash. CallApi
 * hands the reply to onSuccess, which passes the list to StudentListAdapter. Tapping a row opens
 * TraineeEvaluationFragment in the tab3 container with the course id and that trainee's Id; the
 * back button pops the back stack.
 */
package com.alsatro.ajmi.Fragments;

import static android.content.ContentValues.TAG;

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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Adapters.StudentListAdapter;
import com.alsatro.ajmi.Helpers.CustomItemClickListener;
import com.alsatro.ajmi.Models.Student;
import com.alsatro.ajmi.Models.TraineeListResponseObject;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.alsatro.ajmi.NetworkAPIs.Identifiers;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class StudentListFragment extends Fragment implements View.OnClickListener, IResponse {
    TextView courseTitle, courseNameTV;
    ImageView backButton, menuButton;
    View view;
    private CallApi callAPI = null;
    private Gson gson = null;
    /**
     * Set from the CourseId argument, where getInt yields 0 if the key is missing. It stays null
     * when there are no arguments at all, and then no request is sent.
     */
    private Integer courseId;
    private RecyclerView studentsRecyclerView;
    /**
     * Null until the first successful reply, when onSuccess replaces it with the list from the
     * response. The click handler reads rows from whichever list this field holds at that time.
     */
    private ArrayList<Student> studentsList;
    private StudentListAdapter studentsListAdapter;
    AppCompatActivity fm;
    Context currentContext;
    private String courseName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_studentslist, container, false);
        initUI();
        callAPI = new CallApi(getContext(), this);
        gson = new Gson();
        // initUI must run first so that courseNameTV exists before the name is set.
        if (getArguments() != null) {
            courseId = getArguments().getInt("CourseId");
            courseName = getArguments().getString("CourseName");
            courseNameTV.setText(courseName);
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            String savedTrainerHash = sharedPreferences.getString(Identifiers.TRAINERHASH, "");
            callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).getTraineeListForEvaluation("YOUR_API_KEY", getContext().getResources().getString(R.string.language), savedTrainerHash, courseId.toString()), Identifiers.GET_TRAINEE_LIST_FOR_EVALUATION);
        }
        return view;
    }

    private void initUI() {
        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        courseNameTV = view.findViewById(R.id.course_title);

        studentsRecyclerView = view.findViewById(R.id.students_recycler_view);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        studentsRecyclerView.setLayoutManager(lm);
        // The adapter is built while studentsList is still null, so it shows no rows until
        // onSuccess supplies data through updateData.
        studentsListAdapter = new StudentListAdapter(getActivity(), studentsList, 2, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.d(TAG, "VIEW TAG:" + v.getTag());
                Log.d(TAG, "Clicked Position:" + position);
                Bundle bundle = new Bundle();
                bundle.putInt("CourseId", courseId);
                bundle.putBoolean("isTraineeEvaluation", true);
                // The position indexes the fragment's current studentsList, which is the same list
                // last passed to the adapter, so each row matches its trainee.
                bundle.putInt("TraineeId", studentsList.get(position).Id);
                Fragment showFragment = new TraineeEvaluationFragment();
                showFragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                    transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
                } else {
                    transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
                }
                // The evaluation screen goes into tab3 and onto the back stack; for Arabic the
                // slide direction is mirrored.
                transaction.replace(R.id.tab3, showFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        studentsRecyclerView.setAdapter(studentsListAdapter);
        studentsRecyclerView.setNestedScrollingEnabled(false);
        setFonts();
    }

    private void setFonts() {
        // Font files are looked up under assets/fonts/ using names from string resources; only the
        // light face is applied.
        Typeface light = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getResources().getString(R.string.LightFont));
        Typeface bold = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getResources().getString(R.string.BoldFont));
        courseNameTV.setTypeface(light);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // backButton is the only view registered with this listener; it pops the top back-stack
        // entry at once.
        if (v.equals(backButton)) {
            getFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onSuccess(String response, String method) {
        if (method.equalsIgnoreCase(Identifiers.GET_TRAINEE_LIST_FOR_EVALUATION)) {
            if (!response.equals("{}")) {
                TraineeListResponseObject traineeListResponseObject = gson.fromJson(response, TraineeListResponseObject.class);
                // ErrorCode 0 means success. Any other code empties the rows already shown and
                // displays ErrorDesc, and the null check covers an error reply that arrives before
                // any list has loaded.
                if (traineeListResponseObject.ErrorCode == 0) {
                    studentsList = traineeListResponseObject.TraineeProfileList;
                    studentsListAdapter.updateData(studentsList);
                } else {
                    if (studentsList != null) {
                        studentsList.clear();
                        studentsListAdapter.updateData(studentsList);
                    }
                    Toast.makeText(getActivity(), traineeListResponseObject.ErrorDesc, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Errors and failures are ignored; the list keeps its current rows.
     */
    @Override
    public void onError(String response, String method) {

    }

    @Override
    public void onFailed(Throwable t, String method) {

    }
}
