/*
 * Declares the Retrofit endpoints of the main quote API. Each one is a GET path under BASE_URL
 * whose first segment is the area id. Methods that take a Callback return at once and deliver the
 * parsed result later. Methods that return a value block the calling thread until the response is
 * parsed. Several endpoints are declared twice, once in each form, with the same path.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.model.ExperimentModel;
import com.test.quotegenerator.model.Intention;
import com.test.quotegenerator.model.QuizContent;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.model.recipients.Recipient;

import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Path;

public interface CoreApiService {
    String BASE_URL = "http://api.quotes.example";

    @GET("/{areaId}/intentions")
    void getIntentions(@Path("areaId") String areaId, Callback<List<Intention>> callback);

    @GET("/{areaId}/intentions")
    List<Intention> getIntentions(@Path("areaId") String areaId);

    @GET("/{areaId}/experiment/current")
    void getExperiment(@Path("areaId") String areaId, Callback<ExperimentModel> callback);

    @GET("/{areaId}/recipienttypes")
    void getRecipients(@Path("areaId") String areaId, Callback<List<Recipient>> callback);

    @GET("/{areaId}/quiz/intentions")
    void getQuizList(@Path("areaId") String areaId, Callback<List<Intention>> callback);

    @GET("/{areaId}/quiz/intention/{intentionId}/texts")
    void getQuizQuestions(@Path("areaId") String areaId, @Path("intentionId") String intentionId, Callback<List<QuizContent>> callback);

    @GET("/{areaId}/quiz/intention/{intentionId}/texts")
    List<QuizContent> getQuizQuestions(@Path("areaId") String areaId, @Path("intentionId") String intentionId);

    @GET("/{areaId}/intention/{intention}/texts")
    void getQuotes(@Path("areaId") String areaId, @Path("intention") String intention,
                   Callback<List<Quote>> callback);

    /**
     * Returns the raw Retrofit Response instead of parsed quotes, so the caller reads and converts
     * the body itself.
     */
    @GET("/{areaId}/intention/{intention}/texts")
    Response getQuotes(@Path("areaId") String areaId, @Path("intention") String intention);

    /**
     * The prototypes value fills a single path segment exactly as passed.
     */
    @GET("/{areaId}/text/prototypes/{prototypes}/realizations")
    List<Quote> getQuotesFromPrototypes(@Path("areaId") String areaId, @Path("prototypes") String prototypes);

}
