/*
 * Declares Retrofit endpoints that fetch fixed JSON files for the current area: weighted
 * intentions, welcome texts and images, notification texts and mood themes. The Callback forms
 * return at once, and the value-returning forms block until the file is parsed.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.model.NotificationsModel;
import com.test.quotegenerator.model.Prototypes;
import com.test.quotegenerator.model.ThemeResponse;
import com.test.quotegenerator.model.WeightedIntentions;
import com.test.quotegenerator.model.WelcomeImages;

import retrofit.Callback;
import retrofit.http.GET;

public interface StaticApiService {
    String BASE_URL = "http://static-apis.example/data/" + AppConfiguration.getAppAreaId().toLowerCase();

    @GET("/weightedintentions.json")
    WeightedIntentions getWeightedIntentions();

    @GET("/welcometexts.json")
    Prototypes getWelcomeTexts();

    @GET("/welcomeimages.json")
    void getWelcomeImages(Callback<WelcomeImages> callback);

    @GET("/notificationtexts.json")
    void getNotifications(Callback<NotificationsModel> callback);

    @GET("/moodthemes.json")
    void getThemes(Callback<ThemeResponse> callback);

    /**
     * Fetches the same file as the Callback variant above, but synchronously.
     */
    @GET("/moodthemes.json")
    ThemeResponse getThemes();
}
