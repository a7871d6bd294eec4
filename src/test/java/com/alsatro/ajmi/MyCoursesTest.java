/*
 * Signs members and a trainer in through the side menu, then registers in a course through
 * PaymentTermsFragment, fills trainee and trainer evaluation questionnaires, and checks the My
 * courses tab. Results are checked both on screen and in backend.state(), where registered() looks
 * up a member's Id by email and then a registration by member, course and payment method.
 * Questionnaire dropdowns open a dialog whose regionRV list is searched by item text. Question
 * views use the question's id as their view id, which is how the tests find them.
 */
package com.alsatro.ajmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Fragments.CourseDetailFragment;
import com.alsatro.ajmi.Fragments.MyCoursesFragment;
import com.alsatro.ajmi.Fragments.PaymentTermsFragment;
import com.alsatro.ajmi.Fragments.SideMenuFragment;
import com.alsatro.ajmi.Fragments.StudentListFragment;
import com.alsatro.ajmi.Fragments.TraineeEvaluationFragment;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Registering in a course, trainee and trainer evaluations, and My courses. */
public class MyCoursesTest extends AppTestBase {

    /** Signs in through the side menu opened from the given screen, then closes the menu. */
    static void signIn(View screen, String email, String password) {
        // logIn leaves the side menu open over tabhost_container, so it is closed before the
        // caller goes on with the screen.
        logIn(screen, email, password);
        click(awaitFragment(R.id.tabhost_container, SideMenuFragment.class).getView(), R.id.close_button);
    }

    /** Taps a list row where its adapter listens: the row itself or the first listening view in it. */
    static void tap(View row) {
        // Walks down through first children until it finds a view with a listener. A leaf with no
        // listener would fail the ViewGroup cast.
        if (row.hasOnClickListeners()) {
            assertTrue(row.performClick());
        } else {
            tap(((ViewGroup) row).getChildAt(0));
        }
        // Runs the work the click posted to the main looper before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View myCourses(MainActivity main) {
        // Tab index 2 opens My courses, which is shown in container tab3.
        assertTrue(main.tabHost.getTabWidget().getChildAt(2).performClick());
        return awaitFragment(R.id.tab3, MyCoursesFragment.class).getView();
    }

    /** Taps a course row and waits for its detail to be shown. */
    static View openCourse(RecyclerView list, int row, int tab) {
        // The list is laid out first so that getChildAt finds the row; row is a child index among
        // laid-out rows, not an adapter position.
        tap(layout(list).getChildAt(row));
        View detail = awaitFragment(tab, CourseDetailFragment.class).getView();
        waitUntil(() -> !text(detail, R.id.course_title).isEmpty());
        return detail;
    }

    static String names(View root, int listId) {
        // Waits for at least one row, then returns the text of the whole list for contains()
        // checks.
        return findText(awaitRows(root, listId, 1));
    }

    /** Opens a question's dropdown and picks the item with the given text. */
    static void pick(View questionnaire, int questionId, String item) {
        View row = questionnaire.findViewById(questionId);
        // Tapping option_layout opens a dialog whose regionRV lists the choices.
        click(row, R.id.option_layout);
        RecyclerView items = awaitRows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.regionRV, 1);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Exact match: every item whose text equals the wanted text is tapped, and the row's
            // rating_title must then show it.
            if (text(items.getChildAt(i), R.id.itemtext).equals(item)) {
                tap(items.getChildAt(i));
            }
        }
        assertEquals(item, text(row, R.id.rating_title));
    }

    static boolean checked(View questionnaire) {
        ImageView box = questionnaire.findViewById(R.id.question_checkbox);
        // Bitmaps are compared pixel by pixel with sameAs; both drawables must be BitmapDrawables
        // or the casts fail.
        BitmapDrawable tick = (BitmapDrawable) RuntimeEnvironment.getApplication().getDrawable(R.drawable.checkboxcheck);
        return ((BitmapDrawable) box.getBackground()).getBitmap().sameAs(tick.getBitmap());
    }

    static View awaitQuestions() {
        View q = awaitFragment(R.id.tab3, TraineeEvaluationFragment.class).getView();
        waitUntil(() -> !text(q, R.id.course_title).isEmpty());
        return q;
    }

    static boolean registered(String email, int courseId, int paymentMethod) {
        // Stays -1 when no member has that email; if several do, the last one's Id is used.
        int id = -1;
        for (JsonElement m : state().getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("Email").getAsString().equals(email)) id = m.getAsJsonObject().get("Id").getAsInt();
        }
        for (JsonElement r : state().getAsJsonArray("registrations")) {
            if (r.getAsJsonObject().get("MemberID").getAsInt() == id && r.getAsJsonObject().get("CourseID").getAsInt() == courseId
                    && r.getAsJsonObject().get("PaymentMethod").getAsInt() == paymentMethod) return true;
        }
        return false;
    }

    @Test
    public void memberRegistersInUpcomingCourse() throws Exception {
        String email = newMember("Noor");
        MainActivity main = startMain("en");
        signIn(home(), email, "Fresh@1234");
        // The first upcoming course is Investigative Reporting, which registered() below checks as
        // course 3.
        View detail = openCourse(awaitRows(home(), R.id.new_courses_recycler_view, 1), 0, R.id.tab1);
        assertEquals("Investigative Reporting", text(detail, R.id.course_title));
        assertEquals("Register", text(detail, R.id.registerTV));

        click(detail, R.id.register_button);
        View terms = awaitFragment(R.id.tab1, PaymentTermsFragment.class).getView();
        // The terms text must load before the radio and checkbox are tapped.
        waitUntil(() -> text(terms, R.id.terms_text_view).contains("Fees are due before the course starts."));
        click(terms, R.id.cash_radio);
        click(terms, R.id.terms_button);
        click(terms, R.id.register_course_button);

        awaitToast("You have registered for the course successfully.");
        // Choosing cash has to store PaymentMethod 2 for course 3.
        assertTrue(registered(email, 3, 2));
        View back = awaitFragment(R.id.tab1, CourseDetailFragment.class).getView();
        // Back on the detail screen, the success label turns visible.
        waitUntil(() -> back.findViewById(R.id.register_successTV).getVisibility() == View.VISIBLE);
        assertTrue(names(myCourses(main), R.id.registered_courses_recycler_view).contains("Investigative Reporting"));
    }

    @Test
    public void registeringNeedsLoginPaymentMethodAndTerms() {
        startMain("en");
        View detail = openCourse(awaitRows(home(), R.id.new_courses_recycler_view, 1), 0, R.id.tab1);
        click(detail, R.id.register_button);
        // A signed-out user only gets a toast; the register button does not leave the detail
        // screen.
        awaitToast("Please log in to register for this course.");

        signIn(detail, MEMBER, MEMBER_PASSWORD);
        click(detail, R.id.register_button);
        View terms = awaitFragment(R.id.tab1, PaymentTermsFragment.class).getView();
        click(terms, R.id.register_course_button);
        // Payment method is checked before terms, so the terms toast appears only after a method
        // is picked.
        awaitToast("Please choose payment method");
        click(terms, R.id.bank_transfer_radio);
        click(terms, R.id.register_course_button);
        awaitToast("Please read and accept terms and conditions");
        // After both failed attempts the terms screen is still the one in tab1.
        assertTrue(resumed() != null && fragmentIn(resumed(), R.id.tab1) instanceof PaymentTermsFragment);
    }

    @Test
    public void myCoursesListsRegisteredAndCompleted() {
        MainActivity main = startMain("en");
        signIn(home(), MEMBER, MEMBER_PASSWORD);
        View courses = myCourses(main);
        // A member sees no trainer tabs; for a trainer the same layout is VISIBLE.
        assertEquals(View.GONE, courses.findViewById(R.id.tabs_layout).getVisibility());
        assertTrue(names(courses, R.id.registered_courses_recycler_view).contains("Mobile Video Storytelling"));
        assertTrue(names(courses, R.id.completed_courses_recycler_view).contains("Digital Journalism Essentials"));
    }

    @Test
    public void myCoursesClosesItsDialogWhenLoadingOrLoginAgainFails() throws Exception {
        MainActivity main = startMain("en");
        signIn(home(), MEMBER, MEMBER_PASSWORD);
        offline(() -> {
            myCourses(main);
            cancelErrorLeavesNoDialog();
        });

        // The session expired and the stored password no longer logs in.
        prefs().edit().putString("USERPASSWORD", "Changed@999").putString("SESSION_DATE", minutesAgo(300)).commit();
        // Moves away to tab 3 first, so that myCourses then switches back to My courses.
        main.tabHost.setCurrentTab(3);
        myCourses(main);
        awaitToast("Login failed");
        assertTrue(noDialogShowing());
    }

    @Test
    public void memberEvaluatesCompletedCourseThenSeesItReadOnly() {
        MainActivity main = startMain("en");
        signIn(home(), MEMBER, MEMBER_PASSWORD);
        View detail = openCourse(awaitRows(myCourses(main), R.id.completed_courses_recycler_view, 1), 0, R.id.tab3);
        waitUntil(() -> text(detail, R.id.registerTV).equals("Evaluation"));
        click(detail, R.id.register_button);

        View q = awaitQuestions();
        click(q, R.id.save_view);
        // Saving with nothing answered only shows this toast.
        awaitToast("Please answers all required questions.");
        // 11, 12 and 140 are question ids used as view ids.
        pick(q, 11, "4");
        pick(q, 12, "Social media");
        pick(q, 140, "9");
        click(q, R.id.question_checkbox); // the only yes/no question
        type(q, R.id.question_feedback_et, "More practice");
        click(q, R.id.save_view);
        awaitToast("Evaluation submitted successfully");

        View again = awaitFragment(R.id.tab3, CourseDetailFragment.class).getView();
        waitUntil(() -> text(again, R.id.registerTV).equals("Evaluation"));
        click(again, R.id.register_button);
        View readOnly = awaitQuestions();
        // The read-only form builds its questions after loading, so the test waits for the last
        // one.
        waitUntil(() -> readOnly.findViewById(140) != null);
        assertEquals("4", text(readOnly.findViewById(11), R.id.rating_title));
        assertEquals("Social media", text(readOnly.findViewById(12), R.id.rating_title));
        assertEquals("9", text(readOnly.findViewById(140), R.id.rating_title));
        assertTrue(checked(readOnly));
        assertEquals("More practice", text(readOnly, R.id.question_feedback_et));
        // A form that has been submitted has no save button.
        assertNull(readOnly.findViewById(R.id.save_view));
    }

    @Test
    public void trainerEvaluatesTraineeOfActiveCourse() {
        MainActivity main = startMain("en");
        signIn(home(), TRAINER, TRAINER_PASSWORD);
        View courses = myCourses(main);
        assertEquals(View.VISIBLE, courses.findViewById(R.id.tabs_layout).getVisibility());
        click(courses, R.id.trainercourses_layout);
        assertTrue(names(courses, R.id.trainer_completed_courses_recycler_view).contains("Digital Journalism Essentials"));
        String active = names(courses, R.id.trainer_courses_recycler_view);
        assertTrue(active.contains("Mobile Video Storytelling") && active.contains("Social Media for Newsrooms"));

        View detail = openCourse(courses.findViewById(R.id.trainer_courses_recycler_view), 0, R.id.tab3);
        assertEquals("Evaluation", text(detail, R.id.registerTV));
        click(detail, R.id.register_button);
        View students = awaitFragment(R.id.tab3, StudentListFragment.class).getView();
        // At least two trainees; the second row is the one evaluated.
        RecyclerView trainees = awaitRows(students, R.id.students_recycler_view, 2);
        assertEquals("Omar Nasser", text(trainees.getChildAt(1), R.id.student_title));
        tap(trainees.getChildAt(1));

        View q = awaitQuestions();
        pick(q, 201, "4");
        pick(q, 202, "5");
        click(q, R.id.question_checkbox); // the only yes/no question
        pick(q, 204, "Advanced");
        click(q, R.id.save_view);
        awaitToast("Evaluation submitted successfully");

        View list = awaitFragment(R.id.tab3, StudentListFragment.class).getView();
        // After saving, the rebuilt student list shows the second trainee's new percentage.
        waitUntil(() -> text(layout(list.findViewById(R.id.students_recycler_view)).getChildAt(1), R.id.percentage).equals("90.9%"));
    }
}
