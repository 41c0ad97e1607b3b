package com.test.quotegenerator.listeners;

import android.support.v4.view.ViewPager;

/**
 * Page change listener for callers that only care about the selected page.
 */
public abstract class OnPageSelectedListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public abstract void onPageSelected(int position);

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
