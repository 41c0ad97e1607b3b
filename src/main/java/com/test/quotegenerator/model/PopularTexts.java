package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Popular texts of one intention, most popular first.
 */
public class PopularTexts {

    /**
     * Starts as an empty list, so a missing Texts key yields an empty list, not null.
     */
    @Expose
    private List<Quote> Texts = new ArrayList<>();

    public List<Quote> getTexts() {
        return Texts;
    }
}
