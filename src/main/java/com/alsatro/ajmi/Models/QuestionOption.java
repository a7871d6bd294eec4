/*
 * One selectable option; optionId binds to key ID, so renaming the field leaves the JSON
 * unchanged.
 */
package com.alsatro.ajmi.Models;

import com.google.gson.annotations.SerializedName;

public class QuestionOption {

    @SerializedName("ID")
    public Integer optionId;
    @SerializedName("OptionText")
    public String optionText;
    @SerializedName("SortOrder")
    public Integer sortOrder;
}
