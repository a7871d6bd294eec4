/*
 * Just an ErrorCode and ErrorDesc, each null when its key is absent.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class TraineeSubmitQuestionnaireResponse {
    @SerializedName("ErrorCode")
    public Integer ErrorCode;
    @SerializedName("ErrorDesc")
    public String ErrorDesc;
}
