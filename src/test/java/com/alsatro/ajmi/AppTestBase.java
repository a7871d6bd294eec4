package com.alsatro.ajmi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alsatro.ajmi.Fragments.HomeFragment;
import com.alsatro.ajmi.Fragments.LoginFragment;
import com.alsatro.ajmi.Fragments.SideMenuFragment;
import com.alsatro.ajmi.Helpers.ErrorDialogue;
import com.alsatro.ajmi.Models.NewMember;
import com.alsatro.ajmi.Models.RegisterUser;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import backend.AcademyBackend;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Runs the app against the stand-in backend. One backend serves the whole test JVM, because
 * RetrofitClientInstance reads ajmi.server once and keeps its Retrofit instances.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final String MEMBER = "member@academy.example";
    static final String MEMBER_PASSWORD = "Member@123";
    static final String TRAINER = "trainer@academy.example";
    static final String TRAINER_PASSWORD = "Trainer@123";

    static AcademyBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = AcademyBackend.start();
            System.setProperty("ajmi.server", backend.baseUrl());
        }
    }

    /** Robolectric does not create the manifest's content providers at start as Android does. */
    @Before
    public void createPicassoProvider() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.alsatro.ajmi.com.squareup.picasso");
    }

    /** Runs the main looper until the condition holds; replies arrive from the network meanwhile. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The newest resumed activity that is not finishing. */
    static FragmentActivity resumed() {
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity newest = null;
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (!activity.isFinishing()) {
                newest = (FragmentActivity) activity;
            }
        }
        return newest;
    }

    static Fragment fragmentIn(FragmentActivity activity, int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** Waits for a fragment of the given class to be shown in a container of the resumed activity. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T awaitFragment(int containerId, Class<T> type) {
        waitUntil(() -> resumed() != null && type.isInstance(fragmentIn(resumed(), containerId))
                && fragmentIn(resumed(), containerId).getView() != null);
        return (T) fragmentIn(resumed(), containerId);
    }

    /** Opens the main tabs with the language chosen and the given login state already stored. */
    static MainActivity startMain(String language) {
        return mainController(language).get();
    }

    static ActivityController<MainActivity> mainController(String language) {
        prefs().edit()
                .putString("CHOOSE_LANGUAGE", language).putBoolean("INITIAL_LAUNCH", true).commit();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static View home() {
        return awaitFragment(R.id.tab1, HomeFragment.class).getView();
    }

    /** Opens the side menu with a screen's menu button. */
    static SideMenuFragment openMenu(View screen) {
        click(screen, R.id.menu_button);
        return awaitFragment(R.id.tabhost_container, SideMenuFragment.class);
    }

    /** Taps the side menu row with the given label. */
    static void tapMenu(SideMenuFragment menu, int label) {
        String wanted = menu.getString(label);
        RecyclerView list = layout(menu.getView().findViewById(R.id.menu_item_recycler_view));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row, R.id.title_tv).equals(wanted)) {
                click(row, R.id.list_row);
                return;
            }
        }
        throw new AssertionError("no menu item " + wanted);
    }

    /** Logs in through Sign In of the side menu opened from a screen; the menu stays open. */
    static void logIn(View screen, String email, String password) {
        tapMenu(openMenu(screen), R.string.SignIn);
        View login = awaitFragment(R.id.tabhost_container, LoginFragment.class).getView();
        type(login, R.id.email_et, email);
        type(login, R.id.password_et, password);
        click(login, R.id.login_view);
        waitUntil(() -> prefs().getBoolean("LOGGEDIN", false) && resumed() != null
                && !(fragmentIn(resumed(), R.id.tabhost_container) instanceof LoginFragment));
    }

    /** Registers a new member (password Fresh@1234) with the stand-in through the app's API; returns the email. */
    static String newMember(String name) throws Exception {
        RegisterUser user = new RegisterUser();
        user.newProfile = new NewMember();
        user.newProfile.email = name.replace(" ", "") + System.nanoTime() + "@academy.example";
        user.newProfile.englishName = name;
        user.newProfile.password = "Fresh@1234";
        assertTrue(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .registerUser("key", user).execute().body().string().contains("Success"));
        return user.newProfile.email;
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until no CallApi loading dialog is showing. */
    static void awaitCallsDone() {
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A SESSION_DATE value the given number of minutes before now. */
    static String minutesAgo(int minutes) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    static boolean noDialogShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) return false;
        }
        return true;
    }

    /** Runs the steps with the app's API address on a closed port, as when the network is down. */
    static void offline(Runnable steps) throws Exception {
        Field field = RetrofitClientInstance.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Object online = RetrofitClientInstance.getRetrofitInstance();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        field.set(null, new Retrofit.Builder().baseUrl("http://127.0.0.1:" + closedPort + "/")
                .addConverterFactory(GsonConverterFactory.create()).build());
        try {
            steps.run();
        } finally {
            field.set(null, online);
        }
    }

    /** Waits for CallApi's error dialog, cancels it and checks that no dialog stays over the screen. */
    static void cancelErrorLeavesNoDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialogue && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.cancel);
        assertTrue(noDialogShowing());
    }

    /** Waits for a toast with the given text. */
    static void awaitToast(String text) {
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    /** Waits for a list to show rows, and returns it. */
    static RecyclerView awaitRows(View root, int id, int rows) {
        RecyclerView list = root.findViewById(id);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows && layout(list).getChildCount() > 0);
        return list;
    }

    /** Lays a list out at a fixed size so that its rows exist as views. */
    static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The stand-in's state, read under its lock. */
    static JsonObject state() {
        synchronized (backend.state()) {
            return backend.state().deepCopy();
        }
    }

    static String findText(View root) {
        StringBuilder all = new StringBuilder();
        collect(root, all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }
}
