/*
 * Gson-bound course detail holding the descriptive texts, trainer reference, prices and schedule
 * of one course. Every field is boxed or a String, so any key absent from the JSON leaves it null.
 * Java field names need not match the keys: the annotation string alone decides the key, so
 * renaming a field is harmless but editing an annotation changes the wire format.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class CourseDetail {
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

    @SerializedName("Description")
    public String Description;

    /**
     * Keys are matched exactly as spelled in each annotation, so CourseBenifits binds only to that
     * exact key.
     */
    @SerializedName("CourseBenifits")
    public String CourseBenifits;
    @SerializedName("GainExperts")
    public String GainExperts;
    @SerializedName("GeneralLines")
    public String GeneralLines;
    @SerializedName("Aims")
    public String Aims;
    @SerializedName("TrainerID")
    public String TrainerID;
    @SerializedName("COst")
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
    /**
     * Schedule and discount dates are kept as raw strings with no parsing or validation.
     */
    @SerializedName("StartDate")
    public String StartDate;
    @SerializedName("EndDate")
    public String EndDate;
    @SerializedName("StartTime")
    public String StartTime;
    @SerializedName("EndTime")
    public String EndTime;
    @SerializedName("DiscountFromDate")
    public String DiscountFromDate;
    @SerializedName("DiscountToDate")
    public String DiscountToDate;
}
