/*
 * Builds the side menu: a list of text items chosen by whether the stored LOGGEDIN flag is set, a
 * close button, English and Arabic switches, and the user's picture. onCreateView inflates the
 * layout and lets initUI wire the widgets. It then either re-authenticates with the saved
 * credentials, when Helpers reports the session as expired, or requests the profile for the saved
 * member or trainer hash. CallApi delivers replies to onSuccess, which loads the picture,
 * remembers the trainer id for the profile item, or stores new hashes after a login and then
 * chains the profile request. Menu taps, sign-out and a failed re-login all share menuItemsList
 * with SideMenuAdapter, so the list and the adapter must be updated together.
 */
package com.alsatro.ajmi.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Adapters.SideMenuAdapter;
import com.alsatro.ajmi.Helpers.CircleTransform;
import com.alsatro.ajmi.Helpers.CustomItemClickListener;
import com.alsatro.ajmi.Helpers.DateUtils;
import com.alsatro.ajmi.Helpers.Helpers;
import com.alsatro.ajmi.Models.MemberProfile;
import com.alsatro.ajmi.Models.ProfileResponse;
import com.alsatro.ajmi.Models.TrainerProfile;
import com.alsatro.ajmi.Models.UserLogin;
import com.alsatro.ajmi.Models.UserLoginResponse;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.alsatro.ajmi.NetworkAPIs.Identifiers;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SideMenuFragment extends Fragment implements IResponse {
    private static final String TAG = "InstructorsRecyclerView";
    private RecyclerView menuItemRecyclerView;

    private SideMenuAdapter sideMenuAdapter;
    /**
     * Menu labels in display order. onItemClick looks up the tapped label in this same list, so
     * the list object that backs the adapter must also be the one used for the click lookup.
     */
    private ArrayList<String> menuItemsList;
    private ImageView closeButton, userImageView;
    private ImageView englishButton, arabicButton;
    /**
     * Filled only by onSuccess, from a profile reply that has no member profile, and read by
     * showMyProfile.
     */
    private Integer instructorId;
    View view;

    /**
     * Language code read from CHOOSE_LANGUAGE; used only to pick which language button is
     * highlighted when the menu opens.
     */
    String selectedLanguage;
    String selectedCountry;

    AppCompatActivity fm;
    Context currentContext;

    /**
     * Created in onCreateView after initUI, so no request can be sent before that point; it routes
     * replies back to this fragment's IResponse methods.
     */
    private CallApi callAPI = null;
    private Gson gson = null;
    private TextView sectionTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view must be inflated before initUI, because initUI looks up every widget through
        // this field.
        view = inflater.inflate(R.layout.fragment_sidemenu, container, false);
        initUI();
        callAPI = new CallApi(getContext(), this);
        gson = new Gson();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // An expired session re-authenticates with the stored USERNAME and USERPASSWORD, sending
        // empty strings when they are missing. The LOGIN_USER reply in onSuccess then saves fresh
        // hashes and fetches the profile.
        if (Helpers.checkIfSessionExpired(getContext())) {
            UserLogin userLogin = new UserLogin();
            userLogin.email = sharedPreferences.getString("USERNAME", "");
            userLogin.password = sharedPreferences.getString("USERPASSWORD", "");
            callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).authenticateUser("YOUR_API_KEY", userLogin), Identifiers.LOGIN_USER);
        } else {
            boolean userLoggedIn = sharedPreferences.getBoolean("LOGGEDIN", false);
            // A logged-in user with an empty member hash is treated as a trainer, and the trainer
            // hash is sent instead. When LOGGEDIN is false no request is made and the picture
            // stays as the layout defines it.
            if (userLoggedIn) {
                String savedMemberHash = sharedPreferences.getString(Identifiers.USERHASH, "");
                if (savedMemberHash.isEmpty()) {
                    String savedTrainerHash = sharedPreferences.getString(Identifiers.TRAINERHASH, "");
                    callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).getTrainerProfile("YOUR_API_KEY", getContext().getResources().getString(R.string.language), savedTrainerHash), Identifiers.GET_TRAINER_PROFILE);
                } else {
                    callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).getMyProfile("YOUR_API_KEY", getContext().getResources().getString(R.string.language), savedMemberHash), Identifiers.GET_MY_PROFILE);
                }
            }
        }
        return view;
    }

    /**
     * Builds the menu, the close button and the language switches from the inflated view. The menu
     * reflects LOGGEDIN as it is at this moment; later it is rebuilt only by sign-out or by a
     * failed re-login.
     */
    private void initUI() {
        menuItemsList = new ArrayList<>();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean userLoggedIn = sharedPreferences.getBoolean("LOGGEDIN", false);
        // Logged in gives four items: My profile, reset password, FAQ, sign out. Otherwise there
        // are three: sign in, register, FAQ.
        if (userLoggedIn) {
            menuItemsList.add(getResources().getString(R.string.MyProfile));
            menuItemsList.add(getResources().getString(R.string.ResetPasswordTitle));
            menuItemsList.add(getResources().getString(R.string.FAQ));
            menuItemsList.add(getResources().getString(R.string.SignOut));
        } else {
            menuItemsList.add(getResources().getString(R.string.SignIn));
            menuItemsList.add(getResources().getString(R.string.Register));
            menuItemsList.add(getResources().getString(R.string.FAQ));
        }

        // Initialize Recycler View
        menuItemRecyclerView = view.findViewById(R.id.menu_item_recycler_view);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        menuItemRecyclerView.setLayoutManager(lm);
        sideMenuAdapter = new SideMenuAdapter(getActivity(), menuItemsList, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.d(TAG, "VIEW TAG:" + v.getTag());
                Log.d(TAG, "Clicked Position:" + position);

                // Dispatch goes by label text, not position, because one position means different
                // things in the two menus: position 0 is My profile when logged in and Sign in
                // when not.
                String selectedMenuItem = menuItemsList.get(position);
                if (selectedMenuItem.equalsIgnoreCase(getResources().getString(R.string.SignIn))) {
                    showLoginFragment();
                } else if (selectedMenuItem.equalsIgnoreCase(getResources().getString(R.string.Register))) {
                    showRegisterFragment();
                } else if (selectedMenuItem.equalsIgnoreCase(getResources().getString(R.string.ResetPasswordTitle))) {
                    showResetPassword();
                } else if (selectedMenuItem.equalsIgnoreCase(getResources().getString(R.string.FAQ))) {
                    showFAQ();
                } else if (selectedMenuItem.equalsIgnoreCase(getResources().getString(R.string.MyProfile))) {
                    showMyProfile();
                } else if (selectedMenuItem.equalsIgnoreCase(getResources().getString(R.string.SignOut))) {
                    // Sign-out wipes every key in the default preferences, including the hashes,
                    // LOGGEDIN and CHOOSE_LANGUAGE. It then resets the same list to the three
                    // signed-out items. commit() writes synchronously, so later reads see the
                    // cleared store.
                    sharedPreferences.edit().clear().commit();
                    menuItemsList.clear();
                    menuItemsList.add(getResources().getString(R.string.SignIn));
                    menuItemsList.add(getResources().getString(R.string.Register));
                    menuItemsList.add(getResources().getString(R.string.FAQ));
                    sideMenuAdapter.updateData(menuItemsList);
                }
            }
        });
        menuItemRecyclerView.setAdapter(sideMenuAdapter);

        closeButton = view.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the top back-stack entry at once; when the stack is empty the call returns
                // false and nothing changes.
                getFragmentManager().popBackStackImmediate();
            }
        });

        englishButton = view.findViewById(R.id.english_button);
        arabicButton = view.findViewById(R.id.arabic_button);

        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // With no stored choice, neither button's background is touched and the layout's own
        // backgrounds show. loginyesbtnbg marks the active language and registerbuttonbg the
        // other. Any stored value other than en counts as Arabic.
        if (mPrefs.contains("CHOOSE_LANGUAGE")) {
            selectedLanguage = mPrefs.getString("CHOOSE_LANGUAGE", "en");

            if (selectedLanguage.equalsIgnoreCase("en")) {
                englishButton.setBackground(getResources().getDrawable(R.drawable.loginyesbtnbg));
                arabicButton.setBackground(getResources().getDrawable(R.drawable.registerbuttonbg));
            } else {
                arabicButton.setBackground(getResources().getDrawable(R.drawable.loginyesbtnbg));
                englishButton.setBackground(getResources().getDrawable(R.drawable.registerbuttonbg));
            }
        }

        englishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                englishButton.setBackground(getResources().getDrawable(R.drawable.loginyesbtnbg));
                arabicButton.setBackground(getResources().getDrawable(R.drawable.registerbuttonbg));

                // commit() writes the choice before triggerRebirth ends the process, so the new
                // value is already on disk when the app starts again.
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("CHOOSE_LANGUAGE", "en").commit();
                triggerRebirth(getActivity());
            }
        });

        arabicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arabicButton.setBackground(getResources().getDrawable(R.drawable.loginyesbtnbg));
                englishButton.setBackground(getResources().getDrawable(R.drawable.registerbuttonbg));

                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("CHOOSE_LANGUAGE", "ar").commit();
                triggerRebirth(getActivity());
            }
        });

        // Target for the circular profile picture that onSuccess loads.
        userImageView = view.findViewById(R.id.user_image);
    }

    /**
     * Each show method replaces the tabhost_container content and adds the step to the back stack,
     * so Back returns to the menu. When R.string.language is ar the slide is mirrored:
     * left_in/right_out instead of right_in/left_out.
     */
    private void showLoginFragment() {
        LoginFragment loginFragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PreviousView", "SIDEMENU");
        loginFragment.setArguments(bundle);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
            transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
        } else {
            transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
        }
        transaction.replace(R.id.tabhost_container, loginFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void showRegisterFragment() {
        RegisterFragment registerFragment = new RegisterFragment();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
            transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
        } else {
            transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
        }
        transaction.replace(R.id.tabhost_container, registerFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void showResetPassword() {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
            transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
        } else {
            transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
        }
        transaction.replace(R.id.tabhost_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void showFAQ() {
        FAQFragment faqFragment = new FAQFragment();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
            transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
        } else {
            transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
        }
        transaction.replace(R.id.tabhost_container, faqFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Chooses the screen by the stored member hash. An empty hash means a trainer, which opens
     * InstructorDetailFragment with the id kept by onSuccess and PREVIOUSTSB 2. Otherwise
     * MyProfileFragment opens with no arguments.
     */
    private void showMyProfile() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String savedMemberHash = sharedPreferences.getString(Identifiers.USERHASH, "");
        if (savedMemberHash.isEmpty()) {
            // Show Trainer Detail Fragment
            Bundle bundle = new Bundle();
            // instructorId is only set by the trainer branch of onSuccess; until that response has
            // arrived (or when it failed) the tap opens nothing.
            if (instructorId == null) return;
            bundle.putInt("InstructorId", instructorId);
            bundle.putString("PREVIOUSTSB", "2");
            InstructorDetailFragment instructorDetailFragment = new InstructorDetailFragment();
            instructorDetailFragment.setArguments(bundle);

            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
            } else {
                transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
            }
            transaction.replace(R.id.tabhost_container, instructorDetailFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            MyProfileFragment myProfileFragment = new MyProfileFragment();
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (getContext().getResources().getString(R.string.language).equalsIgnoreCase("ar")) {
                transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
            } else {
                transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
            }
            transaction.replace(R.id.tabhost_container, myProfileFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSuccess(String response, String method) {
        // A reply of exactly {} is treated as empty and ignored; only GET_MY_PROFILE and
        // LOGIN_USER replies change anything here.
        if (method.equalsIgnoreCase(Identifiers.GET_MY_PROFILE)) {
            if (!response.equals("{}")) {
                ProfileResponse profileResponse = gson.fromJson(response, ProfileResponse.class);
                // A profile reply with no member part is read as a trainer profile, and its Id is
                // kept for showMyProfile. In both branches the image URL is the image base URL
                // plus ImageName, resized to 100x100, center-cropped and made circular.
                if (profileResponse.memberProfile == null) {
                    TrainerProfile trainerProfile = profileResponse.trainerProfile;
                    instructorId = trainerProfile.Id;
                    CircleTransform circleTransform = new CircleTransform();
                    Picasso.get()
                            .load(RetrofitClientInstance.getImageBaseUrl() + trainerProfile.ImageName)
                            .resize(100, 100)
                            .centerCrop()
                            .transform(circleTransform)
                            .into(userImageView);
                } else {
                    MemberProfile memberProfile = profileResponse.memberProfile;
                    CircleTransform circleTransform = new CircleTransform();
                    Picasso.get()
                            .load(RetrofitClientInstance.getImageBaseUrl() + memberProfile.ImageName)
                            .resize(100, 100)
                            .centerCrop()
                            .transform(circleTransform)
                            .into(userImageView);
                }
            }
        } else if (method.equalsIgnoreCase(Identifiers.LOGIN_USER)) {
            if (!response.equals("{}")) {
                // Save the regenerated hashcodes in preferences
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                UserLoginResponse userLoginResponse = gson.fromJson(response, UserLoginResponse.class);
                // A null MemberHashcode marks a failed re-login. All stored preferences are
                // cleared and the menu drops to the three signed-out items so the user can sign in
                // again.
                if (userLoginResponse.MemberHashcode == null) {
                    Toast.makeText(getContext(), "Authentication failed", Toast.LENGTH_SHORT).show();
                    sharedPreferences.edit().clear().commit();
                    menuItemsList.clear();
                    menuItemsList.add(getResources().getString(R.string.SignIn));
                    menuItemsList.add(getResources().getString(R.string.Register));
                    menuItemsList.add(getResources().getString(R.string.FAQ));
                    sideMenuAdapter.updateData(menuItemsList);
                } else {
                    // Each put is committed separately and synchronously, so the hashes, a new
                    // SESSION_DATE and LOGGEDIN are all stored before the read below.
                    sharedPreferences.edit().putString(Identifiers.USERHASH, userLoginResponse.MemberHashcode).commit();
                    sharedPreferences.edit().putString(Identifiers.TRAINERHASH, userLoginResponse.TrainerHashcode).commit();
                    sharedPreferences.edit().putString("SESSION_DATE", DateUtils.getCurrentDateTime()).commit();
                    sharedPreferences.edit().putBoolean("LOGGEDIN", true).commit();
                    // Mirrors the branch in onCreateView: a MemberHashcode that is non-null but
                    // empty sends the trainer profile request instead.
                    String savedMemberHash = sharedPreferences.getString(Identifiers.USERHASH, "");
                    if (savedMemberHash.isEmpty()) {
                        String savedTrainerHash = sharedPreferences.getString(Identifiers.TRAINERHASH, "");
                        callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).getTrainerProfile("YOUR_API_KEY", getContext().getResources().getString(R.string.language), savedTrainerHash), Identifiers.GET_TRAINER_PROFILE);
                    } else {
                        callAPI.callService(RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).getMyProfile("YOUR_API_KEY", getContext().getResources().getString(R.string.language), savedMemberHash), Identifiers.GET_MY_PROFILE);
                    }
                }
            }
        }
    }

    /**
     * Restarts the app from its launcher activity in a fresh task, then ends the current process
     * with exit code 0 so no state from the old process survives. Called after a language switch.
     */
    public static void triggerRebirth(Context context) {
        Intent intent = Intent.makeRestartActivityTask(context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName())
                .getComponent());
        context.startActivity(intent);
        Runtime.getRuntime().exit(0);
    }

    /**
     * Errors and failures are ignored; the menu and the picture keep whatever they showed.
     */
    @Override
    public void onError(String response, String method) {

    }

    @Override
    public void onFailed(Throwable t, String method) {

    }
}
