/*
 * Gson-bound profile of one instructor, with contact, background and text fields. Field for field
 * it matches InstructorDetail in names, keys and types; Language is an Integer here, unlike the
 * String in TrainerProfile.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class Instructor {

    @SerializedName("Id")
    public Integer Id;
    @SerializedName("Name")
    public String Name;
    @SerializedName("ImageName")
    public String ImageName;
    @SerializedName("Mobile")
    public String Mobile;
    @SerializedName("Email")
    public String Email;
    @SerializedName("Company")
    public String Company;
    @SerializedName("Specialty")
    public String Specialty;
    @SerializedName("Language")
    public Integer Language;
    @SerializedName("Bio")
    public String Bio;
    @SerializedName("Education")
    public String Education;
    @SerializedName("Experience")
    public String Experience;
}
