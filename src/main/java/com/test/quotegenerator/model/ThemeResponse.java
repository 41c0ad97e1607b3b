/*
 * Gson-mapped list of themes, each with a default image, a path and labels in several languages.
 * Theme is Parcelable so it can be passed between Android components, but the parcel carries only
 * Path and DefaultImage. A Theme rebuilt from a parcel therefore has an empty Labels list, and its
 * getLocalizedLabel returns an empty string.
 */
package com.test.quotegenerator.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ThemeResponse {

    @Expose
    private List<Theme> Themes = new ArrayList<>();

    public List<Theme> getThemes() {
        return Themes;
    }

    public void setThemes(List<Theme> themes) {
        this.Themes = themes;
    }

    public static class Theme implements Parcelable {

        @Expose
        private String DefaultImage;
        //pas vraiment de logique ici pour choisir le label si il n'y est pas
        @Expose
        private List<Label> Labels = new ArrayList<>();

        @Expose
        private String Path;

        /**
         * Reads in the same order that writeToParcel writes, Path then DefaultImage; changing one
         * order without the other swaps the two values.
         */
        protected Theme(Parcel in) {
            Path = in.readString();
            DefaultImage = in.readString();
        }

        public Theme() {
        }

        /**
         * Returns the first label whose Language contains the default locale's language code. For
         * example, with a French locale the code is "fr", which matches a Language of "fr-FR". If
         * no label matches, or there are no labels, it returns an empty string.
         */
        public String getLocalizedLabel(){
            for(Label label : Labels)
            {
                if(label.getLanguage().contains(Locale.getDefault().getLanguage()))
                    return label.getLabel();
            }
            return "";
        }

        public String getPath() {
            return Path;
        }

        public void setPath(String path) {
            this.Path = path;
        }

        public String getDefaultImage() {
            return DefaultImage;
        }

        public void setDefaultImage(String defaultImage) {
            this.DefaultImage = defaultImage;
        }

        public List<Label> getLabels() {
            return Labels;
        }

        public void setLabels(List<Label> labels) {
            this.Labels = labels;
        }

        /**
         * Android uses this to rebuild themes from a parcel, which it does through the protected
         * parcel constructor.
         */
        public static final Creator<Theme> CREATOR = new Creator<Theme>() {
            @Override
            public Theme createFromParcel(Parcel in) {
                return new Theme(in);
            }

            @Override
            public Theme[] newArray(int size) {
                return new Theme[size];
            }
        };

        /**
         * Zero means the parcel holds no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(Path);
            parcel.writeString(DefaultImage);
        }
    }

    /**
     * Pairs a label's text with the language tag it is written in; getLocalizedLabel compares that
     * tag against the locale.
     */
    public static class Label {

        @Expose
        private String Label;
        @Expose
        private String Language;

        public String getLanguage() {
            return Language;
        }

        public void setLanguage(String language) {
            this.Language = language;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String label) {
            this.Label = label;
        }

    }

}
