/*
 * Lets the user change their password by checking a form of email, current password and new
 * password, then sending one reset request. A click on the change button runs two checks in order:
 * required fields first, then password strength, and only when both pass does it build a
 * ResetPassword body and hand the Retrofit call to CallApi. CallApi reports back through the
 * IResponse callbacks, and onSuccess picks out the reply by the RESET_PASSWORD identifier. The
 * back button and a successful reply both leave by popping the fragment back stack.
 */
package com.alsatro.ajmi.Fragments;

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

import androidx.fragment.app.Fragment;

import com.alsatro.ajmi.Models.ResetPassword;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.alsatro.ajmi.NetworkAPIs.Identifiers;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePasswordFragment extends Fragment implements View.OnClickListener, IResponse {

    View view;
    ImageView backButton;
    EditText emailET, oldPasswordET, newPasswordET;
    TextView titleTV, changePasswordTV;
    FrameLayout changePasswordView;

    private CallApi callAPI = null;
    private Gson gson = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_changepassword, container, false);

        initUI();

        // The CallApi gets this fragment as its IResponse, so replies to calls made in onClick
        // come back to onSuccess, onError or onFailed below.
        callAPI = new CallApi(getContext(), this);
        gson = new Gson();

        return view;
    }

    /**
     * Must run after the layout is inflated into view, since every lookup goes through that field.
     */
    private void initUI() {

        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        emailET = view.findViewById(R.id.email_et);
        oldPasswordET = view.findViewById(R.id.oldpassword_et);
        newPasswordET = view.findViewById(R.id.newpassword_et);
        titleTV = view.findViewById(R.id.titleTV);
        changePasswordTV = view.findViewById(R.id.changePasswordTV);
        changePasswordView = view.findViewById(R.id.changepassword_view);
        changePasswordView.setOnClickListener(this);

        setFonts();

    }

    private void setFonts() {

        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/"
                + getResources().getString(R.string.LightFont));

        emailET.setTypeface(typeFace);
        oldPasswordET.setTypeface(typeFace);
        newPasswordET.setTypeface(typeFace);
        changePasswordTV.setTypeface(typeFace);

    }

    @Override
    public void onClick(View v) {
        // The two views are told apart by identity, because this one listener is set on both the
        // back button and the change-password frame.
        if (v.equals(backButton)) {
            getFragmentManager().popBackStackImmediate();
        } else if (v.equals(changePasswordView)) {
            // The field checks run first, so an invalid email or an empty password shows its own
            // toast and the strength check is never reached.
            if (checkRequiredFields()) {
                if (isPasswordValid()) {
                    ResetPassword resetPassword = new ResetPassword();
                    resetPassword.email = emailET.getText().toString();
                    resetPassword.currentPassword = oldPasswordET.getText().toString();
                    resetPassword.newPassword = newPasswordET.getText().toString();

                    GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                    // The RESET_PASSWORD identifier goes with the call so onSuccess can tell this
                    // reply apart from others sent to the same callback.
                    callAPI.callService(service.resetPassword("YOUR_API_KEY", resetPassword),
                            Identifiers.RESET_PASSWORD);
                } else
                    Toast.makeText(getContext(), "Password is weak. Password must have 8 characters " +
                            "(At least one Upper letter, Lower letter and One number).", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Returns false after showing the first toast that applies, so an invalid email is reported
     * even when both password fields are empty too.
     */
    private Boolean checkRequiredFields() {

        if (!LoginFragment.isEmailValid(emailET.getText().toString())) {
            Toast.makeText(getContext(), getResources().getString(R.string.email_not_valid_error), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (oldPasswordET.getText().toString().isEmpty() || newPasswordET.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), getResources().getString(R.string.required_fields_error), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    // At least one upper case letter, one digit and one lower case letter; 8 to 128 characters
    public boolean isPasswordValid() {
        // The three lookaheads each need one character class somewhere in the text, and matches()
        // makes .{8,128} cover the whole string: "Abcdefg1" has 8 characters with an upper, a
        // lower and a digit, so it passes, while "abcdefg1" fails for lack of an upper letter.
        String PASSWORD_PATTERN = "(?=.*[A-Z])(?=.*[0-9])(?=.*[a-z]).{8,128}$";
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(newPasswordET.getText().toString());
        return matcher.matches();
    }

    @Override
    public void onSuccess(String data, String url) {
        if (url.equalsIgnoreCase(Identifiers.RESET_PASSWORD)) {
            // Success is judged by a substring search of the raw reply, so any body that holds the
            // word "Success" anywhere counts.
            if (data.contains("Success")) {
                Toast.makeText(getContext(), "Password changed successfully", Toast.LENGTH_SHORT).show();
                getFragmentManager().popBackStackImmediate();
            } else {
                Toast.makeText(getContext(), "Failed to change user password!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(String data, String url) {

    }

    @Override
    public void onFailed(Throwable t, String url) {

    }

}
