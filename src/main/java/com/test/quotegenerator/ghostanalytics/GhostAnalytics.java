package com.test.quotegenerator.ghostanalytics;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.utils.PrefManager;

import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

import timber.log.Timber;

/**
 * Client of the app's own analytics server. Each event becomes one GET on AnalyticsApiService,
 * completed with the install data: area, Facebook id, device, version, experiment, variation,
 * new-install flag and recipient type. Uses its own HTTP client, without the cache and retries of
 * ApiClient, so events are never answered from a cache.
 */
public class GhostAnalytics {

    private static final int TIMEOUT_MILLIS = 15 * 1000;

    private static GhostAnalytics instance;

    private final Context context;
    private final AnalyticsApiService apiService;

    private GhostAnalytics(Context context) {
        this.context = context;

        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        client.setReadTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);

        apiService = new RestAdapter.Builder()
                .setEndpoint(AnalyticsApiService.BASE_URL)
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setClient(new OkClient(client))
                .build()
                .create(AnalyticsApiService.class);
    }

    /**
     * Called once from QuoteGeneratorApplication.onCreate. Events sent before it are dropped.
     */
    public static void create(Context context) {
        instance = new GhostAnalytics(context.getApplicationContext());
    }

    /**
     * The application context given to create, null before it.
     */
    static Context getContext() {
        return instance != null ? instance.context : null;
    }

    /**
     * Sends one event asynchronously. Null values are left out of the query. A failure is only
     * logged: events are not retried.
     */
    static void sendEvent(String targetType, String actionType, String actionLocation, String targetId,
                          String targetParameter, String imageTextContext, String intentionId) {
        if (instance == null) {
            return;
        }

        PrefManager prefs = PrefManager.instance();
        EventModel event = new EventModel(AppConfiguration.getAppAreaId(), prefs.getFacebookId(),
                AppConfiguration.getDeviceId(), AppConfiguration.getAppVersionNumber(),
                targetType, actionType, actionLocation, targetId, targetParameter,
                prefs.getExperimentId(), String.valueOf(prefs.getVariationId()), String.valueOf(prefs.isNewInstall()),
                imageTextContext, prefs.getRecipientType(), intentionId);

        instance.apiService.sendEvent(event.areaId, event.FacebookId, event.DeviceId, event.VersionNumber,
                event.TargetType, event.ActionType, event.ActionLocation, event.TargetId, event.TargetParameter,
                event.ExperimentId, event.VariationId, event.IsNewInstall,
                event.Context, event.RecipientType, event.IntentionId,
                new Callback<Response>() {
                    @Override
                    public void success(Response result, Response response) {
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Timber.e("Analytics event not sent: " + error.toString());
                    }
                });
    }
}
