/*
 * Declares three fixed integer constants, numbered 0, 1 and 2.
 */
package com.galderen.whatsapp;

public class BR {
    public static final int _all = 0;
    public static final int quizQuestionViewModel = 1;
    public static final int viewModel = 2;
}
