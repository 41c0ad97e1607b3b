/*
 * Shows the quote text received in extras above a two-column grid of images recommended for its
 * prototype id. The images are loaded once when the view model is built. Tapping an image opens
 * SendChooserDialog with that image URL and the quote. Tapping the text asks whether to share the
 * text alone. The quote and the binding must both be set before the view model is created, because
 * its constructor reads both of them.
 */
package com.test.quotegenerator.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.PicturesRecommendationAdapter;
import com.test.quotegenerator.databinding.ActivityPicturesRecommendationBinding;
import com.test.quotegenerator.dialog.SendChooserDialog;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.utils.UtilsShare;
import com.test.quotegenerator.widget.MarginDecoration;

import java.util.List;

public class PicturesRecommendationActivity extends AppCompatActivity {

    /**
     * Intent extra keys read in onCreate to build the quote.
     */
    public static final String QUOTE_TEXT = "quote_text";
    public static final String QUOTE_ID = "quote_id";
    public static final String QUOTE_PROTOTYPE_ID = "quote_prototype_id";
    /**
     * Optional extra; when absent, onResume sets the analytics context to Matching.
     */
    public static final String ANALYTICS_CONTEXT = "context";

    private ActivityPicturesRecommendationBinding binding;

    private Quote quote;

    /**
     * Transition name given to the quote text view on API 21 and above for the shared element
     * animation.
     */
    public static final String SHARED_ELEMENT_TRANSITION = "text_transition";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Absent extras leave the matching quote fields null, because getStringExtra returns null
        // for a missing key.
        quote = new Quote();
        quote.setTextId(getIntent().getStringExtra(QUOTE_ID));
        quote.setPrototypeId(getIntent().getStringExtra(QUOTE_PROTOTYPE_ID));
        quote.setContent(getIntent().getStringExtra(QUOTE_TEXT));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pictures_recommendation);
        // Created after the binding is assigned, since the constructor uses binding views and
        // starts the image request.
        binding.setViewModel(new PicturesViewModel());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent status bar flag is applied only on Lollipop and later, together with
            // the transition name.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            binding.tvQuote.setTransitionName(SHARED_ELEMENT_TRANSITION);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just on creation, so the context is set again each time this
        // screen returns to the foreground.
        if (getIntent().hasExtra(ANALYTICS_CONTEXT)) {
            AnalyticsHelper.setImageTextContext(getIntent().getStringExtra(ANALYTICS_CONTEXT));
        } else {
            AnalyticsHelper.setImageTextContext("Matching");
        }
    }

    public class PicturesViewModel {

        public final ObservableField<String> quoteText = new ObservableField<>();

        /**
         * Passed to Callback to drive the progress state; it has no initial value.
         */
        public final ObservableField<Boolean> isDataLoading = new ObservableField<>();

        /**
         * Becomes true when the response is null or empty, and stays false otherwise.
         */
        public final ObservableField<Boolean> isNoData = new ObservableField<>();


        public PicturesViewModel() {
            quoteText.set(quote.getContent());
            isNoData.set(false);
            // Lets a quote longer than the text view scroll inside it.
            binding.tvQuote.setMovementMethod(new ScrollingMovementMethod());

            setupRecycleView();
            loadPictureRecommendations();
        }

        public void onBackPressed(View view) {
            finish();
        }

        /**
         * Yes shares only the current quoteText and logs the share; No just dismisses the dialog.
         */
        public void quoteClicked(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(PicturesRecommendationActivity.this);
            builder.setMessage(R.string.send_text_only)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            AnalyticsHelper.sendEvent("Text", "ShareViaIntent", "MainActivity", quote.getTextId());
                            UtilsShare.shareText(PicturesRecommendationActivity.this, quoteText.get());
                        }
                    })
                    .setNegativeButton(android.R.string.no, null).show();
        }

        private void setupRecycleView() {
            binding.recyclerPictures.setLayoutManager(new GridLayoutManager(PicturesRecommendationActivity.this, 2));
            binding.recyclerPictures.setHasFixedSize(true);
            binding.recyclerPictures.addItemDecoration(new MarginDecoration(PicturesRecommendationActivity.this));
        }

        private void loadPictureRecommendations() {
            ApiClient.getInstance().getPopularWebService().getPopularImagesForText(quote.getPrototypeId(), new Callback<List<PopularImages>>(PicturesRecommendationActivity.this, isDataLoading) {
                @Override
                public void onDataLoaded(@Nullable List<PopularImages> data) {
                    // Only the first PopularImages entry is used, and its images pass through
                    // UtilsMessages.filterPopularImages before display.
                    if (data != null && data.size() > 0) {
                        binding.recyclerPictures.setAdapter(new PicturesRecommendationAdapter(UtilsMessages.filterPopularImages(data.get(0).getImages()),
                                new PicturesRecommendationAdapter.PictureSelectedListener() {
                                    @Override
                                    public void onPictureSelected(String imageUrl) {
                                        SendChooserDialog.show(PicturesRecommendationActivity.this, imageUrl, quote);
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
