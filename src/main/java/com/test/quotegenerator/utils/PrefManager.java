package com.test.quotegenerator.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.model.NotificationsModel;
import com.test.quotegenerator.model.recipients.Recipient;

import java.util.List;

/**
 * Singleton over the app's SharedPreferences. createInstance must run first, which
 * QuoteGeneratorApplication.onCreate does. Lists and models are stored as Gson JSON strings.
 */
public class PrefManager {

    private static final String PREFS_NAME = "quote_generator_prefs";

    private static final String KEY_SELECTED_LANGUAGE = "selected_language";
    private static final String KEY_SELECTED_GENDER = "selected_gender";
    private static final String KEY_EXPERIMENT_ID = "experiment_id";
    private static final String KEY_VARIATION_ID = "variation_id";
    private static final String KEY_USER_LOGIN = "user_login";
    private static final String KEY_FACEBOOK_ID = "facebook_id";
    private static final String KEY_MAIN_ACTIVITY_LAUNCH_TIME = "main_activity_launch_time";
    private static final String KEY_RECIPIENTS = "recipients";
    private static final String KEY_RELATION_TYPE = "relation_type";
    private static final String KEY_RECIPIENT_TYPE = "recipient_type";
    private static final String KEY_RECIPIENT_POLITE_FORM = "recipient_polite_form";
    private static final String KEY_NOTIFICATIONS_ENABLED = "notifications_enabled";
    private static final String KEY_NOTIFICATIONS = "notifications";
    private static final String KEY_APP_FIRST_LAUNCH = "app_first_launch";
    private static final String KEY_INSTALLED = "installed";

    private static PrefManager instance;

    private final SharedPreferences prefs;
    private final boolean newInstall;
    private final Gson gson = new Gson();

    private PrefManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        newInstall = !prefs.contains(KEY_INSTALLED);
        prefs.edit().putBoolean(KEY_INSTALLED, true).apply();
    }

    /**
     * Replaces any earlier instance.
     */
    public static void createInstance(Context context) {
        instance = new PrefManager(context.getApplicationContext());
    }

    public static PrefManager instance() {
        return instance;
    }

    /**
     * 0 English, 1 French, 2 Spanish. Until one is chosen: the phone's language when the app is
     * configured to use it (English if the phone's is none of the three), else the configured
     * default.
     */
    public int getSelectedLanguage() {
        return prefs.getInt(KEY_SELECTED_LANGUAGE, getDefaultLanguage());
    }

    public void setSelectedLanguage(int language) {
        prefs.edit().putInt(KEY_SELECTED_LANGUAGE, language).apply();
    }

    private static int getDefaultLanguage() {
        if (AppConfiguration.isUsePhoneLanguage()) {
            // The system configuration keeps the phone's language after Utils.setLanguage changes
            // the default locale.
            String phoneLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
            if (phoneLanguage.equals(Utils.getLanguageString(1))) {
                return 1;
            } else if (phoneLanguage.equals(Utils.getLanguageString(2))) {
                return 2;
            }
            return 0;
        }
        return AppConfiguration.getDefaultLanguage();
    }

    /**
     * 0 male (the default), 1 female.
     */
    public int getSelectedGender() {
        return prefs.getInt(KEY_SELECTED_GENDER, 0);
    }

    public void setSelectedGender(int gender) {
        prefs.edit().putInt(KEY_SELECTED_GENDER, gender).apply();
    }

    /**
     * True for the whole first run of a fresh install, false on every later start.
     */
    public boolean isNewInstall() {
        return newInstall;
    }

    /**
     * Null until setExperimentId runs.
     */
    public String getExperimentId() {
        return prefs.getString(KEY_EXPERIMENT_ID, null);
    }

    public void setExperimentId(String experimentId) {
        prefs.edit().putString(KEY_EXPERIMENT_ID, experimentId).apply();
    }

    public int getVariationId() {
        return prefs.getInt(KEY_VARIATION_ID, 0);
    }

    public void setVariationId(int variationId) {
        prefs.edit().putInt(KEY_VARIATION_ID, variationId).apply();
    }

    public boolean isUserLogin() {
        return prefs.getBoolean(KEY_USER_LOGIN, false);
    }

    public void setIsUserLogin(boolean isUserLogin) {
        prefs.edit().putBoolean(KEY_USER_LOGIN, isUserLogin).apply();
    }

    /**
     * Facebook user id, null without a Facebook login.
     */
    public String getFacebookId() {
        return prefs.getString(KEY_FACEBOOK_ID, null);
    }

    public void setFacebookId(String facebookId) {
        prefs.edit().putString(KEY_FACEBOOK_ID, facebookId).apply();
    }

    /**
     * Stores the current time in ms. Despite the name, BaseActivity calls it on every pause.
     */
    public void updateMainActivityLaunchTime() {
        prefs.edit().putLong(KEY_MAIN_ACTIVITY_LAUNCH_TIME, System.currentTimeMillis()).apply();
    }

    /**
     * 0 when nothing has been stored yet.
     */
    public long getMainActivityLaunchTime() {
        return prefs.getLong(KEY_MAIN_ACTIVITY_LAUNCH_TIME, 0);
    }

    /**
     * The whole list last saved, usual or not. Null when none was saved.
     */
    public List<Recipient> getRecipients() {
        String json = prefs.getString(KEY_RECIPIENTS, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, new TypeToken<List<Recipient>>() {
        }.getType());
    }

    public void saveRecipients(List<Recipient> recipients) {
        prefs.edit().putString(KEY_RECIPIENTS, gson.toJson(recipients)).apply();
    }

    /**
     * Relation type tag of the recipient last picked in the mood menu, null before any pick.
     */
    public String getRelationType() {
        return prefs.getString(KEY_RELATION_TYPE, null);
    }

    public void setRelationType(String relationType) {
        prefs.edit().putString(KEY_RELATION_TYPE, relationType).apply();
    }

    /**
     * Id of the recipient last picked in the mood menu, null before any pick.
     */
    public String getRecipientType() {
        return prefs.getString(KEY_RECIPIENT_TYPE, null);
    }

    public void setRecipientType(String recipientType) {
        prefs.edit().putString(KEY_RECIPIENT_TYPE, recipientType).apply();
    }

    /**
     * Polite form of the recipient last picked in the mood menu, null before any pick.
     */
    public String getRecipientPoliteForm() {
        return prefs.getString(KEY_RECIPIENT_POLITE_FORM, null);
    }

    public void setRecipientPoliteForm(String politeForm) {
        prefs.edit().putString(KEY_RECIPIENT_POLITE_FORM, politeForm).apply();
    }

    /**
     * On by default.
     */
    public boolean isNotificationsEnabled() {
        return prefs.getBoolean(KEY_NOTIFICATIONS_ENABLED, true);
    }

    public void setNotificationsEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_NOTIFICATIONS_ENABLED, enabled).apply();
    }

    /**
     * Null until notification texts have been stored.
     */
    public NotificationsModel getNotifications() {
        String json = prefs.getString(KEY_NOTIFICATIONS, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, NotificationsModel.class);
    }

    public void setNotifications(NotificationsModel notifications) {
        prefs.edit().putString(KEY_NOTIFICATIONS, gson.toJson(notifications)).apply();
    }

    /**
     * One-shot read: true on the first call of the install, false on every later one.
     */
    public boolean isAppFirstLaunch() {
        boolean firstLaunch = prefs.getBoolean(KEY_APP_FIRST_LAUNCH, true);
        if (firstLaunch) {
            prefs.edit().putBoolean(KEY_APP_FIRST_LAUNCH, false).apply();
        }
        return firstLaunch;
    }
}
