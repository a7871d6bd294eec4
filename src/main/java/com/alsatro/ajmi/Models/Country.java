/*
 * Holds four Gson-bound country fields; keys are matched exactly as written in each annotation,
 * including case.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class Country {
    @SerializedName("Id")
    public Integer Id;
    @SerializedName("Name")
    public String Name;
    @SerializedName("CountryCode")
    public String CountryCode;
    @SerializedName("NameCountryCode")
    public String NameCountryCode;
}
