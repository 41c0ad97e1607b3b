package com.test.quotegenerator.network;

import android.app.Activity;
import android.databinding.ObservableField;
import android.support.annotation.Nullable;

import com.test.quotegenerator.R;
import com.test.quotegenerator.utils.UtilsUI;

import java.lang.ref.WeakReference;

import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

/**
 * A simple callback that will alert user(with SnackBar) in case of an error and will reset the data loading state.
 * The optional data loading observer is set to true when the call starts and to false when it finishes.
 * Results are delivered only while the activity is still alive.
 */
public abstract class Callback<T> implements retrofit.Callback<T> {

    /**
     * Weak, so a pending request does not keep a finished activity from being collected.
     */
    private WeakReference<Activity> activityReference;

    private ObservableField<Boolean> dataLoadingObserver;

    public Callback(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    /**
     * Raises the loading flag right away, so build this callback at the moment the call starts.
     */
    public Callback(Activity activity, ObservableField<Boolean> dataLoadingObserver) {
        this(activity);

        this.dataLoadingObserver =  dataLoadingObserver;

        if (dataLoadingObserver != null) {
            dataLoadingObserver.set(true);
        }
    }

    public abstract void onDataLoaded(@Nullable T result);

    @Override
    public void success(T model, Response response) {
        // If the activity is gone, the result is dropped and the loading flag is left at true.
        Activity activity = activityReference.get();
        if (activity != null) {
            if (dataLoadingObserver != null) {
                dataLoadingObserver.set(false);
            }

            onDataLoaded(model);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        Activity activity = activityReference.get();
        if (activity != null) {
            if (dataLoadingObserver != null) {
                dataLoadingObserver.set(false);
            }

            Timber.e(error.toString());

            UtilsUI.showErrorInSnackBar(activity, activity.getString(R.string.network_error));
            // On failure, subclasses receive null after the error message has been shown, and must
            // handle it.
            onDataLoaded(null);
        }
    }
}
