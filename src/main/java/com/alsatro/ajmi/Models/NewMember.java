/*
 * Gson-bound trio of email, englishName and password under lowercase keys; RegisterUser nests it.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class NewMember {

    @SerializedName("email")
    public String email;
    @SerializedName("englishName")
    public String englishName;
    @SerializedName("password")
    public String password;
}
