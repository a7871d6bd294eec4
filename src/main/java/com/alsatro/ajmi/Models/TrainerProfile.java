/*
 * Gson-bound trainer profile with name parts, image, background texts, company, language and a
 * Twitter string.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class TrainerProfile {
    @SerializedName("Id")
    public Integer Id;
    @SerializedName("Name")
    public String Name;
    @SerializedName("MiddleName")
    public String MiddleName;
    @SerializedName("ImageName")
    public String ImageName;
    @SerializedName("Experience")
    public String Experience;
    @SerializedName("Specialty")
    public String Specialty;
    @SerializedName("Education")
    public String Education;
    @SerializedName("Bio")
    public String Bio;
    @SerializedName("Company")
    public String Company;
    /**
     * Language is a String here, while Instructor and InstructorDetail bind the same key to
     * Integer, so the classes do not interchange.
     */
    @SerializedName("Language")
    public String Language;
    @SerializedName("Twitter")
    public String Twitter;
}
