/*
 * Lists quiz answers in a RecyclerView where one can be chosen by tapping. The choice is tracked
 * as a QuizContent matched to rows by text id; a tap replaces it, redraws every row and tells the
 * ItemsUpdatedListener, which can then read getSelectedItem.
 */
package com.test.quotegenerator.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemQuoteBinding;
import com.test.quotegenerator.model.QuizContent;
import com.test.quotegenerator.viewmodel.QuoteViewModel;

import java.util.List;

public class QuotesRatingAdapter extends RecyclerView.Adapter<QuotesRatingAdapter.BindingHolder> {

    private List<QuizContent> quotesList;
    private QuizContent selectedItem;
    private ItemsUpdatedListener itemsUpdatedListener;
    /**
     * Fixed at construction to the row of the initial selection; taps change only the selected
     * flag, not this.
     */
    private int highlightedPosition;


    public QuotesRatingAdapter(List<QuizContent> quotesList, QuizContent selectedItem, ItemsUpdatedListener itemsUpdatedListener) {
        this.quotesList = quotesList;
        this.selectedItem = selectedItem;
        this.itemsUpdatedListener = itemsUpdatedListener;
        // Needs quotesList and selectedItem already set.
        highlightedPosition = getSelectedItemPosition();
    }

    @Override
    public QuotesRatingAdapter.BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuotesRatingAdapter.BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote, parent, false));
    }

    @Override
    public void onBindViewHolder(QuotesRatingAdapter.BindingHolder holder, final int position) {
        final QuizContent currentQuote = quotesList.get(position);

        // Recomputed on each bind, so after a tap the full redraw moves the selected mark to the
        // new row.
        final boolean isSelected = currentQuote.getText().getTextId().equals(selectedItem.getText().getTextId());

        final ItemQuoteBinding itemQuoteBinding = holder.getBinding();

        itemQuoteBinding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = currentQuote;
                notifyDataSetChanged();
                // The listener may be null; the selection still changes.
                if (itemsUpdatedListener != null) {
                    itemsUpdatedListener.onItemsUpdated();
                }
            }
        });

        // Passes the selected flag and, separately, whether this row is the initially highlighted
        // one.
        itemQuoteBinding.setViewModel(new QuoteViewModel(currentQuote, position, isSelected, position == highlightedPosition));
        holder.getBinding().executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return quotesList.size();
    }

    public QuizContent getSelectedItem() {
        return selectedItem;
    }

    public int getSelectedItemPosition() {
        for (int i = 0; i < quotesList.size(); i++) {
            // Matches by text id, not by object identity, so an equal answer from another list
            // still counts.
            if (quotesList.get(i).getText().getTextId().equals(selectedItem.getText().getTextId())) {
                return i;
            }
        }
        // With no match, or an empty list, falls back to row 0.
        return 0;
    }

    public interface ItemsUpdatedListener {
        void onItemsUpdated();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ItemQuoteBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            // Binds the row view to its generated binding once.
            binding = DataBindingUtil.bind(rowView);
        }

        public ItemQuoteBinding getBinding() {
            return binding;
        }
    }
}
