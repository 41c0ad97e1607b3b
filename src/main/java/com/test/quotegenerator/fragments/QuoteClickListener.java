/*
 * Handles a tap on a quote. In test mode, it starts PicturesRecommendationActivity with the
 * quote's text id, prototype id and content taken from the given QuotePageFragment. Outside test
 * mode, the tap does nothing.
 */
package com.test.quotegenerator.fragments;

import android.content.Intent;
import android.view.View;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.activities.PicturesRecommendationActivity;

/**
 * Opens the picture recommendations for the fragment's quote in test mode.
 */
class QuoteClickListener implements View.OnClickListener {

    /**
     * The quote is read from this fragment at click time rather than being stored at construction.
     */
    final QuotePageFragment fragment;

    QuoteClickListener(final QuotePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        if (AppConfiguration.isTestMode()) {
            // The three quote values go into the intent as extras under the string keys below.
            final Intent intent = new Intent(fragment.getContext(), PicturesRecommendationActivity.class);
            intent.putExtra("quote_id", fragment.getQuote().getTextId());
            intent.putExtra("quote_prototype_id", fragment.getQuote().getPrototypeId());
            intent.putExtra("quote_text", fragment.getQuote().getContent());
            fragment.startActivity(intent);
        }
    }
}
