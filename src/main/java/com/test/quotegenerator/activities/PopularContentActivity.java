/*
 * Shows a two-column grid of intentions loaded from the backend and, when one is tapped, replaces
 * it with popular texts or popular pictures for that intention, the choice made by a boolean
 * intent extra. The inner view model shares the activity's binding and mode flag and owns the list
 * state. It keeps the animated intentions adapter so going back can restore the grid without a new
 * request. The up button and the back key both call handleBackPressed first, so each press returns
 * from a content list to the grid and only a press on the grid, or on an empty list, finishes the
 * activity.
 */
package com.test.quotegenerator.activities;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.MoodMenuAdapter;
import com.test.quotegenerator.adapters.PopularPicturesAdapter;
import com.test.quotegenerator.adapters.PopularTextAdapter;
import com.test.quotegenerator.databinding.ActivityPopularContentBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.Intention;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.model.PopularTexts;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.utils.UtilsUI;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;
import com.test.quotegenerator.widget.InnerMarginDecoration;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

public class PopularContentActivity extends BaseActivity {

    /**
     * Intent extra key: true shows popular texts; false or absent shows popular pictures.
     */
    public static final String KEY_TEXT_MODE = "text_mode";
    private ActivityPopularContentBinding binding;
    private PopularContentViewModel viewModel;
    /**
     * Read in onCreate before the view model exists, so the selection listener and
     * handleBackPressed always see the final mode.
     */
    private boolean isTextMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTextMode = getIntent().getBooleanExtra(KEY_TEXT_MODE, false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_popular_content);
        // Must come after binding is assigned, because the constructor configures
        // binding.recyclerMenuItems and starts the intentions request at once.
        viewModel = new PopularContentViewModel();
        binding.setViewModel(viewModel);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Same title choice that handleBackPressed restores when going back to the grid.
        binding.toolbar.setTitle(isTextMode ? R.string.popular_texts_title : R.string.popular_pictures_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume, so the analytics context is correct after returning here from
        // another screen.
        AnalyticsHelper.setImageTextContext("Popular");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // Routed through onBackPressed so the up arrow also steps back from a content list to
            // the grid instead of leaving directly.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // if we are already showing list of start items - just do super.onBackPressed();
        if (!viewModel.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    public class PopularContentViewModel {
        /**
         * Handed to every Callback created in this view model; it has no initial value, so it
         * holds null until set.
         */
        public ObservableField<Boolean> isDataLoading = new ObservableField<>();
        /**
         * Kept so handleBackPressed can tell the grid from a content list by reference and put the
         * grid back; null until intentions load.
         */
        private AnimationAdapter startItemsAdapter;

        public PopularContentViewModel() {
            // set up the list and load intentions
            binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(PopularContentActivity.this, 2));
            binding.recyclerMenuItems.addItemDecoration(new InnerMarginDecoration(PopularContentActivity.this));
            loadIntentionItems();
        }

        /**
         * For the tapped intention it records the id for analytics, retitles the toolbar with the
         * label, and requests texts or images for that id. The list is replaced only when the
         * response holds at least one element. A null or empty response shows a no-data snackbar
         * and leaves the grid in place.
         */
        private MoodMenuItemViewModel.ItemSelectedListener itemSelectedListener = new MoodMenuItemViewModel.ItemSelectedListener() {
            @Override
            public void onItemSelected(final MoodMenuItem item) {
                final Intention intention = item.getIntention();
                AnalyticsHelper.setSelectedIntentionId(intention.getIntentionId());
                if (isTextMode) {
                    binding.toolbar.setTitle(String.format(getString(R.string.popular_texts_say),
                            intention.getLabel()));
                    // load texts frm the backend
                    ApiClient.getInstance().getPopularWebService().getPopularTexts(intention.getIntentionId(),
                            new Callback<List<PopularTexts>>(PopularContentActivity.this, isDataLoading) {
                                @Override
                                public void onDataLoaded(@Nullable List<PopularTexts> texts) {
                                    if (texts != null && texts.size() > 0) {
                                        // Only the first PopularTexts element is used, and its
                                        // quotes are filtered by the gender saved in preferences
                                        // before display.
                                        List<Quote> filteredQuotes = UtilsMessages.
                                                filterQuotes(texts.get(0).getTexts(),
                                                PrefManager.instance().getSelectedGender());
                                        // Texts need a single-column list, so the grid layout
                                        // manager is swapped out here; handleBackPressed swaps the
                                        // grid back.
                                        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(PopularContentActivity.this));
                                        binding.recyclerMenuItems.setAdapter(new PopularTextAdapter(PopularContentActivity.this,
                                                filteredQuotes));
                                    } else {
                                        UtilsUI.showErrorInSnackBar(PopularContentActivity.this,
                                                getString(R.string.no_data));
                                    }
                                }
                            });

                } else {
                    binding.toolbar.setTitle(String.format(getString(R.string.popular_images_say),
                            intention.getLabel()));
                    // load images from the backend
                    ApiClient.getInstance().getPopularWebService().getPopularImages(intention.getIntentionId(),
                            new Callback<List<PopularImages>>(PopularContentActivity.this, isDataLoading) {
                                @Override
                                public void onDataLoaded(@Nullable List<PopularImages> images) {
                                    if (images != null && images.size() > 0) {
                                        // Pictures keep the two-column grid, so only the adapter
                                        // changes; only the images of the first PopularImages
                                        // element are shown.
                                        binding.recyclerMenuItems.setAdapter(new PopularPicturesAdapter(PopularContentActivity.this,
                                                images.get(0).getImages()));
                                    } else {
                                        UtilsUI.showErrorInSnackBar(PopularContentActivity.this,
                                                getString(R.string.no_data));
                                    }
                                }
                            });
                }
            }
        };

        /**
         * Requests intentions for the special app area id and wraps each one in a MoodMenuItem. A
         * null response sets no adapter, so the list stays empty and back finishes the activity.
         */
        private void loadIntentionItems() {
            ApiClient.getInstance().getCoreApiService().getIntentions(
                    AppConfiguration.getAppAreaIdSpecial(),
                    new Callback<List<Intention>>(PopularContentActivity.this, isDataLoading) {
                        @Override
                        public void onDataLoaded(@Nullable List<Intention> intentions) {
                            // fill intentions list and show them
                            if (intentions != null) {
                                List<MoodMenuItem> moodMenuItems = new ArrayList<>();
                                for (Intention intention : intentions) {
                                    moodMenuItems.add(new MoodMenuItem(intention));
                                }
                                // animate list of intentions with AlphaInAnimationAdapter
                                startItemsAdapter = new AlphaInAnimationAdapter(new MoodMenuAdapter(moodMenuItems,
                                        itemSelectedListener));
                                // The same instance stored in startItemsAdapter is attached, which
                                // is what the equality check in handleBackPressed relies on.
                                binding.recyclerMenuItems.setAdapter(startItemsAdapter);
                            }
                        }
                    });
        }

        // handle back pressed button: go back to the intentions list if showing selected items
        public boolean handleBackPressed() {
            boolean handled = false;
            // A null adapter means intentions never arrived, so there is nothing to go back to.
            if (binding.recyclerMenuItems.getAdapter() == null
                    || binding.recyclerMenuItems.getAdapter().equals(startItemsAdapter)) {
                // we are already at the top - do not handle and let activity finish
                handled = false;
            } else {
                // we are showing selected item - go back to the intentions list
                binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(PopularContentActivity.this, 2));
                binding.recyclerMenuItems.setAdapter(startItemsAdapter);
                binding.toolbar.setTitle(isTextMode ? R.string.popular_texts_title : R.string.popular_pictures_title);
                handled = true;
            }
            return handled;
        }

    }
}
