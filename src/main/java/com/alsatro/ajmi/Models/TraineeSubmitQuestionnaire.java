/*
 * Like SubmitQuestionnaire but adds traineeID, keeping the same courseID and answerSheet keys.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TraineeSubmitQuestionnaire {

    @SerializedName("traineeID")
    public Integer traineeID;
    @SerializedName("courseID")
    public Integer courseID;
    @SerializedName("answerSheet")
    public ArrayList<Answer> answerSheet;
}
