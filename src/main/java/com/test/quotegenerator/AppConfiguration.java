/*
 * Acts as a process-wide static store of configuration, filled by one call to create(Context) and
 * then read through static getters. create copies the device id, the installed version name, a
 * cache path and many flags, strings and one integer from Android resources into static fields.
 * Until create runs, every getter returns the Java default: null, false or 0. Two flags are not
 * from resources: test mode, which can only be switched on, and a one-shot restart request, which
 * isRestartMainActivity reads and clears.
 */
package com.test.quotegenerator;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.provider.Settings;

import java.io.File;

public class AppConfiguration {

    // ANALYTICS
    private static String deviceId;

    // APP VERSION
    private static String appVersionNumber;

    // HTTP CACHE
    private static File httpCacheDirectory;

    private static String appAreaId;
    private static String appAreaIdSpecial;
    private static String pictureArea;
    private static String relationType;

    // UI BEHAVIOR SETTINGS
    private static boolean filterByPoliteForm;
    private static boolean showDailySuggestions;
    private static boolean shouldAskForUserGender;

    private static boolean showNotificationAsFirstQuote;
    private static boolean showMoodMenu;
    private static boolean genderRelatedRecipientType;
    private static String defaultRecipientType;
    private static boolean showSideMenuRecipients;
    private static boolean showWelcomeTextAndImages;
    private static int defaultLanguage;
    private static boolean usePhoneLanguage;
    private static boolean shareAsLink;
    private static boolean displayAdMob;

    private static boolean experimentEnabled;

    private static boolean sRestartMainActivity = false;
    private static boolean sIsTestMode = false;
    private static boolean showRecipientsActivityOnStart;
    private static boolean moodMenuSortedIntentions;
    private static String appStoreId;
    private static String appIconRelativeUrl;
    private static boolean oneStepMoodMenu;

    /**
     * Overwrites every resource-backed field on each call; it takes the Context only to read from
     * it and keeps no reference to it.
     */
    public static void create(Context context) {
        final Resources resources = context.getResources();

        // Reads the per-device Android secure id, exposed later through getDeviceId for analytics
        // use.
        deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // If the package lookup fails, the exception is only printed and appVersionNumber keeps
        // its previous value, which is null on the first call.
        try {
            appVersionNumber = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Only builds a File path named "responses" under the app cache directory; nothing here
        // creates the directory on disk.
        httpCacheDirectory = new File(context.getCacheDir(), "responses");

        appAreaId = context.getString(R.string.app_area_id);
        appAreaIdSpecial = context.getString(R.string.app_area_id_special);
        pictureArea = context.getString(R.string.picture_area);
        relationType = context.getString(R.string.relation_type);

        filterByPoliteForm = resources.getBoolean(R.bool.filter_messages_by_polite_form);
        shouldAskForUserGender = resources.getBoolean(R.bool.should_ask_user_gender);
        showNotificationAsFirstQuote = resources.getBoolean(R.bool.show_notification_as_first_quote);
        showMoodMenu = resources.getBoolean(R.bool.show_mood_menu);
        genderRelatedRecipientType = resources.getBoolean(R.bool.is_recipient_gender_related);
        defaultRecipientType = context.getString(R.string.default_recipient_type);
        showSideMenuRecipients = resources.getBoolean(R.bool.side_menu_show_recipients_item);
        showDailySuggestions = resources.getBoolean(R.bool.show_daily_suggestions);
        showWelcomeTextAndImages = resources.getBoolean(R.bool.show_welcome_texts_and_images);
        // The only integer setting, read as a raw int and returned unchanged by
        // getDefaultLanguage.
        defaultLanguage = resources.getInteger(R.integer.default_language);
        usePhoneLanguage = resources.getBoolean(R.bool.use_phone_language);
        shareAsLink = resources.getBoolean(R.bool.share_as_link);
        displayAdMob = resources.getBoolean(R.bool.display_ad_mob);
        experimentEnabled = resources.getBoolean(R.bool.experiment_enabled);

        showRecipientsActivityOnStart = resources.getBoolean(R.bool.show_recipient_activity_on_start);

        moodMenuSortedIntentions = resources.getBoolean(R.bool.mood_menu_sorted_intentions);

        // These two strings are read through Resources rather than Context, which gives the same
        // result for a plain string resource.
        appStoreId = resources.getString(R.string.apple_store_id);
        appIconRelativeUrl = resources.getString(R.string.app_icon_relative_url);
        oneStepMoodMenu = resources.getBoolean(R.bool.one_step_mood_menu);
    }

    public static boolean isOneStepMoodMenu() {
        return oneStepMoodMenu;
    }

    public static String getAppIconRelativeUrl() {
        return appIconRelativeUrl;
    }

    public static String getAppStoreId() {
        return appStoreId;
    }

    public static boolean isMoodMenuSortedIntentions() {
        return moodMenuSortedIntentions;
    }

    public static boolean isShowRecipientsActivityOnStart() {
        return showRecipientsActivityOnStart;
    }

    public static boolean isExperimentEnabled() {
        return experimentEnabled;
    }

    public static boolean isTestMode() {
        return sIsTestMode;
    }

    /**
     * Also raises the restart flag, so the next isRestartMainActivity call returns true; no method
     * here switches test mode back off.
     */
    public static void enableTestMode() {
        sIsTestMode = true;
        sRestartMainActivity = true;
    }

    /**
     * Reads and clears the flag: after restartMainActivity, the first call returns true and a
     * second call returns false until the flag is raised again.
     */
    public static boolean isRestartMainActivity() {
        boolean restart = sRestartMainActivity;
        sRestartMainActivity = false;
        return restart;
    }

    /**
     * Only raises the flag; acting on it is left to whatever code calls isRestartMainActivity.
     */
    public static void restartMainActivity() {
        sRestartMainActivity = true;
    }

    public static File getHttpCacheDirectory() {
        return httpCacheDirectory;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getAppVersionNumber() {
        return appVersionNumber;
    }

    public static String getAppAreaId() {
        return appAreaId;
    }

    public static String getAppAreaIdSpecial() {
        return appAreaIdSpecial;
    }

    public static String getPictureArea() {
        return pictureArea;
    }

    public static String getRelationType() {
        return relationType;
    }

    public static boolean isFilterByPoliteForm() {
        return filterByPoliteForm;
    }

    public static boolean isAskForUserGender() {
        return shouldAskForUserGender;
    }

    public static boolean isShowNotificationAsFirstQuote() {
        return showNotificationAsFirstQuote;
    }

    public static boolean isShowMoodMenu() {
        return showMoodMenu;
    }

    public static String getDefaultRecipientType() {
        return defaultRecipientType;
    }

    public static boolean isGenderRelatedRecipientType() {
        return genderRelatedRecipientType;
    }

    public static boolean isShowSideMenuRecipients() {
        return showSideMenuRecipients;
    }

    public static boolean isShowDailySuggestions() {
        return showDailySuggestions;
    }

    public static boolean isShowWelcomeTextAndImages() {
        return showWelcomeTextAndImages;
    }

    public static int getDefaultLanguage() {
        return defaultLanguage;
    }

    public static boolean isUsePhoneLanguage() {
        return usePhoneLanguage;
    }

    public static boolean isShareAsLink() {
        return shareAsLink;
    }

    public static boolean isDisplayAdMob() {
        return displayAdMob;
    }
}
