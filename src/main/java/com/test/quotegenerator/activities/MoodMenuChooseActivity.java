/*
 * Shows a two-column grid of mood menu choices in two steps and ends by opening MainActivity with
 * an intention or theme already chosen. The first list comes from the core API's intentions or
 * from DataManager, and its adapter is kept. Picking a theme or an intention lists the active
 * recipients, and picking a recipient stores it in PrefManager and lists the intentions that match
 * it. Picking in the second list starts MainActivity in a cleared new task. The view model's
 * isEndStep flag marks the second list; back and the toolbar's up button clear it and restore the
 * kept first list.
 */
package com.test.quotegenerator.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.MoodMenuAdapter;
import com.test.quotegenerator.databinding.ActivityMoodMenuChooseBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.Intention;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.ThemeResponse;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.utils.UtilsUI;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;
import com.test.quotegenerator.widget.InnerMarginDecoration;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import rx.functions.Action1;

public class MoodMenuChooseActivity extends BaseActivity {

    /**
     * When this extra is true, the toolbar gets the recipients title, DataManager is asked for
     * recipient items only, and the intentions API branch is skipped.
     */
    public static final String RECIPIENTS_ONLY = "recipients_only";

    private ActivityMoodMenuChooseBinding binding;

    private MoodMenuChooseViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mood_menu_choose);
        // The view model constructor configures binding.recyclerMenuItems, so it must run after
        // the binding is assigned.
        viewModel = new MoodMenuChooseViewModel();
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Opens recipient settings on top of this activity when recipients are enabled but none
        // are stored; onResume then rebuilds the first list once the user comes back.
        if (AppConfiguration.isShowSideMenuRecipients() && PrefManager.instance().getRecipients() == null) {
            startActivity(new Intent(this, RecipientSettingsActivity.class));
        }

        if (getIntent().getBooleanExtra(RECIPIENTS_ONLY, false)) {
            binding.toolbar.setTitle(getString(R.string.mood_menu_recipients_title));
        }

        AnalyticsHelper.sendOneTimeEvent("MoodMenuFirstReached");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first list on every resume on the first step, so it is rebuilt after
        // returning from the recipient settings opened in onCreate; a second step is kept.
        if (!viewModel.isEndStep) {
            viewModel.loadMenuItems();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean out;

        // The up arrow is routed through onBackPressed, so on the second list it returns to the
        // first list instead of leaving.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                out = true;
                break;
            default:
                out = super.onOptionsItemSelected(item);
        }

        return out;
    }

    @Override
    public void onBackPressed() {
        // handleBackPressed returns true when it has already consumed back by leaving the second
        // step.
        if (!viewModel.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    public class MoodMenuChooseViewModel {

        /**
         * Passed to Callback on the API paths; the DataManager path sets and clears it by hand.
         */
        public ObservableField<Boolean> isDataLoading = new ObservableField<>(false);

        /**
         * False while the first list is shown and true while a second list is shown; onResume
         * reads it to avoid replacing a second list.
         */
        private boolean isEndStep = false;

        /**
         * Kept so that back can restore the first list without another request.
         */
        private AnimationAdapter startItemsAdapter;
        /**
         * The first-step item, still needed when the recipient chosen in the second step completes
         * a theme or intention selection.
         */
        private MoodMenuItem selectedMoodMenuItem;

        private MoodMenuItemViewModel.ItemSelectedListener itemSelectedListener = new MoodMenuItemViewModel.ItemSelectedListener() {
            @Override
            public void onItemSelected(final MoodMenuItem item) {

                // Only a first-step pick is remembered; second-step picks never overwrite it.
                if (!isEndStep) {
                    selectedMoodMenuItem = item;
                }

                // Theme then recipient opens MainActivity with the stored theme item. Intention
                // then recipient opens it with the stored intention item. Recipient then intention
                // opens it with that intention.
                if (item.getTheme() != null) {
                    isEndStep = true;
                    loadActiveRecipientsForTheme(item.getTheme());
                }
                if (item.getIntention() != null) {
                    Intention intention = item.getIntention();
                    if (isEndStep) {
                        startMainActivityWithPreSelectedItem(new MoodMenuItem(intention));
                    } else {
                        isEndStep = true;
                        loadActiveRecipientsForIntention(intention);
                    }
                }
                if (item.getRecipient() != null) {
                    Recipient recipient = item.getRecipient();

                    // Written on every recipient pick, in either step, before any navigation, so
                    // MainActivity sees the chosen recipient.
                    PrefManager.instance().setRelationType(recipient.getRelationTypeTag());
                    PrefManager.instance().setRecipientType(recipient.getId());
                    PrefManager.instance().setRecipientPoliteForm(recipient.getPoliteForm());

                    if (isEndStep) {
                        startMainActivityWithPreSelectedItem(selectedMoodMenuItem);
                    } else {
                        isEndStep = true;
                        loadIntentionsByRecipient(recipient);
                    }
                }
            }
        };

        public MoodMenuChooseViewModel() {
            // Two columns per row.
            binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(MoodMenuChooseActivity.this, 2));
            binding.recyclerMenuItems.addItemDecoration(new InnerMarginDecoration(MoodMenuChooseActivity.this));
        }

        public boolean handleBackPressed() {
            boolean out = false;

            if (isEndStep) {
                // If the first list has not arrived yet, the stored adapter is still null and the
                // grid is left empty.
                binding.recyclerMenuItems.setAdapter(startItemsAdapter);
                binding.toolbar.setTitle(getIntent().getBooleanExtra(RECIPIENTS_ONLY, false)
                        ? R.string.mood_menu_recipients_title : R.string.mood_menu_choose_title);
                isEndStep = false;
                out = true;
            }

            return out;
        }

        private void loadMenuItems() {
            // The API path is used only when configuration asks for sorted intentions and the
            // screen is not limited to recipients.
            if (AppConfiguration.isMoodMenuSortedIntentions() && !getIntent().getBooleanExtra(RECIPIENTS_ONLY, false)) {
                ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial(), new Callback<List<Intention>>(MoodMenuChooseActivity.this, isDataLoading) {
                    @Override
                    public void onDataLoaded(@Nullable List<Intention> data) {
                        if (data != null) {
                            List<MoodMenuItem> moodMenuItems = new ArrayList<>();
                            for (Intention intention : data) {
                                moodMenuItems.add(new MoodMenuItem(intention));
                            }
                            startItemsAdapter = new AlphaInAnimationAdapter(new MoodMenuAdapter(moodMenuItems, itemSelectedListener));
                            binding.recyclerMenuItems.setAdapter(startItemsAdapter);
                        }
                    }
                });
            } else {
                // This path does not use Callback, so the loading flag is set here and cleared
                // when the first list is delivered.
                isDataLoading.set(true);
                DataManager.requestChooseMoodMenuItems(getIntent().getBooleanExtra(RECIPIENTS_ONLY, false)).subscribe(new Action1<List<MoodMenuItem>>() {
                    @Override
                    public void call(List<MoodMenuItem> moodMenuItems) {
                        isDataLoading.set(false);

                        // A null list is treated as a network failure and shown as a snackbar, and
                        // the previous adapter stays.
                        if (moodMenuItems != null) {
                            startItemsAdapter = new AlphaInAnimationAdapter(new MoodMenuAdapter(moodMenuItems, itemSelectedListener));
                            binding.recyclerMenuItems.setAdapter(startItemsAdapter);
                        } else {
                            UtilsUI.showErrorInSnackBar(MoodMenuChooseActivity.this, getString(R.string.network_error));
                        }
                    }
                });
            }
        }

        private void loadActiveRecipientsForTheme(ThemeResponse.Theme theme) {
            AnalyticsHelper.sendEvent("Text", "MoodTheme", "MoodMenuActivity", theme.getPath());
            binding.toolbar.setTitle(getString(R.string.theme_prefix) + theme.getLocalizedLabel() + getString(R.string.theme_suffix));

            List<MoodMenuItem> moodMenuItems = new ArrayList<>();
            // A theme is not filtered by relation type, so every active recipient is offered.
            for (Recipient recipient : UtilsMessages.getActiveRecipients()) {
                moodMenuItems.add(new MoodMenuItem(recipient));
            }
            binding.recyclerMenuItems.setAdapter(new AlphaInAnimationAdapter(new MoodMenuAdapter(moodMenuItems, itemSelectedListener)));
        }

        private void loadActiveRecipientsForIntention(Intention intention) {
            AnalyticsHelper.sendEvent("Intention", "MoodIntention", "MoodMenuActivity", intention.getIntentionId());

            binding.toolbar.setTitle(getString(R.string.intention_prefix) + intention.getLabel() + getString(R.string.intention_suffix));

            List<Recipient> recipients = UtilsMessages.getActiveRecipients();
            List<MoodMenuItem> moodMenuItems = new ArrayList<>();
            for (Recipient recipient : recipients) {

                // Text containment test: a recipient is listed when its relation type tag occurs
                // anywhere in the intention's relation types string.
                if (intention.getRelationTypesString().contains(recipient.getRelationTypeTag())) {
                    moodMenuItems.add(new MoodMenuItem(recipient));
                }
            }
            binding.recyclerMenuItems.setAdapter(new AlphaInAnimationAdapter(new MoodMenuAdapter(moodMenuItems, itemSelectedListener)));
        }

        private void loadIntentionsByRecipient(final Recipient recipient) {
            AnalyticsHelper.sendEvent("RecipientType", "MoodRecipient", "MoodMenuActivity", recipient.getId());

            binding.toolbar.setTitle(getString(R.string.recipient_prefix) + recipient.getLocalizedLabel() + getString(R.string.recipient_suffix));
            // A network request, so its result can arrive after the user has already gone back.
            ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial(), new Callback<List<Intention>>(MoodMenuChooseActivity.this, isDataLoading) {
                @Override
                public void onDataLoaded(@Nullable List<Intention> data) {
                    // Dropped when back has already returned to the first list.
                    if (data != null && isEndStep) {
                        List<MoodMenuItem> moodMenuItems = new ArrayList<>();
                        for (Intention intention : data) {
                            // The same containment test as for intentions, applied from the
                            // recipient's side.
                            if (intention.getRelationTypesString().contains(recipient.getRelationTypeTag())) {
                                moodMenuItems.add(new MoodMenuItem(intention));
                            }
                        }

                        binding.recyclerMenuItems.setAdapter(new AlphaInAnimationAdapter(new MoodMenuAdapter(moodMenuItems, itemSelectedListener)));
                    }
                }
            });

        }

        private void startMainActivityWithPreSelectedItem(MoodMenuItem moodMenuItem) {
            Intent intent = new Intent(MoodMenuChooseActivity.this, MainActivity.class);
            // MainActivity becomes the root of a fresh task, and the current task is cleared, so
            // back from MainActivity does not return to this menu.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

            // An item carrying both an intention and a theme puts both extras.
            if (moodMenuItem.getIntention() != null) {
                intent.putExtra("initial_intention", moodMenuItem.getIntention());
                AnalyticsHelper.sendEvent("Intention", "MoodIntention", "MoodMenuActivity", moodMenuItem.getIntention().getIntentionId());
            }
            if (moodMenuItem.getTheme() != null) {
                intent.putExtra("initial_theme", moodMenuItem.getTheme());
                AnalyticsHelper.sendEvent("Text", "MoodTheme", "MoodMenuActivity", moodMenuItem.getTheme().getPath());
            }

            startActivity(intent);
        }
    }
}
