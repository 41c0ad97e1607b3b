/*
 * Base screen lifecycle that keeps analytics sessions and the app language in step with stored
 * preferences: on resume it activates Facebook app-event logging and, if the default locale's
 * language differs from the one saved in PrefManager, applies the saved language and restarts the
 * screen; on pause it deactivates logging and records a launch time that MainActivity later reads;
 * Flurry sessions run from onStart to onStop.
 */
package com.test.quotegenerator.activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();

        AppEventsLogger.activateApp(this);

        // check current locale
        if (!Locale.getDefault().getLanguage().equals(Utils.getLanguageString(PrefManager.instance().getSelectedLanguage()))) {
            Utils.setLanguage(this, PrefManager.instance().getSelectedLanguage());
            restartActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        AppEventsLogger.deactivateApp(this);

        PrefManager.instance().updateMainActivityLaunchTime();
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession( this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession( this);
    }

    /**
     * The screen's own Intent is reused, so its action and extras carry over to the new instance,
     * which then picks up the newly applied language.
     */
    protected void restartActivity() {
        Intent restartIntent = getIntent();
        finish();
        startActivity(restartIntent);
    }
}
