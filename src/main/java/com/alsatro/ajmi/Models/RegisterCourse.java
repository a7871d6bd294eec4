/*
 * Gson-bound course registration fields: paymentMethod number, qualification text and courseID,
 * under camelCase keys.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class RegisterCourse {
    @SerializedName("paymentMethod")
    public Integer paymentMethod;
    @SerializedName("qualification")
    public String qualification;
    @SerializedName("courseID")
    public Integer courseID;
}
