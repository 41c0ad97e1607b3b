package com.test.quotegenerator.utils;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;

import com.test.quotegenerator.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Static UI helpers shared by the screens.
 */
public class UtilsUI {

    /**
     * Shows the message in a long snackbar over the activity's content. Does nothing without an
     * activity, e.g. from a fragment that is no longer attached.
     */
    public static void showErrorInSnackBar(Activity activity, String message) {
        if (activity == null) {
            return;
        }
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Current page in the accent colour, other pages white, outlined in the primary colour.
     */
    public static void setPagerIndicatorAppStyle(CirclePageIndicator indicator) {
        Context context = indicator.getContext();
        indicator.setFillColor(ContextCompat.getColor(context, R.color.colorAccent));
        indicator.setPageColor(ContextCompat.getColor(context, R.color.white));
        indicator.setStrokeColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }
}
