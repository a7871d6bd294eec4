/*
 * Email and password strings under the lowercase keys email and password.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class UserLogin {
    @SerializedName("email")
    public String email;
    @SerializedName("password")
    public String password;
}
