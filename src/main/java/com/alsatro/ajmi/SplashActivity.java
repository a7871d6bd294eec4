/*
 * Shows the first screen, which asks once for English or Arabic, saves the choice in default
 * SharedPreferences, applies it as the locale of this activity's context and moves on after a 2000
 * ms delay. attachBaseContext runs updateBaseContextLocale before onCreate; when a language is
 * already stored, that method both builds the localized context and schedules navigation on the
 * instance's timer. Tapping a language button saves it and calls recreate(), so the new instance
 * picks up the stored value in attachBaseContext, hides the buttons in onCreate and schedules its
 * own navigation. Navigation opens MainActivity when INITIAL_LAUNCH is true and otherwise shows
 * LoginFragment in the container.
 */
package com.alsatro.ajmi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alsatro.ajmi.Fragments.LoginFragment;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    RelativeLayout contianer_layout;
    SharedPreferences sharedPreferences;
    Button englishButton,arabicButton;
    /**
     * Language code, normalized to "en" or "ar" when the stored value matches either one
     * regardless of case. Both onCreate and updateBaseContextLocale write it.
     */
    String selectedLanguage;
    /**
     * Region paired with the language, "US" for English and "QA" for Arabic. It is read only when
     * the Locale is built.
     */
    String selectedCountry;
    // One timer per instance for every delayed navigation; onDestroy cancels it, so an instance
    // that recreate(), a rotation or Back ended never navigates.
    private final Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        contianer_layout = findViewById(R.id.container);
        englishButton = findViewById(R.id.english_button);
        arabicButton = findViewById(R.id.arabic_button);
        setFonts();

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        englishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() applies each change before returning, so the stored language can be
                // read when recreate() builds the next instance.
                sharedPreferences.edit().putBoolean("LANGUAGE_SELECTED", true).commit();
                sharedPreferences.edit().putString("CHOOSE_LANGUAGE", "en").commit();

                // This call sets the process default locale and, now that a language is stored,
                // schedules a navigation on this instance's timer. Its returned context is
                // discarded; recreate() then rebuilds the activity so attachBaseContext applies
                // the locale.
                updateBaseContextLocale(SplashActivity.this);
                SplashActivity.this.recreate();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own background thread, so navigation is
                        // posted to the UI thread where activity and fragment calls belong.
                        SplashActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                startActivity();
                            }
                        });
                    }
                };
                timer.schedule(task,2000);
            }
        });

        arabicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the English path but stores "ar".
                sharedPreferences.edit().putBoolean("LANGUAGE_SELECTED", true).commit();
                sharedPreferences.edit().putString("CHOOSE_LANGUAGE", "ar").commit();

                updateBaseContextLocale(SplashActivity.this);
                SplashActivity.this.recreate();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        SplashActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                startActivity();
                            }
                        });
                    }
                };
                timer.schedule(task,2000);
            }
        });

        // A stored language means the choice was made earlier. The buttons stay hidden, and
        // attachBaseContext has already scheduled navigation.
        if(sharedPreferences.contains("CHOOSE_LANGUAGE")) {
            englishButton.setVisibility(View.GONE);
            arabicButton.setVisibility(View.GONE);
            selectedLanguage = sharedPreferences.getString("CHOOSE_LANGUAGE","");
            if(selectedLanguage!= null && selectedLanguage.equalsIgnoreCase("en")) {
                selectedLanguage = "en";

            } else if(selectedLanguage!= null && selectedLanguage.equalsIgnoreCase("ar")) {
                selectedLanguage = "ar";
            }

        } else {
            selectedLanguage = "en";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling discards every pending task, so this instance never navigates after it is
        // destroyed.
        timer.cancel();
    }

    /**
     * Gives each button a font for its own script: a Latin light face for English and an Arabic
     * light face for Arabic.
     */
    private void  setFonts(){
        Typeface myCustomFont =
                Typeface.createFromAsset(getAssets(),"fonts/"+"Al-Jaz-Latin-30Light.otf");
        englishButton.setTypeface(myCustomFont);

        myCustomFont =
                Typeface.createFromAsset(getAssets(),"fonts/"+"Al-Jazeera-Arabic-Light.ttf");
        arabicButton.setTypeface(myCustomFont);
    }

    private void startActivity(){
        // Traced by case: a missing key or false leads to the login fragment, and only true opens
        // MainActivity.
        if(sharedPreferences.contains("INITIAL_LAUNCH")){
            if (!sharedPreferences.getBoolean("INITIAL_LAUNCH",false)) {
                startLoginFragment();
            }else{
                Intent intent = new Intent(this, MainActivity.class);
                // finish() right after starting MainActivity removes the splash screen, so Back
                // does not return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 0);
                finish();
            }
        }
        else{
            startLoginFragment();
        }
    }

    /**
     * Replaces the container's content with LoginFragment tagged "LOGIN_FRAGMENT", passing
     * PreviousView set to "SPLASH". commitAllowingStateLoss avoids the exception commit() throws
     * if the timer fires after the state has been saved.
     */
    private void startLoginFragment(){
        Bundle args = new Bundle();
        args.putString("PreviousView","SPLASH");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment loginFragment = new LoginFragment();
        loginFragment.setArguments(args);
        transaction.replace(R.id.container, loginFragment,"LOGIN_FRAGMENT" );
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, which is why updateBaseContextLocale reads preferences from the
        // passed context rather than the sharedPreferences field.
        super.attachBaseContext(updateBaseContextLocale(base));
    }

    /**
     * Returns a context configured for the stored language. For example, a stored "AR" becomes
     * language "ar" and country "QA", giving Locale ar_QA. With nothing stored it falls back to
     * en_US. It also sets the process default locale and, when a language is stored, schedules
     * navigation.
     */
    private Context updateBaseContextLocale(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if(prefs.contains("CHOOSE_LANGUAGE")) {
            selectedLanguage = prefs.getString("CHOOSE_LANGUAGE", "en");
            if(selectedLanguage!= null && selectedLanguage.equalsIgnoreCase("en")) {
                selectedLanguage = "en";
                selectedCountry = "US";
            } else if(selectedLanguage!= null && selectedLanguage.equalsIgnoreCase("ar")) {
                selectedLanguage = "ar";
                selectedCountry = "QA";
            }
            // a language is already chosen: move on to the next screen after a short delay
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    SplashActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            startActivity();
                        }
                    });
                }
            };
            // attachBaseContext calls this method, so every creation of this activity with a
            // stored language, including after recreate(), schedules its own navigation 2000 ms
            // later; the instance that recreate() replaced cancels its own in onDestroy.
            timer.schedule(task,2000);
        } else {
            selectedLanguage = "en";
            selectedCountry = "US";
        }

        // Locale.setDefault affects the whole process, including later default-locale formatting
        // such as String.format.
        Locale locale = new Locale(selectedLanguage,selectedCountry);
        Locale.setDefault(locale);

        return updateResourcesLocale(context, locale);
    }

    /**
     * createConfigurationContext returns a new context whose resources use the given locale, and
     * attachBaseContext passes that context to the superclass.
     */
    private Context updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Writes the locale into the given context's own Resources through the deprecated
     * updateConfiguration and returns that same context.
     */
    @SuppressWarnings("deprecation")
    private Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
