/*
 * Gson-mapped wrapper for a list of WeightedIntention items. The SerializedName key is spelled
 * differently from the field name, and Gson reads and writes that key, so renaming the field alone
 * does not change the JSON.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WeightedIntentions {

    @Expose
    @SerializedName("weigthedIntentions")
    private List<WeightedIntention> weightedIntentions = new ArrayList<>();

    public List<WeightedIntention> getWeightedIntentions() {
        return weightedIntentions;
    }

}
