package com.test.quotegenerator.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.test.quotegenerator.R;

/**
 * Counts launches in its own preferences file and, every LAUNCHES_UNTIL_PROMPT launches, asks the
 * user once to rate the app. "Later" just closes the question; rating or "never" stops it for good.
 */
public class AppRater {

    private static final String PREFS_NAME = "app_rater";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_DONT_SHOW_AGAIN = "dont_show_again";

    private static final int LAUNCHES_UNTIL_PROMPT = 5;

    public static void appLaunched(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_DONT_SHOW_AGAIN, false)) {
            return;
        }

        int launchCount = prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1;
        if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
            // The count starts again, so "later" (or back) asks again after as many launches.
            prefs.edit().putInt(KEY_LAUNCH_COUNT, 0).apply();
            showRateDialog(context, prefs);
        } else {
            prefs.edit().putInt(KEY_LAUNCH_COUNT, launchCount).apply();
        }
    }

    /**
     * Opens the store page of this app. When no store app handles the market link, the web page of
     * the store is opened instead.
     */
    public static void openStorePage(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Neither a store nor a browser is installed: nothing to open.
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences prefs) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_rater_title)
                .setMessage(R.string.app_rater_message)
                .setPositiveButton(R.string.app_rater_rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).apply();
                        openStorePage(context);
                    }
                })
                .setNeutralButton(R.string.app_rater_later, null)
                .setNegativeButton(R.string.app_rater_never, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).apply();
                    }
                })
                .show();
    }
}
