/*
 * Gson-bound record of one category's fields, each mapped to the key named in its annotation.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class Category {
    @SerializedName("Id")
    public Integer Id;
    @SerializedName("Name")
    public String Name;
    @SerializedName("ImageName")
    public String ImageName;
    @SerializedName("Description")
    public String Description;
    @SerializedName("CourseCount")
    public Integer CourseCount;
    @SerializedName("SmallImageName")
    public String SmallImageName;
    @SerializedName("Active")
    public Boolean Active;

    /**
     * Returns the boxed Id as is, so it yields null when the key was absent; unboxing that to int
     * throws.
     */
    public Integer getId() {
        return Id;
    }
}
