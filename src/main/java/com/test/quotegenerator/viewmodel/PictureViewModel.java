/*
 * Wraps one popular image and its list rank for data binding: the image link is copied into an
 * observable field at construction, and the getters turn the rank and the display and share counts
 * into text.
 */
package com.test.quotegenerator.viewmodel;

import android.databinding.ObservableField;

import com.test.quotegenerator.model.PopularImages;

public class PictureViewModel {
    private PopularImages.Image image;
    private int position;

    public final ObservableField<String> imageAsset;

    /**
     * @param position the 1-based rank shown by getRating
     */
    public PictureViewModel(PopularImages.Image image, int position) {
        this.image = image;
        this.position = position;
        this.imageAsset = new ObservableField<>(image.getImageLink());
    }

    /**
     * A position of 3 gives "#3".
     */
    public String getRating(){
        return "#" + position;
    }

    public String getDisplayed(){
        return String.valueOf(image.getNbDisplays());
    }

    public String getShared(){
        return String.valueOf(image.getNbShares());
    }
}
