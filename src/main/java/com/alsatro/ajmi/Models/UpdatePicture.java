/*
 * Image name, content type and file content; the int array serializes as a JSON array of numbers.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class UpdatePicture {
    @SerializedName("imageName")
    public String imageName;
    @SerializedName("contentType")
    public String contentType;
    @SerializedName("fileContent")
    public int[] fileContent;
}
