/*
 * Runs app-wide startup once per process and exposes the Google Analytics tracker and Facebook
 * event logger through static getters. onCreate plants a debug logger, loads AppConfiguration and
 * PrefManager, and applies the saved language. It then initialises the Facebook SDK and the
 * analytics libraries, loads notifications and, last, resolves the experiment variation. The order
 * matters: the experiment request reads the app area id from AppConfiguration and install state
 * from PrefManager, so both must be filled first. On a first install the variation arrives through
 * an asynchronous callback, which stores it in preferences and sends the launch events.
 */
package com.test.quotegenerator;

import android.app.Application;
import android.content.res.Resources;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.ghostanalytics.GhostAnalytics;
import com.test.quotegenerator.model.ExperimentModel;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsLocalNotifications;

import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class QuoteGeneratorApplication extends Application {

    /**
     * Both statics stay null until initAnalyticsLibraries has run inside onCreate, so callers
     * reached earlier get null.
     */
    private static Tracker sGoogleAnalyticsTracker;
    private static AppEventsLogger sFacebookAppEventsLogger;

    public static Tracker getGATracker() {
        return sGoogleAnalyticsTracker;
    }

    public static AppEventsLogger getFacebookAppEventsLogger() {
        return sFacebookAppEventsLogger;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Timber.plant(new Timber.DebugTree());

        // This must come before loadExperimentVariations, which calls getAppAreaId and would
        // otherwise pass null.
        AppConfiguration.create(getApplicationContext());

        PrefManager.createInstance(getApplicationContext());
        Utils.setLanguage(this, PrefManager.instance().getSelectedLanguage());

        FacebookSdk.sdkInitialize(getApplicationContext());

        // init external libraries used in the application
        initAnalyticsLibraries();
        loadNotifications();
        loadExperimentVariations();
    }

    private void initAnalyticsLibraries() {
        // Ghost Analytics
        GhostAnalytics.create(getApplicationContext());

        // Facebook Analytics
        sFacebookAppEventsLogger = AppEventsLogger.newLogger(this);

        // Flurry Analytics
        FlurryAgent.setContinueSessionMillis(100000);
        // The continue-session value is in milliseconds, so a return within 100000 ms, 100
        // seconds, counts as the same Flurry session.
        FlurryAgent.init(this, getString(R.string.flurry_analytics_id));

        // Google Analytics
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(this);
        // Google Analytics takes this period in seconds, so queued hits are dispatched about every
        // 1000 seconds.
        googleAnalytics.setLocalDispatchPeriod(1000);

        sGoogleAnalyticsTracker = googleAnalytics.newTracker(getString(R.string.google_analytics_id));
        sGoogleAnalyticsTracker.enableExceptionReporting(true);
        sGoogleAnalyticsTracker.enableAdvertisingIdCollection(true);
        sGoogleAnalyticsTracker.enableAutoActivityTracking(true);
        // TimeUnit.HOURS.toSeconds(2) gives 7200, so a session ends after two hours without
        // activity.
        sGoogleAnalyticsTracker.setSessionTimeout(TimeUnit.HOURS.toSeconds(2));
    }

    private void loadExperimentVariations() {
        // Counts as new only while no experiment id is stored. Failure also stores one ("Error"),
        // so later launches take the else branch and never re-request the experiment.
        boolean isNewInstall = PrefManager.instance().isNewInstall() && PrefManager.instance().getExperimentId() == null;

        if (isNewInstall) {
            ApiClient.getInstance().getCoreApiService()
                    .getExperiment(AppConfiguration.getAppAreaId(), new Callback<ExperimentModel>() {
                @Override
                public void success(ExperimentModel experimentModel, Response response) {
                    // Runs later, when the request completes, so the stored experiment and
                    // variation are absent in code that runs earlier in this launch.
                    initAppFromVariation(experimentModel.getExperimentId(), experimentModel.getVariationId());
                }

                @Override
                public void failure(RetrofitError error) {
                    // Records the literal id "Error" with variation 0, so the failed case is told
                    // apart from a real variation in preferences and analytics.
                    initAppFromVariation("Error", 0);
                }
            });
        } else {
            AnalyticsHelper.sendAppEvent("AppLaunch");
        }
    }

    /**
     * Stores the ids before sending the events, so whatever the events read from preferences
     * already sees them; the launch event is sent here because the else branch in
     * loadExperimentVariations is skipped on a new install.
     */
    private void initAppFromVariation(String experimentId, int variationId) {

        PrefManager.instance().setExperimentId(experimentId);
        PrefManager.instance().setVariationId(variationId);

        AnalyticsHelper.sendOneTimeEvent("FirstLaunch");
        AnalyticsHelper.sendAppEvent("AppLaunch");
        AnalyticsHelper.sendAppEvent("ReadVariation");

        // Reads the device system locale through Resources.getSystem, not the language chosen in
        // preferences and applied in onCreate.
        String language = Resources.getSystem().getConfiguration().locale.getLanguage();
        AnalyticsHelper.sendEvent("Command", "Language", "LoginActivity", language);
    }

    /**
     * Protected, so a subclass can replace how notifications are loaded at startup.
     */
    protected void loadNotifications() {
        UtilsLocalNotifications.loadNotifications();
    }


    /**
     * A tree which discards all log output.
     */
    class ReleaseTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
        }
    }
}
