/*
 * Declares asynchronous Retrofit endpoints for popular texts and images, looked up by intention,
 * image name or prototype id, with results delivered through the Callback.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.model.PopularTexts;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface PopularWebService {
    /**
     * Built once when the interface is first initialized, so the area id must be non-null at that
     * point and later changes to it are not picked up.
     */
    String BASE_URL = "http://api.quotes.example/popular/" + AppConfiguration.getAppAreaId().toLowerCase();

    @GET("/populartexts/intention/{intentionId}")
    void getPopularTexts(@Path("intentionId") String intentionId, Callback<List<PopularTexts>> callback);

    @GET("/popularimages/intention/{intentionId}")
    void getPopularImages(@Path("intentionId") String intentionId, Callback<List<PopularImages>> callback);

    @GET("/matchingtexts/image/{imageName}")
    void getPopularTextsForImage(@Path("imageName") String imageName, Callback<List<PopularTexts>> callback);

    @GET("/matchingimages/prototypeids/{prototypeId}")
    void getPopularImagesForText(@Path("prototypeId") String prototypeId, Callback<List<PopularImages>> callback);
}
