/*
 * Holds the values of one analytics event as final strings, filled in by GhostAnalytics.sendEvent
 * from PrefManager, AppConfiguration and the caller's arguments.
 */
package com.test.quotegenerator.ghostanalytics;

/**
 * One analytics event. The field names are the JSON keys of the batch body and also the query
 * parameter names of the single-event GET, so one model serves both requests.
 */
public class EventModel {

    /**
     * Fixed for every event: the constructor takes no value for it, so each instance carries
     * "android".
     */
    final String OsType = "android";
    final String areaId;
    final String FacebookId;
    final String DeviceId;
    final String VersionNumber;
    final String TargetType;
    final String ActionType;
    final String ActionLocation;
    final String TargetId;
    final String TargetParameter;
    final String ExperimentId;
    final String VariationId;
    final String IsNewInstall;
    final String Context;
    final String RecipientType;
    final String IntentionId;

    /**
     * Package-private, so only this package builds events; parameters map in order onto the fields
     * from areaId to IntentionId, and null is accepted for any of them.
     */
    EventModel(String areaId, String facebookId, String deviceId, String versionNumber,
               String targetType, String actionType, String actionLocation, String targetId, String targetParameter,
               String experimentId, String variationId, String isNewInstall,
               String context, String recipientType, String intentionId) {
        this.areaId = areaId;
        this.FacebookId = facebookId;
        this.DeviceId = deviceId;
        this.VersionNumber = versionNumber;
        this.TargetType = targetType;
        this.ActionType = actionType;
        this.ActionLocation = actionLocation;
        this.TargetId = targetId;
        this.TargetParameter = targetParameter;
        this.ExperimentId = experimentId;
        // VariationId and IsNewInstall arrive already as text: sendEvent passes String.valueOf of
        // an int and a boolean, so variation 0 becomes "0" and a fresh install "true".
        this.VariationId = variationId;
        this.IsNewInstall = isNewInstall;
        // Holds the imageTextContext argument of sendEvent.
        this.Context = context;
        this.RecipientType = recipientType;
        this.IntentionId = intentionId;
    }
}
