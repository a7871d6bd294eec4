/*
 * Gson-bound instructor record whose fields, keys and types are identical to Instructor, yet the
 * two are unrelated types, so neither can stand in for the other and moving data between them
 * means copying fields.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class InstructorDetail {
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
