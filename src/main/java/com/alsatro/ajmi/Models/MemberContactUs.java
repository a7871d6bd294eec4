/*
 * Message and lang only; unlike GuestContactUs, no sender name or email.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class MemberContactUs {

    @SerializedName("message")
    public String message;
    @SerializedName("lang")
    public String lang;
}
