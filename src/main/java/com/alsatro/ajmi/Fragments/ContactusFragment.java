/*
 * Shows the contact page and sends its message form as either a member or a guest request. When
 * submit is clicked, the form is checked and the user hash saved in default shared preferences
 * decides which case applies. A stored hash sends a MemberContactUs with the hash and only
 * language and message, and no stored hash sends a GuestContactUs that also carries name and
 * email. Both go through CallApi, and onSuccess takes either reply identifier, shows the result
 * and clears the form on success. The menu button swaps in a SideMenuFragment with a
 * direction-aware slide.
 */
package com.alsatro.ajmi.Fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alsatro.ajmi.Models.GuestContactUs;
import com.alsatro.ajmi.Models.MemberContactUs;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.alsatro.ajmi.NetworkAPIs.Identifiers;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.google.gson.Gson;

public class ContactusFragment extends Fragment implements IResponse {

    View view;
    ImageView navLogo;
    TextView sectionTitle;
    ImageView submitButton, menuButton;
    EditText nameText, emailText, messageText;
    Context currentContext;
    AppCompatActivity fm;

    private CallApi callAPI = null;
    private Gson gson = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_contactus, container, false);

        initUI();

        callAPI = new CallApi(getContext(), this);
        gson = new Gson();

        return view;
    }

    private void initUI() {

        navLogo = view.findViewById(R.id.nav_logo_image);

        // With the language resource set to "ar", the Arabic logo replaces the one given by the
        // layout.
        if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
            navLogo.setBackground(getActivity().getDrawable(R.drawable.nav_logo_ar));
        }
        sectionTitle = view.findViewById(R.id.section_title);

        nameText = view.findViewById(R.id.name_et);
        emailText = view.findViewById(R.id.email_et);
        messageText = view.findViewById(R.id.message_et);
        submitButton = view.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkRequiredFields()) {
                    // The default of "" stands for no saved hash, and that sends the guest request
                    // below.
                    String memberHash = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(Identifiers.USERHASH, "");
                    // All three fields must pass checkRequiredFields even on this member path,
                    // though the request built here carries only language and message.
                    if (memberHash.length() > 0) {
                        MemberContactUs contactUs = new MemberContactUs();
                        contactUs.lang = getContext().getResources().getString(R.string.language);
                        contactUs.message = messageText.getText().toString();

                        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                        callAPI.callService(service.memberContactUs("YOUR_API_KEY", memberHash, contactUs),
                                Identifiers.MEMBER_CONTACT_US);

                    } else {
                        GuestContactUs contactUs = new GuestContactUs();
                        contactUs.lang = getContext().getResources().getString(R.string.language);
                        contactUs.email = emailText.getText().toString();
                        contactUs.name = nameText.getText().toString();
                        contactUs.message = messageText.getText().toString();

                        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                        callAPI.callService(service.guestContactUs("YOUR_API_KEY", contactUs),
                                Identifiers.GUEST_CONTACT_US);
                    }
                } else {
                    // One shared toast covers both an invalid email and an empty field, because
                    // checkRequiredFields returns false without saying which check failed.
                    Toast.makeText(getContext(), getResources().getString(R.string.required_fields_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
        menuButton = view.findViewById(R.id.menu_button);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SideMenuFragment fragment = new SideMenuFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The slide direction is mirrored for Arabic, so the menu enters from the left in
                // a right-to-left layout and from the right otherwise.
                if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                    transaction.setCustomAnimations(
                            R.anim.left_in,
                            R.anim.right_out);
                } else {
                    transaction.setCustomAnimations(
                            R.anim.right_in,
                            R.anim.left_out);
                }
                // The menu replaces whatever fills tabhost_container, and with the back-stack
                // entry added below, back brings this page back.
                transaction.replace(R.id.tabhost_container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        setFonts();
    }

    /**
     * Reads both fonts from assets/fonts by names kept in string resources, so each name must
     * match a file there or createFromAsset fails.
     */
    private void setFonts() {

        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/"
                + getResources().getString(R.string.LightFont));
        Typeface boldFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/"
                + getResources().getString(R.string.BoldFont));

        // The second title and the contact detail views are looked up here only for their fonts
        // and are not kept in fields.
        TextView sectionTitle2TV = view.findViewById(R.id.section_title2);
        sectionTitle.setTypeface(typeFace);
        sectionTitle2TV.setTypeface(boldFace);

        TextView addressTV, phoneTV, faxTV, emailTV, sendTitleTV;
        addressTV = view.findViewById(R.id.address_tv);
        phoneTV = view.findViewById(R.id.phone_tv);
        faxTV = view.findViewById(R.id.fax_tv);
        emailTV = view.findViewById(R.id.email_tv);
        sendTitleTV = view.findViewById(R.id.send_title);

        addressTV.setTypeface(typeFace);
        phoneTV.setTypeface(typeFace);
        faxTV.setTypeface(typeFace);
        emailTV.setTypeface(typeFace);

        nameText.setTypeface(typeFace);
        emailText.setTypeface(typeFace);
        messageText.setTypeface(typeFace);

        sendTitleTV.setTypeface(typeFace);

    }

    /**
     * Email validity is checked before emptiness, and both give the same false result to the
     * caller.
     */
    private Boolean checkRequiredFields() {

        if (!LoginFragment.isEmailValid(emailText.getText().toString())) {
            return false;
        }
        if (nameText.getText().toString().isEmpty() || emailText.getText().toString().isEmpty() || messageText.getText().toString().isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSuccess(String data, String url) {
        // Member and guest replies are handled the same way, since only the request body differs
        // between the two.
        if (url.equalsIgnoreCase(Identifiers.MEMBER_CONTACT_US) || url.equalsIgnoreCase(Identifiers.GUEST_CONTACT_US)) {
            // A reply that is exactly "{}" is dropped without any toast, so neither the success
            // message nor the failure message appears.
            if (!data.equals("{}")) {
                if (data.contains("Success")) {
                    Toast.makeText(getContext(), "Message sent", Toast.LENGTH_SHORT).show();
                    // The form is cleared only on success, so after a failed send the user can
                    // send the same text again.
                    emailText.setText("");
                    nameText.setText("");
                    messageText.setText("");
                } else {
                    Toast.makeText(getContext(), "Failed to send message", Toast.LENGTH_SHORT).show();
                }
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
