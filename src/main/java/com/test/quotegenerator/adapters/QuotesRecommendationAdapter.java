/*
 * Shows quotes as RecyclerView rows, each inflated from item_quote_recommendation and bound
 * through a QuoteRecommendationViewModel built from the quote and its position. The adapter keeps
 * the list and listener given to its constructor. BindingHolder creates a row's binding once, and
 * onBindViewHolder refills that binding and reports taps on the row's container to the listener,
 * passing the quote and the tapped view.
 */
package com.test.quotegenerator.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemQuoteRecommendationBinding;
import com.test.quotegenerator.listeners.QuoteSelectedListener;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.viewmodel.QuoteRecommendationViewModel;

import java.util.List;

public class QuotesRecommendationAdapter extends RecyclerView.Adapter<QuotesRecommendationAdapter.BindingHolder> {

    private List<Quote> quotes;
    /**
     * May be null, in which case taps on a row are ignored rather than failing.
     */
    private QuoteSelectedListener quoteSelectedListener;

    public QuotesRecommendationAdapter(List<Quote> quotes, QuoteSelectedListener quoteSelectedListener) {
        this.quotes = quotes;
        this.quoteSelectedListener = quoteSelectedListener;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote_recommendation, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, final int position) {
        final ItemQuoteRecommendationBinding quoteBinding = holder.getBinding();
        // A new view model is made on each bind because a holder is reused for other positions as
        // the list scrolls.
        quoteBinding.setViewModel(new QuoteRecommendationViewModel(quotes.get(position), position));

        // The listener is replaced on each bind, so a recycled row looks up the quote for the
        // position it was last bound to.
        quoteBinding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quoteSelectedListener != null) {
                    quoteSelectedListener.onQuoteSelected(quotes.get(position), quoteBinding.container);
                }
            }
        });

        // Applies the new values at once instead of on a later frame, so a reused row is not drawn
        // with the previous quote.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ItemQuoteRecommendationBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            binding = DataBindingUtil.bind(rowView);
        }

        public ItemQuoteRecommendationBinding getBinding() {
            return binding;
        }
    }
}
