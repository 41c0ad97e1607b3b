/*
 * ViewPager page transformer that scales pages between 0.9 and 1 as they move off-center and
 * nudges them inward.
 */
package com.test.quotegenerator.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View view, float position) {
        float pageWidth = view.getWidth();
        float pageHeight = view.getHeight();

        ViewPager pager = (ViewPager) view.getParent();
        // 100px right padding on a 1000px page subtracts 0.1, so a page at raw position 0.1 counts
        // as centered.
        float rightPaddingOffset = pager.getPaddingRight() / pageWidth;
        position = position-rightPaddingOffset;

        if (!(position >= -1 && position <= 1)) {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else {
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // At position 0.05 the scale is 0.95, so a 1000x800 page gets margins 25 and 20 and
            // shifts by -25 + 10 = -15.
            float vertMargin = (1 - scaleFactor) * pageHeight / 2;
            float horzMargin = (1 - scaleFactor) * pageWidth / 2;
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
