package com.test.quotegenerator.activities;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.QuotesRecommendationAdapter;
import com.test.quotegenerator.databinding.ActivityTextRecommendationBinding;
import com.test.quotegenerator.dialog.SendChooserDialog;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.QuoteSelectedListener;
import com.test.quotegenerator.model.PopularTexts;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsMessages;

import java.util.List;

/**
 * Shows a picture and recommended texts for it. Picking a text opens the send chooser with that
 * picture and text.
 */
public class TextsRecommendationActivity extends BaseActivity {

    public static final String IMAGE_URL = "image_url";
    /**
     * Optional analytics context; "Matching" is used when absent.
     */
    public static final String ANALYTICS_CONTEXT = "context";

    /**
     * The launching screen must use this same name for the shared-element transition onto ivImage.
     */
    public static final String SHARED_ELEMENT_TRANSITION = "place_image_transition";

    private ActivityTextRecommendationBinding binding;

    private String imageUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL must be read before TextsViewModel is created, because its constructor starts
        // the request with it.
        imageUrl = getIntent().getStringExtra(IMAGE_URL);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_text_recommendation);
        binding.setViewModel(new TextsViewModel());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            binding.ivImage.setTransitionName(SHARED_ELEMENT_TRANSITION);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied each time the screen comes to the front, not only on creation.
        if (getIntent().hasExtra(ANALYTICS_CONTEXT)) {
            AnalyticsHelper.setImageTextContext(getIntent().getStringExtra(ANALYTICS_CONTEXT));
        } else {
            AnalyticsHelper.setImageTextContext("Matching");
        }
    }

    public class TextsViewModel {

        public final ObservableField<Boolean> isDataLoading = new ObservableField<>(false);

        /**
         * Set true when the response, or what is left of it after filtering, is empty; never
         * reset.
         */
        public final ObservableField<Boolean> isNoData = new ObservableField<>(false);


        public TextsViewModel() {
            Glide.with(TextsRecommendationActivity.this).load(imageUrl).crossFade().centerCrop().into(binding.ivImage);

            setupRecycleView();
            loadTextRecommendations();
        }

        public void onBackPressed(View view) {
            finish();
        }

        private void setupRecycleView() {
            binding.recyclerTexts.setLayoutManager(new LinearLayoutManager(TextsRecommendationActivity.this));
        }

        private void loadTextRecommendations() {
            // The server keys matching texts by the picture's file name, not by the full URL.
            ApiClient.getInstance().getPopularWebService().getPopularTextsForImage(Utils.getImageNameFromUri(imageUrl), new Callback<List<PopularTexts>>(TextsRecommendationActivity.this, isDataLoading) {
                @Override
                public void onDataLoaded(@Nullable List<PopularTexts> data) {
                    // Only the first entry's texts are used, filtered by the gender saved in
                    // preferences like every other list of texts.
                    List<Quote> quotes = null;
                    if (data != null && data.size() > 0 && data.get(0).getTexts() != null) {
                        quotes = UtilsMessages.filterQuotes(data.get(0).getTexts(),
                                PrefManager.instance().getSelectedGender());
                    }
                    if (quotes != null && quotes.size() > 0) {
                        binding.recyclerTexts.setAdapter(new QuotesRecommendationAdapter(quotes,
                                new QuoteSelectedListener() {
                                    @Override
                                    public void onQuoteSelected(Quote selectedQuote, View quoteWrap) {
                                        SendChooserDialog.show(TextsRecommendationActivity.this, imageUrl, selectedQuote);
                                    }
                                }));
                    } else {
                        isNoData.set(true);
                    }
                }
            });
        }
    }
}
