/*
 * Pairs a NewMember under key newProfile with a lang string.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class RegisterUser {
    @SerializedName("newProfile")
    public NewMember newProfile;
    @SerializedName("lang")
    public String lang;
}
