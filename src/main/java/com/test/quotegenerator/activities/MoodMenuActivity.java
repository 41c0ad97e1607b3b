/*
 * Runs a mood menu in which the user picks, across two screens of a two-column grid, a theme or
 * intention and a recipient, then opens MainActivity with the chosen theme or intention as extras.
 * onCreate builds MoodMenuChooseViewModel and binds it to the layout. onResume has the view model
 * load the first-step items, and its selection listener swaps the grid's adapter for the second
 * step and sets isEndStep. Back and the home arrow go through handleBackPressed, which returns to
 * the first step before letting the activity close. Recipient choices are stored in PrefManager,
 * and a configuration flag collapses the flow into a single step.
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
import com.test.quotegenerator.databinding.ActivityMoodMenuBinding;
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

public class MoodMenuActivity extends BaseActivity {

    /**
     * Intent extra key; when true, the first step asks for recipient items only and the toolbar
     * uses the recipients title. A missing extra reads as false.
     */
    public static final String RECIPIENTS_ONLY = "recipients_only";
    private ActivityMoodMenuBinding binding;
    /**
     * Copied from the RECIPIENTS_ONLY extra in onCreate and read by the view model when loading
     * and when restoring the title on back.
     */
    private boolean isRecipientsOnly;
    private MoodMenuChooseViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mood_menu);

        // Must come after setContentView, since the view model's constructor configures
        // binding.recyclerMenuItems; items are loaded later in onResume, not here.
        viewModel = new MoodMenuChooseViewModel();
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        isRecipientsOnly = getIntent().getBooleanExtra(RECIPIENTS_ONLY, false);

        if (isRecipientsOnly) {
            binding.toolbar.setTitle(R.string.mood_menu_recipients_title);
        }

        // Checked after the recipients-only title so that, in one-step mode, the generic mood menu
        // title wins even when RECIPIENTS_ONLY is set.
        if (AppConfiguration.isOneStepMoodMenu()) {
            binding.toolbar.setTitle(R.string.mood_menu);
        }

        AnalyticsHelper.sendOneTimeEvent("MoodMenuFirstReached");
        AnalyticsHelper.sendOneTimeEvent("OpenMoodMenu");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume on the first step; a second step shown when leaving is kept.
        if (!viewModel.isEndStep) {
            viewModel.loadMenuItems();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar up arrow is treated like the system back button, so it also steps back
            // from the second step instead of leaving.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Only when the view model reports nothing to undo, meaning it is already on the first
        // step, does the activity finish through the default back handling.
        if (!viewModel.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Holds the two-step selection state: isEndStep tells whether the grid shows the second step,
     * and selectedMoodMenuItem remembers the first-step pick so it can be sent to MainActivity
     * once a recipient is chosen on the second step.
     */
    public class MoodMenuChooseViewModel {

        public ObservableField<Boolean> isDataLoading = new ObservableField<>(false);
        /**
         * Adapter of the first step, kept so back can put it back without reloading; assigned only
         * by the choose-list and sorted-intentions loaders.
         */
        private AnimationAdapter startItemsAdapter;

        private boolean isEndStep = false;
        private MoodMenuItem selectedMoodMenuItem;

        /**
         * Handles a tap by the kinds of content the item carries, checked in the order theme,
         * intention, recipient, each branch reading isEndStep as possibly just changed by an
         * earlier one. Example in two-step mode: tapping an intention on the first step stores it,
         * sets isEndStep and lists matching recipients; tapping a recipient there saves the
         * recipient preferences and, since isEndStep is true, opens MainActivity with the stored
         * intention.
         */
        private MoodMenuItemViewModel.ItemSelectedListener itemSelectedListener = new MoodMenuItemViewModel.ItemSelectedListener() {
            @Override
            public void onItemSelected(MoodMenuItem item) {

                // Only first-step picks are remembered; a second-step tap must not overwrite the
                // theme or intention that MainActivity will receive.
                if (!isEndStep) {
                    selectedMoodMenuItem = item;
                }

                // A theme always moves to the second step, which lists every active recipient
                // without filtering; in one-step mode MainActivity opens at once instead.
                if (item.getTheme() != null) {
                    isEndStep = true;
                    if (AppConfiguration.isOneStepMoodMenu()) {
                        startMainActivityWithPreSelectedItem(item);
                    } else {
                        loadActiveRecipientsForTheme(item.getTheme());
                    }
                }

                if (item.getIntention() != null) {
                    Intention intention = item.getIntention();
                    // An intention on the first step of the two-step flow leads to recipients; an
                    // intention tapped on the second step (after a recipient was picked first) or
                    // in one-step mode opens MainActivity with that item.
                    if (!isEndStep && !AppConfiguration.isOneStepMoodMenu()) {
                        isEndStep = true;
                        loadActiveRecipientsForIntention(intention);
                    } else {
                        startMainActivityWithPreSelectedItem(item);
                    }
                }

                if (item.getRecipient() != null) {
                    Recipient recipient = item.getRecipient();
                    // Relation type, id and polite form are saved before either branch, so they
                    // are stored both when the recipient is the first pick and when it completes
                    // the flow.
                    PrefManager.instance().setRelationType(recipient.getRelationTypeTag());
                    PrefManager.instance().setRecipientType(recipient.getId());
                    PrefManager.instance().setRecipientPoliteForm(recipient.getPoliteForm());
                    AnalyticsHelper.sendEvent("RecipientType", "MoodRecipient", "MoodMenuActivity", recipient.getId());

                    // On the second step the recipient ends the flow and MainActivity gets the
                    // first-step item, not the recipient; on the first step the grid is replaced
                    // by intentions that suit this recipient.
                    if(isEndStep){
                        startMainActivityWithPreSelectedItem(selectedMoodMenuItem);
                    } else {
                        isEndStep = true;
                        loadIntentionsByRecipient(recipient);
                    }
                }
            }
        };

        public MoodMenuChooseViewModel() {
            // Sets up the grid once, so later adapter swaps reuse the same layout and spacing.
            binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(MoodMenuActivity.this, 2));
            binding.recyclerMenuItems.addItemDecoration(new InnerMarginDecoration(MoodMenuActivity.this));
        }

        /**
         * Returns true when it has consumed back by restoring the first-step adapter and the title
         * for the current mode and clearing isEndStep. Returns false on the first step so the
         * caller closes the activity. selectedMoodMenuItem is left as is and is replaced by the
         * next first-step tap.
         */
        public boolean handleBackPressed() {
            boolean isHandled = false;
            if (isEndStep) {
                binding.recyclerMenuItems.setAdapter(startItemsAdapter);
                if (isRecipientsOnly) {
                    binding.toolbar.setTitle(R.string.mood_menu_recipients_title);
                } else {
                    binding.toolbar.setTitle(R.string.mood_menu_choose_title);
                }
                isEndStep = false;
                isHandled = true;
            }
            return isHandled;
        }

        /**
         * Chooses the first-step source: one-step items take precedence, then the sorted
         * intentions list unless recipients-only was requested, otherwise the choose list
         * requested with the recipients-only flag.
         */
        private void loadMenuItems() {
            if (AppConfiguration.isOneStepMoodMenu()) {
                loadOneStepMoodMenuItems();
            } else if(AppConfiguration.isMoodMenuSortedIntentions() && !isRecipientsOnly) {
                loadMoodMenuSortedIntentions();
            } else {
                isDataLoading.set(true);
                DataManager.requestChooseMoodMenuItems(isRecipientsOnly).subscribe(new Action1<List<MoodMenuItem>>() {
                    @Override
                    public void call(List<MoodMenuItem> moodMenuItems) {
                        isDataLoading.set(false);
                        // A null list is treated as a network failure: the grid keeps its current
                        // adapter and a snackbar shows the error.
                        if (moodMenuItems != null) {
                            startItemsAdapter = new AlphaInAnimationAdapter(new MoodMenuAdapter(moodMenuItems, itemSelectedListener));
                            binding.recyclerMenuItems.setAdapter(startItemsAdapter);
                        } else {
                            UtilsUI.showErrorInSnackBar(MoodMenuActivity.this, getString(R.string.network_error));
                        }
                    }
                });
            }
        }

        /**
         * Shows the full mood menu without the alpha animation wrapper and without storing it in
         * startItemsAdapter.
         */
        private void loadOneStepMoodMenuItems() {
            isDataLoading.set(true);
            DataManager.requestMoodMenuItems().subscribe(new Action1<List<MoodMenuItem>>() {
                @Override
                public void call(List<MoodMenuItem> moodMenuItems) {
                    isDataLoading.set(false);
                    if (moodMenuItems != null) {
                        binding.recyclerMenuItems.setAdapter(new MoodMenuAdapter(moodMenuItems, itemSelectedListener));
                    } else {
                        UtilsUI.showErrorInSnackBar(MoodMenuActivity.this, getString(R.string.network_error));
                    }
                }
            });
        }

        private void loadMoodMenuSortedIntentions() {
            // The Callback is given the activity and isDataLoading; a null result leaves the grid
            // unchanged here, with no message.
            ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial(), new Callback<List<Intention>>(MoodMenuActivity.this, isDataLoading) {
                @Override
                public void onDataLoaded(@Nullable List<Intention> result) {
                    if (result != null) {
                        List<MoodMenuItem> moodMenuItems = new ArrayList<>();
                        // Intentions keep the order of the returned list, one grid item each.
                        for (Intention intention : result) {
                            moodMenuItems.add(new MoodMenuItem(intention));
                        }
                        startItemsAdapter = new AlphaInAnimationAdapter(new MoodMenuAdapter(moodMenuItems, itemSelectedListener));
                        binding.recyclerMenuItems.setAdapter(startItemsAdapter);
                    }
                }
            });
        }

        /**
         * Builds the second step synchronously from the active recipients held locally, so no
         * loading flag is set; the title wraps the theme label in the theme prefix and suffix
         * strings.
         */
        private void loadActiveRecipientsForTheme(ThemeResponse.Theme theme) {
            AnalyticsHelper.sendEvent("Text", "MoodTheme", "MoodMenuActivity", theme.getPath());

            binding.toolbar.setTitle(getString(R.string.theme_prefix) + theme.getLocalizedLabel() + getString(R.string.theme_suffix));
            List<Recipient> activeRecipients = UtilsMessages.getActiveRecipients();
            List<MoodMenuItem> moodMenuItems = new ArrayList<>();
            for (Recipient recipient : activeRecipients) {
                moodMenuItems.add(new MoodMenuItem(recipient));
            }
            binding.recyclerMenuItems.setAdapter(new AlphaInAnimationAdapter(new MoodMenuAdapter(moodMenuItems, itemSelectedListener)));
        }

        private void loadActiveRecipientsForIntention(Intention intention) {
            AnalyticsHelper.sendEvent("Intention", "MoodIntention", "MoodMenuActivity", intention.getIntentionId());

            binding.toolbar.setTitle(getString(R.string.intention_prefix) + intention.getLabel() + getString(R.string.intention_suffix));
            final List<Recipient> recipientList = UtilsMessages.getActiveRecipients();
            List<MoodMenuItem> moodMenuItems = new ArrayList<>();
            for (Recipient recipient : recipientList) {
                // Keeps only recipients whose relation-type tag appears in the intention's
                // relation types; with no match the grid shows an empty list, and back is the way
                // out.
                if (intention.getRelationTypesString().contains(recipient.getRelationTypeTag())) {
                    moodMenuItems.add(new MoodMenuItem(recipient));
                }
            }
            binding.recyclerMenuItems.setAdapter(new AlphaInAnimationAdapter(new MoodMenuAdapter(moodMenuItems, itemSelectedListener)));
        }

        private void loadIntentionsByRecipient(final Recipient recipient) {
            binding.toolbar.setTitle(getString(R.string.recipient_prefix) + recipient.getLocalizedLabel() + getString(R.string.recipient_suffix));
            // Unlike the recipient list, intentions are fetched from the network for the special
            // app area each time a recipient is chosen.
            ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial(), new Callback<List<Intention>>(MoodMenuActivity.this, isDataLoading) {
                @Override
                public void onDataLoaded(@Nullable List<Intention> result) {
                    // Dropped when back has already returned to the first step.
                    if (result != null && isEndStep) {
                        List<MoodMenuItem> moodMenuItems = new ArrayList<>();
                        for (Intention intention : result) {
                            // The same relation-type match as for recipients under an intention,
                            // applied the other way round.
                            if (intention.getRelationTypesString().contains(recipient.getRelationTypeTag())) {
                                moodMenuItems.add(new MoodMenuItem(intention));
                            }
                        }
                        binding.recyclerMenuItems.setAdapter(new AlphaInAnimationAdapter(new MoodMenuAdapter(moodMenuItems, itemSelectedListener)));
                    }
                }
            });
        }

        /**
         * Launches MainActivity as the root of a fresh task, which closes this menu and anything
         * beneath it. The item's intention and/or theme go along as extras, with the matching
         * analytics events; an item with neither still opens MainActivity with no extras.
         */
        private void startMainActivityWithPreSelectedItem(MoodMenuItem moodMenuItem) {
            Intent intent = new Intent(MoodMenuActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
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

    /**
     * A single-step picker that returns the tapped theme or intention to the calling activity
     * through setResult and then finishes, instead of opening MainActivity; it loads its items as
     * soon as it is constructed.
     */
    public class MoodMenuViewModel {

        /**
         * Starts as null, not false; the constructor sets it to true right away through
         * loadMenuItems.
         */
        public ObservableField<Boolean> isDataLoading = new ObservableField<>();

        private MoodMenuItemViewModel.ItemSelectedListener itemSelectedListener = new MoodMenuItemViewModel.ItemSelectedListener() {
            @Override
            public void onItemSelected(MoodMenuItem item) {

                if (item.getTheme() != null) {
                    AnalyticsHelper.sendEvent("Text", "MoodTheme", "MoodMenuActivity", item.getTheme().getPath());
                    setResult(RESULT_OK, new Intent().putExtra("result_theme", item.getTheme()));
                }

                if (item.getIntention() != null) {
                    AnalyticsHelper.sendEvent("Intention", "MoodIntention", "MoodMenuActivity", item.getIntention().getIntentionId());
                    // If an item carried both a theme and an intention, this later setResult
                    // replaces the theme result, since only the last result set is delivered.
                    setResult(RESULT_OK, new Intent().putExtra("result_intention", item.getIntention()));
                }

                // Finishes even when the item had neither, in which case no result was set here.
                finish();
            }
        };

        public MoodMenuViewModel() {
            binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(MoodMenuActivity.this, 2));
            binding.recyclerMenuItems.addItemDecoration(new InnerMarginDecoration(MoodMenuActivity.this));
            binding.recyclerMenuItems.setHasFixedSize(true);
            loadMenuItems();
        }

        private void loadMenuItems() {
            isDataLoading.set(true);
            DataManager.requestMoodMenuItems().subscribe(new Action1<List<MoodMenuItem>>() {
                @Override
                public void call(List<MoodMenuItem> moodMenuItems) {
                    isDataLoading.set(false);
                    if (moodMenuItems != null) {
                        binding.recyclerMenuItems.setAdapter(new MoodMenuAdapter(moodMenuItems, itemSelectedListener));
                    } else {
                        UtilsUI.showErrorInSnackBar(MoodMenuActivity.this, getString(R.string.network_error));
                    }
                }
            });
        }
    }
}
