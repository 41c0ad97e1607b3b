// Stand-in for the Flurry Analytics SDK's FlurryAgent, because that SDK cannot be had here.
// It keeps the session state and the logged events in memory and sends nothing.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {

    private static final List<Map<String, String>> events = new ArrayList<>();

    private static long continueSessionMillis = 10000;

    private static String apiKey;

    private static int openSessions;

    private FlurryAgent() {
    }

    public static synchronized void setContinueSessionMillis(long millis) {
        continueSessionMillis = millis;
    }

    public static synchronized void init(Context context, String key) {
        apiKey = key;
    }

    public static synchronized void onStartSession(Context context) {
        openSessions++;
    }

    public static synchronized void onEndSession(Context context) {
        if (openSessions > 0) {
            openSessions--;
        }
    }

    /**
     * The event name is stored under the key "event" next to a copy of the parameters.
     */
    public static synchronized void logEvent(String eventId, Map<String, String> parameters) {
        Map<String, String> event = new HashMap<>();
        if (parameters != null) {
            event.putAll(parameters);
        }
        event.put("event", eventId);
        events.add(event);
    }

    /**
     * Not part of the SDK: lets tests read what was logged.
     */
    public static synchronized List<Map<String, String>> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
