/*
 * Pages quotes ten at a time in a ViewPager, followed by an end page whose click loads the next
 * batch. Lists under 21 quotes are shown in order as windows of the list; larger ones are drawn at
 * random by weight from a pool, without repeats until the pool runs low. requestNewPage either
 * passes control to a RequestNextPageListener or advances its own counter and offset, rebuilds
 * currentPageQuotes, refreshes the pager and returns to page 0.
 */
package com.test.quotegenerator.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.test.quotegenerator.R;
import com.test.quotegenerator.fragments.EndQuoteFragment;
import com.test.quotegenerator.fragments.QuotePageFragment;
import com.test.quotegenerator.listeners.RequestNextPageListener;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.model.WeightAble;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.viewmodel.MainActivityViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuotesPagerAdapter extends FragmentStatePagerAdapter {

    public static final int QUOTES_COUNT = 10;
    /**
     * The end page allows choosing intentions once swipePageCount reaches this; the counter cycles
     * 0, 1, 2, 0.
     */
    private static final int SWIPE_PAGE_TILL_CHOOSE_INTENTIONS = 2;
    private List<Quote> currentPageQuotes;
    private List<Quote> quotesAll;
    /**
     * Pool for weighted draws; quotes leave it once drawn and it is refilled from quotesAll when
     * ten or fewer remain.
     */
    private List<Quote> quotesForPick;
    private Context context;
    private ViewPager viewPager;
    private int swipePageCount = 0;
    private int quoteOffset = 0;
    private RequestNextPageListener requestNextPageListener;
    private MainActivityViewModel mainActivityViewModel;

    public QuotesPagerAdapter(ViewPager viewPager, FragmentManager fm, List<Quote> quotes, MainActivityViewModel mainActivityViewModel) {
        super(fm);
        context = viewPager.getContext();
        // Kept as the caller's list, not copied: an empty list gets a placeholder quote added to
        // it.
        quotesAll = quotes;
        quotesForPick = new ArrayList<>(quotesAll);
        this.viewPager = viewPager;
        this.mainActivityViewModel = mainActivityViewModel;
        currentPageQuotes = getRandomQuotesByWeights();
    }

    public void setRequestNextPageListener(RequestNextPageListener requestNextPageListener) {
        this.requestNextPageListener = requestNextPageListener;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position == getCount() - 1) {
            // The last flag is true only with no listener and when all quotes fit in one page or
            // this page came up short.
            fragment = EndQuoteFragment.newInstance(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestNewPage();
                }
            }, mainActivityViewModel, swipePageCount >= SWIPE_PAGE_TILL_CHOOSE_INTENTIONS, requestNextPageListener == null && (quotesAll.size() <= QUOTES_COUNT || currentPageQuotes.size() < QUOTES_COUNT));
        } else {
            // The index is clamped to the last quote, so no position past the list is read.
            fragment = QuotePageFragment.newInstance(currentPageQuotes.get(Math.min(currentPageQuotes.size() - 1, position)));
        }
        return fragment;
    }

    public void setFirstQuote(String text) {
        Quote message = new Quote();
        message.setContent(text);
        // On the small-list path the page is a subList view, so this also replaces the first quote
        // in quotesAll.
        currentPageQuotes.set(0, message);
    }

    /**
     * @return selected quote or null if none selected
     */
    public Quote getSelectedQuote() {
        // Null on the end page.
        return viewPager.getCurrentItem() < currentPageQuotes.size() ? currentPageQuotes.get(viewPager.getCurrentItem()) : null;
    }

    @Override
    public int getCount() {
        return currentPageQuotes.size() + 1;
    }

    private void requestNewPage() {
        if (requestNextPageListener != null) {
            requestNextPageListener.onRequestNextPage();
        } else {
            swipePageCount = swipePageCount >= SWIPE_PAGE_TILL_CHOOSE_INTENTIONS ? 0 : swipePageCount + 1;
            // quoteOffset is only read on the small-list path; past the last quote it wraps to 0.
            quoteOffset = quoteOffset + QUOTES_COUNT < quotesAll.size() ? quoteOffset + QUOTES_COUNT : 0;
            currentPageQuotes = getRandomQuotesByWeights();
            notifyDataSetChanged();
            viewPager.setCurrentItem(0, false);
        }
    }

    private List<Quote> getRandomQuotesByWeights() {
        List<Quote> result;
        // Lists of up to 20 quotes take this path. Example with 15: offset 0 gives quotes 0-9,
        // offset 10 gives 10-14, then the offset wraps to 0.
        if (quotesAll.size() < QUOTES_COUNT * 2 + 1) {
            if (quotesAll.size() == 0) {
                quotesAll.add(getNoMessagesQuote());
            }
            // A view backed by quotesAll rather than a copy.
            result = quotesAll.subList(quoteOffset, Math.min(quotesAll.size(), quoteOffset + QUOTES_COUNT));
        } else {
            // Example with 25: the first draw leaves 15, the second leaves 5, so the third refills
            // the pool to 25 first.
            if (quotesForPick.size() <= QUOTES_COUNT) {
                quotesForPick = new ArrayList<>(quotesAll);
            }
            // A parallel list of the same quotes as WeightAble; both lists drop the drawn index
            // together so their indices stay aligned.
            List<WeightAble> weightAbles = new ArrayList<>();
            weightAbles.addAll(quotesForPick);
            result = new ArrayList<>();
            for (int i = 0; i < QUOTES_COUNT; i++) {
                int randomIndex = UtilsMessages.getRandomIndexBasedOnWeight(weightAbles);
                result.add(quotesForPick.get(randomIndex));
                weightAbles.remove(randomIndex);
                quotesForPick.remove(randomIndex);
            }
        }
        return result;
    }

    private Quote getNoMessagesQuote() {
        Quote quote = new Quote();
        // Fills the empty-quotes text with the selected intention and the device's display
        // language.
        quote.setContent(String.format(context.getString(R.string.empty_quotes), mainActivityViewModel.selectedIntentionText.get(), Locale.getDefault().getDisplayLanguage()));
        return quote;
    }
}
