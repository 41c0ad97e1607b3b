package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;

/**
 * Element of WeightedIntentions. Unlike the other models, its JSON key is camelCase.
 */
public class WeightedIntention {

    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
