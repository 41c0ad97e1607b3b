package com.test.quotegenerator.model.recipients;

import com.google.gson.annotations.Expose;

/**
 * Gson model whose capitalised field names are also the JSON keys. Also stored as JSON by
 * PrefManager.saveRecipients, UsualRecipient included.
 */
public class Recipient {

    /**
     * Recipient type, e.g. "Friend" or one of RecipientKnownTypes.
     */
    @Expose
    private String Id;
    @Expose
    private String RelationTypeTag;
    /**
     * "T" informal or "V" formal.
     */
    @Expose
    private String PoliteForm;
    @Expose
    private String LocalizedLabel;
    @Expose
    private String ImageUrl;
    /**
     * Set by the app when the user picks the recipient as a usual one; false when the JSON omits
     * it.
     */
    @Expose
    private boolean UsualRecipient;

    /**
     * Gson can use this constructor.
     */
    public Recipient() {
    }

    /**
     * Builds a recipient that does not come from the server, such as the configured default.
     */
    public Recipient(String id, String relationTypeTag, String localizedLabel) {
        this.Id = id;
        this.RelationTypeTag = relationTypeTag;
        this.LocalizedLabel = localizedLabel;
    }

    public String getId() {
        return Id;
    }

    public String getRelationTypeTag() {
        return RelationTypeTag;
    }

    public String getPoliteForm() {
        return PoliteForm;
    }

    public String getLocalizedLabel() {
        return LocalizedLabel;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public boolean getUsualRecipient() {
        return UsualRecipient;
    }

    public void setUsualRecipient(boolean usualRecipient) {
        this.UsualRecipient = usualRecipient;
    }
}
