/*
 * Wraps a QuizContent at a list index for binding, exposing its text, image URL and a numbered
 * label. Selection and highlight flags sit in observable fields, so a bound view refreshes when
 * they change.
 */
package com.test.quotegenerator.viewmodel;

import android.databinding.ObservableField;

import com.test.quotegenerator.model.QuizContent;

public class QuoteViewModel {

    private QuizContent quote;
    public ObservableField<Boolean> isSelected = new ObservableField<>();
    public ObservableField<Boolean> isHighlighted = new ObservableField<>();
    private int position;

    public QuoteViewModel(QuizContent quote, int position, boolean isSelected, boolean isHighlighted) {
        this.quote = quote;
        this.position = position;
        this.isSelected.set(isSelected);
        this.isHighlighted.set(isHighlighted);
    }

    public String getContent() {
        return quote.getText().getContent();
    }

    public String getPosition() {
        // Index 2 yields "3.", a one-based label with a trailing period.
        return (position + 1) + ".";
    }

    public String getImageUrl() {
        return quote.getImageUrl().getUrl();
    }
}
