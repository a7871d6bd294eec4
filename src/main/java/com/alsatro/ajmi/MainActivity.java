/*
 * Hosts the app's five-tab main screen and applies the stored language before any layout is
 * inflated. attachBaseContext reads CHOOSE_LANGUAGE from the default shared preferences, builds a
 * Locale and wraps the base context, so every later resource lookup uses that locale. onCreate
 * then starts the consent SDK, builds the tabs through initUI, highlights the current tab and adds
 * the home fragment on a fresh start. Each tab change moves the dark highlight, records the tab
 * index in mCurrentTab, writes INITIAL_STARTUP as false and puts that tab's fragment into its
 * container.
 */
package com.alsatro.ajmi;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alsatro.ajmi.Fragments.ContactusFragment;
import com.alsatro.ajmi.Fragments.HomeFragment;
import com.alsatro.ajmi.Fragments.InstructorsListFragment;
import com.alsatro.ajmi.Fragments.MyCoursesFragment;
import com.alsatro.ajmi.Fragments.WishlistsFragment;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.Locale;

public class MainActivity extends AppCompatActivity implements TabHost.OnTabChangeListener {

    public TabHost tabHost;
    public TabWidget tabWidget;
    /**
     * Index of the tab whose background carries the dark highlight. It starts at 0, matching the
     * first tab, and onTabChanged reads it to clear the old mark before overwriting it.
     */
    private int mCurrentTab;
    /**
     * The home and instructors fragments are kept as fields so onTabChanged can show the same
     * instances again instead of building new ones. The other tabs get a fresh fragment on each
     * visit.
     */
    Fragment homeFragment = new HomeFragment();
    Fragment instructorsFragment = new InstructorsListFragment();
    /**
     * Assigned in onCreate and reassigned in each onTabChanged branch. Every read and write goes
     * to the same default preferences file.
     */
    private SharedPreferences sharedPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Starts the consent SDK asynchronously with the language "en". On success, a second SDK
        // instance on this activity sets up its UI. On failure, the response is only logged, so
        // the screen below is built either way.
        new OTPublishersHeadlessSDK(this)
                .startSDK("cdn.cookielaw.org",
                        "YOUR_ONETRUST_APP_ID",
                        "en",
                        null, false, new OTCallback() {
                            @Override
                            public void onSuccess(OTResponse response) {
                                response.getResponseData();
                                new OTPublishersHeadlessSDK(MainActivity.this).setupUI(MainActivity.this, 0);
                            }

                            @Override
                            public void onFailure(OTResponse response) {
                                response.getResponseCode();
                                response.getResponseMessage();
                                Log.i("PackageManagerCompat", response.toString());
                            }
                        });


        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        initUI();

        // Must follow initUI, because the tab views exist only after addTab. MULTIPLY with a dark
        // gray darkens the selected tab's background.
        tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
                .getBackground()
                .setColorFilter(Color.parseColor("#2e2e2e"), PorterDuff.Mode.MULTIPLY);
        // The listener is set after the first highlight, so that later changes can clear that
        // highlight through mCurrentTab.
        tabHost.setOnTabChangedListener(this);
        tabHost.setCurrentTab(0);

        tabHost.getTabWidget().setStripEnabled(false);

        // A re-created activity (e.g. after rotation) already has the home fragment restored.
        if (savedInstanceState == null) {
            HomeFragment homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.tab1, homeFragment, "HOME_FRAGMENT").commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = updateBaseContextLocale(newBase);
        super.attachBaseContext(context);
    }

    // Applies the language chosen in preferences ("ar" maps to Qatar, everything else defaults to US).
    private Context updateBaseContextLocale(Context context) {


        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String language = "en";
        String country = "US";

        // Worked cases: a stored "AR" passes equalsIgnoreCase and gives Locale("AR", "QA"), which
        // Locale normalizes to ar_QA. A stored "fr" keeps the country US and gives fr_US. No key
        // at all gives en_US.
        if (prefs.contains("CHOOSE_LANGUAGE")) {
            language = prefs.getString("CHOOSE_LANGUAGE", "en");
            if (language != null && language.equalsIgnoreCase("en")) {
                country = "US";
            } else if (language != null && language.equalsIgnoreCase("ar")) {
                country = "QA";
            }

        }
        Locale newLocale = new Locale(language, country);
        // Also changes the JVM-wide default locale, so code that formats with Locale.getDefault
        // follows the choice too.
        Locale.setDefault(newLocale);

        return updateResourcesLocale(context, newLocale);
    }

    /**
     * Returns a new context whose resources use the given locale; the context passed in keeps its
     * own resources.
     */
    private Context updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);


        return context.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    private Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    public void initUI() {

        // setup must run before any addTab, because this TabHost is found by id rather than
        // supplied by a TabActivity.
        tabHost = findViewById(R.id.tabHost);
        tabHost.setup();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A tab gets an indicator only when the stored language is "en" or "ar"; a missing choice
        // (e.g. after Sign Out cleared the preferences) reads as "en", as in updateBaseContextLocale.
        String strLanguage = sharedPreferences.getString("CHOOSE_LANGUAGE", "en");


        // Each spec's tag is the tabId that onTabChanged matches on, so renaming a tag here needs
        // the same change there. The indicators are icons only, with an empty label.
        TabHost.TabSpec tab1 = tabHost.newTabSpec("Tab One");

        tab1.setContent(R.id.tab1);
        if (strLanguage != null && strLanguage.equalsIgnoreCase("en")) {
            tab1.setIndicator("", getResources().getDrawable(R.drawable.courses_tab));
        } else if (strLanguage != null && strLanguage.equalsIgnoreCase("ar")) {
            tab1.setIndicator("", getResources().getDrawable(R.drawable.courses_tab_ar));
        }

        tabHost.addTab(tab1);

        TabHost.TabSpec tab2 = tabHost.newTabSpec("Tab Two");
        tab2.setContent(R.id.tab2);
        if (strLanguage != null && strLanguage.equalsIgnoreCase("en")) {

            tab2.setIndicator("", getResources().getDrawable(R.drawable.instructor_tab));
        } else if (strLanguage != null && strLanguage.equalsIgnoreCase("ar")) {
            tab2.setIndicator("", getResources().getDrawable(R.drawable.instructor_tab_ar));
        }

        tabHost.addTab(tab2);

        TabHost.TabSpec tab3 = tabHost.newTabSpec("Tab Three");
        tab3.setContent(R.id.tab3);
        if (strLanguage != null && strLanguage.equalsIgnoreCase("en")) {
            tab3.setIndicator("", getResources().getDrawable(R.drawable.mycourses_tab));
        } else if (strLanguage != null && strLanguage.equalsIgnoreCase("ar")) {
            tab3.setIndicator("", getResources().getDrawable(R.drawable.mycourses_tab_ar));
        }

        tabHost.addTab(tab3);

        TabHost.TabSpec tab4 = tabHost.newTabSpec("Tab Four");
        tab4.setContent(R.id.tab4);
        if (strLanguage != null && strLanguage.equalsIgnoreCase("en")) {
            tab4.setIndicator("", getResources().getDrawable(R.drawable.contact_us_tab));
        } else if (strLanguage != null && strLanguage.equalsIgnoreCase("ar")) {
            tab4.setIndicator("", getResources().getDrawable(R.drawable.contact_us_tab_ar));
        }

        tabHost.addTab(tab4);

        // Tab Five shares tab4's container (there is no tab5), as onTabChanged expects.
        TabHost.TabSpec tab5 = tabHost.newTabSpec("Tab Five");
        tab5.setContent(R.id.tab4);
        if (strLanguage != null && strLanguage.equalsIgnoreCase("en")) {
            tab5.setIndicator("", getResources().getDrawable(R.drawable.wishlist_tab));
        } else if (strLanguage != null && strLanguage.equalsIgnoreCase("ar")) {
            tab5.setIndicator("", getResources().getDrawable(R.drawable.wishlist_tab_ar));
        }

        tabHost.addTab(tab5);


        // This listener replaces the widget's own click handling for the first tab. A click
        // selects tab 0 and writes INITIAL_STARTUP as false through the local preferences captured
        // from initUI, even when tab 0 is already current.
        tabHost.getTabWidget().getChildAt(0).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tabHost.setCurrentTab(0);
                sharedPreferences.edit().putBoolean("INITIAL_STARTUP", false).commit();
            }
        });

    }


    @Override
    public void onTabChanged(String tabId) {

        Log.d("AA", "onTabChanged(): tabId=" + tabId);

        // mCurrentTab still holds the tab left, whose mark is cleared before the new one is marked.
        tabHost.getTabWidget().getChildAt(mCurrentTab).getBackground().clearColorFilter();
        // The new index is read from the TabHost rather than derived from tabId, so the highlight
        // is placed before the branch below updates mCurrentTab.
        tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
                .getBackground()
                .setColorFilter(Color.parseColor("#2e2e2e"), PorterDuff.Mode.MULTIPLY);


        // A tabId that matches no branch leaves mCurrentTab and the fragments unchanged.
        if (tabId.equals("Tab One")) {
            mCurrentTab = 0;
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // commit writes to storage synchronously on the main thread before the fragment
            // transaction is built.
            sharedPreferences.edit().putBoolean("INITIAL_STARTUP", false).commit();

            // show only makes the kept instance visible again and keeps its state. replace removes
            // whatever sits in tab1 and adds the instance under the HOME_FRAGMENT tag.
            if(homeFragment.isAdded()) {
                //if the fragment is already in container
                getSupportFragmentManager().beginTransaction().show(homeFragment).commit();
            } else { //fragment needs to be added to frame container
                getSupportFragmentManager().beginTransaction().replace(R.id.tab1, homeFragment, "HOME_FRAGMENT").commit();
            }




        } else if (tabId.equals("Tab Two")) {
            mCurrentTab = 1;
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            sharedPreferences.edit().putBoolean("INITIAL_STARTUP", false).commit();

            if(instructorsFragment.isAdded()) {
                //if the fragment is already in container
                getSupportFragmentManager().beginTransaction().show(instructorsFragment).commit();
            } else { //fragment needs to be added to frame container
                getSupportFragmentManager().beginTransaction().replace(R.id.tab2, instructorsFragment, "INSTRUCTORS_FRAGMENT").commit();
            }



            } else if (tabId.equals("Tab Three")) {

            mCurrentTab = 2;
            // A new fragment is built on each visit, so nothing from the previous visit to this
            // tab survives the replace.
            MyCoursesFragment myCoursesFragment = new MyCoursesFragment();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            sharedPreferences.edit().putBoolean("INITIAL_STARTUP", false).commit();
            getSupportFragmentManager().beginTransaction().replace(R.id.tab3, myCoursesFragment, "MYCOURSES_FRAGMENT").commit();
        } else if (tabId.equals("Tab Five")) {

            mCurrentTab = 4;
            Fragment wishlistsFragment = new WishlistsFragment();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            sharedPreferences.edit().putBoolean("INITIAL_STARTUP", false).commit();
            // Tab Four and Tab Five share the tab4 container, so this replace removes a contact-us
            // fragment left there, and the Tab Four branch does the reverse.
            getSupportFragmentManager().beginTransaction().replace(R.id.tab4, wishlistsFragment, "WISHLIST_FRAGMENT").commit();
        } else if (tabId.equals("Tab Four")) {

            mCurrentTab = 3;
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            sharedPreferences.edit().putBoolean("INITIAL_STARTUP", false).commit();

            ContactusFragment contactusFragment = new ContactusFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.tab4, contactusFragment, "CONTACTUS_FRAGMENT").commit();


        }

    }
}
