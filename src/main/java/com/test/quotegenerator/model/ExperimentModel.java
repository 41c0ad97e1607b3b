/*
 * Gson-mapped holder for an experiment id, a variation id and an area string, each with a plain
 * getter and setter. The field names start with capitals and have no SerializedName, so Gson
 * matches JSON keys spelled exactly the same way.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;

public class ExperimentModel {

    @Expose
    private String ExperimentId;
    /**
     * Boxed Integer, so it stays null when the JSON has no VariationId key.
     */
    @Expose
    private Integer VariationId;
    @Expose
    private String Area;

    public String getExperimentId() {
        return ExperimentId;
    }

    public void setExperimentId(String experimentId) {
        this.ExperimentId = experimentId;
    }

    public Integer getVariationId() {
        return VariationId;
    }

    public void setVariationId(Integer variationId) {
        this.VariationId = variationId;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        this.Area = area;
    }
}
