/*
 * Gson-bound course record carrying identity, trainer and coordinator references, timing and
 * pricing fields. Every member is a boxed type or String, so any key missing from the JSON leaves
 * its field null and readers must check before unboxing. Dates and times stay as raw strings;
 * nothing here parses them.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class Course {
    @SerializedName("Id")
    public Integer Id;
    @SerializedName("Name")
    public String Name;
    @SerializedName("Summary")
    public String Summary;
    @SerializedName("CategoryID")
    public Integer CategoryID;
    @SerializedName("ImagePath")
    public String ImagePath;
    @SerializedName("BasicCourseName")
    public String BasicCourseName;
    @SerializedName("Thumbnail")
    public String Thumbnail;
    @SerializedName("Language")
    public Integer Language;
    @SerializedName("IsDiscountApplicable")
    public Boolean IsDiscountApplicable;
    @SerializedName("TCMSTrainerName")
    public String TCMSTrainerName;
    @SerializedName("TCMSTrainerImage")
    public String TCMSTrainerImage;
    @SerializedName("TCMSTrainerID")
    public Integer TCMSTrainerID;
    @SerializedName("RegsCount")
    public Integer RegsCount;
    @SerializedName("CoordinatorID")
    public Integer CoordinatorID;
    @SerializedName("CoordinatorName")
    public String CoordinatorName;
    @SerializedName("CoordinatorImage")
    public String CoordinatorImage;
    @SerializedName("Description")
    public String Description;
    @SerializedName("CourseTime")
    public String CourseTime;
    @SerializedName("TrainerID")
    public String TrainerID;
    /**
     * Numeric prices sit beside preformatted text in CostString and CostUSDString; the class does
     * not keep the two in step, so each holds only what the JSON supplied.
     */
    @SerializedName("Cost")
    public Double Cost;
    @SerializedName("CostUSD")
    public Double CostUSD;
    @SerializedName("CostAfterDiscountQAR")
    public Double CostAfterDiscountQAR;
    @SerializedName("CostAfterDiscountUSD")
    public Double CostAfterDiscountUSD;
    @SerializedName("CostString")
    public String CostString;
    @SerializedName("CostUSDString")
    public String CostUSDString;
    @SerializedName("StartDate")
    public String StartDate;
    @SerializedName("EndDate")
    public String EndDate;
    @SerializedName("StartTime")
    public String StartTime;
    @SerializedName("EndTime")
    public String EndTime;
    /**
     * The discount window is two unparsed strings; nothing in the class checks them against
     * IsDiscountApplicable.
     */
    @SerializedName("DiscountFromDate")
    public String DiscountFromDate;
    @SerializedName("DiscountToDate")
    public String DiscountToDate;
}
