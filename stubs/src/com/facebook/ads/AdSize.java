// Stand-in for the Facebook Audience Network AdSize, because the Audience Network SDK cannot be had
// here (com.facebook.ads is not part of facebook-android-sdk 4.17.0).
package com.facebook.ads;

public final class AdSize {

    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /**
     * Height in dp.
     */
    public int getHeight() {
        return height;
    }
}
