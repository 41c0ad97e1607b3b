/*
 * Adapts one mood menu entry for data binding. The image and caption come from whichever of theme,
 * intention or recipient is set, checked in that order, and a tap is forwarded to the listener.
 */
package com.test.quotegenerator.viewmodel;

import android.view.View;

import com.test.quotegenerator.model.MoodMenuItem;

public class MoodMenuItemViewModel {

    private ItemSelectedListener itemSelectedListener;
    private MoodMenuItem item;

    public MoodMenuItemViewModel(MoodMenuItem item, ItemSelectedListener itemSelectedListener) {
        this.item = item;
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * A theme image is a fixed host prefix plus the theme's default image name; the result is an
     * empty string when none of the three sources is set.
     */
    public String getImageAsset() {
        return item.getTheme() != null
                ? "http://cdn.example/" + item.getTheme().getDefaultImage()

                : item.getIntention() != null
                ? item.getIntention().getMediaUrl()

                : item.getRecipient() != null ? item.getRecipient().getImageUrl() : "";
    }

    public String getCaption() {
        return item.getTheme() != null ? item.getTheme().getLocalizedLabel()
                : item.getIntention() != null ? item.getIntention().getLabel()
                : item.getRecipient() != null ? item.getRecipient().getLocalizedLabel() : "";
    }

    /**
     * With a null listener, taps do nothing.
     */
    public void onItemPicked(View v) {
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(item);
        }
    }

    public interface ItemSelectedListener {
        void onItemSelected(MoodMenuItem item);
    }
}
