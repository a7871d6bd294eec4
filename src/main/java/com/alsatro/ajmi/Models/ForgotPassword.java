/*
 * Two Gson-bound strings, email and lang, under lowercase keys.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class ForgotPassword {
    @SerializedName("email")
    public String email;
    @SerializedName("lang")
    public String lang;
}
