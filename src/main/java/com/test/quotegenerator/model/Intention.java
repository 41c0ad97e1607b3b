package com.test.quotegenerator.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * Gson model whose capitalised field names are also the JSON keys. Parcelable, so it can travel
 * between screens as an intent extra.
 */
public class Intention implements Parcelable {

    @Expose
    private String IntentionId;
    @Expose
    private String Label;
    /**
     * May be null; the side menu then shows a fixed drawable.
     */
    @Expose
    private String MediaUrl;
    @Expose
    private String ImagePath;
    /**
     * Comma separated relation type tags, e.g. "Friends,Family,LoveInterest".
     */
    @Expose
    private String RelationTypes;

    /**
     * Gson can use this constructor.
     */
    public Intention() {
    }

    /**
     * Builds a local intention that does not come from the server, such as the daily suggestion.
     */
    public Intention(String intentionId, String label) {
        this.IntentionId = intentionId;
        this.Label = label;
    }

    /**
     * Must read in the same order that writeToParcel writes.
     */
    protected Intention(Parcel in) {
        IntentionId = in.readString();
        Label = in.readString();
        MediaUrl = in.readString();
        ImagePath = in.readString();
        RelationTypes = in.readString();
    }

    public String getIntentionId() {
        return IntentionId;
    }

    public String getLabel() {
        return Label;
    }

    public String getMediaUrl() {
        return MediaUrl;
    }

    public String getImagePath() {
        return ImagePath;
    }

    /**
     * Never null: an intention without relation types gives an empty string, which contains no
     * tag.
     */
    public String getRelationTypesString() {
        return RelationTypes == null ? "" : RelationTypes;
    }

    public static final Creator<Intention> CREATOR = new Creator<Intention>() {
        @Override
        public Intention createFromParcel(Parcel in) {
            return new Intention(in);
        }

        @Override
        public Intention[] newArray(int size) {
            return new Intention[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(IntentionId);
        parcel.writeString(Label);
        parcel.writeString(MediaUrl);
        parcel.writeString(ImagePath);
        parcel.writeString(RelationTypes);
    }
}
