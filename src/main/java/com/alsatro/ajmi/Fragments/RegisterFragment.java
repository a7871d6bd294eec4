/*
 * Collects email, full name and a password with confirmation, checks them locally, and submits a
 * new-member registration to the server. A submit tap runs checkRequiredFields and then
 * isPasswordValid, and only when both pass does it wrap the input in a RegisterUser with the app's
 * language and send it through CallApi. The reply arrives in onSuccess under REGISTER_USER, which
 * pops back to the previous screen on success or shows the raw reply. The yes/no toggle only swaps
 * the two button backgrounds and is not part of the submitted data.
 */
package com.alsatro.ajmi.Fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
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

import com.alsatro.ajmi.Models.NewMember;
import com.alsatro.ajmi.Models.RegisterUser;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.alsatro.ajmi.NetworkAPIs.Identifiers;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Acts as its own click listener and as the CallApi callback for the registration request.
 */
public class RegisterFragment extends Fragment implements View.OnClickListener, IResponse {
    AppCompatActivity fm;
    ImageView backButton;
    View view;
    Context currentContext;

    TextView yesTV;
    TextView noTV;

    ImageView yesBtnBgImage;
    ImageView noBtnBgImage;

    EditText emailET;
    EditText nameET;
    EditText passwordET;
    EditText confirmPasswordET;

    private CallApi callAPI = null;
    private Gson gson = null;

    FrameLayout yesView;
    FrameLayout noView;
    FrameLayout submitView;

    public RegisterFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.fragment_register, container, false);
        initUI();

        // callAPI is created after initUI and used only when submit is tapped.
        callAPI = new CallApi(getContext(), this);
        gson = new Gson();

        return view;
    }

    private void initUI(){

        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        emailET = view.findViewById(R.id.email_et);
        nameET = view.findViewById(R.id.fullname_et);
        passwordET = view.findViewById(R.id.password_et);
        confirmPasswordET = view.findViewById(R.id.confirmpassword_et);


        yesView = view.findViewById(R.id.yes_view);
        noView = view.findViewById(R.id.no_view);
        yesView.setOnClickListener(this);
        noView.setOnClickListener(this);


        yesTV = view.findViewById(R.id.yes_text);
        noTV = view.findViewById(R.id.no_text);

        yesBtnBgImage = view.findViewById(R.id.yes_btn_bg);
        noBtnBgImage = view.findViewById(R.id.no_btn_bg);

        submitView = view.findViewById(R.id.submit_view);
        submitView.setOnClickListener(this);

        setFonts();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void setFonts(){
        // One light font is applied to every input and label on this screen.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getResources().getString(R.string.LightFont));
        emailET.setTypeface(typeface);
        passwordET.setTypeface(typeface);
        confirmPasswordET.setTypeface(typeface);
        nameET.setTypeface(typeface);

        TextView title = view.findViewById(R.id.title_textview);
        TextView isAjEmpTV = view.findViewById(R.id.is_aj_employee_text);
        TextView yes = view.findViewById(R.id.yes_text);
        TextView no = view.findViewById(R.id.no_text);
        TextView submit = view.findViewById(R.id.submit_text);

        title.setTypeface(typeface);
        isAjEmpTV.setTypeface(typeface);
        yes.setTypeface(typeface);
        no.setTypeface(typeface);
        submit.setTypeface(typeface);
    }


    @Override
    public void onClick(View v) {
        if(v.equals(backButton)){
            getFragmentManager().popBackStackImmediate();
        }
        else if(v.equals(yesView)){
            // Exactly one of the two backgrounds gets loginyesbtnbg, marking the current choice;
            // nothing else records it.
            yesBtnBgImage.setBackground(getActivity().getDrawable(R.drawable.loginyesbtnbg));
            noBtnBgImage.setBackground(getActivity().getDrawable(R.drawable.registerbuttonbg));
        }
        else if(v.equals(noView)){
            yesBtnBgImage.setBackground(getActivity().getDrawable(R.drawable.registerbuttonbg));
            noBtnBgImage.setBackground(getActivity().getDrawable(R.drawable.loginyesbtnbg));
        }
        else if(v.equals(submitView)){
            // checkRequiredFields shows its own message when it fails; password strength is
            // checked only after it passes.
            if(checkRequiredFields()){
                if(isPasswordValid()) {
                    NewMember member = new NewMember();
                    member.email = emailET.getText().toString();
                    member.password = passwordET.getText().toString();
                    member.englishName = nameET.getText().toString();

                    RegisterUser reg = new RegisterUser();
                    // The language string resource is sent with the profile so the request carries
                    // the app's current language value.
                    reg.lang = getContext().getResources().getString(R.string.language);
                    reg.newProfile = member;

                    GetDataService apiService =
                            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                    // The reply is handled by the REGISTER_USER branch of onSuccess.
                    Call<ResponseBody> call = apiService.registerUser("API_KEY_PLACEHOLDER", reg);
                    callAPI.callService(call, Identifiers.REGISTER_USER);
                }
                else{
                    Toast.makeText(getContext(),"Password is weak. Password must have 8 characters (At least one Upper letter, Lower letter and One number).",Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private Boolean checkRequiredFields(){
        // The email is checked first, so an invalid email shows only the email error even when
        // other fields are also empty.
        if(LoginFragment.isEmailValid(emailET.getText().toString())) {
            // After the email passes, empty fields are reported before a mismatch: name "A",
            // password "x" and an empty confirmation give the required-fields error.
            if (nameET.getText().toString().isEmpty() || passwordET.getText().toString().isEmpty() || confirmPasswordET.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), getResources().getString(R.string.required_fields_error), Toast.LENGTH_SHORT).show();
                return false;
            } else if (!passwordET.getText().toString().equals(confirmPasswordET.getText().toString())) {
                Toast.makeText(getContext(), getResources().getString(R.string.passwords_mismatch_error), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }
        else{
            Toast.makeText(getContext(), getResources().getString(R.string.email_not_valid_error), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public boolean isPasswordValid() {
        // The three lookaheads require at least one uppercase letter, one digit and one lowercase
        // letter, and .{8,128} bounds the length: "Passw0rd" passes, while "password1" fails for
        // lacking an uppercase letter.
        String PASSWORD_PATTERN = "(?=.*[A-Z])(?=.*[0-9])(?=.*[a-z]).{8,128}$";

        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(passwordET.getText().toString());


        // matches() must cover the whole text, so the 128-character upper bound holds.
        return matcher.matches();
    }

    @Override
    public void onSuccess(String result, String serviceName) {
        if(serviceName.equalsIgnoreCase(Identifiers.REGISTER_USER)){
            // Success is detected by the substring "Success" anywhere in the raw reply; any other
            // reply is shown to the user as it arrives.
            if(result.contains("Success")) {
                Toast.makeText(getContext(), "Registered successfully",Toast.LENGTH_SHORT).show();
                getFragmentManager().popBackStackImmediate();
            }
            else{
                Toast.makeText(getContext(), result,Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Errors and failures of the registration request leave the form unchanged and show no
     * message.
     */
    @Override
    public void onError(String error, String serviceName) {

    }

    @Override
    public void onFailed(Throwable error, String serviceName) {

    }
}
