/*
 * Two Boolean flags and a message; both flags are boxed, so an absent key gives null, not false.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class RegisterCourseResponse {
    @SerializedName("IsError")
    public Boolean IsError;
    @SerializedName("ErrorMessage")
    public String ErrorMessage;
    @SerializedName("IsRegistered")
    public Boolean IsRegistered;
}
