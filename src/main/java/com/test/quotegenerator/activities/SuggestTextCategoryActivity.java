/*
 * Builds the intention grid for the first step of suggesting a text. The activity creates its
 * binding first, then an inner view model whose constructor sets up a two-column grid and requests
 * the intentions of the special app area. The response is wrapped into MoodMenuItems and shown
 * through a MoodMenuAdapter. A tap on a cell reaches the view model's listener, which starts
 * SuggestTextActivity with that intention's id and label.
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
import com.test.quotegenerator.databinding.ActivitySuggestTextCategoryBinding;
import com.test.quotegenerator.model.Intention;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;
import com.test.quotegenerator.widget.InnerMarginDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of suggesting a text: the intention grid. Picking an intention opens
 * SuggestTextActivity for it.
 */
public class SuggestTextCategoryActivity extends BaseActivity {

    private ActivitySuggestTextCategoryBinding binding;
    /**
     * Inner (non-static) class instance, so it can reach this activity's binding and context
     * directly.
     */
    private SuggestTextCategoryViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the view model is built, because its constructor
        // configures binding.recyclerMenuItems and starts loading.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggest_text_category);
        viewModel = new SuggestTextCategoryViewModel();
        // Hands the view model to the layout's viewModel variable; the request is already in
        // flight by now.
        binding.setViewModel(viewModel);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.suggest_text_category_title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True for the Up arrow, which behaves like the back key; any other item is left to the
        // superclass, whose answer is returned.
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

    /**
     * Owns the loading flag and the tap handling for the grid; building it also starts loading, so
     * each instance sends one request.
     */
    public class SuggestTextCategoryViewModel {

        /**
         * Starts false and is given to the request's Callback together with the activity.
         */
        public ObservableField<Boolean> isDataLoading = new ObservableField<>(false);

        /**
         * Java runs field initializers before the constructor body, so this listener is already
         * set when loadIntentionItems builds the adapter.
         */
        private MoodMenuItemViewModel.ItemSelectedListener itemSelectedListener = new MoodMenuItemViewModel.ItemSelectedListener() {
            @Override
            public void onItemSelected(MoodMenuItem item) {
                Intention intention = item.getIntention();
                Intent intent = new Intent(SuggestTextCategoryActivity.this, SuggestTextActivity.class);
                // Id and label travel as string extras under SuggestTextActivity's own keys, which
                // that screen reads back in onCreate.
                intent.putExtra(SuggestTextActivity.INTENTION_ID, intention.getIntentionId());
                intent.putExtra(SuggestTextActivity.INTENTION_LABEL, intention.getLabel());
                startActivity(intent);
            }
        };

        public SuggestTextCategoryViewModel() {
            // set up the list and load intentions
            binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(SuggestTextCategoryActivity.this, 2));
            binding.recyclerMenuItems.addItemDecoration(new InnerMarginDecoration(SuggestTextCategoryActivity.this));
            loadIntentionItems();
        }

        /**
         * Loads intentions for the special app area. On a null result the grid stays empty.
         */
        private void loadIntentionItems() {
            ApiClient.getInstance().getCoreApiService().getIntentions(
                    AppConfiguration.getAppAreaIdSpecial(),
                    new Callback<List<Intention>>(SuggestTextCategoryActivity.this, isDataLoading) {
                        @Override
                        public void onDataLoaded(@Nullable List<Intention> intentions) {
                            // One MoodMenuItem per intention, in the order received; an empty list
                            // gives an adapter with no cells.
                            if (intentions != null) {
                                List<MoodMenuItem> moodMenuItems = new ArrayList<>();
                                for (Intention intention : intentions) {
                                    moodMenuItems.add(new MoodMenuItem(intention));
                                }
                                // The adapter is swapped in only after the data arrives, so the
                                // grid is empty until then.
                                binding.recyclerMenuItems.setAdapter(new MoodMenuAdapter(moodMenuItems,
                                        itemSelectedListener));
                            }
                        }
                    });
        }
    }
}
