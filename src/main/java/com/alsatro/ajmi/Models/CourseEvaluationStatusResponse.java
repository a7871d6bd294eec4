/*
 * Gson-bound status with an availability flag plus ErrorCode and ErrorDesc, all null when their
 * keys are absent.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class CourseEvaluationStatusResponse {
    @SerializedName("CourseAvailableForEvaluation")
    public Boolean CourseAvailableForEvaluation;
    @SerializedName("ErrorCode")
    public Integer ErrorCode;
    @SerializedName("ErrorDesc")
    public String ErrorDesc;
}
