/*
 * Gson-bound holder of one answer keyed by QuestionID; each boxed field stays null when its JSON
 * key is absent.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class Answer {
    @SerializedName("QuestionID")
    public Integer QuestionID;
    @SerializedName("NumberValue")
    public Integer NumberValue;
    @SerializedName("TextValue")
    public String TextValue;
    @SerializedName("BooleanValue")
    public Boolean BooleanValue;
    @SerializedName("OptionID")
    public Integer OptionID;
}
