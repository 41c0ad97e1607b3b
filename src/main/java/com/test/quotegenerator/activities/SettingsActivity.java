package com.test.quotegenerator.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ActivitySettingsBinding;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.widget.SingleSelectionGroupView;

/**
 * User settings: language, gender, daily notification, usual recipients (when the side menu offers
 * recipients) and test mode. Language and gender change the texts, so the main screen is reloaded
 * when the user returns to it.
 */
public class SettingsActivity extends BaseActivity {

    private ActivitySettingsBinding binding;
    private PrefManager prefs;
    private SingleSelectionGroupView languageSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        prefs = PrefManager.instance();

        binding.toolbar.setTitle(R.string.settings_screen_title);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initLanguageSettings();
        initGenderSettings();
        initNotificationsSettings();
        initRecipientsSettings();
        initTestMode();
    }

    /**
     * Same behaviour as on the login screen: a new language is stored and applied, and the screen
     * restarts so its texts are reloaded.
     */
    private void initLanguageSettings() {
        languageSettings = new SingleSelectionGroupView(binding.containerLanguage,
                getResources().getStringArray(R.array.languages_start_screen),
                R.drawable.ic_check,
                new SingleSelectionGroupView.SelectionListener() {
                    @Override
                    public void onSelected(int position) {
                        if (prefs.getSelectedLanguage() != position) {
                            prefs.setSelectedLanguage(languageSettings.getSelectedItem());
                            Utils.setLanguage(SettingsActivity.this, position, "Settings");
                            AppConfiguration.restartMainActivity();
                            restartActivity();
                        }
                    }
                });
        languageSettings.setSelectedItem(prefs.getSelectedLanguage());
    }

    /**
     * 0 male, 1 female, as in GenderChooseDialog.
     */
    private void initGenderSettings() {
        SingleSelectionGroupView genderSettings = new SingleSelectionGroupView(binding.containerGender,
                getResources().getStringArray(R.array.settings_gender_items),
                R.drawable.ic_check,
                new SingleSelectionGroupView.SelectionListener() {
                    @Override
                    public void onSelected(int position) {
                        if (prefs.getSelectedGender() != position) {
                            prefs.setSelectedGender(position);
                            // Quotes are filtered by gender, so the main screen loads them again.
                            AppConfiguration.restartMainActivity();
                        }
                    }
                });
        genderSettings.setSelectedItem(prefs.getSelectedGender());
    }

    /**
     * Row 0 turns the daily notification on, row 1 turns it off.
     */
    private void initNotificationsSettings() {
        SingleSelectionGroupView notificationsSettings = new SingleSelectionGroupView(binding.containerNotifications,
                getResources().getStringArray(R.array.settings_notifications_items),
                R.drawable.ic_check,
                new SingleSelectionGroupView.SelectionListener() {
                    @Override
                    public void onSelected(int position) {
                        prefs.setNotificationsEnabled(position == 0);
                    }
                });
        notificationsSettings.setSelectedItem(prefs.isNotificationsEnabled() ? 0 : 1);
    }

    private void initRecipientsSettings() {
        if (AppConfiguration.isShowSideMenuRecipients()) {
            binding.containerRecipients.setVisibility(View.VISIBLE);
            binding.tvRecipients.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without show_mood_menu, saving the recipients comes back here.
                    startActivity(new Intent(SettingsActivity.this, RecipientSettingsActivity.class));
                }
            });
        } else {
            binding.containerRecipients.setVisibility(View.GONE);
        }
    }

    /**
     * Test mode cannot be turned off again. Turning it on also makes the main screen restart, so
     * the test entries show up there.
     */
    private void initTestMode() {
        showTestModeState();
        binding.tvTestMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppConfiguration.isTestMode()) {
                    AppConfiguration.enableTestMode();
                    showTestModeState();
                }
                Toast.makeText(SettingsActivity.this, R.string.settings_test_mode_enabled, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showTestModeState() {
        Drawable check = ContextCompat.getDrawable(this, R.drawable.ic_check);
        int size = getResources().getDimensionPixelSize(R.dimen.widget_setting_check_size);
        check.setBounds(0, 0, size, size);
        binding.tvTestMode.setCompoundDrawables(null, null, AppConfiguration.isTestMode() ? check : null, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
