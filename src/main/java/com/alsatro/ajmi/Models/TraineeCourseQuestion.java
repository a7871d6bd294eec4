/*
 * Gson-bound question with its type, ordering, bounds, category, text, a nested Answer and an
 * option list.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TraineeCourseQuestion {

    @SerializedName("SortOrder")
    public Integer SortOrder;
    @SerializedName("IsRequired")
    public Boolean IsRequired;
    @SerializedName("QuestionType")
    public Integer QuestionType;
    /**
     * MinValue and MaxValue are boxed and unchecked here; nothing ensures MinValue does not exceed
     * MaxValue.
     */
    @SerializedName("MinValue")
    public Integer MinValue;
    @SerializedName("MaxValue")
    public Integer MaxValue;
    @SerializedName("QuestionID")
    public Integer QuestionID;
    @SerializedName("QuestionCategoryID")
    public Integer QuestionCategoryID;
    @SerializedName("QuestionCategory")
    public String QuestionCategory;
    @SerializedName("Question")
    public String Question;
    @SerializedName("Answer")
    public Answer Answer;
    /**
     * The list binds to key Options and stays null, not empty, when that key is absent.
     */
    @SerializedName("Options")
    public ArrayList<QuestionOption> questionOptions;
}
