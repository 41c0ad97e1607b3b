// Stand-in for the mlsdev RxImagePicker library, because that library cannot be had here.
// A working replacement: requestImage starts HiddenActivity, which opens the system picker or
// camera and hands the chosen picture's Uri back through a static PublishSubject.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;

public class RxImagePicker {

    private static PublishSubject<Uri> publishSubject;

    private final Context context;

    private RxImagePicker(Context context) {
        this.context = context;
    }

    public static RxImagePicker with(Context context) {
        return new RxImagePicker(context);
    }

    /**
     * The picker opens on subscription. The Observable emits the picked Uri and completes; a
     * cancelled pick completes without a value. A newer request replaces an unanswered one.
     */
    public Observable<Uri> requestImage(final Sources source) {
        return Observable.create(new Observable.OnSubscribe<Uri>() {
            @Override
            public void call(Subscriber<? super Uri> subscriber) {
                PublishSubject<Uri> subject = PublishSubject.create();
                synchronized (RxImagePicker.class) {
                    if (publishSubject != null) {
                        publishSubject.onCompleted();
                    }
                    publishSubject = subject;
                }
                subject.unsafeSubscribe(subscriber);
                startImagePicker(source);
            }
        });
    }

    private void startImagePicker(Sources source) {
        Intent intent = new Intent(context, HiddenActivity.class);
        intent.putExtra(HiddenActivity.EXTRA_SOURCE, source.name());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Called by HiddenActivity with the picked Uri, or null when nothing was picked.
     */
    static void onImagePicked(Uri uri) {
        PublishSubject<Uri> subject;
        synchronized (RxImagePicker.class) {
            subject = publishSubject;
            publishSubject = null;
        }
        if (subject == null) {
            return;
        }
        if (uri != null) {
            subject.onNext(uri);
        }
        subject.onCompleted();
    }
}
