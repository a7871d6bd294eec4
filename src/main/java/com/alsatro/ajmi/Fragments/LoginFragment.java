/*
 * Runs the login screen: it inflates the layout, sends clicks on five views to one onClick
 * dispatcher, and checks the email and password locally before sending a login request through
 * CallApi. The result comes back to onSuccess through the IResponse callback, tagged with the
 * method name that was passed in. On success it saves the member or trainer hash, the credentials,
 * a session timestamp and a logged-in flag in the default shared preferences. The "PreviousView"
 * argument decides the back button and guest option visibility, which container the next fragments
 * replace, and where a successful login leads.
 */
package com.alsatro.ajmi.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alsatro.ajmi.Helpers.DateUtils;
import com.alsatro.ajmi.MainActivity;
import com.alsatro.ajmi.Models.UserLogin;
import com.alsatro.ajmi.Models.UserLoginResponse;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.alsatro.ajmi.NetworkAPIs.Identifiers;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Call;

public class LoginFragment extends Fragment implements View.OnClickListener, IResponse {
    EditText emailAddressET, passwordET;
    ImageView backButton;
    FrameLayout loginView, forgetPasswordView, registerView,continueGuestview;
    Context currentContext;
    View view;
    AppCompatActivity fm;
    TextView  sectionTitle;
    /**
     * Created in onCreateView with this fragment as its callback, so login clicks depend on
     * onCreateView having run first.
     */
    private CallApi callAPI = null;
    /**
     * Parses the raw JSON string handed to onSuccess into a UserLoginResponse.
     */
    private Gson gson = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Kept in a field because initUI and setFonts look up their children from it, so it must
        // be assigned before initUI runs.
        view = inflater.inflate(R.layout.fragment_login, container, false);

        initUI();
        callAPI = new CallApi(getContext(), this);
        gson = new Gson();
        return view;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getFragmentManager().beginTransaction().commitAllowingStateLoss();
    }
    private void initUI() {

        emailAddressET = view.findViewById(R.id.email_et);
        passwordET = view.findViewById(R.id.password_et);

        loginView = view.findViewById(R.id.login_view);
        forgetPasswordView = view.findViewById(R.id.forgetpassword_view);
        registerView = view.findViewById(R.id.register_view);
        continueGuestview = view.findViewById(R.id.guest_view);



        loginView.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        registerView.setOnClickListener(this);
        continueGuestview.setOnClickListener(this);

        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        SharedPreferences preferences  = PreferenceManager.getDefaultSharedPreferences(getContext());

        // With no arguments neither branch runs, so the back button and guest view keep the
        // visibility set in the layout.
        if(getArguments() !=null){
            // Any "PreviousView" value other than SPLASH (in any letter case) counts as opening
            // login from inside the app.
            if(getArguments().getString("PreviousView").equalsIgnoreCase("SPLASH")){
                backButton.setVisibility(View.INVISIBLE);
                boolean isLoggedIn = preferences.getBoolean("LOGGEDIN",false);
                // LOGGEDIN is written by onSuccess, so a user who logged in before skips this
                // screen and goes to MainActivity, and the host activity is finished.
                if (isLoggedIn){
                    Intent mainIntent = new Intent(getActivity(), MainActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(mainIntent, 0);
                    getActivity().finish();
                }
            }else{
                backButton.setVisibility(View.VISIBLE);
                // Guest entry is only offered when login is reached from the splash flow.
                continueGuestview.setVisibility(View.INVISIBLE);

            }
        }


        setFonts();

    }

    private void setFonts() {
        // The font file name comes from a string resource and is loaded from the assets fonts
        // folder, then shared by the two inputs and five labels.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getResources().getString(R.string.LightFont));
        emailAddressET.setTypeface(tf);
        passwordET.setTypeface(tf);

        TextView titleTV = view.findViewById(R.id.titleTV);
        TextView loginTV = view.findViewById(R.id.loginTV);
        TextView forgetTV = view.findViewById(R.id.forgetTV);
        TextView registerTV = view.findViewById(R.id.registerTV);
        TextView guestTV = view.findViewById(R.id.guestTV);

        titleTV.setTypeface(tf);
        loginTV.setTypeface(tf);
        forgetTV.setTypeface(tf);
        registerTV.setTypeface(tf);
        guestTV.setTypeface(tf);

    }

    /**
     * A utility method to validate an email address.
     *
     * @param email The email address to validate.
     * @return true if the email address is valid; false, otherwise.
     */
    public static boolean isEmailValid(String email) {
        boolean isValid = false;

        if (email != null && !TextUtils.isEmpty(email)) {
            // check for email pattern
            boolean expression = Patterns.EMAIL_ADDRESS.matcher(email).matches();
            if (expression) {
                isValid = true;
            }
        }

        return isValid;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view with the references stored in initUI.
        if (v.equals(backButton)) {
            getFragmentManager().popBackStackImmediate();
        } else if (v.equals(loginView)) {
            // The email is checked first, so a bad email shows the email message even when the
            // password is empty too.
            boolean isEmailValid = isEmailValid(emailAddressET.getText().toString());
            if (isEmailValid) {
                // The password is only checked for emptiness, so whitespace alone passes.
                if (passwordET.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "Please enter password", Toast.LENGTH_SHORT).show();

                } else {
                    // make API call to validate user login
                    String methodName = Identifiers.LOGIN_USER;
                    GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

                    UserLogin params = new UserLogin();

                    params.email = emailAddressET.getText().toString();
                    params.password = passwordET.getText().toString();
                    String mApiKey = "YOUR_API_KEY";

                    // create the API call to be placed
                    Call call = service.authenticateUser(mApiKey, params);
                    // The method name travels with the call so onSuccess can tell which request
                    // answered.
                    callAPI.callService(call, methodName);
                }
            } else {
                Toast.makeText(getContext(), "Please enter valid email", Toast.LENGTH_SHORT).show();
            }
        } else if (v.equals(forgetPasswordView)) {
            ForgetPasswordFragment forgetPasswordFragment = new ForgetPasswordFragment();
            FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
            // When the language resource is "ar", the slide direction is mirrored, so the new
            // screen enters from the left instead of the right.
            if(getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")){
                transaction.setCustomAnimations(
                        R.anim.left_in,R.anim.right_out);
            }else{
                transaction.setCustomAnimations(
                        R.anim.right_in,R.anim.left_out);
            }
            // From splash the whole R.id.container is replaced; otherwise R.id.tabhost_container
            // is replaced.
            if(Objects.requireNonNull(getArguments().getString("PreviousView")).equalsIgnoreCase("SPLASH")){
                transaction.replace(R.id.container, forgetPasswordFragment);
            }else{
                transaction.replace(R.id.tabhost_container, forgetPasswordFragment);
            }
            // Adding to the back stack lets back navigation return to this login screen.
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (v.equals(registerView)) {
            RegisterFragment registerFragment = new RegisterFragment();
            FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
            if(getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")){
                transaction.setCustomAnimations(
                        R.anim.left_in,R.anim.right_out);
            }else{
                transaction.setCustomAnimations(
                        R.anim.right_in,R.anim.left_out);
            }
            if(getArguments().getString("PreviousView").equalsIgnoreCase("SPLASH")){
                transaction.replace(R.id.container, registerFragment);
            }else{
                transaction.replace(R.id.tabhost_container, registerFragment);
            }
            transaction.addToBackStack(null);
            transaction.commit();
        }
        else if (v.equals(continueGuestview)) {

            SharedPreferences sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(getActivity());
            // commit() writes synchronously, so the flag is stored before MainActivity starts.
            sharedPreferences.edit().putBoolean("INITIAL_LAUNCH", true).commit();

            Intent mainIntent = new Intent(getActivity(), MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // CLEAR_TOP together with finish() removes the activity that hosts the login screen
            // from the task.
            startActivityForResult(mainIntent, 0);
            getActivity().finish();
        }
    }

    @Override
    public void onSuccess(String result, String methodName) {
        if (methodName.equalsIgnoreCase(Identifiers.LOGIN_USER)) {
            // An empty JSON object is treated as a failed login without parsing it.
            if (!result.equals("{}")) {
                UserLoginResponse response = gson.fromJson(result, UserLoginResponse.class);
                // Either hash alone counts as success; the missing one is passed to putString as
                // null, which removes that key instead of storing a value.
                if (response.MemberHashcode != null || response.TrainerHashcode != null) {

                    SharedPreferences sharedPreferences =
                            PreferenceManager.getDefaultSharedPreferences(getActivity());
                    sharedPreferences.edit().putString(Identifiers.USERHASH, response.MemberHashcode).commit();
                    sharedPreferences.edit().putString(Identifiers.TRAINERHASH, response.TrainerHashcode).commit();
                    // The email and password are read again from the fields when the response
                    // arrives, so edits made while the request was pending are what gets saved.
                    sharedPreferences.edit().putString("USERNAME", emailAddressET.getText().toString()).commit();
                    sharedPreferences.edit().putString("USERPASSWORD", passwordET.getText().toString()).commit();
                    // Each of these putString/putBoolean calls opens its own editor and commits on
                    // its own, so every value is written one at a time.
                    sharedPreferences.edit().putString("SESSION_DATE", DateUtils.getCurrentDateTime()).commit();
                    sharedPreferences.edit().putBoolean("LOGGEDIN", true).commit();
                    // A login started from splash opens MainActivity and also sets INITIAL_LAUNCH,
                    // as the guest path does; a login opened in the app pops back to the screen
                    // that showed it.
                    if(getArguments().getString("PreviousView").equalsIgnoreCase("SPLASH")) {
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("INITIAL_LAUNCH", true).commit();
                        Intent mainIntent = new Intent(getActivity(), MainActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(mainIntent, 0);
                        getActivity().finish();
                    }else{
                        getFragmentManager().popBackStackImmediate();
                    }

                } else {
                    // The same message is shown whether the response had no hashes or was an empty
                    // object.
                    Toast.makeText(getContext(), "Login failed", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "Login failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailed(Throwable t, String methodName) {

    }

    @Override
    public void onError(String result, String methodName) {

    }
}
