/*
 * Drives the app end to end under Robolectric against the backend started by AppTestBase. Each
 * test starts SplashActivity or MainActivity, types and taps through fragments, and then checks
 * stored preferences, toasts, started intents or a copy of the backend's state. Replies arrive
 * over the network while the main looper is run, so most checks wait through waitUntil instead of
 * asserting at once. The static helpers here chain the base class's steps into longer paths, such
 * as reaching the login screen or registering, that several tests share.
 */
package com.alsatro.ajmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alsatro.ajmi.Fragments.ChangePasswordFragment;
import com.alsatro.ajmi.Fragments.ContactusFragment;
import com.alsatro.ajmi.Fragments.FAQFragment;
import com.alsatro.ajmi.Fragments.ForgetPasswordFragment;
import com.alsatro.ajmi.Fragments.HomeFragment;
import com.alsatro.ajmi.Fragments.InstructorDetailFragment;
import com.alsatro.ajmi.Fragments.LoginFragment;
import com.alsatro.ajmi.Fragments.RegisterFragment;
import com.alsatro.ajmi.Fragments.SideMenuFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Language, guest, login, register, password, side menu, FAQ and the trainer's own profile. */
public class AccountTest extends AppTestBase {

    /** Starts SplashActivity as the launcher does and waits for its login screen. */
    static LoginFragment splashLogin() {
        // setup runs the activity through create, start and resume before the language check.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The language buttons are used only when no choice is stored; otherwise the splash moves
        // on by itself.
        if (!prefs().contains("CHOOSE_LANGUAGE")) {
            click(resumed().getWindow().getDecorView(), R.id.english_button);
        }
        return awaitFragment(R.id.container, LoginFragment.class);
    }

    static String menuItems(SideMenuFragment menu) {
        // Laying the list out first makes its rows exist as views; the result is every row text
        // joined by newlines.
        return findText(layout(menu.getView().findViewById(R.id.menu_item_recycler_view)));
    }

    /** Registers a new account through the register screen, from the side menu. */
    static void register(MainActivity main, String email, String password) {
        // Starts from Home's side menu, so Home must already be the screen in front.
        tapMenu(openMenu(home()), R.string.Register);
        View form = awaitFragment(R.id.tabhost_container, RegisterFragment.class).getView();
        type(form, R.id.email_et, email);
        type(form, R.id.fullname_et, "New Trainee");
        type(form, R.id.password_et, password);
        type(form, R.id.confirmpassword_et, password);
        click(form, R.id.submit_view);
        awaitToast("Registered successfully");
        // Removes the register screen from the back stack, so the caller is back on Home.
        main.getSupportFragmentManager().popBackStackImmediate();
    }

    static String uniqueEmail() {
        // nanoTime makes each address new, since one backend serves every test in the JVM and a
        // reused address would already be registered.
        return "trainee" + System.nanoTime() + "@academy.example";
    }

    @Test
    public void arabicChoiceShowsArabicAndSendsArabic() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        click(resumed().getWindow().getDecorView(), R.id.arabic_button);
        LoginFragment login = awaitFragment(R.id.container, LoginFragment.class);
        // The choice is stored as the code the app sends and reads back.
        assertEquals("ar", prefs().getString("CHOOSE_LANGUAGE", ""));
        assertEquals("ar", login.getString(R.string.language));
        assertEquals(login.getString(R.string.Login), text(login.getView(), R.id.loginTV));
        // Proves the label came from Arabic resources rather than the English default.
        assertNotEquals("Login", text(login.getView(), R.id.loginTV));

        click(login.getView(), R.id.guest_view);
        // Robolectric only records started activities, so the test builds MainActivity itself from
        // the recorded intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View home = home();
        awaitRows(home, R.id.categories_recycler_view, 2);
        // An Arabic category name shows the chosen language reached the backend's reply.
        assertTrue(findText(layout(home.findViewById(R.id.categories_recycler_view))).contains("الصحافة"));
    }

    @Test
    public void storedLanguageSkipsTheQuestion() throws Exception {
        // Both keys stored make the splash skip the language question.
        prefs().edit().putString("CHOOSE_LANGUAGE", "en").putBoolean("INITIAL_LAUNCH", true).commit();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        FragmentActivity splash = controller.get();
        assertEquals(View.GONE, splash.findViewById(R.id.english_button).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.arabic_button).getVisibility());
        // The phone is turned before the splash moves on: only the new instance opens the tabs.
        FragmentActivity turned = controller.recreate().get();
        waitUntil(turned::isFinishing);
        // The pause and one more looper run let any delayed step of the first instance fire, so a
        // second start would be recorded before the check below.
        Thread.sleep(300);
        waitUntil(() -> true);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Only one MainActivity start is allowed, although two splash instances existed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void memberLogsInFromTheStart() {
        View login = splashLogin().getView();
        type(login, R.id.email_et, MEMBER);
        type(login, R.id.password_et, MEMBER_PASSWORD);
        click(login, R.id.login_view);
        // Success closes the login activity, so nothing may be left resumed.
        waitUntil(() -> resumed() == null || resumed().isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs().getBoolean("LOGGEDIN", false));
        assertFalse(prefs().getString("MEMBERHASH", "").isEmpty());
        assertEquals(MEMBER, prefs().getString("USERNAME", ""));
    }

    @Test
    public void loginRejectsBadEmailEmptyAndWrongPassword() {
        MainActivity main = startMain("en");
        // Sign In from the side menu shows login in tabhost_container, not the splash's container.
        tapMenu(openMenu(home()), R.string.SignIn);
        View login = awaitFragment(R.id.tabhost_container, LoginFragment.class).getView();
        type(login, R.id.email_et, "not-an-email");
        click(login, R.id.login_view);
        // Email format is checked first, before the password is looked at.
        awaitToast("Please enter valid email");
        type(login, R.id.email_et, MEMBER);
        click(login, R.id.login_view);
        // An empty password is caught on the device, before any request.
        awaitToast("Please enter password");
        type(login, R.id.password_et, "Wrong@1234");
        click(login, R.id.login_view);
        // Only a well-formed request reaches the server, which rejects the wrong password.
        awaitToast("Login failed");
        assertFalse(prefs().getBoolean("LOGGEDIN", false));
    }

    @Test
    public void newAccountRegistersThenLogsIn() {
        MainActivity main = startMain("en");
        String email = uniqueEmail();
        // register leaves Home showing, so logIn can open the menu from it.
        register(main, email, "Fresh@1234");
        logIn(home(), email, "Fresh@1234");
        assertFalse(prefs().getString("MEMBERHASH", "").isEmpty());
    }

    @Test
    public void registerChecksEachRule() {
        MainActivity main = startMain("en");
        tapMenu(openMenu(home()), R.string.Register);
        View form = awaitFragment(R.id.tabhost_container, RegisterFragment.class).getView();
        type(form, R.id.email_et, "bad");
        click(form, R.id.submit_view);
        // Each step fixes the previous fault, so every toast shows the next rule in order.
        awaitToast(main.getString(R.string.email_not_valid_error));
        type(form, R.id.email_et, MEMBER);
        click(form, R.id.submit_view);
        awaitToast(main.getString(R.string.required_fields_error));
        type(form, R.id.fullname_et, "Someone");
        type(form, R.id.password_et, "Fresh@1234");
        type(form, R.id.confirmpassword_et, "Other@1234");
        click(form, R.id.submit_view);
        awaitToast(main.getString(R.string.passwords_mismatch_error));
        type(form, R.id.password_et, "weakpass");
        type(form, R.id.confirmpassword_et, "weakpass");
        click(form, R.id.submit_view);
        // Matched by prefix, since the weak-password message goes on after these words.
        waitUntil(() -> ShadowToastText.latest().startsWith("Password is weak"));
        type(form, R.id.password_et, "Fresh@1234");
        type(form, R.id.confirmpassword_et, "Fresh@1234");
        click(form, R.id.submit_view);
        // MEMBER already exists, so the last, valid submission fails on the server.
        waitUntil(() -> ShadowToastText.latest().contains("already"));
        // A failed registration leaves the form in place.
        assertTrue(fragmentIn(main, R.id.tabhost_container) instanceof RegisterFragment);
    }

    @Test
    public void forgotPasswordSendsEmailForKnownAddressOnly() {
        View login = splashLogin().getView();
        click(login, R.id.forgetpassword_view);
        View form = awaitFragment(R.id.container, ForgetPasswordFragment.class).getView();
        type(form, R.id.email_et, "nobody@academy.example");
        click(form, R.id.email_view);
        awaitToast("Failed to send email");
        type(form, R.id.email_et, MEMBER);
        click(form, R.id.email_view);
        awaitToast("Email sent");
        // The backend records sent mail; only the known address reaches its outbox.
        assertTrue(state().get("outbox").toString().contains(MEMBER));
    }
    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        // Creates the account through the API directly, leaving the UI free for the password
        // change.
        String email = newMember("Password Changer");
        startMain("en");
        logIn(home(), email, "Fresh@1234");
        tapMenu(openMenu(home()), R.string.ResetPasswordTitle);
        View form = awaitFragment(R.id.tabhost_container, ChangePasswordFragment.class).getView();
        type(form, R.id.email_et, email);
        type(form, R.id.oldpassword_et, "Fresh@1234");
        type(form, R.id.newpassword_et, "Newer@5678");
        click(form, R.id.changepassword_view);
        awaitToast("Password changed successfully");

        // Clearing everything but the language logs the app out, so the next login must use the
        // new password.
        prefs().edit().clear().putString("CHOOSE_LANGUAGE", "en").commit();
        startMain("en");
        logIn(home(), email, "Newer@5678");
        assertTrue(prefs().getBoolean("LOGGEDIN", false));
    }

    @Test
    public void sideMenuFollowsLoginStateAndSignsOut() {
        ActivityController<MainActivity> controller = mainController("en");
        MainActivity main = controller.get();
        String guestItems = menuItems(openMenu(home()));
        assertTrue(guestItems.contains("Sign In") || guestItems.contains(main.getString(R.string.SignIn)));
        // A guest's menu offers Sign In but never Sign Out.
        assertFalse(guestItems.contains(main.getString(R.string.SignOut)));
        // Closes the menu so Home's menu button is reachable again.
        main.getSupportFragmentManager().popBackStackImmediate();

        logIn(home(), MEMBER, MEMBER_PASSWORD);
        SideMenuFragment menu = openMenu(home());
        String memberItems = menuItems(menu);
        assertTrue(memberItems.contains(main.getString(R.string.MyProfile)));
        assertTrue(memberItems.contains(main.getString(R.string.SignOut)));
        assertFalse(memberItems.contains(main.getString(R.string.SignIn)));

        tapMenu(menu, R.string.SignOut);
        assertFalse(prefs().getBoolean("LOGGEDIN", false));
        // The open menu rebuilds its rows at once after signing out.
        assertTrue(menuItems(menu).contains(main.getString(R.string.SignIn)));
        // Sign Out cleared the language choice too; turning the phone re-creates the tabs in English,
        // over the one restored Home.
        MainActivity turned = controller.recreate().get();
        assertEquals(5, turned.tabHost.getTabWidget().getTabCount());
        // The restored Home must not be joined by a second one from re-creating the tabs.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
    }

    @Test
    public void switchingLanguageStoresItAndRestartsTheLaunchActivity() {
        MainActivity main = startMain("en");
        View menu = openMenu(home()).getView();
        SecurityManager previous = System.getSecurityManager();
        // checkExit throws, so the app's System.exit leaves through an exception instead of ending
        // the test JVM; the empty checkPermission allows everything else.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            menu.findViewById(R.id.arabic_button).performClick();
            // Reached only if the click returns without an exit call.
            throw new AssertionError("the app did not exit");
        } catch (SecurityException exit) {
            // The app must exit with status 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally, so later tests run without the throwing manager.
            System.setSecurityManager(previous);
        }
        assertEquals("ar", prefs().getString("CHOOSE_LANGUAGE", ""));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task, so no screen in the old language stays behind.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void contactUsAsGuestThenAsMember() {
        MainActivity main = startMain("en");
        // Tab index 3 holds Contact Us, in the tab4 container.
        main.tabHost.setCurrentTab(3);
        View form = awaitFragment(R.id.tab4, ContactusFragment.class).getView();
        type(form, R.id.name_et, "Guest Person");
        type(form, R.id.email_et, "guest@academy.example");
        type(form, R.id.message_et, "Guest question " + System.nanoTime());
        String guestMessage = text(form, R.id.message_et);
        click(form, R.id.submit_button);
        awaitToast("Message sent");
        // A sent message empties the message field.
        assertEquals("", text(form, R.id.message_et));

        logIn(home(), MEMBER, MEMBER_PASSWORD);
        type(form, R.id.name_et, "Member Person");
        type(form, R.id.email_et, MEMBER);
        type(form, R.id.message_et, "Member question " + System.nanoTime());
        String memberMessage = text(form, R.id.message_et);
        // Without the reset, the guest's earlier "Message sent" toast would satisfy the next wait
        // at once.
        ShadowToast.reset();
        click(form, R.id.submit_button);
        awaitToast("Message sent");

        String messages = state().get("messages").toString();
        assertTrue(messages.contains(guestMessage));
        assertTrue(messages.contains(memberMessage));
        // The member's message carries the member id, which the guest's has no reason to.
        assertTrue(messages.contains("\"MemberID\":101"));
    }

    @Test
    public void faqShowsTheFaqPage() {
        MainActivity main = startMain("en");
        tapMenu(openMenu(home()), R.string.FAQ);
        View faq = awaitFragment(R.id.tabhost_container, FAQFragment.class).getView();
        waitUntil(() -> text(faq, R.id.faq_text_view).contains("How do I register for a course?"));
    }

    @Test
    public void trainerProfileOpensTheTrainersOwnDetail() {
        MainActivity main = startMain("en");
        logIn(home(), TRAINER, TRAINER_PASSWORD);
        // A trainer login stores an empty MEMBERHASH; the null default tells an empty value from a
        // missing key.
        assertEquals("", prefs().getString("MEMBERHASH", null));
        SideMenuFragment menu = openMenu(home());
        // Opening the menu fires a profile request; My Profile is tapped only once it has
        // finished.
        awaitCallsDone();
        tapMenu(menu, R.string.MyProfile);
        View detail = awaitFragment(R.id.tabhost_container, InstructorDetailFragment.class).getView();
        // The expected name is read from the first instructor in the backend's state.
        String name = state().getAsJsonArray("instructors").get(0).getAsJsonObject().get("NameEn").getAsString();
        waitUntil(() -> text(detail, R.id.instructor_name).equals(name));

        // A profile request that brings no trainer leaves My Profile with nothing to open.
        prefs().edit().putString("TRAINERHASH", "unknown").commit();
        SideMenuFragment again = openMenu(home());
        awaitCallsDone();
        tapMenu(again, R.string.MyProfile);
        // With no trainer in the reply, the tap leaves the side menu in front.
        assertTrue(fragmentIn(main, R.id.tabhost_container) instanceof SideMenuFragment);
    }

    @Test
    public void expiredSessionMakesHomeLogInAgain() {
        // 300 minutes gives a session well over the age at which the app logs in again.
        String fiveHoursAgo = minutesAgo(300);
        prefs().edit().putBoolean("LOGGEDIN", true).putString("USERNAME", MEMBER).putString("USERPASSWORD", MEMBER_PASSWORD)
                .putString("MEMBERHASH", "stale").putString("SESSION_DATE", fiveHoursAgo).commit();
        MainActivity main = startMain("en");
        // A new SESSION_DATE shows the app logged in again on its own.
        waitUntil(() -> !prefs().getString("SESSION_DATE", "").equals(fiveHoursAgo));
        // The stale hash is replaced by the fresh login's hash.
        assertNotEquals("stale", prefs().getString("MEMBERHASH", ""));
        awaitRows(fragmentIn(main, R.id.tab1).getView(), R.id.categories_recycler_view, 2);
    }

    @Test
    public void mainActivityGoesOnWhenTheConsentSdkFails() {
        MainActivity main = startMain("en");
        // Logs arrive on their own schedule, so the test waits for the first one.
        waitUntil(() -> !ShadowLog.getLogsForTag("PackageManagerCompat").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("PackageManagerCompat").get(0).msg.contains("No consent service"));
        awaitFragment(R.id.tab1, HomeFragment.class);
        // Home stays on the first tab even though the consent lookup failed.
        assertEquals(0, main.tabHost.getCurrentTab());
    }
}
