/*
 * Gson-bound pair of title and body strings; absent keys leave null.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class GeneralResponse {
    @SerializedName("title")
    public String title;
    @SerializedName("body")
    public String body;
}
