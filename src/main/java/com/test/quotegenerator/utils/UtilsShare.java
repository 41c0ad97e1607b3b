package com.test.quotegenerator.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.support.v4.content.FileProvider;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.facebook.FacebookSdk;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.PictureSource;
import com.test.quotegenerator.model.Quote;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Sends a picture and its text to other apps with ACTION_SEND. The picture is copied off the main
 * thread to <cacheDir>/shared/ and offered through the FileProvider; the intent leaves once the
 * file is ready. With share_as_link a web picture goes as its link in the text instead.
 */
public class UtilsShare {

    private static final String FILE_PROVIDER_AUTHORITY = "com.galderen.whatsapp.fileprovider";
    private static final String SHARED_FOLDER = "shared";

    private static final String MESSENGER_PACKAGE = "com.facebook.orca";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    // Messenger platform protocol, as in the Messenger SDK's MessengerUtils.
    private static final String MESSENGER_EXTRA_PROTOCOL_VERSION = "com.facebook.orca.extra.PROTOCOL_VERSION";
    private static final String MESSENGER_EXTRA_APP_ID = "com.facebook.orca.extra.APPLICATION_ID";
    private static final String MESSENGER_EXTRA_THREAD_TOKEN = "com.facebook.orca.extra.THREAD_TOKEN";
    private static final int MESSENGER_PROTOCOL_VERSION = 20150314;

    /**
     * Longest side of a postcard, in pixels. Bigger pictures are scaled down by powers of two.
     */
    private static final int MAX_POSTCARD_SIZE = 1600;

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startShareIntent(activity, intent, false);
    }

    public static void shareByEmail(Activity activity, String imageUri, Quote quote) {
        AnalyticsHelper.sendShareEvent("ShareEmail", quote, imageUri, PictureSource.SERVER, getLocation(activity));

        Intent intent = new Intent(Intent.ACTION_SEND);
        // Only e-mail apps answer the selector; the one chosen receives this ACTION_SEND with the
        // attachment.
        intent.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        share(activity, intent, imageUri, quote, false, false);
    }

    /**
     * With a picture this is an MMS, sent through the default SMS app where the system names one.
     */
    public static void shareBySMS(Activity activity, String imageUri, Quote quote) {
        AnalyticsHelper.sendShareEvent("ShareSMS", quote, imageUri, PictureSource.SERVER, getLocation(activity));

        Intent intent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Null when there is no default SMS app, which leaves the choice to the chooser.
            intent.setPackage(Telephony.Sms.getDefaultSmsPackage(activity));
        }
        share(activity, intent, imageUri, quote, false, false);
    }

    /**
     * In pick mode the screen was opened by Messenger to reply in a conversation: the picture goes
     * back to Messenger as this activity's result, and the activity finishes.
     */
    public static void sendToFacebookMessenger(Activity activity, String imageUri, Quote quote,
                                               boolean isPickMode, PictureSource pictureSource) {
        AnalyticsHelper.sendShareEvent("ShareMessenger", quote, imageUri, pictureSource, getLocation(activity));

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(MESSENGER_PACKAGE);
        intent.putExtra(MESSENGER_EXTRA_PROTOCOL_VERSION, MESSENGER_PROTOCOL_VERSION);
        intent.putExtra(MESSENGER_EXTRA_APP_ID, FacebookSdk.getApplicationId());
        if (isPickMode) {
            intent.putExtra(MESSENGER_EXTRA_THREAD_TOKEN, activity.getIntent().getStringExtra(MESSENGER_EXTRA_THREAD_TOKEN));
        }
        share(activity, intent, imageUri, quote, false, isPickMode);
    }

    public static void sendToFacebookWall(Activity activity, String imageUri, Quote quote, PictureSource pictureSource) {
        AnalyticsHelper.sendShareEvent("ShareFacebook", quote, imageUri, pictureSource, getLocation(activity));

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(FACEBOOK_PACKAGE);
        share(activity, intent, imageUri, quote, false, false);
    }

    /**
     * Opens the system chooser. As a postcard, the text is drawn onto the picture and only the
     * picture is sent; otherwise the picture and the text go separately.
     */
    public static void shareViaIntent(Activity activity, String imageUri, Quote quote, boolean asPostcard,
                                      PictureSource pictureSource) {
        AnalyticsHelper.sendShareEvent(asPostcard ? "SharePostcard" : "ShareViaIntent", quote, imageUri,
                pictureSource, getLocation(activity));

        share(activity, new Intent(Intent.ACTION_SEND), imageUri, quote, asPostcard, false);
    }

    /**
     * Sends straight to the given app. The callers log the share event themselves.
     */
    public static void shareByPackageName(Activity activity, String packageName, String imageUri, Quote quote,
                                          boolean asPostcard) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(packageName);
        share(activity, intent, imageUri, quote, asPostcard, false);
    }

    private static String getLocation(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    /**
     * Completes the intent with the text and the picture, then sends it. Without a picture only
     * the text goes; with neither nothing happens. A picture that cannot be prepared shows the
     * network error.
     */
    private static void share(final Activity activity, final Intent intent, String imageUri, Quote quote,
                              boolean asPostcard, final boolean returnResult) {
        String text = quote != null ? quote.getContent() : null;
        boolean isWebPicture = imageUri != null && imageUri.startsWith("http");
        boolean asLink = AppConfiguration.isShareAsLink() && !asPostcard && isWebPicture;

        if (asLink) {
            text = text != null ? text + "\n" + imageUri : imageUri;
        }
        if (imageUri == null || asLink) {
            if (text != null) {
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startShareIntent(activity, intent, returnResult);
            }
            return;
        }

        final String postcardText = asPostcard ? text : null;
        if (text != null && !asPostcard) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }

        preparePicture(activity.getApplicationContext(), imageUri, postcardText)
                .subscribe(new Action1<Uri>() {
                    @Override
                    public void call(Uri pictureUri) {
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, pictureUri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        if (returnResult) {
                            // A result carries its content in the data, which the grant covers.
                            intent.setDataAndType(pictureUri, "image/*");
                        }
                        startShareIntent(activity, intent, returnResult);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable.toString());
                        if (!activity.isFinishing()) {
                            UtilsUI.showErrorInSnackBar(activity, activity.getString(R.string.network_error));
                        }
                    }
                });
    }

    /**
     * Copies the picture to <cacheDir>/shared/ on an io thread (a content or file URI through the
     * ContentResolver, anything else through Glide), draws the postcard text on it if given, and
     * emits the FileProvider URI on the main thread.
     */
    private static Observable<Uri> preparePicture(final Context context, final String imageUri, final String postcardText) {
        return Observable.create(new Observable.OnSubscribe<Uri>() {
            @Override
            public void call(Subscriber<? super Uri> subscriber) {
                try {
                    File folder = new File(context.getCacheDir(), SHARED_FOLDER);
                    if (!folder.isDirectory() && !folder.mkdirs()) {
                        throw new IOException("Cannot create " + folder);
                    }

                    Uri uri = Uri.parse(imageUri);
                    boolean isLocal = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                            || ContentResolver.SCHEME_FILE.equals(uri.getScheme());
                    String mimeType = isLocal ? context.getContentResolver().getType(uri) : null;
                    String extension = mimeType != null
                            ? MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                            : MimeTypeMap.getFileExtensionFromUrl(imageUri);
                    if (TextUtils.isEmpty(extension)) {
                        extension = "jpg";
                    }

                    // get() blocks, which Glide only allows off the main thread.
                    InputStream in = isLocal ? context.getContentResolver().openInputStream(uri)
                            : new FileInputStream(Glide.with(context).load(imageUri)
                                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());
                    File picture = new File(folder, "picture." + extension);
                    try {
                        OutputStream out = new FileOutputStream(picture);
                        try {
                            byte[] buffer = new byte[8192];
                            int count;
                            while ((count = in.read(buffer)) != -1) {
                                out.write(buffer, 0, count);
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        in.close();
                    }

                    File shared = picture;
                    if (postcardText != null) {
                        shared = new File(folder, "postcard.jpg");
                        Bitmap postcard = drawPostcard(context, picture, postcardText);
                        OutputStream out = new FileOutputStream(shared);
                        try {
                            postcard.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        } finally {
                            out.close();
                            postcard.recycle();
                        }
                    }

                    subscriber.onNext(FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, shared));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The picture, dimmed, with the text in white in the app font, centred and wrapped within
     * margins; the text size shrinks until the text fits.
     */
    private static Bitmap drawPostcard(Context context, File picture, String text) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeFile(picture, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_POSTCARD_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap decoded = decodeFile(picture, options);
        if (decoded == null) {
            throw new IOException("Cannot decode " + picture);
        }
        Bitmap postcard = decoded.copy(Bitmap.Config.ARGB_8888, true);
        decoded.recycle();

        int width = postcard.getWidth();
        int height = postcard.getHeight();
        int margin = width / 12;

        Canvas canvas = new Canvas(postcard);
        canvas.drawColor(Color.argb(90, 0, 0, 0));

        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTypeface(FontManager.getFontByName(context, context.getString(R.string.app_font)));
        paint.setShadowLayer(Math.max(1f, width / 200f), 0f, 0f, Color.BLACK);

        float textSize = width / 12f;
        StaticLayout layout;
        do {
            paint.setTextSize(textSize);
            layout = new StaticLayout(text, paint, width - 2 * margin, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            textSize *= 0.9f;
        } while (layout.getHeight() > height - 2 * margin && textSize > 8f);

        canvas.save();
        canvas.translate(margin, Math.max(0, (height - layout.getHeight()) / 2f));
        layout.draw(canvas);
        canvas.restore();

        return postcard;
    }

    private static Bitmap decodeFile(File file, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * Without a package or selector the user picks the app in the chooser. A target app that is
     * not installed falls back to the chooser too.
     */
    private static void startShareIntent(Activity activity, Intent intent, boolean returnResult) {
        if (activity.isFinishing()) {
            return;
        }
        if (returnResult) {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
        try {
            if (intent.getPackage() == null && intent.getSelector() == null) {
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
            } else {
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            intent.setSelector(null);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
        }
    }
}
