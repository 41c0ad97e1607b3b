/*
 * Turns one Quote and its list index into display strings for data binding: display count, share
 * count and a one-based rank.
 */
package com.test.quotegenerator.viewmodel;

import com.test.quotegenerator.model.Quote;

public class QuoteRecommendationViewModel {
    private Quote quote;
    private int position;

    public QuoteRecommendationViewModel(Quote quote, int position) {
        this.quote = quote;
        this.position = position;
    }

    public String getQuoteText(){
        return quote.getContent();
    }

    public String getDisplayed(){
        return String.valueOf(quote.getNbDisplaysForIntention());
    }

    public String getShared(){
        return String.valueOf(quote.getNbSharesForIntention());
    }

    public String getRating(){
        // Index 0 gives rating "1".
        return String.valueOf(position + 1);
    }
}
