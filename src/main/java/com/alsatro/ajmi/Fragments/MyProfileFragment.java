/*
 * Shows the signed-in member's profile and lets them edit it and upload a new photo. onCreateView
 * builds the screen and, if the LOGGEDIN preference is set, requests the profile. onSuccess routes
 * each reply by its identifier: the profile reply triggers the countries request, and the
 * countries reply fills the picker lists and then the form. Each picker button stores a
 * dialogueType before opening the shared dropdown, and the dropdown's OK callback reads it again
 * to decide which field and numeric id to change. Saving copies the fields and those ids into a
 * MemberUpdate, and picking a photo previews it and uploads its bytes.
 */
package com.alsatro.ajmi.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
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

import com.alsatro.ajmi.Helpers.BitmapUtils;
import com.alsatro.ajmi.Helpers.CircleTransform;
import com.alsatro.ajmi.Helpers.DropDownDialogue;
import com.alsatro.ajmi.Models.Country;
import com.alsatro.ajmi.Models.MemberProfile;
import com.alsatro.ajmi.Models.MemberUpdate;
import com.alsatro.ajmi.Models.ProfileResponse;
import com.alsatro.ajmi.Models.UpdatePicture;
import com.alsatro.ajmi.Models.UpdateUser;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.alsatro.ajmi.NetworkAPIs.Identifiers;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class MyProfileFragment extends Fragment implements View.OnClickListener, IResponse {

    /**
     * Root of the inflated layout; initUI finds every child view through it, so it must be
     * assigned before initUI runs.
     */
    View view;
    ImageView backButton, genderButton, qualificationButton, computerskillsButton, countryCodeButton, nationalityButton, editPhotoButton;
    TextView sectionTitle, fullname_tv, arabicname_tv, nationality_tv, gender_tv, qid_passport_tv, birthdate_tv, countrycode_tv, mobilenumber_tv, computerskills_tv, qualification_tv, occupation_tv, experience_tv;
    ImageView userImage;
    TextView userFullName;
    EditText fullname_et, arabicname_et, nationality_et, gender_et, qid_passport_et, birthdate_et, countrycode_et, mobilenumber_et, computerskills_et, qualification_et, specialization_et, occupation_et, experience_et;
    FrameLayout submitButton;
    /**
     * Filled from the countries reply, along with the two parallel lists below: names for the
     * nationality picker and NameCountryCode labels for the phone-code picker, added in the same
     * loop.
     */
    ArrayList<Country> countriesList = new ArrayList<>();
    List<String> countriesListString = new ArrayList<>();
    List<String> phoneCodeList = new ArrayList<>();
    /**
     * The dropdown's OK callback maps these labels back to ids with case-insensitive comparisons,
     * so any change to the text here needs a matching change there.
     */
    List<String> genderList = Arrays.asList("Male", "Female");
    List<String> qualificationList = Arrays.asList("Bachelors", "Diploma", "Doctorate", "Intermediate", "Masters");
    List<String> computerskillsList = Arrays.asList("WEAK", "GOOD", "VERY GOOD", "EXCELLENT");
    AppCompatActivity fm;
    /**
     * dialogueType holds 1 to 5 and is set by onClick just before the dropdown opens. The four ids
     * are seeded from the profile in populateUI, changed by dropdown picks, and sent as they stand
     * in the update.
     */
    Integer dialogueType, nationalityId, genderId, qualificationId, computerSkillsId;
    private CallApi callAPI = null;
    private Gson gson = null;
    /**
     * Read from preferences when the user is logged in and sent with the profile, update and
     * picture requests; it stays empty otherwise.
     */
    String userhashCode = "";
    Context currentContext;
    /**
     * Set when the GET_MY_PROFILE reply arrives; populateUI and updateUserProfile both read it.
     */
    MemberProfile myProfileObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates before initUI because every lookup there goes through view.
        view = inflater.inflate(R.layout.fragment_myprofile, container, false);
        initUI();
        // Passing this as the IResponse makes every reply come back to onSuccess, tagged with the
        // identifier given to callService.
        callAPI = new CallApi(getContext(), this);
        gson = new Gson();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        Boolean is_loged_in = sharedPreferences.getBoolean("LOGGEDIN", false);
        // When not logged in, no request is made, so the form stays empty and the ids stay null.
        if (is_loged_in) {
            userhashCode = sharedPreferences.getString(Identifiers.USERHASH, "");
            // The language string resource chooses the language of the reply; the reply arrives in
            // onSuccess under GET_MY_PROFILE.
            callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).getMyProfile("YOUR_API_KEY", getContext().getResources().getString(R.string.language), userhashCode), Identifiers.GET_MY_PROFILE);
        }
        return view;
    }

    private void initUI() {
        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        sectionTitle = view.findViewById(R.id.section_title);
        fullname_tv = view.findViewById(R.id.name_title);
        arabicname_tv = view.findViewById(R.id.ar_name_title);
        nationality_tv = view.findViewById(R.id.nationality_title);
        gender_tv = view.findViewById(R.id.gender_title);
        qid_passport_tv = view.findViewById(R.id.qid_title);
        birthdate_tv = view.findViewById(R.id.birthdate_title);
        countrycode_tv = view.findViewById(R.id.country_code_title);
        mobilenumber_tv = view.findViewById(R.id.mobile_number_title);
        computerskills_tv = view.findViewById(R.id.computer_skills_title);
        qualification_tv = view.findViewById(R.id.qualification_title);
        occupation_tv = view.findViewById(R.id.occupation_title);
        experience_tv = view.findViewById(R.id.experience_title);
        userImage = view.findViewById(R.id.user_image);
        editPhotoButton = view.findViewById(R.id.edit_photo_button);
        editPhotoButton.setOnClickListener(this);
        userFullName = view.findViewById(R.id.user_full_name);
        fullname_et = view.findViewById(R.id.fullname_et);
        arabicname_et = view.findViewById(R.id.arabic_name_et);
        nationality_et = view.findViewById(R.id.nationality_et);
        // Nationality, gender, country code, computer skills and qualification are disabled so
        // they can only change through the overlay buttons. That keeps their text matched to the
        // ids sent on save.
        nationality_et.setEnabled(false);
        gender_et = view.findViewById(R.id.gender_et);
        gender_et.setEnabled(false);
        qid_passport_et = view.findViewById(R.id.qid_et);
        birthdate_et = view.findViewById(R.id.birthdate_et);
        countrycode_et = view.findViewById(R.id.country_code_et);
        countrycode_et.setEnabled(false);
        mobilenumber_et = view.findViewById(R.id.mobile_number_et);
        computerskills_et = view.findViewById(R.id.computer_skills_et);
        computerskills_et.setEnabled(false);
        qualification_et = view.findViewById(R.id.qualification_et);
        qualification_et.setEnabled(false);
        specialization_et = view.findViewById(R.id.specialization_et);
        occupation_et = view.findViewById(R.id.occupation_et);
        experience_et = view.findViewById(R.id.experience_et);
        genderButton = view.findViewById(R.id.gender_overly_button);
        genderButton.setOnClickListener(this);
        countryCodeButton = view.findViewById(R.id.country_code_overly_button);
        countryCodeButton.setOnClickListener(this);
        nationalityButton = view.findViewById(R.id.nationality_overly_button);
        nationalityButton.setOnClickListener(this);
        computerskillsButton = view.findViewById(R.id.computer_skills_overly_button);
        computerskillsButton.setOnClickListener(this);
        qualificationButton = view.findViewById(R.id.qualification_overly_button);
        qualificationButton.setOnClickListener(this);
        submitButton = view.findViewById(R.id.save_view);
        submitButton.setOnClickListener(this);
        // Runs last because setFonts uses views that are only looked up above.
        setFonts();
    }

    // Writes the bitmap to a temp file in the cache and loads it into the profile image
    private void loadBitmapByPicasso(Context context, Bitmap bitmap, ImageView imageViwe) {
        try {
            // Picasso loads from a Uri, so the bitmap is first written as a JPEG at quality 100
            // into a temp file in the cache directory.
            final File file = File.createTempFile("temp_file_name", ".jpg", context.getCacheDir());
            final Uri uri = Uri.fromFile(file);
            final OutputStream os = context.getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();
            CircleTransform circleTransform = new CircleTransform();
            // Uses the same 180 by 180 centre-cropped circle styling as populateUI, so the preview
            // matches the server image.
            Picasso.get().load(uri).resize(180, 180).centerCrop().transform(circleTransform).into(userImage);
        } catch (Exception e) {
            Log.e("LoadBitmapByPicasso", e.getMessage());
        }
    }

    /**
     * Called only from the countries reply, after myProfileObject was set by the profile reply, so
     * both the profile and the picker lists are ready.
     */
    private void populateUI() {
        CircleTransform circleTransform = new CircleTransform();
        // The image URL is the shared image base URL followed by the profile's ImageName.
        Picasso.get().load(RetrofitClientInstance.getImageBaseUrl() + myProfileObject.ImageName).resize(180, 180).centerCrop().transform(circleTransform).into(userImage);
        userFullName.setText(myProfileObject.EnglishName);
        fullname_et.setText(myProfileObject.EnglishName);
        arabicname_et.setText(myProfileObject.ArabicName);
        nationality_et.setText(myProfileObject.NationalityengName);
        // GenderID 1 shows Male and any other value shows Female, matching the dropdown mapping of
        // Male to 1 and Female to 2.
        String gender = (myProfileObject.GenderID==1)?"Male":"Female";
        gender_et.setText(gender);
        qid_passport_et.setText(myProfileObject.QatariIDOrPassportNo);
        // Keeps only the first ten characters of DateOfBirth, so the value must be at least ten
        // characters long or substring throws.
        birthdate_et.setText(myProfileObject.DateOfBirth.substring(0, 10));
        countrycode_et.setText(myProfileObject.MobilePhoneCountryCode);
        mobilenumber_et.setText(myProfileObject.MobilePhone);
        computerskills_et.setText(myProfileObject.ComputerSkills);
        qualification_et.setText(myProfileObject.Qualificationen);
        specialization_et.setText(myProfileObject.Specialization);
        occupation_et.setText(myProfileObject.CurrentJob);
        experience_et.setText(myProfileObject.Experience);
        // Copying the ids means a save without opening any dropdown sends the profile's existing
        // ids back unchanged.
        genderId = myProfileObject.GenderID;
        nationalityId = myProfileObject.NationalityID;
        computerSkillsId = myProfileObject.ComputerSkillsID;
        qualificationId = myProfileObject.QualificationID;
    }

    private void setFonts() {
        // Font file names come from string resources and are resolved under the assets fonts
        // folder, so each locale can ship its own fonts. Light is used for labels and bold for
        // values and the name header.
        Typeface LightFonts = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getResources().getString(R.string.LightFont));
        Typeface BoldFonts = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getResources().getString(R.string.BoldFont));
        sectionTitle.setTypeface(LightFonts);
        userFullName.setTypeface(BoldFonts);
        fullname_tv.setTypeface(LightFonts);
        arabicname_tv.setTypeface(LightFonts);
        nationality_tv.setTypeface(LightFonts);
        gender_tv.setTypeface(LightFonts);
        qid_passport_tv.setTypeface(LightFonts);
        birthdate_tv.setTypeface(LightFonts);
        countrycode_tv.setTypeface(LightFonts);
        mobilenumber_tv.setTypeface(LightFonts);
        computerskills_tv.setTypeface(LightFonts);
        qualification_tv.setTypeface(LightFonts);
        occupation_tv.setTypeface(LightFonts);
        experience_tv.setTypeface(LightFonts);
        fullname_et.setTypeface(BoldFonts);
        arabicname_et.setTypeface(BoldFonts);
        nationality_et.setTypeface(BoldFonts);
        gender_et.setTypeface(BoldFonts);
        qid_passport_et.setTypeface(BoldFonts);
        birthdate_et.setTypeface(BoldFonts);
        countrycode_et.setTypeface(BoldFonts);
        mobilenumber_et.setTypeface(BoldFonts);
        computerskills_et.setTypeface(BoldFonts);
        qualification_et.setTypeface(BoldFonts);
        occupation_et.setTypeface(BoldFonts);
        experience_et.setTypeface(BoldFonts);
    }

    /**
     * Starts from the country names, which serve type 1; types 2 to 5 swap in their own list. For
     * example, dialogueType 3 shows phoneCodeList.
     */
    private void showItemsDialogue(){
        List<String> itemsList = countriesListString;
        if(dialogueType == 2){
            itemsList = genderList;
        } else if(dialogueType == 3){
            itemsList = phoneCodeList;
        } else if(dialogueType == 4){
            itemsList = computerskillsList;
        } else if(dialogueType == 5){
            itemsList = qualificationList;
        }
        DropDownDialogue dropDownDialog = new DropDownDialogue(getContext(), itemsList, new DropDownDialogue.IOkItemListener() {
            @Override
            public void onOkClick(String selectedValue) {
                // dialogueType is read when OK is pressed, not when the dialog was built; onClick
                // always sets it before opening a dialog.
                if(dialogueType == 1){
                    nationality_et.setText(selectedValue);
                    // Finds the id by a case-insensitive name match. If no country matches,
                    // nationalityId keeps its previous value while the text changes.
                    for(Country country : countriesList){
                        if(country.Name.equalsIgnoreCase(selectedValue)){
                            nationalityId = country.Id;
                            break;
                        }
                    }
                }else if(dialogueType == 2){
                    gender_et.setText(selectedValue);
                    // Male maps to 1 and anything else to 2.
                    genderId = selectedValue.equalsIgnoreCase("Male")? 1 : 2;
                } else if(dialogueType == 3){
                    // The field gets the country's bare CountryCode rather than the combined label
                    // shown in the list.
                    for(Country country : countriesList){
                        if(country.NameCountryCode.equalsIgnoreCase(selectedValue)){
                            countrycode_et.setText(country.CountryCode);
                            break;
                        }
                    }
                } else if(dialogueType == 4){
                    computerskills_et.setText(selectedValue);
                    // The labels map to excellent 1, very good 2, good 3, and anything else, which
                    // is WEAK, to 4. Matching is exact apart from case, so good does not catch
                    // very good.
                    if(selectedValue.equalsIgnoreCase("excellent")){
                        computerSkillsId = 1;
                    } else if(selectedValue.equalsIgnoreCase("very good")){
                        computerSkillsId = 2;
                    } else if(selectedValue.equalsIgnoreCase("good")){
                        computerSkillsId = 3;
                    } else {
                        computerSkillsId = 4;
                    }
                } else if(dialogueType == 5){
                    qualification_et.setText(selectedValue);
                    // The labels map to doctorate 1, masters 2, bachelors 3 and diploma 4.
                    // Anything else, which is Intermediate, gets 8.
                    if(selectedValue.equalsIgnoreCase("doctorate")){
                        qualificationId = 1;
                    } else if(selectedValue.equalsIgnoreCase("masters")){
                        qualificationId = 2;
                    } else if(selectedValue.equalsIgnoreCase("bachelors")){
                        qualificationId = 3;
                    } else if(selectedValue.equalsIgnoreCase("diploma")){
                        qualificationId = 4;
                    } else {
                        qualificationId = 8;
                    }
                }
            }
        });
        dropDownDialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view identity; the five picker buttons differ only in the dialogueType
        // they set.
        if (view.equals(backButton)) {
            getFragmentManager().popBackStackImmediate();
        } else if (view.equals(submitButton)) {
            updateUserProfile();
        } else if (view.equals(nationalityButton)) {
            dialogueType = 1;
            showItemsDialogue();
        } else if (view.equals(genderButton)) {
            dialogueType = 2;
            showItemsDialogue();
        } else if (view.equals(countryCodeButton)) {
            dialogueType = 3;
            showItemsDialogue();
        }  else if (view.equals(computerskillsButton)) {
            dialogueType = 4;
            showItemsDialogue();
        } else if (view.equals(qualificationButton)) {
            dialogueType = 5;
            showItemsDialogue();
        }  else if (view.equals(editPhotoButton)) {
            // Request code 1 is the one onActivityResult checks for the picked image.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1 with RESULT_OK and a non-null Intent; a cancelled pick does
        // nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // try-with-resources closes the picked image's stream even if decoding or the upload
            // call throws.
            try (InputStream in = getContext().getContentResolver().openInputStream(data.getData())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                loadBitmapByPicasso(getContext(), bitmap, userImage);
                UpdatePicture picture = new UpdatePicture();
                // A random UUID gives each upload a new name; the name and content type declare
                // PNG, and the bytes come from BitmapUtils.
                picture.imageName = "profile_" + UUID.randomUUID() + ".png";
                picture.contentType = "image/png";
                byte[] bytes = BitmapUtils.convertBitmapToByteArray(bitmap);
                picture.fileContent = new int[bytes.length];
                // Masking with 0xFF turns signed bytes into the range 0 to 255. For example, byte
                // -1 becomes 255 and byte 127 stays 127.
                for (int i = 0; i < bytes.length; i++) picture.fileContent[i] = bytes[i] & 0xFF;
                // The reply arrives in onSuccess under UPDATE_USER_PICTURE.
                callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).updateUserPicture("YOUR_API_KEY", userhashCode, picture), Identifiers.UPDATE_USER_PICTURE);
            } catch (Exception e) {
                // By this point the local preview may already show the new image even though no
                // upload was sent.
                Log.e("UpdatePicture", "The picked image could not be read", e);
            }
        }
    }

    private void updateUserProfile() {
        // Sends nothing and shows the required-fields toast unless all thirteen edit fields have
        // text.
        if(checkRequiredFields()){
            MemberUpdate updateMember = new MemberUpdate();
            updateMember.id = myProfileObject.Id;
            updateMember.englishName = fullname_et.getText().toString();
            updateMember.arabicName = arabicname_et.getText().toString();
            // Text fields supply the display names, while the ids come from the fields kept in
            // step by populateUI and the dropdowns.
            updateMember.nationalityengName = nationality_et.getText().toString();
            updateMember.nationalityID = nationalityId;
            updateMember.genderID = genderId;
            updateMember.qatariIDOrPassportNo = qid_passport_et.getText().toString();
            updateMember.dateOfBirth = birthdate_et.getText().toString();
            updateMember.mobilePhoneCountryCode = countrycode_et.getText().toString();
            updateMember.mobilePhone = mobilenumber_et.getText().toString();
            updateMember.computerSkillsID = computerSkillsId;
            updateMember.computerSkillsEn = computerskills_et.getText().toString();
            updateMember.qualificationID = qualificationId;
            updateMember.qualificationen = qualification_et.getText().toString();
            updateMember.specialization = specialization_et.getText().toString();
            updateMember.currentJob = occupation_et.getText().toString();
            updateMember.experience = experience_et.getText().toString();

            UpdateUser user = new UpdateUser();
            // The language value is sent with the update, as on the profile and countries
            // requests.
            user.lang = getContext().getResources().getString(R.string.language);
            user.newProfile = updateMember;

            // The reply is handled in onSuccess under UPDATE_MY_PROFILE.
            callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).updateUserProfile("YOUR_API_KEY", userhashCode, user), Identifiers.UPDATE_MY_PROFILE);
        }else {
            Toast.makeText(getContext(),getResources().getString(R.string.required_fields_error),Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns true only when none of the thirteen edit fields is empty. Whitespace-only text
     * counts as filled.
     */
    private Boolean checkRequiredFields() {
        Boolean checkAllFields = false;
        if( fullname_et.getText().toString().isEmpty()||
        arabicname_et.getText().toString().isEmpty()||
        nationality_et.getText().toString().isEmpty()||
        gender_et.getText().toString().isEmpty()||
        qid_passport_et.getText().toString().isEmpty()||
        birthdate_et.getText().toString().isEmpty()||
        countrycode_et.getText().toString().isEmpty()||
        mobilenumber_et.getText().toString().isEmpty()||
        computerskills_et.getText().toString().isEmpty()||
        qualification_et.getText().toString().isEmpty()||
        specialization_et.getText().toString().isEmpty()||
        occupation_et.getText().toString().isEmpty()||
        experience_et.getText().toString().isEmpty()){
                checkAllFields = false;
        }else {
            checkAllFields = true;
        }
        return checkAllFields;
    }
    @Override
    public void onSuccess(String result, String url) {
        // Identifiers are compared case-insensitively, and each reply type is handled in its own
        // branch.
        if (url.equalsIgnoreCase(Identifiers.GET_MY_PROFILE)) {
            // A reply of exactly {} is treated as no profile, so the countries request is not made
            // and the form is not filled.
            if(!result.equals("{}")) {
                ProfileResponse profileObject = gson.fromJson(result, ProfileResponse.class);
                myProfileObject = profileObject.memberProfile;
                // Countries are requested only after the profile is stored, which is what lets
                // populateUI rely on myProfileObject.
                callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).getAllCountries("YOUR_API_KEY", getContext().getResources().getString(R.string.language)), Identifiers.GET_ALL_COUNTRIES);
            }
        } else if (url.equalsIgnoreCase(Identifiers.GET_ALL_COUNTRIES)) {
            // An empty array leaves the picker lists as they were and skips populateUI.
            if(!result.equals("[]")) {
                // A TypeToken is used because Gson needs the full generic type to build an
                // ArrayList of Country.
                Type listType = TypeToken.getParameterized(ArrayList.class, Country.class).getType();
                countriesList = gson.fromJson(result, listType);
                if(countriesListString != null) {
                    // Clearing both lists before refilling keeps a repeated countries reply from
                    // adding duplicate entries.
                    countriesListString.clear();
                    phoneCodeList.clear();
                }
                for (Country country : countriesList) {
                    countriesListString.add(country.Name);
                    phoneCodeList.add(country.NameCountryCode);
                }
                populateUI();
            }
        }else if(url.equalsIgnoreCase(Identifiers.UPDATE_MY_PROFILE)){
            // Success is judged by the raw reply containing the substring Success; on success the
            // screen closes by popping the back stack.
            if(result.contains("Success")){
                Toast.makeText(getContext(),getResources().getString(R.string.profile_updated),Toast.LENGTH_SHORT).show();
                getFragmentManager().popBackStackImmediate();
            }else {
                Toast.makeText(getContext(),getResources().getString(R.string.profile_update_failed),Toast.LENGTH_SHORT).show();
            }
        }else if(url.equalsIgnoreCase(Identifiers.UPDATE_USER_PICTURE)){
            // A picture reply only shows a toast and leaves the screen open, unlike the profile
            // update.
            if(result.contains("Success")){
                Toast.makeText(getContext(),getResources().getString(R.string.profile_updated),Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getContext(),getResources().getString(R.string.profile_update_failed),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailed(Throwable t, String url) {

    }

    @Override
    public void onError(String result, String url) {

    }
}
