/*
 * Holds a member profile, a trainer profile and ErrorDesc; each stays null when its key is absent.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

    @SerializedName("MemberProfile")
    public MemberProfile memberProfile;
    @SerializedName("TrainerProfile")
    public TrainerProfile trainerProfile;
    @SerializedName("ErrorDesc")
    public String ErrorDesc;
}
