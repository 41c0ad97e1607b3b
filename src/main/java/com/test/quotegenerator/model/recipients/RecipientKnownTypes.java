/*
 * String keys for four recipient types, each in a male and a female variant.
 */
package com.test.quotegenerator.model.recipients;

 public class RecipientKnownTypes {

    public static final String LOVEINTEREST_M = "LoveInterestM";

    public static final String LOVEINTEREST_F = "LoveInterestF";

    public static final String SWEETHEART_M = "SweetheartM";

    public static final String SWEETHEART_F = "SweetheartF";
}
