/*
 * Lets the user ask for a password-reset email. The entered address is checked on the device
 * first, then sent together with the app's language to the forgotPassword service, and the reply
 * decides whether the screen closes. onCreateView wires the views and fonts, then creates CallApi
 * and Gson, and a request is sent only from a tap on the send view. A reply that contains
 * "Success" shows a toast and pops back to the previous screen. Any other reply shows a failure
 * toast and leaves the screen open, while errors and failures reach empty handlers.
 */
package com.alsatro.ajmi.Fragments;

import android.graphics.Typeface;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;

import com.alsatro.ajmi.Models.ForgotPassword;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.alsatro.ajmi.NetworkAPIs.Identifiers;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.google.gson.Gson;

public class ForgetPasswordFragment extends Fragment implements View.OnClickListener, IResponse {
    /* This screen allows a user to request a password reset email
     */

    View view;
    ImageView backButton;

    EditText emailET;
    TextView titleTV;
    TextView sendEmailTV;

    FrameLayout sendEmailView;

    private CallApi callAPI = null;
    private Gson gson = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.fragment_forgetpassword, container, false);
        initUI();

        callAPI = new CallApi(getContext(), this);
        gson = new Gson();

        return view;
    }

    private void initUI() {

        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        emailET = view.findViewById(R.id.email_et);
        titleTV = view.findViewById(R.id.titleTV);

        sendEmailTV = view.findViewById(R.id.sendEmailTV);

        sendEmailView = view.findViewById(R.id.email_view);
        // The whole frame takes the tap, not just the label inside it, and onClick matches the
        // click against this view.
        sendEmailView.setOnClickListener(this);

        setFonts();
    }


    // This method sets the various fonts being used in the page
    private void setFonts() {
        String fontAppend = getResources().getString(R.string.LightFont);
        Typeface lightFontFamily = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontAppend);

        titleTV.setTypeface(lightFontFamily);
        emailET.setTypeface(lightFontFamily);
        sendEmailTV.setTypeface(lightFontFamily);
    }


    // This method validates the format of the email to ensure it is a valid email format
    public static boolean isEmailValid(final String email) {
        boolean isValid = false;

        if(email != null && !TextUtils.isEmpty(email)) {
            // matches() tests the whole string against the pattern, not just a part of it.
            isValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }

        return isValid;
    }

    @Override
    public void onClick(View v) {

        if (v.equals(backButton)) {
            // Pop the current fragment from the back stack
            getFragmentManager().popBackStackImmediate();
        } else if (v.equals(sendEmailView)) {
            // Validate the email field
            if(isEmailValid(emailET.getText().toString()))
            {
                // Call the service to send the reset password email to the specified email address
                ForgotPassword userWrapper = new ForgotPassword();
                // The text is read again from the field. It is the same text that passed
                // validation just above.
                userWrapper.email = emailET.getText().toString();
                // The language comes from a string resource, so it follows whichever localized
                // resources the app has loaded.
                userWrapper.lang = getContext().getResources().getString(R.string.language);
                // The FORGOT_PASSWORD tag is the one onSuccess checks before it reads the reply.
                callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).forgotPassword("YOUR_API_KEY", userWrapper), Identifiers.FORGOT_PASSWORD);
            }
            else
            {
                // An invalid address sends no request. It only shows this toast and leaves the
                // field as typed.
                Toast.makeText(getContext(), this.getResources().getString(R.string.email_not_valid_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onSuccess(String responseObj, String requestType) {
        if (requestType.equalsIgnoreCase(Identifiers.FORGOT_PASSWORD)) {
            // This is a substring test, so any reply text that contains "Success" anywhere counts
            // as sent.
            if(responseObj.contains("Success")) {
                Toast.makeText(getContext(), "Email sent", Toast.LENGTH_SHORT).show();
                // Pop the current fragment from the back stack
                getFragmentManager().popBackStackImmediate();
            }
            else
            {
                // The screen stays open, so the user can fix the address and tap send again.
                Toast.makeText(getContext(), "Failed to send email", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Nothing happens here, so this screen shows no toast of its own on an error reply.
     */
    @Override
    public void onError(String responseObj, String requestType) {

    }

    @Override
    public void onFailed(Throwable throwable, String requestType) {

    }
}
