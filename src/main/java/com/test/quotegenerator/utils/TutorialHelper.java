package com.test.quotegenerator.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ViewSlidingMenuTutorialBinding;
import com.test.quotegenerator.databinding.ViewTutorialLayoutBinding;

/**
 * First-use hints of the main screen: a swipe hint over the pictures pager, a swipe hint over the
 * quotes pager and a hint that points at the menu. Each hint stays, also across launches, until
 * its cancel method is called once; after that it is never shown again.
 */
public class TutorialHelper {

    private static final String PREFS_NAME = "tutorial";
    private static final String KEY_PICTURES_DONE = "pictures_tutorial_done";
    private static final String KEY_QUOTES_DONE = "quotes_tutorial_done";
    private static final String KEY_SLIDING_MENU_DONE = "sliding_menu_tutorial_done";

    private final SharedPreferences prefs;
    private final FrameLayout topPanel;
    private final FrameLayout bottomPanel;
    private View picturesTutorial;
    private View quotesTutorial;
    private View slidingMenuTutorial;

    public TutorialHelper(FrameLayout topPanel, FrameLayout bottomPanel, ViewPager vpPhotos, ViewPager vpQuotes) {
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;

        Context context = topPanel.getContext();
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        LayoutInflater inflater = LayoutInflater.from(context);

        // The swipe hints sit right above their pager, under the panel's buttons and indicators.
        // They are not clickable, so swipes still reach the pager.
        if (!prefs.getBoolean(KEY_PICTURES_DONE, false)) {
            ViewTutorialLayoutBinding binding = ViewTutorialLayoutBinding.inflate(inflater, topPanel, false);
            binding.tvTutorialHint.setText(R.string.tutorial_swipe_pictures);
            picturesTutorial = binding.getRoot();
            addAbove(topPanel, vpPhotos, picturesTutorial);
        }

        if (!prefs.getBoolean(KEY_QUOTES_DONE, false)) {
            ViewTutorialLayoutBinding binding = ViewTutorialLayoutBinding.inflate(inflater, bottomPanel, false);
            binding.tvTutorialHint.setText(R.string.tutorial_swipe_quotes);
            quotesTutorial = binding.getRoot();
            addAbove(bottomPanel, vpQuotes, quotesTutorial);
        }

        // The menu hint goes on top of the pictures panel, just under the menu button.
        if (!prefs.getBoolean(KEY_SLIDING_MENU_DONE, false)) {
            ViewSlidingMenuTutorialBinding binding = ViewSlidingMenuTutorialBinding.inflate(inflater, topPanel, false);
            slidingMenuTutorial = binding.getRoot();
            topPanel.addView(slidingMenuTutorial);
        }
    }

    public void cancelPicturesTutorial() {
        if (picturesTutorial != null) {
            topPanel.removeView(picturesTutorial);
            picturesTutorial = null;
        }
        markDone(KEY_PICTURES_DONE);
    }

    public void cancelQuotesTutorial() {
        if (quotesTutorial != null) {
            bottomPanel.removeView(quotesTutorial);
            quotesTutorial = null;
        }
        markDone(KEY_QUOTES_DONE);
    }

    public void cancelSlidingMenuTutorial() {
        if (slidingMenuTutorial != null) {
            topPanel.removeView(slidingMenuTutorial);
            slidingMenuTutorial = null;
        }
        markDone(KEY_SLIDING_MENU_DONE);
    }

    /**
     * Adds the hint just above the pager in the panel's drawing order. A pager that is not a direct
     * child of the panel puts the hint on top of everything.
     */
    private static void addAbove(FrameLayout panel, ViewPager pager, View hint) {
        int pagerIndex = panel.indexOfChild(pager);
        if (pagerIndex >= 0) {
            panel.addView(hint, pagerIndex + 1);
        } else {
            panel.addView(hint);
        }
    }

    private void markDone(String key) {
        if (!prefs.getBoolean(key, false)) {
            prefs.edit().putBoolean(key, true).apply();
        }
    }
}
