/*
 * Drives MainActivity under Robolectric through Home, course lists and search, course detail, the
 * instructors tab and the wishlist tab, with data served from backend.state(). Static helpers read
 * or tap RecyclerView rows by scrolling each position into view and laying out the list first,
 * because only laid-out rows have view holders. MyCoursesTest and other tests reuse these helpers.
 * Tests lock backend.state() either to hold the data still or to change it. Where a list has to be
 * rebuilt, the tests wait with awaitFragment and noDialogShowing before asserting.
 */
package com.alsatro.ajmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Paint;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Fragments.CourseDetailFragment;
import com.alsatro.ajmi.Fragments.CourseListFragment;
import com.alsatro.ajmi.Fragments.InstructorDetailFragment;
import com.alsatro.ajmi.Fragments.InstructorsListFragment;
import com.alsatro.ajmi.Fragments.WishlistsFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Home, course lists and search, course detail, instructors and the wishlist tab. */
public class CatalogueTest extends AppTestBase {

    /** The texts of every row of a list, one block per row, laid out one row at a time. */
    static String rows(View root, int listId) {
        // Rows are separated by '|', so rows "A" and "B" give "A|B|". A list with no adapter gives
        // "".
        RecyclerView list = root.findViewById(listId);
        StringBuilder all = new StringBuilder();
        // The adapter is checked on every pass because it may still be null before the data has
        // loaded.
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            all.append(findText(row(list, p))).append('|');
        }
        return all.toString();
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so the list scrolls there and lays out first.
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view clickId of the row showing the text. */
    static void tapRow(View root, int listId, String text, int clickId) {
        RecyclerView list = root.findViewById(listId);
        // Rows are tried in adapter order, and contains() lets a shorter text match a longer one,
        // so the first row that contains the text is the one tapped.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            View row = row(list, p);
            if (findText(row).contains(text)) {
                click(row, clickId);
                return;
            }
        }
        // Fails the test when no row matches, rather than silently doing nothing.
        fail("no row shows " + text);
    }

    /** Whether a tab carries MainActivity's dark mark, a colour filter on its background's layers. */
    static boolean marked(View tab) {
        // The cast expects the tab background to be a LayerDrawable. One filtered layer is enough
        // to count the tab as marked.
        LayerDrawable background = (LayerDrawable) tab.getBackground();
        for (int i = 0; i < background.getNumberOfLayers(); i++) {
            if (background.getDrawable(i).getColorFilter() != null) return true;
        }
        return false;
    }

    /** Taps a featured course on Home and returns its detail once the detail shows that course. */
    static View openFeatured(String name) {
        View home = home();
        // Home is expected to show four featured courses before any is tapped.
        waitUntil(() -> count(home, R.id.featured_courses_recycler_view) == 4);
        tapRow(home, R.id.featured_courses_recycler_view, name, R.id.featured_course_thumb_image);
        View detail = awaitFragment(R.id.tab1, CourseDetailFragment.class).getView();
        // The detail fragment can appear before its data arrives, so the test waits for the title.
        waitUntil(() -> text(detail, R.id.course_title).equals(name));
        return detail;
    }

    static int count(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // Returns -1 when there is no adapter yet, which keeps "not loaded" apart from an empty
        // list (0).
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void homeShowsCategoriesFeaturedUpcomingAndCachedCopiesNextTime() throws Exception {
        startMain("en");
        View home = home();
        // Only the upcoming list is waited on; the categories and featured lists are read right
        // after.
        waitUntil(() -> count(home, R.id.new_courses_recycler_view) == 4);
        String categories = rows(home, R.id.categories_recycler_view), featured = rows(home, R.id.featured_courses_recycler_view);
        assertTrue(categories, categories.contains("Journalism") && categories.contains("Photography"));
        assertEquals(4, count(home, R.id.featured_courses_recycler_view));
        // News Photography must appear among the upcoming courses but not among the featured ones.
        assertTrue(featured, featured.contains("Mobile Video Storytelling") && !featured.contains("News Photography"));
        assertTrue(rows(home, R.id.new_courses_recycler_view).contains("News Photography"));
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // The first visit must have written the featured courses into featuredcourses.json in the
        // app's files directory.
        assertTrue(new String(Files.readAllBytes(new File(dir, "featuredcourses.json").toPath())).contains("Mobile Video Storytelling"));

        // The next visit shows the cached copies while the stand-in cannot answer yet.
        synchronized (backend.state()) {
            FragmentActivity again = startMain("en");
            View cached = again.getSupportFragmentManager().findFragmentById(R.id.tab1).getView();
            assertEquals(4, count(cached, R.id.categories_recycler_view));
            assertEquals(4, count(cached, R.id.featured_courses_recycler_view));
            assertTrue(rows(cached, R.id.new_courses_recycler_view).contains("News Photography"));
        }
    }

    @Test
    public void categoryTapListsItsCoursesAllListsEveryCourseAndNoMatchEmptiesTheList() {
        startMain("en");
        View home = home();
        waitUntil(() -> count(home, R.id.categories_recycler_view) == 4);
        tapRow(home, R.id.categories_recycler_view, "Journalism", R.id.category_thumb_image);

        View list = awaitFragment(R.id.tab1, CourseListFragment.class).getView();
        // Journalism has 3 courses; picking "All" below shows all 8.
        waitUntil(() -> count(list, R.id.new_courses_recycler_view) == 3);
        assertEquals("Journalism", text(list, R.id.section_title2));
        String journalism = rows(list, R.id.new_courses_recycler_view);
        assertTrue(journalism, journalism.contains("Investigative Reporting") && journalism.contains("Lina Haddad"));

        tapRow(list, R.id.categories_recycler_view, "All", R.id.category_thumb_image);
        waitUntil(() -> count(list, R.id.new_courses_recycler_view) == 8);

        // Back from a searched course shows the search results again.
        type(list, R.id.search_et, "photography");
        click(list, R.id.search_button);
        waitUntil(() -> count(list, R.id.new_courses_recycler_view) == 1);
        View rebuilt = backFromFirstCourse(list);
        // The search query is kept: the rebuilt list shows the single match, and the section title
        // stays empty.
        assertEquals(1, count(rebuilt, R.id.new_courses_recycler_view));
        assertTrue(rows(rebuilt, R.id.new_courses_recycler_view).contains("News Photography"));
        assertEquals("", text(rebuilt, R.id.section_title2));

        type(rebuilt, R.id.search_et, "nothing-matches-this");
        click(rebuilt, R.id.search_button);
        // Zero, not -1: the adapter is there but has no rows.
        waitUntil(() -> count(rebuilt, R.id.new_courses_recycler_view) == 0);
    }

    /** Opens the first course of a course list, goes back, and returns the rebuilt list once it has loaded. */
    static View backFromFirstCourse(View list) {
        // Uses MyCoursesTest.tap, because these rows may listen on a child view rather than on the
        // row itself.
        MyCoursesTest.tap(row(list.findViewById(R.id.new_courses_recycler_view), 0));
        click(awaitFragment(R.id.tab1, CourseDetailFragment.class).getView(), R.id.back_button);
        View rebuilt = awaitFragment(R.id.tab1, CourseListFragment.class).getView();
        // Waiting for dialogs to close means the rebuilt list has finished loading before it is
        // read.
        waitUntil(AppTestBase::noDialogShowing);
        return rebuilt;
    }

    @Test
    public void homeSearchListsTheMatchingCourses() {
        startMain("en");
        View home = home();
        type(home, R.id.search_et, "photography");
        click(home, R.id.search_button);

        View list = awaitFragment(R.id.tab1, CourseListFragment.class).getView();
        waitUntil(() -> count(list, R.id.new_courses_recycler_view) == 1);
        assertTrue(rows(list, R.id.new_courses_recycler_view).contains("News Photography"));

        // A category chosen after the search is what Back from its course shows.
        tapRow(list, R.id.categories_recycler_view, "Journalism", R.id.category_thumb_image);
        waitUntil(() -> count(list, R.id.new_courses_recycler_view) == 3);
        View rebuilt = backFromFirstCourse(list);
        // The later category choice replaces the search, so Back shows Journalism's 3 courses with
        // its title.
        assertEquals(3, count(rebuilt, R.id.new_courses_recycler_view));
        assertEquals("Journalism", text(rebuilt, R.id.section_title2));
    }

    @Test
    public void courseTapShowsDetailSectionsMoreCoursesAndInstructor() {
        startMain("en");
        View detail = openFeatured("Mobile Video Storytelling");
        waitUntil(() -> count(detail, R.id.more_courses_recycler_view) == 1);
        assertEquals("Khalid Al-Mansouri", text(detail, R.id.instructor_name));
        // For example "1980 QAR / 544 USD"; the date needs two-digit days, a month word and
        // four-digit years, such as "05 May 2025 - 09 May 2025".
        assertTrue(text(detail, R.id.discounted_price_text).matches("\\d+ QAR / \\d+ USD"));
        assertTrue(text(detail, R.id.course_dateTV).matches("\\d\\d \\S+ \\d{4} - \\d\\d \\S+ \\d{4}"));
        String overview = text(detail, R.id.details_text_view);
        click(detail, R.id.objective_layout);
        String objectives = text(detail, R.id.details_text_view);
        click(detail, R.id.outline_layout);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.slider3).getVisibility());
        // Overview, objectives and outline each put different text into the same
        // details_text_view.
        assertTrue(!overview.isEmpty() && !overview.equals(objectives) && !objectives.equals(text(detail, R.id.details_text_view)));
        assertTrue(rows(detail, R.id.more_courses_recycler_view).contains("Social Media for Newsrooms"));
        // Rows in the more-courses list show the courseViewFeatured view.
        assertEquals(View.VISIBLE, row(detail.findViewById(R.id.more_courses_recycler_view), 0)
                .findViewById(R.id.courseViewFeatured).getVisibility());

        click(detail, R.id.instructor_info_view);
        View instructor = awaitFragment(R.id.tab1, InstructorDetailFragment.class).getView();
        waitUntil(() -> text(instructor, R.id.instructor_name).equals("Khalid Al-Mansouri"));
    }

    @Test
    public void discountedCourseShowsTheOriginalPriceStruckThrough() {
        startMain("en");
        View detail = openFeatured("Social Media for Newsrooms");
        assertEquals("1980 QAR / 544 USD", text(detail, R.id.discounted_price_text));
        TextView price = detail.findViewById(R.id.price_text);
        assertEquals("2200 QAR / 604 USD", price.getText().toString());
        assertTrue(price.isShown() && (price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void instructorsTabListsTrainersAndOpensOneWithTheirCourses() {
        MainActivity main = startMain("en");
        TabHost tabs = main.tabHost;
        // Tab 1 is Instructors. Only the selected tab carries the mark, so Home's tab loses it.
        assertTrue(tabs.getTabWidget().getChildTabViewAt(1).performClick());
        assertFalse(marked(tabs.getTabWidget().getChildAt(0)));
        assertTrue(marked(tabs.getTabWidget().getChildAt(1)));
        View list = awaitFragment(R.id.tab2, InstructorsListFragment.class).getView();
        // The three trainers listed come from backend.state()'s "instructors" array.
        waitUntil(() -> count(list, R.id.instructors_recycler_view) == 3);
        tapRow(list, R.id.instructors_recycler_view, "Lina Haddad", R.id.instructor_thumb_image);

        View detail = awaitFragment(R.id.tab2, InstructorDetailFragment.class).getView();
        waitUntil(() -> count(detail, R.id.upcoming_courses_recycler_view) == 3);
        assertEquals("Lina Haddad", text(detail, R.id.instructor_name));
        assertTrue(rows(detail, R.id.upcoming_courses_recycler_view).contains("Investigative Reporting"));

        // A trainer the server no longer has ("{}") leaves no loading dialog over the screen.
        main.getSupportFragmentManager().popBackStackImmediate();
        View again = awaitFragment(R.id.tab2, InstructorsListFragment.class).getView();
        waitUntil(AppTestBase::noDialogShowing);
        JsonArray trainers = backend.state().getAsJsonArray("instructors");
        JsonElement gone;
        synchronized (backend.state()) {
            // The array is changed under the lock so that no request reads it halfway through;
            // index 2 is expected to be James Carter.
            gone = trainers.remove(2);
        }
        try {
            tapRow(again, R.id.instructors_recycler_view, "James Carter", R.id.instructor_thumb_image);
            awaitFragment(R.id.tab2, InstructorDetailFragment.class);
            waitUntil(AppTestBase::noDialogShowing);
        } finally {
            synchronized (backend.state()) {
                trainers.add(gone);
            }
        }
    }

    @Test
    public void failedRequestsLeaveNoLoadingDialogOverTheScreens() throws Exception {
        MainActivity main = startMain("en");
        View detail = openFeatured("Mobile Video Storytelling");
        waitUntil(() -> count(detail, R.id.more_courses_recycler_view) == 1);
        // Each screen reached inside offline makes a request that fails, and
        // cancelErrorLeavesNoDialog checks each failure in turn.
        offline(() -> {
            click(detail, R.id.instructor_info_view);
            awaitFragment(R.id.tab1, InstructorDetailFragment.class);
            cancelErrorLeavesNoDialog();
            // Popping the back stack reloads the course detail, which fails again and needs its
            // own cancel.
            main.getSupportFragmentManager().popBackStackImmediate();
            awaitFragment(R.id.tab1, CourseDetailFragment.class);
            cancelErrorLeavesNoDialog();
            // This pop returns to Home, whose reload fails too.
            main.getSupportFragmentManager().popBackStackImmediate();
            cancelErrorLeavesNoDialog();
            tapRow(home(), R.id.categories_recycler_view, "Journalism", R.id.category_thumb_image);
            awaitFragment(R.id.tab1, CourseListFragment.class);
            cancelErrorLeavesNoDialog();
            assertTrue(main.tabHost.getTabWidget().getChildTabViewAt(1).performClick());
            awaitFragment(R.id.tab2, InstructorsListFragment.class);
            cancelErrorLeavesNoDialog();
        });
    }

    @Test
    public void wishlistTabShowsTheWishlist() {
        TabHost tabs = startMain("en").tabHost;
        // There are five tabs; index 4 holds the wishlist, which is placed in container tab4.
        assertEquals(5, tabs.getTabWidget().getTabCount());
        assertTrue(tabs.getTabWidget().getChildTabViewAt(4).performClick());
        View wishlist = awaitFragment(R.id.tab4, WishlistsFragment.class).getView();
        assertTrue(wishlist.isShown());
        // The wishlist shown must have at least one row.
        awaitRows(wishlist, R.id.wishlist_recycler_view, 1);
    }
}
