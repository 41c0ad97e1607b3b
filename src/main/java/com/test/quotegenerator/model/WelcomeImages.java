/*
 * Gson-mapped list of image URL strings read from the ImageUrls key. The list starts empty, so for
 * an instance built in code the getter returns an empty list rather than null.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WelcomeImages {
    @Expose
    @SerializedName("ImageUrls")
    private List<String> ImageUrls = new ArrayList<>();

    public List<String> getImageUrls() {
        return ImageUrls;
    }
}
