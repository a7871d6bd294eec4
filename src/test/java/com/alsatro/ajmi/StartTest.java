package com.alsatro.ajmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alsatro.ajmi.Fragments.LoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher opens SplashActivity, which asks for a language, then shows the login screen. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsLanguageChoiceThenLogin() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alsatro.ajmi");
        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.english_button).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.arabic_button).getVisibility());

        click(splash.getWindow().getDecorView(), R.id.english_button);

        LoginFragment login = awaitFragment(R.id.container, LoginFragment.class);
        assertTrue(login.getView().findViewById(R.id.guest_view).isShown());
    }
}
