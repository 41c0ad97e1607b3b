/*
 * Shows one quote's text as a scrollable, bound TextView. newInstance stores the Quote and copies
 * its content into quoteText, which the layout reads after setViewModel(this). Taps on the text go
 * to QuoteClickListener, which reads the quote back through getQuote.
 */
package com.test.quotegenerator.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentQuoteBinding;
import com.test.quotegenerator.model.Quote;

public class QuotePageFragment extends Fragment {

    private Quote quote;
    /**
     * Filled only in newInstance, so instances built any other way have no text.
     */
    public final ObservableField<String> quoteText = new ObservableField<>();

    public static QuotePageFragment newInstance(Quote quote) {
        QuotePageFragment quoteFragment = new QuotePageFragment();
        quoteFragment.quote = quote;
        // Calls getContent on the quote immediately, so a null quote fails here.
        quoteFragment.quoteText.set(quote.getContent());
        return quoteFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_quote, container, false);
        final FragmentQuoteBinding binding = DataBindingUtil.bind(view);
        binding.setViewModel(this);
        // The scrolling movement method lets a long quote scroll inside the TextView.
        binding.tvQuote.setMovementMethod(new ScrollingMovementMethod());
        // The listener itself does nothing outside test mode.
        binding.tvQuote.setOnClickListener(new QuoteClickListener(this));
        return view;
    }

    /**
     * Used by QuoteClickListener to build its intent extras.
     */
    public Quote getQuote() {
        return quote;
    }
}
