/*
 * Three hashcode strings and ErrorDesc, each null when absent; the class does not mark which one
 * applies.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class UserLoginResponse {
    @SerializedName("MemberHashcode")
    public String MemberHashcode;
    @SerializedName("CoordinatorHashcode")
    public String CoordinatorHashcode;
    @SerializedName("TrainerHashcode")
    public String TrainerHashcode;
    @SerializedName("ErrorDesc")
    public String ErrorDesc;
}
