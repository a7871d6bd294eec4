/*
 * Shows course terms fetched from the server, lets the user pick one of three payment methods and
 * tick agreement, then registers the user in the course given by the "CourseId" argument.
 * onCreateView builds the UI through initUI and requests the terms; every network result comes
 * back through onSuccess, which branches on the identifier passed to callService. A register tap
 * either sends the registration directly or, when Helpers reports the session expired, first logs
 * in again with stored credentials and sends the registration from the login branch of onSuccess.
 * The fields paymentMethod, isTermsAgreed and courseID carry the user's choices from the click
 * handler into those later requests.
 */
package com.alsatro.ajmi.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alsatro.ajmi.Helpers.DateUtils;
import com.alsatro.ajmi.Helpers.Helpers;
import com.alsatro.ajmi.Models.GeneralResponse;
import com.alsatro.ajmi.Models.RegisterCourse;
import com.alsatro.ajmi.Models.RegisterCourseResponse;
import com.alsatro.ajmi.Models.UserLogin;
import com.alsatro.ajmi.Models.UserLoginResponse;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.alsatro.ajmi.NetworkAPIs.Identifiers;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Acts as its own click listener and as the CallApi callback, so one onSuccess handles the terms,
 * login and registration responses.
 */
public class PaymentTermsFragment extends Fragment implements View.OnClickListener, IResponse {
    AppCompatActivity fm;
    View view;
    Context currentContext;

    ScrollView mainScrollView;
    ImageView backButton;
    ImageView registerButton;

    TextView termsTextView;
    TextView banktransferTV;
    TextView cashTV;
    TextView creditcardTV;

    TextView agreeTermsTV,registerTV;

    ImageView bankTransferRadioButton;
    ImageView cashRadioButton;
    ImageView creditCardRadioButton;

    ImageView termsCheckButton;

    ImageView tickIcon;

    /**
     * Flipped by the terms check button and mirrored by tickIcon's visibility; registration is
     * sent only while it is true.
     */
    Boolean isTermsAgreed;

    /**
     * Starts at -1, meaning no choice yet; the radio buttons set it to 1 (bank transfer), 2 (cash)
     * or 3 (credit card), and that value is sent unchanged as RegisterCourse.paymentMethod.
     */
    Integer paymentMethod;
    /**
     * Stays null when the fragment has no arguments; Bundle.getInt gives 0 when arguments exist
     * but lack "CourseId".
     */
    Integer courseID;

    private CallApi callAPI = null;
    private Gson gson = null;


    public PaymentTermsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.fragment_payment_terms, container, false);

        initUI();
        // callAPI is created here, after initUI, and every later request in the click handler and
        // in onSuccess goes through it.
        callAPI = new CallApi(getContext(), this);
        gson = new Gson();

        GetDataService apiService =
                RetrofitClientInstance.getRetrofitInstance2().create(GetDataService.class);
        // The terms are requested each time the view is created; the reply is rendered in the
        // GET_TERMS_CONDITIONS branch of onSuccess.
        Call<ResponseBody> call = apiService.getTermsAndConditions("33",getContext().getResources().getString(R.string.language));
        callAPI.callService(call, Identifiers.GET_TERMS_CONDITIONS);

        return view;
    }

    private void initUI(){

        // hide the tab bar
        TabHost tabHost = getActivity().findViewById(R.id.tabHost);
        // Relies on the host activity's layout containing a TabHost with id tabHost.
        TabWidget tabWidget = tabHost.getTabWidget();
        tabWidget.setVisibility(View.GONE);

        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        registerButton = view.findViewById(R.id.register_course_button);
        registerButton.setOnClickListener(this);

        mainScrollView = view.findViewById(R.id.content_scroll_view);

        termsTextView = view.findViewById(R.id.terms_text_view);
        termsTextView.setMovementMethod(new ScrollingMovementMethod());

        banktransferTV = view.findViewById(R.id.bankTransferTV);
        cashTV = view.findViewById(R.id.cashTV);
        creditcardTV = view.findViewById(R.id.creditcardTV);

        bankTransferRadioButton = view.findViewById(R.id.bank_transfer_radio);
        bankTransferRadioButton.setOnClickListener(this);

        cashRadioButton = view.findViewById(R.id.cash_radio);
        cashRadioButton.setOnClickListener(this);

        creditCardRadioButton = view.findViewById(R.id.creditcard_radio);
        creditCardRadioButton.setOnClickListener(this);

        agreeTermsTV = view.findViewById(R.id.agreetermsTV);
        registerTV = view.findViewById(R.id.registerTV);

        termsCheckButton = view.findViewById(R.id.terms_button);
        termsCheckButton.setOnClickListener(this);

        tickIcon = view.findViewById(R.id.tick_icon);
        // Hidden at start so it matches isTermsAgreed starting as false.
        tickIcon.setVisibility(View.INVISIBLE);

        if(getArguments() != null){
            courseID = getArguments().getInt("CourseId");
        }

        isTermsAgreed = false;

        // The -1 sentinel is what the register branch tests with paymentMethod > 0 and
        // paymentMethod < 0.
        paymentMethod = -1;

        // let the outer scroll view scroll, but keep touches on the terms text for its own scrolling
        mainScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A touch anywhere on the outer scroll view lets it intercept events again, so the
                // page scrolls normally.
                termsTextView.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        termsTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A touch starting on the terms text stops its ancestors from intercepting, so the
                // drag scrolls the text through its ScrollingMovementMethod; returning false
                // leaves normal handling in place.
                termsTextView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        setFonts();
    }

    private void setFonts(){

        // Font file names come from string resources, so each language resource can point to a
        // different asset under fonts/.
        Typeface lightTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/"+getResources().getString(R.string.LightFont));
        Typeface regularFontTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/"+getResources().getString(R.string.RegularFont));

        TextView title = view.findViewById(R.id.section_title);
        title.setTypeface(lightTypeface);

        termsTextView.setTypeface(regularFontTypeface);
        banktransferTV.setTypeface(regularFontTypeface);
        cashTV.setTypeface(regularFontTypeface);
        creditcardTV.setTypeface(regularFontTypeface);
        agreeTermsTV.setTypeface(regularFontTypeface);

        registerTV.setTypeface(lightTypeface);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if(v.equals(backButton)){
            getFragmentManager().popBackStackImmediate();
        }
        else if(v.equals(bankTransferRadioButton)){
            // Each radio branch turns its own image on and the other two off, so only one method
            // ever appears selected and paymentMethod matches it.
            paymentMethod = 1;
            bankTransferRadioButton.setImageResource(R.drawable.radioon);
            cashRadioButton.setImageResource(R.drawable.radiooff);
            creditCardRadioButton.setImageResource(R.drawable.radiooff);
        }
        else if(v.equals(cashRadioButton)){
            paymentMethod = 2;
            bankTransferRadioButton.setImageResource(R.drawable.radiooff);
            cashRadioButton.setImageResource(R.drawable.radioon);
            creditCardRadioButton.setImageResource(R.drawable.radiooff);
        }
        else if(v.equals(creditCardRadioButton)){
            paymentMethod = 3;
            bankTransferRadioButton.setImageResource(R.drawable.radiooff);
            cashRadioButton.setImageResource(R.drawable.radiooff);
            creditCardRadioButton.setImageResource(R.drawable.radioon);
        }
        else if(v.equals(termsCheckButton)){
            // Toggles agreement, keeping the tick icon in step with the flag.
            if(isTermsAgreed){
                isTermsAgreed = false;
                tickIcon.setVisibility(View.INVISIBLE);
            }
            else{
                isTermsAgreed = true;
                tickIcon.setVisibility(View.VISIBLE);
            }
        }
        else if(v.equals(registerButton)){
            // Both a chosen method and agreement are needed; the -1 sentinel fails the > 0 test.
            if(isTermsAgreed && paymentMethod > 0){
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

                // An expired session sends a login first, and the registration is then sent from
                // the LOGIN_USER branch of onSuccess; stored credentials default to "" when
                // missing.
                if(Helpers.checkIfSessionExpired(getContext())) {
                    UserLogin params = new UserLogin();
                    params.email = prefs.getString("USERNAME","");
                    params.password = prefs.getString("USERPASSWORD","");

                    GetDataService apiService =
                            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                    Call<ResponseBody> call = apiService.authenticateUser("API_KEY_PLACEHOLDER", params);
                    callAPI.callService(call, Identifiers.LOGIN_USER);

                }
                else{
                    // The stored member hash identifies the user to the registration call and is
                    // "" when none was saved.
                    String memberHashCode = prefs.getString(Identifiers.USERHASH,"");

                    RegisterCourse course = new RegisterCourse();
                    course.paymentMethod = paymentMethod;
                    course.courseID = courseID;
                    // The qualification is fixed to "BS" here and in the login path of onSuccess.
                    course.qualification = "BS";


                    GetDataService apiService =
                            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                    Call<ResponseBody> call = apiService.registerInCourse("API_KEY_PLACEHOLDER",memberHashCode, course);
                    callAPI.callService(call, Identifiers.REGISTER_IN_COURSE);
                }
            }
            else{
                // The payment message takes priority: with no method chosen and terms not ticked,
                // only "Please choose payment method" is shown.
                if(paymentMethod < 0){
                    Toast.makeText(getContext(), "Please choose payment method",Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(getContext(), "Please read and accept terms and conditions",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onSuccess(String result, String serviceName) {
        if (serviceName.equalsIgnoreCase(Identifiers.GET_TERMS_CONDITIONS)) {
            // A literal "[]" reply leaves the text empty; otherwise the reply is parsed as a list
            // of GeneralResponse and the first item's body is rendered as HTML.
            if (!result.equals("[]")) {
                Type myType = TypeToken.getParameterized(ArrayList.class, GeneralResponse.class).getType();
                ArrayList<GeneralResponse> terms = gson.fromJson(result, myType);
                termsTextView.setText(Html.fromHtml(terms.get(0).body));
            }
        }
        else if(serviceName.equalsIgnoreCase(Identifiers.REGISTER_IN_COURSE)){
            // A literal "{}" reply is ignored, with no message.
            if (!result.equals("{}")) {
                RegisterCourseResponse response = gson.fromJson(result, RegisterCourseResponse.class);
                if(response.IsRegistered){
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    // commit writes the flag synchronously before the fragment pops itself.
                    prefs.edit().putBoolean("REGISTERED_IN_COURSE",true).commit();

                    Toast.makeText(getContext(), getResources().getString(R.string.course_register_success),Toast.LENGTH_LONG).show();
                    getFragmentManager().popBackStackImmediate();
                }
                else{
                    Toast.makeText(getContext(),getResources().getString(R.string.course_register_failed),Toast.LENGTH_LONG).show();
                }
            }
        }
        else if(serviceName.equalsIgnoreCase(Identifiers.LOGIN_USER)){
            if(!result.equals("{}")) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                UserLoginResponse response = gson.fromJson(result, UserLoginResponse.class);
                // A null member hash means the login was rejected; clear then removes every stored
                // preference, including the saved credentials and hashes.
                if(response.MemberHashcode == null) {
                    Toast.makeText(getContext(), "Authentication failed",Toast.LENGTH_SHORT).show();

                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.clear().commit();
                }
                else {
                    // The new hashes, session date and logged-in flag are saved, each with its own
                    // synchronous commit.
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putString(Identifiers.USERHASH,response.MemberHashcode).commit();
                    prefsEditor.putString(Identifiers.TRAINERHASH, response.TrainerHashcode).commit();
                    prefsEditor.putString("SESSION_DATE", DateUtils.getCurrentDateTime()).commit();
                    prefsEditor.putBoolean("LOGGEDIN", true).commit();

                    // Reads back the hash just committed, so the registration uses the fresh
                    // value.
                    String memberHashCode = prefs.getString(Identifiers.USERHASH,"");

                    // Builds the same payload as the direct path in onClick, using the
                    // paymentMethod and courseID still held from the register tap.
                    RegisterCourse course = new RegisterCourse();
                    course.paymentMethod = paymentMethod;
                    course.courseID = courseID;
                    course.qualification = "BS";

                    GetDataService apiService =
                            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                    Call<ResponseBody> call = apiService.registerInCourse("API_KEY_PLACEHOLDER", memberHashCode, course);
                    callAPI.callService(call, Identifiers.REGISTER_IN_COURSE);
                }
            }
        }
    }

    /**
     * Errors and failures from any of the three requests leave the screen unchanged and show no
     * message.
     */
    @Override
    public void onError(String error, String serviceName) {

    }

    @Override
    public void onFailed(Throwable error, String serviceName) {

    }
}
