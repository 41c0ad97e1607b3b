package com.test.quotegenerator.ghostanalytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.Tracker;
import com.test.quotegenerator.QuoteGeneratorApplication;
import com.test.quotegenerator.model.PictureSource;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Single entry point for analytics. Every event goes to the app's own server (GhostAnalytics),
 * Flurry, Google Analytics and Facebook app events, with the current image/text context and
 * intention attached.
 */
public class AnalyticsHelper {

    private static final String ONE_TIME_EVENTS_PREFS = "analytics_one_time_events";

    /**
     * Where the current picture/text pair comes from: Normal, Matching, Popular, Quiz, InitialSet.
     */
    private static String imageTextContext;
    private static String selectedIntentionId;

    public static void setImageTextContext(String context) {
        imageTextContext = context;
    }

    public static void setSelectedIntentionId(String intentionId) {
        selectedIntentionId = intentionId;
    }

    public static void sendAppEvent(String event) {
        sendEvent("App", event, null, null);
    }

    /**
     * Sends the event only the first time it is seen on this install.
     */
    public static void sendOneTimeEvent(String event) {
        Context context = GhostAnalytics.getContext();
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(ONE_TIME_EVENTS_PREFS, Context.MODE_PRIVATE);
            if (prefs.getBoolean(event, false)) {
                return;
            }
            prefs.edit().putBoolean(event, true).apply();
        }
        sendAppEvent(event);
    }

    public static void sendUIEvent(String action, String location) {
        sendEvent("UI", action, location, null);
    }

    public static void sendEvent(String targetType, String actionType, String location, String targetId) {
        sendEvent(targetType, actionType, location, targetId, null);
    }

    /**
     * The text id goes as target id. The target parameter is the picture name for a server picture,
     * else the picture source (GALLERY, CAMERA).
     */
    public static void sendShareEvent(String event, Quote quote, String imageUri, PictureSource pictureSource, String location) {
        String picture = pictureSource == null || pictureSource == PictureSource.SERVER
                ? Utils.getImageNameFromUri(imageUri) : pictureSource.name();
        sendEvent("Share", event, location, quote != null ? quote.getTextId() : null, picture);
    }

    public static void sendEvent(String targetType, String actionType, String location, String targetId, String targetParameter) {
        GhostAnalytics.sendEvent(targetType, actionType, location, targetId, targetParameter,
                imageTextContext, selectedIntentionId);

        Map<String, String> parameters = new HashMap<>();
        putIfNotNull(parameters, "TargetType", targetType);
        putIfNotNull(parameters, "ActionLocation", location);
        putIfNotNull(parameters, "TargetId", targetId);
        putIfNotNull(parameters, "TargetParameter", targetParameter);
        putIfNotNull(parameters, "Context", imageTextContext);
        putIfNotNull(parameters, "IntentionId", selectedIntentionId);

        FlurryAgent.logEvent(actionType, parameters);

        // Google Analytics event hit: category, action and label, as HitBuilders.EventBuilder
        // would build it.
        Tracker tracker = QuoteGeneratorApplication.getGATracker();
        if (tracker != null) {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "event");
            putIfNotNull(hit, "&ec", targetType);
            putIfNotNull(hit, "&ea", actionType);
            putIfNotNull(hit, "&el", targetId != null ? targetId : location);
            tracker.send(hit);
        }

        AppEventsLogger logger = QuoteGeneratorApplication.getFacebookAppEventsLogger();
        if (logger != null) {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            logger.logEvent(actionType, bundle);
        }
    }

    private static void putIfNotNull(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
