package com.test.quotegenerator.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.network.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;

import timber.log.Timber;

/**
 * Static helpers for language, clipboard, installed packages, the gallery and Facebook profile
 * data.
 */
public class Utils {

    /**
     * Language codes are 0 English, 1 French and 2 Spanish; any other value gives English.
     */
    public static String getLanguageString(int language) {
        switch (language) {
            case 1:
                return "fr";
            case 2:
                return "es";
            default:
                return "en";
        }
    }

    /**
     * Makes the language the default locale and applies it to the context's resources (and the
     * application's). A real change also drops the HTTP client, so later requests carry the new
     * Accept-Language header and no cached answer in the old language is reused.
     */
    public static void setLanguage(Context context, int language) {
        Locale locale = new Locale(getLanguageString(language));
        boolean changed = !locale.getLanguage().equals(Locale.getDefault().getLanguage());

        Locale.setDefault(locale);
        updateLocale(context.getResources(), locale);
        if (context.getApplicationContext() != null) {
            updateLocale(context.getApplicationContext().getResources(), locale);
        }

        if (changed) {
            ApiClient.clearData();
        }
    }

    /**
     * Same as setLanguage(Context, int), and reports the choice as made on the given screen.
     */
    public static void setLanguage(Context context, int language, String source) {
        setLanguage(context, language);
        AnalyticsHelper.sendEvent("Command", "Language", source, getLanguageString(language));
    }

    private static void updateLocale(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Stores the name and id of the logged-in Facebook user. The profile may not be loaded yet
     * right after login; the id is then taken from the access token.
     */
    public static void loadFacebookProfileData(PrefManager prefManager) {
        Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
            prefManager.setFacebookId(profile.getId());
        } else if (AccessToken.getCurrentAccessToken() != null) {
            prefManager.setFacebookId(AccessToken.getCurrentAccessToken().getUserId());
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void copyTextToClipBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    /**
     * Downloads the picture (a web URL or a content URI) on a background thread and writes it to
     * the public Pictures folder under its own name, then asks the media scanner to index it.
     * Failures are only logged. A null URI does nothing.
     */
    public static void saveImageToGallery(Context context, final String imageUri) {
        if (imageUri == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // get() blocks, which Glide only allows off the main thread.
                    Bitmap bitmap = Glide.with(appContext).load(imageUri).asBitmap()
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();

                    File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    if (!directory.exists() && !directory.mkdirs()) {
                        Timber.e("Cannot create " + directory);
                        return;
                    }

                    // Content URIs may end in ids such as "image:12", so unsafe characters
                    // are replaced.
                    String fileName = getImageNameFromUri(imageUri).replaceAll("[^A-Za-z0-9._-]", "_");
                    boolean isPng = fileName.toLowerCase(Locale.US).endsWith(".png");
                    if (!isPng && !fileName.toLowerCase(Locale.US).matches(".*\\.jpe?g")) {
                        fileName += ".jpg";
                    }

                    File file = new File(directory, fileName);
                    OutputStream out = new FileOutputStream(file);
                    try {
                        bitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
                    } finally {
                        out.close();
                    }

                    appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                } catch (Exception e) {
                    Timber.e(e.toString());
                }
            }
        }).start();
    }

    /**
     * Last path segment, e.g. "p1.png" for "http://cdn.example/p1.png"; a bare name is returned
     * as it is. Null for a null URI.
     */
    public static String getImageNameFromUri(String imageUri) {
        if (imageUri == null) {
            return null;
        }
        String name = Uri.parse(imageUri).getLastPathSegment();
        return name != null ? name : imageUri;
    }
}
