/*
 * Gson-mapped wrapper around a single PrototypeIds string; the value is kept whole and is not
 * split into separate ids here.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;

public class Prototypes {

    @Expose
    private String PrototypeIds;

    public String getPrototypeIds() {
        return PrototypeIds;
    }

    public void setPrototypeIds(String prototypeIds) {
        PrototypeIds = prototypeIds;
    }

}
