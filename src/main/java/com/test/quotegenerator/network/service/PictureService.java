package com.test.quotegenerator.network.service;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

/**
 * Retrofit interface for the picture container. Both calls return bare picture names, which the
 * pager prefixes with the image host.
 */
public interface PictureService {

    @GET("/default/{pictureArea}")
    void getDefaultPictures(@Path("pictureArea") String pictureArea, Callback<List<String>> callback);

    /**
     * The path may hold several segments, e.g. "themes/love", so its slashes are not encoded.
     */
    @GET("/path/{path}")
    void getPicturesByPath(@Path(value = "path", encode = false) String path, Callback<List<String>> callback);
}
