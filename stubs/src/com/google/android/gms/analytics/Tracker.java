// Stand-in for Google Play services' analytics Tracker, because Play services cannot be had here.
// Settings are kept; sent hits are kept in memory and go nowhere.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String trackingId;

    private final List<Map<String, String>> hits = new ArrayList<>();

    private boolean exceptionReporting;

    private boolean advertisingIdCollection;

    private boolean autoActivityTracking;

    private long sessionTimeoutSeconds;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableExceptionReporting(boolean enable) {
        exceptionReporting = enable;
    }

    public void enableAdvertisingIdCollection(boolean enable) {
        advertisingIdCollection = enable;
    }

    public void enableAutoActivityTracking(boolean enable) {
        autoActivityTracking = enable;
    }

    public void setSessionTimeout(long seconds) {
        sessionTimeoutSeconds = seconds;
    }

    public synchronized void send(Map<String, String> params) {
        hits.add(params == null ? new HashMap<String, String>() : new HashMap<>(params));
    }

    /**
     * Not part of the SDK: lets tests read what was sent.
     */
    public synchronized List<Map<String, String>> getSentHits() {
        return Collections.unmodifiableList(new ArrayList<>(hits));
    }
}
