// Stand-in for the Facebook Audience Network AdView, because the Audience Network SDK cannot be had
// here (com.facebook.ads is not part of facebook-android-sdk 4.17.0).
// Loading shows a plain "Ad" text placeholder of the banner's height; nothing is fetched.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private final String placementId;

    private final AdSize adSize;

    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void loadAd() {
        if (destroyed) {
            return;
        }
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        int height = (int) (adSize.getHeight() * getResources().getDisplayMetrics().density);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
