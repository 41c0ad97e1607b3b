/*
 * Builds one shared OkHttp client with 15-second timeouts, automatic retries, rewritten cache
 * headers and a 10 MB disk cache, then creates four Retrofit service proxies on it, one per base
 * URL. All four services share that client, its cache and one header interceptor. getInstance
 * creates the singleton on first use. clearData empties the cache and drops the instance, so the
 * next getInstance call builds a new client and new services.
 */
package com.test.quotegenerator.network;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.network.service.CoreApiService;
import com.test.quotegenerator.network.service.PictureService;
import com.test.quotegenerator.network.service.PopularWebService;
import com.test.quotegenerator.network.service.StaticApiService;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

import timber.log.Timber;

public class ApiClient {

    private final CoreApiService coreApiService;

    private final PictureService pictureService;

    private final StaticApiService staticApiService;

    private final PopularWebService popularWebService;

    private static ApiClient instance = null;

    private final OkHttpClient client;

    private static int CONNECT_TIMEOUT_MILLIS = 15 * 1000;

    private static int READ_TIMEOUT_MILLIS = 15 * 1000;

    private static int RETRY_COUNT = 3;

    private ApiClient() {
        Locale locale = Locale.getDefault();
        // The language code is repeated in upper case rather than taken from the country, so a
        // default locale with language "fr" gives "fr-FR".
        final String acceptLanguage = locale.getLanguage() + "-" + locale.getLanguage().toUpperCase();

        // Applied through every adapter built below, so all four services send JSON content-type
        // and accept headers plus the same Accept-Language.
        RequestInterceptor requestInterceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                request.addHeader("Content-Type", "application/json");
                request.addHeader("Accept", "application/json");
                request.addHeader("Accept-Language", acceptLanguage);
            }
        };

        client = new OkHttpClient();
        client.setConnectTimeout(CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        client.setReadTimeout(READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);

        client.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);

                // After the first call, an unsuccessful response is retried up to RETRY_COUNT more
                // times, so at most four calls are made. The last response is returned even if it
                // still failed. An IOException thrown by proceed leaves the loop with no retry.
                int tryCount = 0;
                while (!response.isSuccessful() && tryCount < RETRY_COUNT) {
                    tryCount++;
                    response = chain.proceed(request);
                }

                return response;
            }
        });

        // Runs on responses that come from the network and replaces their Cache-Control header, so
        // the cache keeps them with a max-age of 604800 seconds (seven days).
        client.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                // Re-write response CC header to force use of cache
                return originalResponse.newBuilder()
                        .header("Cache-Control", String.format("max-age=%d, only-if-cached, max-stale=%d", 604800, 0))
                        .build();
            }
        });

        // Cache size is 10 * 1024 * 1024 = 10,485,760 bytes, stored in the directory given by
        // AppConfiguration.
        client.setCache(new Cache(AppConfiguration.getHttpCacheDirectory(), 10 * 1024 * 1024)); // 10 MB

        RestAdapter restAdapter = createRestAdapterForEndPoint(client, requestInterceptor, CoreApiService.BASE_URL);
        coreApiService = restAdapter.create(CoreApiService.class);

        restAdapter = createRestAdapterForEndPoint(client, requestInterceptor, "http://static.quotes.example/container/files");
        pictureService = restAdapter.create(PictureService.class);

        restAdapter = createRestAdapterForEndPoint(client, requestInterceptor, StaticApiService.BASE_URL);
        staticApiService = restAdapter.create(StaticApiService.class);

        restAdapter = createRestAdapterForEndPoint(client, requestInterceptor, PopularWebService.BASE_URL);
        popularWebService = restAdapter.create(PopularWebService.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    /**
     * Clears the HTTP cache and sets the instance to NULL so it is created again on the next use
     */
    public static void clearData() {
        // With no instance there is no cache to clear. An IOException from eviction is only
        // logged, and the instance is still set to null afterwards.
        if (instance != null) {
            try {
                instance.client.getCache().evictAll();
            } catch (IOException e) {
                Timber.e(e.toString());
            }
        }

        instance = null;
    }

    /**
     * Each adapter wraps the same OkHttpClient in its own OkClient, so retries, header rewriting
     * and the disk cache are shared across all endpoints.
     */
    private RestAdapter createRestAdapterForEndPoint(OkHttpClient client, RequestInterceptor interceptor, String endPoint) {
        return new RestAdapter.Builder()
                .setEndpoint(endPoint)
                .setRequestInterceptor(interceptor)
                .setLogLevel(RestAdapter.LogLevel.BASIC) // use FULL to log the GSON parser
                .setClient(new OkClient(client))
                .build();
    }

    public CoreApiService getCoreApiService() {
        return coreApiService;
    }

    public PictureService getPictureService() {
        return pictureService;
    }

    public StaticApiService getStaticApiService() {
        return staticApiService;
    }

    public PopularWebService getPopularWebService() {
        return popularWebService;
    }

}
