/*
 * Signs in a freshly registered member, edits the My Profile form through text fields and
 * pick-list dialogs, and checks the saved "Profile" object in backend.state() as well as the
 * reopened form. The picture test answers edit photo's ACTION_GET_CONTENT request with a PNG file
 * of one colour. It then checks that the stored Base64 bytes match the bytes served from the image
 * base URL. Finally it checks that the side menu (100 px) and My Profile (180 px) both show the
 * colour after reopening.
 */
package com.alsatro.ajmi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsatro.ajmi.Fragments.MyProfileFragment;
import com.alsatro.ajmi.Fragments.SideMenuFragment;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Base64;

/** Viewing and updating the member profile, and updating the profile picture. */
public class MyProfileTest extends AppTestBase {

    /** Registers a fresh member with the stand-in and signs in through the side menu; returns the email. */
    static String signInFreshMember() throws Exception {
        String email = newMember("New Member");
        startMain("en");
        // logIn leaves the side menu open, which openProfile then uses to reach My Profile.
        logIn(home(), email, "Fresh@1234");
        return email;
    }

    static void tapRow(RecyclerView list, int textId, String title) {
        // Only rows that are laid out are searched, and titles must match exactly.
        for (int i = 0; i < layout(list).getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(textId)).getText().toString().equals(title)) {
                ((View) row.findViewById(textId).getParent()).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static View openProfile(String expectedName) {
        tapMenu(awaitFragment(R.id.tabhost_container, SideMenuFragment.class), R.string.MyProfile);
        View profile = awaitFragment(R.id.tabhost_container, MyProfileFragment.class).getView();
        // The form fills in after loading, so the test waits until it shows the expected name.
        waitUntil(() -> text(profile, R.id.fullname_et).equals(expectedName));
        return profile;
    }

    /** Opens a pick-list with its button and taps the row with the given text. */
    static void pick(View profile, int buttonId, String value) {
        click(profile, buttonId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapRow(dialog.findViewById(R.id.regionRV), R.id.itemtext, value);
        // A pick closes the dialog; the wait proves the value was accepted.
        waitUntil(() -> !dialog.isShowing());
    }

    static JsonObject profileOf(String email) {
        for (JsonElement m : state().getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("Email").getAsString().equals(email)) {
                return m.getAsJsonObject().getAsJsonObject("Profile");
            }
        }
        // An unknown email fails with the email as the message.
        throw new AssertionError(email);
    }

    @Test
    public void memberUpdatesProfileWithPickLists() throws Exception {
        String email = signInFreshMember();
        View profile = openProfile("New Member");

        click(profile, R.id.save_view);
        // A fresh member's unedited profile is missing required fields, so save is refused.
        awaitToast(RuntimeEnvironment.getApplication().getString(R.string.required_fields_error));

        type(profile, R.id.fullname_et, "Huda Saleh");
        type(profile, R.id.arabic_name_et, "هدى صالح");
        type(profile, R.id.qid_et, "28963400555");
        type(profile, R.id.birthdate_et, "05/06/1990");
        type(profile, R.id.mobile_number_et, "55512345");
        type(profile, R.id.specialization_et, "Sports");
        type(profile, R.id.occupation_et, "Editor");
        type(profile, R.id.experience_et, "4 years");
        pick(profile, R.id.nationality_overly_button, "Jordan");
        pick(profile, R.id.gender_overly_button, "Male");
        pick(profile, R.id.country_code_overly_button, "Jordan (+962)");
        pick(profile, R.id.computer_skills_overly_button, "VERY GOOD");
        pick(profile, R.id.qualification_overly_button, "Masters");
        // Picking "Jordan (+962)" fills country_code_et with just the dial code.
        assertEquals("+962", text(profile, R.id.country_code_et));
        click(profile, R.id.save_view);
        awaitToast(RuntimeEnvironment.getApplication().getString(R.string.profile_updated));

        JsonObject kept = profileOf(email);
        assertEquals("Huda Saleh", kept.get("EnglishName").getAsString());
        assertEquals("05/06/1990", kept.get("DateOfBirth").getAsString());
        assertEquals("+962", kept.get("MobilePhoneCountryCode").getAsString());
        // The picked list values are stored as ids: Jordan 2, Male 1, VERY GOOD 2, Masters 2.
        assertEquals(2, kept.get("NationalityID").getAsInt());
        assertEquals(1, kept.get("GenderID").getAsInt());
        assertEquals(2, kept.get("ComputerSkillsID").getAsInt());
        assertEquals(2, kept.get("QualificationID").getAsInt());

        View again = openProfile("Huda Saleh");
        assertEquals("Jordan", text(again, R.id.nationality_et));
        assertEquals("Male", text(again, R.id.gender_et));
        assertEquals("VERY GOOD", text(again, R.id.computer_skills_et));
        assertEquals("Masters", text(again, R.id.qualification_et));
        assertEquals("4 years", text(again, R.id.experience_et));
    }

    /** Hands a picture of one colour to edit photo, as the system's picker would. */
    static void pickPicture(View profile, int color) throws Exception {
        // PNG is lossless, so the 8x8 single-colour image keeps its exact pixel value through
        // compress and decode.
        Bitmap picked = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picked.eraseColor(color);
        File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(profile, R.id.edit_photo_button);
        ShadowActivity activity = shadowOf(resumed());
        // Takes the activity-for-result request the click started; there must be one, or this step
        // fails.
        Intent pick = activity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Delivers RESULT_OK with the file's Uri, the way a gallery picker would.
        activity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Waits for Picasso to show a picture of the given size; it batches results for 200 ms of the paused clock. */
    static Bitmap shown(View root, int size) {
        ImageView image = root.findViewById(R.id.user_image);
        waitUntil(() -> {
            // Each poll moves the paused clock 250 ms, more than the 200 ms batch, so a pending
            // result can be delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // The width separates the resized picture from any other bitmap, for example 180 px on
            // My Profile against the 8 px source.
            return image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == size;
        });
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** Leaves My Profile for the side menu, then opens it again: both show the picture of the given colour. */
    static View reopenShowing(View profile, int color) {
        click(profile, R.id.back_button);
        View menu = awaitFragment(R.id.tabhost_container, SideMenuFragment.class).getView();
        // The pixel read is the centre: 100/2 = 50 in the side menu, 180/2 = 90 on My Profile.
        assertEquals(color, shown(menu, 100).getPixel(50, 50));
        // Only the picture changed, so the name is still "New Member".
        View again = openProfile("New Member");
        assertEquals(color, shown(again, 180).getPixel(90, 90));
        return again;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void memberChangesProfilePicture() throws Exception {
        String email = signInFreshMember();
        View profile = openProfile("New Member");
        pickPicture(profile, Color.RED);
        awaitToast(RuntimeEnvironment.getApplication().getString(R.string.profile_updated));
        // The picked image shows at once (a new member has no picture yet).
        shown(profile, 180);

        String imageName = profileOf(email).get("ImageName").getAsString();
        JsonObject picture = state().getAsJsonObject("pictures").getAsJsonObject(imageName);
        // The backend stores the upload as Base64 under the profile's ImageName.
        byte[] kept = Base64.getDecoder().decode(picture.get("Base64").getAsString());
        assertEquals("image/png", picture.get("ContentType").getAsString());
        try (InputStream served = new URL(RetrofitClientInstance.getImageBaseUrl() + imageName).openStream()) {
            // The image URL must serve exactly the bytes that were stored.
            assertArrayEquals(kept, served.readAllBytes());
        }
        // (4, 4) is the centre of the 8x8 picture.
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(kept, 0, kept.length).getPixel(4, 4));

        // Reopened, the side menu and My Profile show the first picture, then the second one after it.
        View again = reopenShowing(profile, Color.RED);
        // The second save is detected by any new toast, counted from the total before the pick.
        int toasts = ShadowToast.shownToastCount();
        pickPicture(again, Color.BLUE);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        // Both screens must now show blue instead of the first red picture.
        reopenShowing(again, Color.BLUE);
    }
}
