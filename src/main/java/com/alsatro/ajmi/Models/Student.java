/*
 * Gson-bound trainee entry with names, email, image, Id, an evaluation percentage and an
 * availability flag. EvaluationPercentage is a boxed Float, so it is null when absent.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class Student {
    @SerializedName("EvaluationPercentage")
    public Float EvaluationPercentage;
    @SerializedName("CourseAvailableForEvaluation")
    public Boolean CourseAvailableForEvaluation;
    @SerializedName("ArabicName")
    public String ArabicName;
    @SerializedName("EnglishName")
    public String EnglishName;
    @SerializedName("Email")
    public String Email;
    @SerializedName("ImageName")
    public String ImageName;
    @SerializedName("Id")
    public Integer Id;
}
