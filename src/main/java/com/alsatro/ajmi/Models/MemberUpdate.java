/*
 * Gson-bound profile edit whose fields mirror part of MemberProfile under camelCase keys; since
 * Gson matches keys case-sensitively, JSON shaped for one does not bind to the other. It omits
 * first, middle and last names, StaffID, both emails, password, image and IsComplete.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class MemberUpdate {

    @SerializedName("englishName")
    public String englishName;
    @SerializedName("arabicName")
    public String arabicName;
    @SerializedName("dateOfBirth")
    public String dateOfBirth;
    @SerializedName("qatariIDOrPassportNo")
    public String qatariIDOrPassportNo;
    @SerializedName("currentJob")
    public String currentJob;
    @SerializedName("specialization")
    public String specialization;
    @SerializedName("experience")
    public String experience;
    @SerializedName("mobilePhone")
    public String mobilePhone;
    @SerializedName("mobilePhoneCountryCode")
    public String mobilePhoneCountryCode;
    /**
     * id is boxed; if left null, Gson with default settings omits the key when serializing.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("qualificationID")
    public Integer qualificationID;
    @SerializedName("qualificationen")
    public String qualificationen;
    @SerializedName("nationalityID")
    public Integer nationalityID;
    @SerializedName("genderID")
    public Integer genderID;
    @SerializedName("nationalityengName")
    public String nationalityengName;
    @SerializedName("computerSkillsID")
    public Integer computerSkillsID;
    @SerializedName("computerSkillsEn")
    public String computerSkillsEn;
}
