/*
 * Gson-bound contact message with sender email and name plus lang, all under lowercase keys.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class GuestContactUs {
    @SerializedName("email")
    public String email;
    @SerializedName("message")
    public String message;
    @SerializedName("lang")
    public String lang;
    @SerializedName("name")
    public String name;
}
