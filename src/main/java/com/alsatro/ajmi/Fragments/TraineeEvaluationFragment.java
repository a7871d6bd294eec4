/*
 * Builds an evaluation form for one course at run time. onCreateView picks one of two question
 * requests from the fragment arguments: a trainee evaluating the course, or a trainer evaluating a
 * trainee. onSuccess parses the reply into course and questionsList, and populateUI then inflates
 * one row per question, grouped under category headers. Each row's listeners write the user's
 * choice straight into that question's Answer object. Dropdown rows share ratingValuesList and
 * questionID with showItemsDialogue. submitQuestionnaire checks the required answers, copies every
 * question into a new answer sheet and posts it to the endpoint that matches the mode; when the
 * server says the sheet was already submitted, the same form is shown with its selection rows and
 * submit button disabled.
 */
package com.alsatro.ajmi.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alsatro.ajmi.Helpers.DropDownDialogue;
import com.alsatro.ajmi.Models.Answer;
import com.alsatro.ajmi.Models.Course;
import com.alsatro.ajmi.Models.QuestionOption;
import com.alsatro.ajmi.Models.SubmitQuestionnaire;
import com.alsatro.ajmi.Models.TraineeCourseQuestion;
import com.alsatro.ajmi.Models.TraineeEvaluationQuestionsResponse;
import com.alsatro.ajmi.Models.TraineeSubmitQuestionnaire;
import com.alsatro.ajmi.Models.TraineeSubmitQuestionnaireResponse;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.alsatro.ajmi.NetworkAPIs.Identifiers;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own back-button listener and as the IResponse callback for every request sent
 * through callAPI; replies are told apart by the type string passed to callService.
 */
public class TraineeEvaluationFragment extends Fragment implements View.OnClickListener, IResponse {

    View view;
    Context context;
    AppCompatActivity activity;


    private CallApi callAPI = null;
    private Gson gson = null;

    ImageView backButton;
    TextView courseTitle;
    private Course course;
    /**
     * Set only in onSuccess from the server reply. populateUI, showItemsDialogue and
     * submitQuestionnaire all read and change these same TraineeCourseQuestion objects, so the
     * answers entered in the form live here until submission.
     */
    private ArrayList<TraineeCourseQuestion> questionsList;
    LinearLayout containerLayout;

    /**
     * Read from the "CourseId" argument in initUI. onCreateView calls toString on it when building
     * the request, so initUI has to run before that request.
     */
    Integer courseID;
    /**
     * Set only in trainer mode, where it is sent with the questionnaire request and again inside
     * the TraineeSubmitQuestionnaire body.
     */
    Integer traineeID;

    String userhashCode = "";

    /**
     * Id of the dropdown question whose dialog is open. The row's click listener sets it just
     * before calling showItemsDialogue, and the dialog callback uses it to find both the row view
     * (whose view id is the question id) and the matching question.
     */
    Integer questionID;

    /**
     * Becomes true only when a questionnaire reply says the sheet was already submitted. Click
     * listeners check it when tapped, and populateUI checks it while building to lock the text
     * fields and leave out the submit button.
     */
    private Boolean isReadOnlyView = false;
    /**
     * True when a trainer evaluates a trainee. Both the load and the submit calls then use the
     * stored trainer hash and traineeID instead of the user hash.
     */
    private Boolean isTraineeEvaluation = false;

    /**
     * Choices for the next dropdown dialog, cleared and refilled by every row click. Rating rows
     * fill it with "1" up to MaxValue (MaxValue 5 gives "1".."5"), and option rows fill it with
     * their option texts.
     */
    List<String> ratingValuesList = new ArrayList<>();
    List<String> ratingList = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10");


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout must be inflated into view before initUI, because initUI looks up its
        // children there.
        view = inflater.inflate(R.layout.fragment_trainee_evaluation, container, false);
        // initUI also copies courseID from the arguments, which the requests below depend on.
        initUI();

        callAPI = new CallApi(getContext(), this);
        gson = new Gson();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Requests are sent only for a logged-in user; otherwise the fragment shows the bare
        // layout and never builds a form.
        Boolean isLoggedIn = prefs.getBoolean("LOGGEDIN", false);
        if (isLoggedIn) {
            userhashCode = prefs.getString(Identifiers.USERHASH, "");

            if (getArguments() != null) {
                Integer courseId = getArguments().getInt("CourseId");
                isTraineeEvaluation = getArguments().getBoolean("isTraineeEvaluation");

                // The flag comes from the arguments; getBoolean yields false when it is absent, so
                // trainee mode is the default.
                if (isTraineeEvaluation) {
                    // Falls back to an empty string when no trainer hash is stored.
                    String trainerHash = prefs.getString(Identifiers.TRAINERHASH,"");

                    traineeID = getArguments().getInt("TraineeId");

                    GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                    // Sends the app's language string, the course id and the trainee id. The reply
                    // arrives in onSuccess tagged GET_TRAINER_QUESTIONNAIRE.
                    callAPI.callService(service.getStudentEvaluationQuestionsForTrainer("API_KEY_PLACEHOLDER", trainerHash, getContext().getResources().getString(R.string.language), courseID.toString(), traineeID.toString()), Identifiers.GET_TRAINER_QUESTIONNAIRE);

                } else {

                    GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                    // Trainee mode sends only the user hash, language and course id. The reply
                    // arrives in onSuccess tagged GET_TRAINEE_QUESTIONNAIRE.
                    callAPI.callService(service.getCourseEvaluationQuestionsForTrainee("API_KEY_PLACEHOLDER", userhashCode, getContext().getResources().getString(R.string.language), courseID.toString()), Identifiers.GET_TRAINEE_QUESTIONNAIRE);
                }

            }

        }

        // Returned before any reply; the question rows are added later, when onSuccess calls
        // populateUI.
        return view;
    }

    /**
     * Binds the fixed views of the inflated layout, so it needs view to be set already.
     */
    private void initUI() {
        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        courseTitle = view.findViewById(R.id.course_title);

        containerLayout = view.findViewById(R.id.container);

        if (getArguments() != null) {
            courseID = getArguments().getInt("CourseId");
        }

        setFonts();
    }

    private void populateUI() {

        Typeface lightFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getResources().getString(R.string.LightFont));
        Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getResources().getString(R.string.BoldFont));

        // Requires course to be set before this call; onSuccess assigns it from the reply just
        // beforehand.
        courseTitle.setText(course.Name);

        // Groups the questions by category id, using the id's string as the key. A HashMap keeps
        // no order, so categories can appear in any order, while questions within a category keep
        // the server's order; for ids 2, 1, 2 the key "2" holds the first and third question.
        Map<String, List<TraineeCourseQuestion>> items = new HashMap<>();
        for (TraineeCourseQuestion item : questionsList) {
            Integer key = item.QuestionCategoryID;
            if (!items.containsKey(key.toString())) {
                items.put(key.toString(), new ArrayList<TraineeCourseQuestion>());
            }
            items.get(key.toString()).add(item);
        }

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (Map.Entry<String, List<TraineeCourseQuestion>> entry : items.entrySet()) {
            // A list exists only once an item has been added to it, so it is never empty and
            // get(0) supplies the category name for the header.
            final List<TraineeCourseQuestion> currentList = entry.getValue();

            System.out.println("Category = " + currentList.get(0).QuestionCategory);
            // Section header for the category
            View rowView = inflater.inflate(R.layout.section_row, null);
            TextView sectionTextView = rowView.findViewById(R.id.section_title);
            sectionTextView.setText(currentList.get(0).QuestionCategory);
            sectionTextView.setTypeface(boldFont);
            containerLayout.addView(rowView);

            for (final TraineeCourseQuestion question : currentList) {
                System.out.println("QUESTION = " + question.Question);
                // Type codes: 1 is a rating picked from 1..MaxValue, 2 is free text, 3 is a
                // checkbox and 4 is a dropdown of server options. Any other code adds no row.
                if (question.QuestionType == 1) {

                    View rowView2 = inflater.inflate(R.layout.dropdown_question_item, null);
                    TextView questionTitle = rowView2.findViewById(R.id.question_title);
                    questionTitle.setTypeface(lightFont);
                    // Required questions get a leading "*" in their title.
                    if (question.IsRequired) {
                        questionTitle.setText( "*" + question.Question);
                    } else {
                        questionTitle.setText(question.Question);

                    }
                    RelativeLayout optionLayout = rowView2.findViewById(R.id.option_layout);
                    optionLayout.setTag(question.QuestionID);
                    optionLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!isReadOnlyView) {
                                questionID = question.QuestionID;
                                ratingValuesList.clear();
                                // Builds the rating choices at tap time from MaxValue, e.g.
                                // MaxValue 3 gives "1", "2", "3"; a MaxValue of 0 or less gives an
                                // empty dialog.
                                for (int i = 1; i <= question.MaxValue; i++) {
                                    ratingValuesList.add(Integer.toString(i));
                                }
                                showItemsDialogue();
                            }
                        }
                    });
                    // The row's view id is the question id, which is how the dialog callback later
                    // finds this row among containerLayout's children.
                    rowView2.setId(question.QuestionID);

                    TextView userSelection = rowView2.findViewById(R.id.rating_title);
                    userSelection.setTypeface(lightFont);
                    // Shows a previously saved rating; otherwise the layout's default text stays.
                    if (question.Answer != null) {
                        userSelection.setText(question.Answer.NumberValue.toString());
                    }
                    containerLayout.addView(rowView2);

                } else if (question.QuestionType == 2) {
                    View rowView2 = inflater.inflate(R.layout.freetext_question_item, null);
                    TextView questionTitle = rowView2.findViewById(R.id.question_title);
                    questionTitle.setTypeface(lightFont);
                    if (question.IsRequired) {
                        questionTitle.setText( "*" + question.Question);
                    } else {
                        questionTitle.setText(question.Question);

                    }
                    // Declared final so the TextWatcher below can read the field.
                    final EditText answerFeedback = rowView2.findViewById(R.id.question_feedback_et);
                    answerFeedback.setTypeface(lightFont);
                    if (question.Answer != null) {
                        answerFeedback.setText(question.Answer.TextValue);
                    }
                    // Input type TYPE_NULL keeps the keyboard from offering text entry, so a
                    // submitted sheet shows its text for viewing only.
                    if (isReadOnlyView) {
                        answerFeedback.setEnabled(true);
                        answerFeedback.setFocusable(true);
                        answerFeedback.setInputType(InputType.TYPE_NULL);
                    }

                    // The watcher is attached after the saved text is set, so filling in the old
                    // answer does not count as an edit.
                    answerFeedback.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (question.Answer != null) {
                                question.Answer.TextValue = answerFeedback.getText().toString();
                            } else {
                                Answer answer = new Answer();
                                answer.TextValue = answerFeedback.getText().toString();
                                question.Answer = answer;
                            }
                        }
                    });
                    containerLayout.addView(rowView2);
                } else if (question.QuestionType == 3) {
                    View rowView2 = inflater.inflate(R.layout.checkbox_question_item, null);
                    TextView questionTitle = rowView2.findViewById(R.id.question_title);
                    questionTitle.setTypeface(lightFont);
                    if (question.IsRequired) {
                        questionTitle.setText( "*" + question.Question);
                    } else {
                        questionTitle.setText(question.Question);

                    }
                    final ImageView answer = rowView2.findViewById(R.id.question_checkbox);
                    // Boolean.TRUE.equals treats a null BooleanValue as unchecked.
                    if (question.Answer != null && Boolean.TRUE.equals(question.Answer.BooleanValue)) {
                        answer.setBackground(getActivity().getDrawable(R.drawable.checkboxcheck));
                    }
                    answer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the stored value and the drawable together; the first tap on
                            // an unanswered question creates an Answer set to true.
                            if (!isReadOnlyView) {
                                if (question.Answer != null) {
                                    if (question.Answer.BooleanValue) {
                                        question.Answer.BooleanValue = false;
                                        answer.setBackground(getActivity().getDrawable(R.drawable.checkboxuncheck));
                                    } else {
                                        question.Answer.BooleanValue = true;
                                        answer.setBackground(getActivity().getDrawable(R.drawable.checkboxcheck));
                                    }
                                } else {
                                    Answer answerObj = new Answer();
                                    answerObj.BooleanValue = true;
                                    question.Answer = answerObj;
                                    answer.setBackground(getActivity().getDrawable(R.drawable.checkboxcheck));
                                }
                            }
                        }
                    });

                    // Adds 20 pixels of vertical padding to space checkbox rows apart.
                    rowView2.setPadding(0, 20, 0, 20);
                    containerLayout.addView(rowView2);
                } else if (question.QuestionType == 4) {
                    View rowView2 = inflater.inflate(R.layout.dropdown_question_item, null);
                    TextView questionTitle = rowView2.findViewById(R.id.question_title);
                    questionTitle.setTypeface(lightFont);
                    if (question.IsRequired) {
                        questionTitle.setText( "*" + question.Question);
                    } else {
                        questionTitle.setText(question.Question);

                    }
                    RelativeLayout optionLayout = rowView2.findViewById(R.id.option_layout);
                    optionLayout.setTag(question.QuestionID);
                    optionLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!isReadOnlyView) {
                                questionID = question.QuestionID;
                                ratingValuesList.clear();
                                // Option rows offer the options' display texts; the dialog
                                // callback maps the picked text back to an option id.
                                for (QuestionOption option : question.questionOptions) {
                                    ratingValuesList.add(option.optionText);
                                }
                                showItemsDialogue();
                            }
                        }
                    });
                    rowView2.setId(question.QuestionID);

                    TextView userSelection = rowView2.findViewById(R.id.rating_title);
                    userSelection.setTypeface(lightFont);
                    // Shows the "select" placeholder first; the lookup below replaces it only when
                    // the saved option id matches an option.
                    userSelection.setText(getContext().getResources().getString(R.string.select));
                    if (question.Answer != null) {
                        // The saved OptionID should match one option's optionId. With no match,
                        // options stays empty and the row keeps its "select" text.
                        Integer optionId = question.Answer.OptionID;

                        List<QuestionOption> options = new ArrayList<>();
                        for (QuestionOption option : question.questionOptions) {
                            if (option.optionId != null) {
                                if (option.optionId.equals(optionId)) {
                                    options.add(option);
                                }
                            }
                        }

                        // Uses the first match if several options share the id.
                        if (!options.isEmpty()) userSelection.setText(options.get(0).optionText);
                    }
                    containerLayout.addView(rowView2);
                }

            }
        }

        // Submit button

        if (!isReadOnlyView) {
            // The submit row is added after all category sections, so it appears at the bottom of
            // the form.
            View rowView2 = inflater.inflate(R.layout.submit_button_item, null);
            FrameLayout saveView = rowView2.findViewById(R.id.save_view);
            TextView saveTextView = rowView2.findViewById(R.id.saveTV);
            saveTextView.setTypeface(lightFont);
            saveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at tap time, since the flag is a field rather than a value
                    // fixed when the row was built.
                    if (!isReadOnlyView) {
                        submitQuestionnaire();
                    }
                }
            });

            containerLayout.addView(rowView2);
        }

    }

    private void setFonts() {
        Typeface lightFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getResources().getString(R.string.LightFont));
        Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getResources().getString(R.string.BoldFont));

        courseTitle.setTypeface(lightFont);
    }

    /**
     * Opens a picker over ratingValuesList. On OK it finds the row and the question whose id
     * equals questionID, shows the picked text and stores the answer: for type 4 it stores the id
     * of the option whose text matches, and for ratings it stores the parsed number ("7" becomes
     * 7).
     */
    private void showItemsDialogue() {
        DropDownDialogue dropDownDialogue = new DropDownDialogue(getContext(), ratingValuesList, new DropDownDialogue.IOkItemListener() {
            @Override
            public void onOkClick(String item) {
                // Rows are not kept in fields, so the callback scans every child of
                // containerLayout and matches on the view id set in populateUI.
                for (int i = 0, count = containerLayout.getChildCount(); i < count; i++) {
                    View child = containerLayout.getChildAt(i);
                    if (child.getId() == questionID) {
                        RelativeLayout layout = child.findViewById(R.id.option_layout);
                        TextView userSelection = layout.findViewById(R.id.rating_title);
                        userSelection.setText(item);

                        for (TraineeCourseQuestion traineeQuestion : questionsList) {
                            if (traineeQuestion.QuestionID.equals(questionID)) {

                                // Option questions store the option id rather than the text,
                                // because submission sends OptionID.
                                if (traineeQuestion.QuestionType == 4) {
                                    List<QuestionOption> options = new ArrayList<>();
                                    for (QuestionOption option : traineeQuestion.questionOptions) {

                                        if (option.optionText != null) {
                                            if (option.optionText.equals(item)) {
                                                options.add(option);
                                            }
                                        }
                                    }
                                    // The picked item came from this question's option texts, so
                                    // at least one option matches; if several share a text, the
                                    // first one's id is kept.
                                    userSelection.setText(options.get(0).optionText);

                                    // Update answer for dropdown question
                                    if (traineeQuestion.Answer != null) {
                                        traineeQuestion.Answer.OptionID = options.get(0).optionId;
                                    } else {
                                        Answer answer = new Answer();
                                        answer.OptionID = options.get(0).optionId;
                                        traineeQuestion.Answer = answer;
                                    }
                                } else {
                                    ///Update answer for Rating
                                    if (traineeQuestion.Answer != null) {
                                        // Rating items are decimal strings built in the row's
                                        // click listener, so parseInt reads them back as numbers.
                                        traineeQuestion.Answer.NumberValue = Integer.parseInt(item);
                                    } else {
                                        Answer answer = new Answer();
                                        answer.NumberValue = Integer.parseInt(item);
                                        traineeQuestion.Answer = answer;
                                    }
                                }

                                // Stops at the first question with this id.
                                break;
                            }
                        }
                    }
                }
            }
        });

        dropDownDialogue.show();
    }

    /**
     * Makes two passes over questionsList. First it stops at the first required question that
     * lacks the value for its type, shows a toast and sends nothing. Then it builds one Answer per
     * question, in list order, and posts the sheet in the current mode.
     */
    private void submitQuestionnaire() {

        for (TraineeCourseQuestion question : questionsList) {
            if (question.IsRequired) {
                if (question.QuestionType == 1) {
                    if (question.Answer == null || question.Answer.NumberValue == null) {
                        Toast.makeText(getActivity(), "Please answers all required questions.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (question.QuestionType == 2) {
                    if (question.Answer == null || question.Answer.TextValue == null) {
                        Toast.makeText(getActivity(), "Please answers all required questions.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (question.QuestionType == 3) {
                    if (question.Answer == null || question.Answer.BooleanValue == null) {
                        Toast.makeText(getActivity(), "Please answers all required questions.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (question.QuestionType == 4) {
                    if (question.Answer == null || question.Answer.OptionID == null) {
                        Toast.makeText(getActivity(), "Please answers all required questions.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        }

        // Populate answer sheet
        ArrayList<Answer> answersList = new ArrayList<>();
        // Unanswered optional questions get defaults: 0 for ratings, "" for text, false for
        // checkboxes and option id 0. A question with a type outside 1–4 is sent with only its
        // QuestionID.
        for (TraineeCourseQuestion question : questionsList) {
            Answer answer = new Answer();
            answer.QuestionID = question.QuestionID;

            // Rating question
            if (question.QuestionType == 1) {
                if (question.Answer != null && question.Answer.NumberValue != null) {
                    answer.NumberValue = question.Answer.NumberValue;
                } else {
                    answer.NumberValue = 0;
                }
                // Freetext question
            } else if (question.QuestionType == 2) {
                if (question.Answer != null && question.Answer.TextValue != null) {
                    answer.TextValue = question.Answer.TextValue;
                } else {
                    answer.TextValue = "";
                }
                // Checkbox question
            } else if (question.QuestionType == 3) {
                if (question.Answer != null && question.Answer.BooleanValue != null) {
                    answer.BooleanValue = question.Answer.BooleanValue;
                } else {
                    answer.BooleanValue = false;
                }
                // Dropdown question
            } else if (question.QuestionType == 4) {
                if (question.Answer != null && question.Answer.OptionID != null) {
                    answer.OptionID = question.Answer.OptionID;
                } else {
                    answer.OptionID = 0;
                }
            }

            answersList.add(answer);
        }

        // This body carries no trainee id and is sent only in trainee mode.
        SubmitQuestionnaire submitQuestionnaire = new SubmitQuestionnaire();
        submitQuestionnaire.courseID = courseID;
        submitQuestionnaire.answerSheet = answersList;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        Boolean isLoggedIn = prefs.getBoolean("LOGGEDIN", false);
        // When the user is not logged in, nothing is sent and no message is shown.
        if (isLoggedIn) {
            if (isTraineeEvaluation) {

                // The trainer-mode body is the same answer sheet plus the trainee being evaluated.
                TraineeSubmitQuestionnaire submitQuestionnaireForTrainee = new TraineeSubmitQuestionnaire();
                submitQuestionnaireForTrainee.courseID = courseID;
                submitQuestionnaireForTrainee.traineeID = traineeID;
                submitQuestionnaireForTrainee.answerSheet = answersList;

                String trainerHash = prefs.getString(Identifiers.TRAINERHASH,"");
                GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                callAPI.callService(service.submitQuestionnaireForTrainer("API_KEY_PLACEHOLDER", trainerHash, submitQuestionnaireForTrainee), Identifiers.SUBMIT_TRAINER_QUESTIONNAIRE);

            } else {
                // Re-reads the user hash so the submit uses whatever hash is currently stored.
                userhashCode = prefs.getString(Identifiers.USERHASH, "");
                GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                callAPI.callService(service.submitTraineeAnswersheet("API_KEY_PLACEHOLDER", userhashCode, submitQuestionnaire), Identifiers.SUBMIT_TRAINEE_QUESTIONNAIRE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Leaves the form at once by popping the fragment back stack, dropping any unsent answers.
        if (v.equals(backButton)) {
            getFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onSuccess(String responseMessage, String type) {
        if (type.equalsIgnoreCase(Identifiers.GET_TRAINEE_QUESTIONNAIRE)) {
            if (!responseMessage.equals("{}")) {
                TraineeEvaluationQuestionsResponse response = gson.fromJson(responseMessage, TraineeEvaluationQuestionsResponse.class);

                if (response.ErrorCode == 0) {
                    course = response.course;
                    questionsList = response.Question;
                    populateUI();
                } else {

                    if (response.course != null) {
                        courseTitle.setText(response.course.Name);
                    }

                    // Read Only View
                    if (response.ErrorDesc.contains("already submitted")) {
                        // The flag has to be set before populateUI, which reads it while building
                        // to lock text fields and leave out the submit button.
                        isReadOnlyView = true;
                        course = response.course;
                        questionsList = response.Question;
                        populateUI();
                    } else {
                        Toast.makeText(getActivity(), "You are not registered to evaluate this course!", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        } else if (type.equalsIgnoreCase(Identifiers.GET_TRAINER_QUESTIONNAIRE)) {
            // Trainer replies are handled the same way as trainee replies, including the read-only
            // case.
            if (!responseMessage.equals("{}")) {
                TraineeEvaluationQuestionsResponse response = gson.fromJson(responseMessage, TraineeEvaluationQuestionsResponse.class);

                if (response.ErrorCode == 0) {
                    course = response.course;
                    questionsList = response.Question;
                    populateUI();
                } else {

                    if (response.course != null) {
                        courseTitle.setText(response.course.Name);
                    }


                    // Read Only View
                    if (response.ErrorDesc.contains("already submitted")) {
                        isReadOnlyView = true;
                        course = response.course;
                        questionsList = response.Question;
                        populateUI();
                    } else {
                        Toast.makeText(getActivity(), "You are not registered to evaluate this course!", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        } else if (type.equalsIgnoreCase(Identifiers.SUBMIT_TRAINEE_QUESTIONNAIRE)) {
            if (!responseMessage.equals("{}")) {
                TraineeSubmitQuestionnaireResponse response = gson.fromJson(responseMessage, TraineeSubmitQuestionnaireResponse.class);

                if (response.ErrorCode == 0) {
                    Toast.makeText(getActivity(), "Evaluation submitted successfully", Toast.LENGTH_SHORT).show();
                    // Success returns to the previous screen.
                    getFragmentManager().popBackStackImmediate();
                } else {
                    Toast.makeText(getActivity(), "Failure", Toast.LENGTH_SHORT).show();
                }

            }
        } else if (type.equalsIgnoreCase(Identifiers.SUBMIT_TRAINER_QUESTIONNAIRE)) {
            if (!responseMessage.equals("{}")) {
                TraineeSubmitQuestionnaireResponse response = gson.fromJson(responseMessage, TraineeSubmitQuestionnaireResponse.class);

                if (response.ErrorCode == 0) {
                    Toast.makeText(getActivity(), "Evaluation submitted successfully", Toast.LENGTH_SHORT).show();
                    getFragmentManager().popBackStackImmediate();
                } else {
                    Toast.makeText(getActivity(), "Failure", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Errors and failed calls do nothing here, so the screen stays as it was and no message is
     * shown.
     */
    @Override
    public void onError(String responseMessage, String type) {

    }

    @Override
    public void onFailed(Throwable t, String type) {

    }
}
