/*
 * Holds an error code and text, a question list under key Question and one Course under key
 * Course.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TraineeEvaluationQuestionsResponse {
    @SerializedName("ErrorCode")
    public Integer ErrorCode;
    @SerializedName("ErrorDesc")
    public String ErrorDesc;
    @SerializedName("Question")
    public ArrayList<TraineeCourseQuestion> Question;
    @SerializedName("Course")
    public Course course;
}
