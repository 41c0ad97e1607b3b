/*
 * Holds one quote text parsed by Gson from its @Expose fields: ids, content, gender and
 * polite-form tags, an optional image, and display and share counts for an intention. As a
 * WeightAble it hands its Weight to weighted choice, and setters let code fill or change id,
 * content and intention label after parsing.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;

public class Quote implements WeightAble {

    @Expose
    private String TextId;
    @Expose
    private String PrototypeId;
    @Expose
    private String Content;
    /**
     * "N" (or null) suits any user, "M" only gender 0 and "F" only gender 1.
     */
    @Expose
    private String Gender;
    /**
     * "T" informal, "V" formal, "TV" (or null) both.
     */
    @Expose
    private String PoliteForm;
    /**
     * Boxed Double, so a missing Weight stays null.
     */
    @Expose
    private Double Weight;
    @Expose
    private String ImageUrl;
    /**
     * A primitive int, so a missing count reads as 0, unlike Weight, which stays null.
     */
    @Expose
    private int NbDisplaysForIntention;
    @Expose
    private int NbSharesForIntention;
    @Expose
    private String IntentionLabel;

    /**
     * Gson can use this constructor; unset fields stay null, or 0 for the counts.
     */
    public Quote() {
    }

    public String getTextId() {
        return TextId;
    }

    public void setTextId(String textId) {
        this.TextId = textId;
    }

    public String getPrototypeId() {
        return PrototypeId;
    }

    public void setPrototypeId(String prototypeId) {
        this.PrototypeId = prototypeId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public String getGender() {
        return Gender;
    }

    public String getPoliteForm() {
        return PoliteForm;
    }

    @Override
    public Double getWeight() {
        return Weight;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getNbDisplaysForIntention() {
        return NbDisplaysForIntention;
    }

    public int getNbSharesForIntention() {
        return NbSharesForIntention;
    }

    public void setIntentionLabel(String intentionLabel) {
        this.IntentionLabel = intentionLabel;
    }
}
