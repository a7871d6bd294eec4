/*
 * Gson-bound member profile with names, identity, contact, qualification, nationality and skill
 * fields under PascalCase keys. Every field is boxed or a String, so a missing key yields null
 * rather than a default. Several lookups are held twice, as a numeric ID and as text, and the
 * class keeps no link between the two.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class MemberProfile {

    @SerializedName("FirstName")
    public String FirstName;
    @SerializedName("MiddleName")
    public String MiddleName;
    @SerializedName("LastName")
    public String LastName;
    @SerializedName("EnglishName")
    public String EnglishName;
    @SerializedName("ArabicName")
    public String ArabicName;
    @SerializedName("StaffID")
    public String StaffID;
    @SerializedName("DateOfBirth")
    public String DateOfBirth;
    @SerializedName("QatariIDOrPassportNo")
    public String QatariIDOrPassportNo;
    @SerializedName("CurrentJob")
    public String CurrentJob;
    @SerializedName("Specialization")
    public String Specialization;
    @SerializedName("Experience")
    public String Experience;
    @SerializedName("MobilePhone")
    public String MobilePhone;
    /**
     * The country code is a separate string from MobilePhone; nothing here joins or validates
     * them.
     */
    @SerializedName("MobilePhoneCountryCode")
    public String MobilePhoneCountryCode;
    @SerializedName("Email")
    public String Email;
    @SerializedName("AljazeeraEmail")
    public String AljazeeraEmail;
    @SerializedName("Password")
    public String Password;
    @SerializedName("ImageName")
    public String ImageName;
    @SerializedName("Id")
    public Integer Id;
    /**
     * Each ID-and-text pair, such as QualificationID with Qualification and Qualificationen, is
     * filled independently from the JSON.
     */
    @SerializedName("QualificationID")
    public Integer QualificationID;
    @SerializedName("Qualification")
    public String Qualification;
    @SerializedName("NationalityID")
    public Integer NationalityID;
    @SerializedName("NationalityName")
    public String NationalityName;
    @SerializedName("GenderID")
    public Integer GenderID;
    @SerializedName("NationalityengName")
    public String NationalityengName;
    @SerializedName("Qualificationen")
    public String Qualificationen;
    /**
     * IsComplete is a Boolean, so a missing key gives null, which is neither true nor false.
     */
    @SerializedName("IsComplete")
    public Boolean IsComplete;
    @SerializedName("ComputerSkillsID")
    public Integer ComputerSkillsID;
    @SerializedName("ComputerSkills")
    public String ComputerSkills;
    @SerializedName("ComputerSkillsEn")
    public String ComputerSkillsEn;
}
