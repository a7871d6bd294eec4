/*
 * Holds ErrorCode, ErrorDesc and a Student list bound to key TraineeProfileList, null when that
 * key is absent.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TraineeListResponseObject {
    @SerializedName("ErrorCode")
    public Integer ErrorCode;
    @SerializedName("ErrorDesc")
    public String ErrorDesc;
    @SerializedName("TraineeProfileList")
    public ArrayList<Student> TraineeProfileList;
}
