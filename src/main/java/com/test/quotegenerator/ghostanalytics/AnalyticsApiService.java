/*
 * Describes the analytics endpoint for Retrofit 1. It offers a batch POST of event models that
 * blocks and returns the raw Response, and a single-event GET whose fields go into query
 * parameters, with the result delivered asynchronously through a Callback.
 */
package com.test.quotegenerator.ghostanalytics;

import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface AnalyticsApiService {
    String BASE_URL = "http://analytics.example";

    @POST("/userevent/batch")
    Response sendEvents(@Body List<EventModel> eventModels);

    /**
     * OsType is fixed in the path, and each argument becomes one query parameter; the trailing
     * Callback makes the call asynchronous.
     */
    @GET("/userevent?OsType=android")
    void sendEvent(@Query("areaId") String areaId, @Query("FacebookId") String facebookId, @Query("DeviceId") String deviceId,
                   @Query("VersionNumber") String versionNumber, @Query("TargetType") String targetType, @Query("ActionType") String actionType,
                   @Query("ActionLocation") String actionLocation, @Query("TargetId") String targetId, @Query("TargetParameter") String targetParameter,
                   @Query("ExperimentId") String experimentId, @Query("VariationId") String variationId, @Query("IsNewInstall") String isNewInstall,
                   @Query("Context") String context, @Query("RecipientType") String recipientType, @Query("IntentionId") String intentionId,
                   Callback<Response> callback);
}
