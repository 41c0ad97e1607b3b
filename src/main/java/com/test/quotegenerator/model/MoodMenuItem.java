package com.test.quotegenerator.model;

import com.test.quotegenerator.model.recipients.Recipient;

/**
 * One entry of the mood menu. Exactly one of theme, intention and recipient is set; the other
 * getters return null.
 */
public class MoodMenuItem {

    private ThemeResponse.Theme theme;
    private Intention intention;
    private Recipient recipient;

    public MoodMenuItem(ThemeResponse.Theme theme) {
        this.theme = theme;
    }

    public MoodMenuItem(Intention intention) {
        this.intention = intention;
    }

    public MoodMenuItem(Recipient recipient) {
        this.recipient = recipient;
    }

    public ThemeResponse.Theme getTheme() {
        return theme;
    }

    public Intention getIntention() {
        return intention;
    }

    public Recipient getRecipient() {
        return recipient;
    }
}
