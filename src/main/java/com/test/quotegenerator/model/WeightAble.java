/*
 * Contract for any type that reports its weight as a boxed Double.
 */
package com.test.quotegenerator.model;

public interface WeightAble {

    public Double getWeight();

}
