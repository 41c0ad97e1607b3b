package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Popular pictures of one intention, most popular first.
 */
public class PopularImages {

    /**
     * Starts as an empty list, so a missing Images key yields an empty list, not null.
     */
    @Expose
    private List<Image> Images = new ArrayList<>();

    public List<Image> getImages() {
        return Images;
    }

    public static class Image {

        @Expose
        private String ImageLink;
        @Expose
        private int NbDisplays;
        @Expose
        private int NbShares;

        public String getImageLink() {
            return ImageLink;
        }

        public int getNbDisplays() {
            return NbDisplays;
        }

        public int getNbShares() {
            return NbShares;
        }
    }
}
