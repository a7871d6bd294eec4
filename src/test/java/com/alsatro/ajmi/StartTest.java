/*
 * Follows the first launch from start to end. SplashActivity, built with the package's launcher
 * intent, shows both language buttons. Choosing English puts LoginFragment in the container, and
 * the guest link records INITIAL_LAUNCH and starts the next activity. That intent is then built as
 * MainActivity to check its five tabs, the three Home lists of four rows each, and that no login
 * was stored.
 */
package com.alsatro.ajmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alsatro.ajmi.Fragments.LoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher opens SplashActivity, which asks for a language and shows the login
 * screen; continuing as a guest opens the main tabs with Home filled from the stand-in.
 */
public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsLanguageChoiceThenLoginThenGuestHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alsatro.ajmi");
        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.english_button).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.arabic_button).getVisibility());

        // Clicking through the decor view finds the button by id anywhere in the window.
        click(splash.getWindow().getDecorView(), R.id.english_button);

        LoginFragment login = awaitFragment(R.id.container, LoginFragment.class);
        assertTrue(login.getView().findViewById(R.id.guest_view).isShown());

        click(login.getView(), R.id.guest_view);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("INITIAL_LAUNCH", false));
        // Robolectric records started activities without running them, so the intent is taken from
        // the application shadow and built by hand; MainActivity gets whatever the guest path put
        // in it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The count comes from the TabWidget, so it depends on the framework adding each tab's
        // indicator there.
        assertEquals(5, main.tabHost.getTabWidget().getTabCount());
        View home = home();
        awaitRows(home, R.id.categories_recycler_view, 4);
        awaitRows(home, R.id.featured_courses_recycler_view, 4);
        awaitRows(home, R.id.new_courses_recycler_view, 4);
        // Continuing as a guest must leave LOGGEDIN false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("LOGGEDIN", false));
    }
}
