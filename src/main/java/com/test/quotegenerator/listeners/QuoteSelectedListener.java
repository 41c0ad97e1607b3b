/*
 * Callback that receives a chosen Quote together with the View that wraps it.
 */
package com.test.quotegenerator.listeners;

import android.view.View;

import com.test.quotegenerator.model.Quote;

public interface QuoteSelectedListener {
    void onQuoteSelected(Quote selectedQuote, View quoteWrap);
}
