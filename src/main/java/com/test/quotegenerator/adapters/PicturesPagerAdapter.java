/*
 * Pages through a list of picture URLs ten at a time in a ViewPager, with an end page after the
 * pictures whose click loads the next batch. getItem picks each page's fragment from shared state:
 * the batch offset, single-picture mode and a swipe counter. requestNewPage either hands control
 * to a RequestNextPageListener or advances the offset itself, reshuffling when the list runs
 * short, then refreshes the pager and returns to page 0.
 */
package com.test.quotegenerator.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.fragments.EndPictureFragment;
import com.test.quotegenerator.fragments.PicturePageFragment;
import com.test.quotegenerator.fragments.PromoPageFragment;
import com.test.quotegenerator.listeners.RequestNextPageListener;
import com.test.quotegenerator.model.PictureSource;
import com.test.quotegenerator.viewmodel.MainActivityViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PicturesPagerAdapter extends FragmentStatePagerAdapter {

    public static final int ITEMS_COUNT = 10;
    private static final int SINGLE_PICTURE_COUNT = 2;
    /**
     * Once swipePageCount reaches this, the end page enables theme choosing even with no theme
     * selected.
     */
    private static final int SWIPE_PAGE_TILL_CHOOSE_THEME_COUNT = 4;
    private List<String> pictures;
    private int picturesOffset = 0;
    private boolean isSinglePictureMode = false;
    private String singlePictureUri;
    private ViewPager viewPager;
    /**
     * Counts batches loaded by requestNewPage when no listener is set, cycling 0 to 4 and back to
     * 0.
     */
    private int swipePageCount = 0;
    private RequestNextPageListener requestNextPageListener;
    private MainActivityViewModel mainActivityViewModel;

    public PicturesPagerAdapter(ViewPager viewPager, FragmentManager fm, List<String> pictures, MainActivityViewModel mainActivityViewModel) {
        super(fm);
        this.viewPager = viewPager;
        this.pictures = new ArrayList<>();
        for (String picture : pictures) {
            // Each name gets the same host prefix, so the adapter keeps its own list of full URLs
            // and can shuffle it without changing the caller's list.
            this.pictures.add("http://cdn.example/" + picture);
        }
        this.mainActivityViewModel = mainActivityViewModel;
    }

    public void setRequestNextPageListener(RequestNextPageListener requestNextPageListener) {
        this.requestNextPageListener = requestNextPageListener;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every fragment as gone makes notifyDataSetChanged rebuild all pages, which is
        // how a new batch or mode change reaches the screen.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Branch order matters: in single mode page 0 is the picture, and page 1, the last, falls
        // to the end-page branch.
        if (isSinglePictureMode && position == 0) {
            fragment = PicturePageFragment.newInstance(singlePictureUri);
        } else if (position == getCount() - 1) {
            boolean isThemeChooseEnabled = swipePageCount >= SWIPE_PAGE_TILL_CHOOSE_THEME_COUNT || mainActivityViewModel.selectedTheme.get() != null;
            fragment = EndPictureFragment.newInstance(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestNewPage();
                }
            }, mainActivityViewModel, isThemeChooseEnabled);
        } else if (position == getCount() - 2 && AppConfiguration.isTestMode() && swipePageCount >= 1) {
            // With test mode on and at least one batch loaded, the promo page takes the slot of
            // the last picture.
            fragment = new PromoPageFragment();
        } else {
            fragment = PicturePageFragment.newInstance(pictures.get(picturesOffset + position));
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Single mode is the picture plus the end page, 2 pages. Otherwise it is up to 10 pictures
        // plus the end page, at most 11 pages.
        return isSinglePictureMode ? SINGLE_PICTURE_COUNT : Math.min(ITEMS_COUNT, pictures.size()) + 1;
    }

    public void setSinglePicture(String imageUri) {
        singlePictureUri = imageUri;
        isSinglePictureMode = true;
        notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
    }

    private void requestNewPage() {
        if (AppConfiguration.isDisplayAdMob()) {
            // The ad shows only when the counter, read before this request advances it, is 2 or 4,
            // so on the third and fifth request of each five-request cycle.
            if (swipePageCount > 0 && swipePageCount % 2 == 0) {
                mainActivityViewModel.getMainActivity().showFullScreenAd();
            }
        }

        // When a listener is set it does all the paging, and the counter, offset and mode stay as
        // they are.
        if (requestNextPageListener != null) {
            requestNextPageListener.onRequestNextPage();
        } else {
            swipePageCount = swipePageCount >= SWIPE_PAGE_TILL_CHOOSE_THEME_COUNT ? 0 : swipePageCount + 1;
            mainActivityViewModel.pictureSource.set(PictureSource.SERVER);
            isSinglePictureMode = false;
            picturesOffset += ITEMS_COUNT;
            // Example with 25 pictures: offset 0 moves to 10, then 20; since 25 < 30 it drops to 0
            // and the list is reshuffled, so pictures past the last full batch are not shown in
            // that round.
            if (pictures.size() < picturesOffset + ITEMS_COUNT) {
                picturesOffset = 0;
                Collections.shuffle(pictures);
            }
            notifyDataSetChanged();
            viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * @return current image url or null if no image selected
     */
    public String getCurrentImageUri() {
        // Gives null on the end page, on the promo page and when the index would run past the
        // list; to test for the promo page it builds a new fragment for the current position.
        return isSinglePictureMode ? singlePictureUri : viewPager.getCurrentItem() < getCount() - 1 && pictures.size() > viewPager.getCurrentItem() + picturesOffset && !(getItem(viewPager.getCurrentItem()) instanceof PromoPageFragment) ? pictures.get(viewPager.getCurrentItem() + picturesOffset) : null;
    }
}
