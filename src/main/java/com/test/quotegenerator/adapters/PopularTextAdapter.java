/*
 * Lists popular quotes in a RecyclerView, each row bound to a QuoteRecommendationViewModel.
 * Tapping a row opens PicturesRecommendationActivity with the quote's id, prototype id and text,
 * animating the text view as a shared element, and logs an analytics event keyed by the text id.
 */
package com.test.quotegenerator.adapters;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.PicturesRecommendationActivity;
import com.test.quotegenerator.databinding.ItemTextPopularBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.viewmodel.QuoteRecommendationViewModel;

import java.util.List;

public class PopularTextAdapter extends RecyclerView.Adapter<PopularTextAdapter.BindingHolder> {

    private List<Quote> texts;
    private Activity activity;

    public PopularTextAdapter(Activity activity, List<Quote> texts) {
        this.activity = activity;
        this.texts = texts;
    }

    @Override
    public PopularTextAdapter.BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopularTextAdapter.BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_popular, parent, false));
    }

    @Override
    public void onBindViewHolder(PopularTextAdapter.BindingHolder holder, final int position) {
        // Captured as final so the click listener sends the quote that was bound to this row.
        final Quote currentText = texts.get(position);

        final ItemTextPopularBinding quoteBinding = holder.getBinding();
        // The raw zero-based position goes to the view model.
        quoteBinding.setViewModel(new QuoteRecommendationViewModel(currentText, position));
        // The whole row container is the tap target, while only the text view animates.
        quoteBinding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PicturesRecommendationActivity.class);
                intent.putExtra("quote_id", currentText.getTextId());
                intent.putExtra("quote_prototype_id", currentText.getPrototypeId());
                intent.putExtra("quote_text", currentText.getContent());
                // Tags the launch with the "Popular" context string, the same tag the picture list
                // sends.
                intent.putExtra("context", "Popular");
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, quoteBinding.tvText, "text_transition");
                ActivityCompat.startActivity(activity, intent, options.toBundle());

                AnalyticsHelper.sendEvent("App", "PopularTextAdded", "MainActivity", currentText.getTextId());
            }
        });
        // Bindings run immediately so the row shows this quote before it is drawn.
        holder.getBinding().executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return texts.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ItemTextPopularBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            // Ties the row view to its generated binding once per holder.
            binding = DataBindingUtil.bind(rowView);
        }

        public ItemTextPopularBinding getBinding() {
            return binding;
        }
    }
}
