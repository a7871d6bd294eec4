/*
 * Pairs a courseID with a list of Answer objects under key answerSheet.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubmitQuestionnaire {
    @SerializedName("courseID")
    public Integer courseID;
    @SerializedName("answerSheet")
    public ArrayList<Answer> answerSheet;
}
