/*
 * Gives typed access to the views of the fragment_myprofile layout, so callers read them from
 * final fields instead of looking them up again. Either inflate overload inflates the layout and
 * hands its root to bind. bind looks up each required child by ID in a fixed order and stops at
 * the first one that is missing, throwing an exception that names that ID. Only when every lookup
 * succeeds does it call the private constructor, which stores the root and all 56 child
 * references. The fields are set once there and never reassigned, so the binding stays tied to the
 * one view tree it was built from.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

/**
 * Instances exist only through bind, directly or via inflate, so every field refers to a view that
 * was found under the same root. Nothing here holds listeners or data; callers fill and read the
 * views themselves.
 */
public final class FragmentMyprofileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The form entries follow a naming pattern of a RelativeLayout ending in Rl, a TextView ending
   * in Title and an EditText ending in Et. The names are not uniform, though: this group uses
   * arabicNameEt, and the full-name group pairs fullNameRl with fullnameEt.
   */
  @NonNull
  public final RelativeLayout arNameRl;

  @NonNull
  public final TextView arNameTitle;

  @NonNull
  public final EditText arabicNameEt;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText birthdateEt;

  @NonNull
  public final RelativeLayout birthdateRl;

  @NonNull
  public final TextView birthdateTitle;

  @NonNull
  public final EditText computerSkillsEt;

  /**
   * Five groups carry an extra ImageView whose name ends in OverlyButton: computerSkills,
   * countryCode, gender, nationality and qualification. The other groups have no such view.
   */
  @NonNull
  public final ImageView computerSkillsOverlyButton;

  @NonNull
  public final RelativeLayout computerSkillsRl;

  @NonNull
  public final TextView computerSkillsTitle;

  @NonNull
  public final EditText countryCodeEt;

  @NonNull
  public final ImageView countryCodeOverlyButton;

  @NonNull
  public final TextView countryCodeTitle;

  /**
   * This container's name does not follow the countryCode prefix used by the other three views in
   * its group, so a search by prefix misses it.
   */
  @NonNull
  public final RelativeLayout countryPhoneCodeRl;

  @NonNull
  public final ImageView editPhotoButton;

  @NonNull
  public final EditText experienceEt;

  @NonNull
  public final RelativeLayout experienceRl;

  @NonNull
  public final TextView experienceTitle;

  /**
   * One of three FrameLayout fields, with navView and saveView; all are looked up by ID like every
   * other field.
   */
  @NonNull
  public final FrameLayout framelayout1;

  @NonNull
  public final RelativeLayout fullNameRl;

  @NonNull
  public final EditText fullnameEt;

  @NonNull
  public final EditText genderEt;

  @NonNull
  public final ImageView genderOverlyButton;

  @NonNull
  public final RelativeLayout genderRl;

  @NonNull
  public final TextView genderTitle;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final EditText mobileNumberEt;

  @NonNull
  public final RelativeLayout mobileNumberRl;

  @NonNull
  public final TextView mobileNumberTitle;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final EditText nationalityEt;

  @NonNull
  public final ImageView nationalityOverlyButton;

  @NonNull
  public final RelativeLayout nationalityRl;

  @NonNull
  public final TextView nationalityTitle;

  @NonNull
  public final FrameLayout navView;

  @NonNull
  public final EditText occupationEt;

  @NonNull
  public final RelativeLayout occupationRl;

  @NonNull
  public final TextView occupationTitle;

  @NonNull
  public final RelativeLayout picLayout;

  @NonNull
  public final EditText qidEt;

  /**
   * The qid group's container carries an extra word in its name, unlike qidEt and qidTitle.
   */
  @NonNull
  public final RelativeLayout qidPassportRl;

  @NonNull
  public final TextView qidTitle;

  @NonNull
  public final EditText qualificationEt;

  @NonNull
  public final ImageView qualificationOverlyButton;

  @NonNull
  public final RelativeLayout qualificationRl;

  @NonNull
  public final TextView qualificationTitle;

  /**
   * The only field whose resource ID, R.id.saveTV, keeps camel case rather than the snake case
   * used by the other IDs.
   */
  @NonNull
  public final TextView saveTV;

  @NonNull
  public final FrameLayout saveView;

  @NonNull
  public final ImageView searchBg;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final EditText specializationEt;

  @NonNull
  public final RelativeLayout specializationRl;

  @NonNull
  public final TextView specializationTitle;

  @NonNull
  public final TextView userFullName;

  @NonNull
  public final ImageView userImage;

  /**
   * Private, so the only caller is the return statement in bind. Many parameters share a type, for
   * example the eleven EditText views. If two of them are swapped here or at the call site, the
   * code still compiles but the fields point at the wrong views, so the parameter order and the
   * argument order in bind must change together.
   */
  private FragmentMyprofileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout arNameRl, @NonNull TextView arNameTitle,
      @NonNull EditText arabicNameEt, @NonNull ImageView backButton, @NonNull EditText birthdateEt,
      @NonNull RelativeLayout birthdateRl, @NonNull TextView birthdateTitle,
      @NonNull EditText computerSkillsEt, @NonNull ImageView computerSkillsOverlyButton,
      @NonNull RelativeLayout computerSkillsRl, @NonNull TextView computerSkillsTitle,
      @NonNull EditText countryCodeEt, @NonNull ImageView countryCodeOverlyButton,
      @NonNull TextView countryCodeTitle, @NonNull RelativeLayout countryPhoneCodeRl,
      @NonNull ImageView editPhotoButton, @NonNull EditText experienceEt,
      @NonNull RelativeLayout experienceRl, @NonNull TextView experienceTitle,
      @NonNull FrameLayout framelayout1, @NonNull RelativeLayout fullNameRl,
      @NonNull EditText fullnameEt, @NonNull EditText genderEt,
      @NonNull ImageView genderOverlyButton, @NonNull RelativeLayout genderRl,
      @NonNull TextView genderTitle, @NonNull RelativeLayout header, @NonNull EditText mobileNumberEt,
      @NonNull RelativeLayout mobileNumberRl, @NonNull TextView mobileNumberTitle,
      @NonNull TextView nameTitle, @NonNull EditText nationalityEt,
      @NonNull ImageView nationalityOverlyButton, @NonNull RelativeLayout nationalityRl,
      @NonNull TextView nationalityTitle, @NonNull FrameLayout navView,
      @NonNull EditText occupationEt, @NonNull RelativeLayout occupationRl,
      @NonNull TextView occupationTitle, @NonNull RelativeLayout picLayout, @NonNull EditText qidEt,
      @NonNull RelativeLayout qidPassportRl, @NonNull TextView qidTitle,
      @NonNull EditText qualificationEt, @NonNull ImageView qualificationOverlyButton,
      @NonNull RelativeLayout qualificationRl, @NonNull TextView qualificationTitle,
      @NonNull TextView saveTV, @NonNull FrameLayout saveView, @NonNull ImageView searchBg,
      @NonNull TextView sectionTitle, @NonNull EditText specializationEt,
      @NonNull RelativeLayout specializationRl, @NonNull TextView specializationTitle,
      @NonNull TextView userFullName, @NonNull ImageView userImage) {
    // Each assignment copies one parameter into the matching final field. After this the binding
    // is fixed; rebinding a new tree means calling bind or inflate again to get a new object.
    this.rootView = rootView;
    this.arNameRl = arNameRl;
    this.arNameTitle = arNameTitle;
    this.arabicNameEt = arabicNameEt;
    this.backButton = backButton;
    this.birthdateEt = birthdateEt;
    this.birthdateRl = birthdateRl;
    this.birthdateTitle = birthdateTitle;
    this.computerSkillsEt = computerSkillsEt;
    this.computerSkillsOverlyButton = computerSkillsOverlyButton;
    this.computerSkillsRl = computerSkillsRl;
    this.computerSkillsTitle = computerSkillsTitle;
    this.countryCodeEt = countryCodeEt;
    this.countryCodeOverlyButton = countryCodeOverlyButton;
    this.countryCodeTitle = countryCodeTitle;
    this.countryPhoneCodeRl = countryPhoneCodeRl;
    this.editPhotoButton = editPhotoButton;
    this.experienceEt = experienceEt;
    this.experienceRl = experienceRl;
    this.experienceTitle = experienceTitle;
    this.framelayout1 = framelayout1;
    this.fullNameRl = fullNameRl;
    this.fullnameEt = fullnameEt;
    this.genderEt = genderEt;
    this.genderOverlyButton = genderOverlyButton;
    this.genderRl = genderRl;
    this.genderTitle = genderTitle;
    this.header = header;
    this.mobileNumberEt = mobileNumberEt;
    this.mobileNumberRl = mobileNumberRl;
    this.mobileNumberTitle = mobileNumberTitle;
    this.nameTitle = nameTitle;
    this.nationalityEt = nationalityEt;
    this.nationalityOverlyButton = nationalityOverlyButton;
    this.nationalityRl = nationalityRl;
    this.nationalityTitle = nationalityTitle;
    this.navView = navView;
    this.occupationEt = occupationEt;
    this.occupationRl = occupationRl;
    this.occupationTitle = occupationTitle;
    this.picLayout = picLayout;
    this.qidEt = qidEt;
    this.qidPassportRl = qidPassportRl;
    this.qidTitle = qidTitle;
    this.qualificationEt = qualificationEt;
    this.qualificationOverlyButton = qualificationOverlyButton;
    this.qualificationRl = qualificationRl;
    this.qualificationTitle = qualificationTitle;
    this.saveTV = saveTV;
    this.saveView = saveView;
    this.searchBg = searchBg;
    this.sectionTitle = sectionTitle;
    this.specializationEt = specializationEt;
    this.specializationRl = specializationRl;
    this.specializationTitle = specializationTitle;
    this.userFullName = userFullName;
    this.userImage = userImage;
  }

  /**
   * Overrides the ViewBinding contract with the narrower RelativeLayout return type, so callers
   * get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater creates no LayoutParams for the root from the
   * layout's own attributes. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it still supplies LayoutParams for the root even if attachToParent is
   * false. In that case the caller decides when to add the view.
   */
  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater. With true, inflate would return the parent instead of
    // the layout's root, and bind would then search and cast the wrong view. Attaching is
    // therefore done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_myprofile, parent, false);
    // If attachToParent is true but parent is null, the addView call throws NullPointerException
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever path attached the view, the root handed to bind is always the layout's own root.
    return bind(root);
  }

  /**
   * Accepts any view, but it succeeds only if every one of the 56 required IDs is found below
   * rootView and rootView itself is a RelativeLayout. The cast of the root happens last, so a
   * wrong root type surfaces as ClassCastException only after all the lookups have passed.
   */
  @NonNull
  public static FragmentMyprofileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the code after the block turns into a name.
    int id;
    // A labeled block replaces nested ifs. Each null result breaks out past the return statement
    // straight to the throw, so only the first missing ID in this order is ever reported.
    missingId: {
      // Each step first records the ID it is about to look for, and only then runs the lookup. A
      // null result means no view with that ID exists below rootView. If a view with that ID
      // exists but has another type, the assignment to the typed local throws ClassCastException
      // instead of taking this path.
      id = R.id.ar_name_rl;
      RelativeLayout arNameRl = ViewBindings.findChildViewById(rootView, id);
      if (arNameRl == null) {
        break missingId;
      }

      id = R.id.ar_name_title;
      TextView arNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (arNameTitle == null) {
        break missingId;
      }

      id = R.id.arabic_name_et;
      EditText arabicNameEt = ViewBindings.findChildViewById(rootView, id);
      if (arabicNameEt == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Worked case: if the layout lacked birthdate_et, the first four lookups would succeed, id
      // would be set to R.id.birthdate_et here, the check would break, and the exception message
      // would end with the full resource name for birthdate_et.
      id = R.id.birthdate_et;
      EditText birthdateEt = ViewBindings.findChildViewById(rootView, id);
      if (birthdateEt == null) {
        break missingId;
      }

      id = R.id.birthdate_rl;
      RelativeLayout birthdateRl = ViewBindings.findChildViewById(rootView, id);
      if (birthdateRl == null) {
        break missingId;
      }

      id = R.id.birthdate_title;
      TextView birthdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthdateTitle == null) {
        break missingId;
      }

      id = R.id.computer_skills_et;
      EditText computerSkillsEt = ViewBindings.findChildViewById(rootView, id);
      if (computerSkillsEt == null) {
        break missingId;
      }

      id = R.id.computer_skills_overly_button;
      ImageView computerSkillsOverlyButton = ViewBindings.findChildViewById(rootView, id);
      if (computerSkillsOverlyButton == null) {
        break missingId;
      }

      id = R.id.computer_skills_rl;
      RelativeLayout computerSkillsRl = ViewBindings.findChildViewById(rootView, id);
      if (computerSkillsRl == null) {
        break missingId;
      }

      id = R.id.computer_skills_title;
      TextView computerSkillsTitle = ViewBindings.findChildViewById(rootView, id);
      if (computerSkillsTitle == null) {
        break missingId;
      }

      id = R.id.country_code_et;
      EditText countryCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeEt == null) {
        break missingId;
      }

      id = R.id.country_code_overly_button;
      ImageView countryCodeOverlyButton = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeOverlyButton == null) {
        break missingId;
      }

      id = R.id.country_code_title;
      TextView countryCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTitle == null) {
        break missingId;
      }

      id = R.id.country_phone_code_rl;
      RelativeLayout countryPhoneCodeRl = ViewBindings.findChildViewById(rootView, id);
      if (countryPhoneCodeRl == null) {
        break missingId;
      }

      id = R.id.edit_photo_button;
      ImageView editPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoButton == null) {
        break missingId;
      }

      id = R.id.experience_et;
      EditText experienceEt = ViewBindings.findChildViewById(rootView, id);
      if (experienceEt == null) {
        break missingId;
      }

      id = R.id.experience_rl;
      RelativeLayout experienceRl = ViewBindings.findChildViewById(rootView, id);
      if (experienceRl == null) {
        break missingId;
      }

      id = R.id.experience_title;
      TextView experienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (experienceTitle == null) {
        break missingId;
      }

      // Like the others, this container is required. A layout variant that drops it fails here,
      // even if the code using the binding never touches the field.
      id = R.id.framelayout1;
      FrameLayout framelayout1 = ViewBindings.findChildViewById(rootView, id);
      if (framelayout1 == null) {
        break missingId;
      }

      id = R.id.full_name_rl;
      RelativeLayout fullNameRl = ViewBindings.findChildViewById(rootView, id);
      if (fullNameRl == null) {
        break missingId;
      }

      id = R.id.fullname_et;
      EditText fullnameEt = ViewBindings.findChildViewById(rootView, id);
      if (fullnameEt == null) {
        break missingId;
      }

      id = R.id.gender_et;
      EditText genderEt = ViewBindings.findChildViewById(rootView, id);
      if (genderEt == null) {
        break missingId;
      }

      id = R.id.gender_overly_button;
      ImageView genderOverlyButton = ViewBindings.findChildViewById(rootView, id);
      if (genderOverlyButton == null) {
        break missingId;
      }

      id = R.id.gender_rl;
      RelativeLayout genderRl = ViewBindings.findChildViewById(rootView, id);
      if (genderRl == null) {
        break missingId;
      }

      id = R.id.gender_title;
      TextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      // The lookups run roughly in alphabetical order of field name. That order only decides which
      // missing ID gets reported first when several are absent; it has no effect on the result
      // otherwise.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mobile_number_et;
      EditText mobileNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEt == null) {
        break missingId;
      }

      id = R.id.mobile_number_rl;
      RelativeLayout mobileNumberRl = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberRl == null) {
        break missingId;
      }

      id = R.id.mobile_number_title;
      TextView mobileNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTitle == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.nationality_et;
      EditText nationalityEt = ViewBindings.findChildViewById(rootView, id);
      if (nationalityEt == null) {
        break missingId;
      }

      id = R.id.nationality_overly_button;
      ImageView nationalityOverlyButton = ViewBindings.findChildViewById(rootView, id);
      if (nationalityOverlyButton == null) {
        break missingId;
      }

      id = R.id.nationality_rl;
      RelativeLayout nationalityRl = ViewBindings.findChildViewById(rootView, id);
      if (nationalityRl == null) {
        break missingId;
      }

      id = R.id.nationality_title;
      TextView nationalityTitle = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTitle == null) {
        break missingId;
      }

      id = R.id.nav_view;
      FrameLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.occupation_et;
      EditText occupationEt = ViewBindings.findChildViewById(rootView, id);
      if (occupationEt == null) {
        break missingId;
      }

      id = R.id.occupation_rl;
      RelativeLayout occupationRl = ViewBindings.findChildViewById(rootView, id);
      if (occupationRl == null) {
        break missingId;
      }

      id = R.id.occupation_title;
      TextView occupationTitle = ViewBindings.findChildViewById(rootView, id);
      if (occupationTitle == null) {
        break missingId;
      }

      id = R.id.pic_layout;
      RelativeLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.qid_et;
      EditText qidEt = ViewBindings.findChildViewById(rootView, id);
      if (qidEt == null) {
        break missingId;
      }

      id = R.id.qid_passport_rl;
      RelativeLayout qidPassportRl = ViewBindings.findChildViewById(rootView, id);
      if (qidPassportRl == null) {
        break missingId;
      }

      id = R.id.qid_title;
      TextView qidTitle = ViewBindings.findChildViewById(rootView, id);
      if (qidTitle == null) {
        break missingId;
      }

      id = R.id.qualification_et;
      EditText qualificationEt = ViewBindings.findChildViewById(rootView, id);
      if (qualificationEt == null) {
        break missingId;
      }

      id = R.id.qualification_overly_button;
      ImageView qualificationOverlyButton = ViewBindings.findChildViewById(rootView, id);
      if (qualificationOverlyButton == null) {
        break missingId;
      }

      id = R.id.qualification_rl;
      RelativeLayout qualificationRl = ViewBindings.findChildViewById(rootView, id);
      if (qualificationRl == null) {
        break missingId;
      }

      id = R.id.qualification_title;
      TextView qualificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (qualificationTitle == null) {
        break missingId;
      }

      // The field name matches this camel-case ID directly, so a rename in the layout must be
      // reflected in the field, the constructor and this lookup.
      id = R.id.saveTV;
      TextView saveTV = ViewBindings.findChildViewById(rootView, id);
      if (saveTV == null) {
        break missingId;
      }

      id = R.id.save_view;
      FrameLayout saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.search_bg;
      ImageView searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.specialization_et;
      EditText specializationEt = ViewBindings.findChildViewById(rootView, id);
      if (specializationEt == null) {
        break missingId;
      }

      id = R.id.specialization_rl;
      RelativeLayout specializationRl = ViewBindings.findChildViewById(rootView, id);
      if (specializationRl == null) {
        break missingId;
      }

      id = R.id.specialization_title;
      TextView specializationTitle = ViewBindings.findChildViewById(rootView, id);
      if (specializationTitle == null) {
        break missingId;
      }

      id = R.id.user_full_name;
      TextView userFullName = ViewBindings.findChildViewById(rootView, id);
      if (userFullName == null) {
        break missingId;
      }

      // This is the last of the 56 required lookups. Passing it means every local below is
      // non-null, which is what the @NonNull annotations on the constructor rely on.
      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The argument list must follow the constructor's parameter order exactly. The cast of
      // rootView is the final check, made only after every child has been found.
      return new FragmentMyprofileBinding((RelativeLayout) rootView, arNameRl, arNameTitle,
          arabicNameEt, backButton, birthdateEt, birthdateRl, birthdateTitle, computerSkillsEt,
          computerSkillsOverlyButton, computerSkillsRl, computerSkillsTitle, countryCodeEt,
          countryCodeOverlyButton, countryCodeTitle, countryPhoneCodeRl, editPhotoButton,
          experienceEt, experienceRl, experienceTitle, framelayout1, fullNameRl, fullnameEt,
          genderEt, genderOverlyButton, genderRl, genderTitle, header, mobileNumberEt,
          mobileNumberRl, mobileNumberTitle, nameTitle, nationalityEt, nationalityOverlyButton,
          nationalityRl, nationalityTitle, navView, occupationEt, occupationRl, occupationTitle,
          picLayout, qidEt, qidPassportRl, qidTitle, qualificationEt, qualificationOverlyButton,
          qualificationRl, qualificationTitle, saveTV, saveView, searchBg, sectionTitle,
          specializationEt, specializationRl, specializationTitle, userFullName, userImage);
    }
    // Reached only through a break, with id still set to the failing lookup. getResourceName turns
    // the integer into the package, type and entry form, which is more readable in a crash report
    // than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException instead of returning null, so callers never receive a binding
    // with a missing view. Any code that catches it would need to treat the layout as unusable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
