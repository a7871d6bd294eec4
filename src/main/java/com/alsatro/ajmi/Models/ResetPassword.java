/*
 * Email with current and new password strings under camelCase keys; nothing here checks either.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class ResetPassword {

    @SerializedName("email")
    public String email;
    @SerializedName("currentPassword")
    public String currentPassword;
    @SerializedName("newPassword")
    public String newPassword;
}
