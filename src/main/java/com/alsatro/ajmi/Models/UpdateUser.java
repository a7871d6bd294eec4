/*
 * Pairs a MemberUpdate under key newProfile with a lang string.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class UpdateUser {
    @SerializedName("newProfile")
    public MemberUpdate newProfile;
    @SerializedName("lang")
    public String lang;
}
