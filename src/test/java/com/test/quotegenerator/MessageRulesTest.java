/*
 * Checks the rules UtilsMessages applies to quotes, first on plain lists and then through the
 * quote pager. filterQuotes is fed lenient Gson JSON with missing fields and a null entry,
 * getRandomIndexBasedOnWeight is sampled many times to compare counts against the weights, and a
 * 25-text list is placed in a fresh QuotesPagerAdapter to watch paging and the end page offers.
 * ids and weights turn the raw data into the shapes those calls take and return.
 */
package com.test.quotegenerator;

import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.adapters.QuotesPagerAdapter;
import com.test.quotegenerator.databinding.ActivityMainBinding;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.model.WeightAble;
import com.test.quotegenerator.testsupport.AppTestCase;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsMessages;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static com.test.quotegenerator.MainScreenTest.click;
import static com.test.quotegenerator.MainScreenTest.endPage;
import static com.test.quotegenerator.MainScreenTest.launchMain;
import static com.test.quotegenerator.MainScreenTest.quoteIds;
import static com.test.quotegenerator.MainScreenTest.quotes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the main screen's quotes rest on: gender and polite form filter, weighted draws, paging. */
public class MessageRulesTest extends AppTestCase {

    private static List<String> ids(List<Quote> quotes) {
        List<String> ids = new ArrayList<>();
        for (Quote quote : quotes) {
            ids.add(quote.getTextId());
        }
        return ids;
    }

    private static List<WeightAble> weights(final Double... weights) {
        List<WeightAble> list = new ArrayList<>();
        for (final Double weight : weights) {
            // A null weight gives a null item; any other value gives a WeightAble that returns it.
            list.add(weight == null ? null : () -> weight);
        }
        return list;
    }

    @Test
    public void filterQuotesKeepsTheUsersGenderAndTheRecipientsPoliteForm() {
        // Gson accepts single quotes here; the trailing null entry checks that a null quote is
        // dropped.
        List<Quote> quotes = new Gson().fromJson("[{'TextId':'mT','Gender':'M','PoliteForm':'T'},{'TextId':'fV','Gender':'F','PoliteForm':'V'},"
                + "{'TextId':'nTV','Gender':'N','PoliteForm':'TV'},{'TextId':'n','Gender':'N'},{'TextId':'T','PoliteForm':'T'},"
                + "{'TextId':'nV','Gender':'N','PoliteForm':'V'},null]", new TypeToken<List<Quote>>() { }.getType());

        // Gender 0 drops the female text; texts with gender N or no gender stay, and with no
        // polite form set every form stays.
        assertEquals(Arrays.asList("mT", "nTV", "n", "T", "nV"), ids(UtilsMessages.filterQuotes(quotes, 0)));
        assertEquals(Arrays.asList("fV", "nTV", "n", "T", "nV"), ids(UtilsMessages.filterQuotes(quotes, 1)));
        PrefManager.instance().setRecipientPoliteForm("T");
        // With T, the V-only texts go while TV, T and texts with no form stay.
        assertEquals(Arrays.asList("nTV", "n", "T"), ids(UtilsMessages.filterQuotes(quotes, 1)));
        PrefManager.instance().setRecipientPoliteForm("V");
        assertEquals(Arrays.asList("nTV", "n", "nV"), ids(UtilsMessages.filterQuotes(quotes, 0)));
        // A null list gives an empty result, not null.
        assertTrue(UtilsMessages.filterQuotes(null, 0).isEmpty());
    }

    @Test
    public void randomIndexFollowsTheWeights() {
        assertEquals(-1, UtilsMessages.getRandomIndexBasedOnWeight(new ArrayList<WeightAble>()));

        // A null item, a null, zero or negative weight is never drawn while others weigh something.
        List<WeightAble> list = weights(null, 0.0, -1.0, 1.0, 3.0);
        // The list is now null, 0.0, a null weight, -1.0, 1.0, 3.0, so only indices 4 and 5 weigh
        // anything.
        list.add(2, () -> null);
        int[] counts = new int[list.size()];
        for (int i = 0; i < 4000; i++) {
            counts[UtilsMessages.getRandomIndexBasedOnWeight(list)]++;
        }
        assertEquals(4000, counts[4] + counts[5]);
        // Index 5 weighs 3 of 4, about 0.75 of the draws, so 0.7 to 0.8 leaves room for chance.
        assertTrue(counts[5] / 4000.0 > 0.7 && counts[5] / 4000.0 < 0.8);

        // Without any weight every index is possible.
        counts = new int[3];
        for (int i = 0; i < 300; i++) {
            // Three indices over 300 draws average 100 each, so the test needs more than 50 for
            // every one.
            counts[UtilsMessages.getRandomIndexBasedOnWeight(weights(0.0, null, -2.0))]++;
        }
        assertTrue(counts[0] > 50 && counts[1] > 50 && counts[2] > 50);
    }

    @Test
    public void longListsPageByWeightWithoutRepeatsAndOfferIntentionsEveryThirdPage() {
        final MainActivity a = launchMain();
        // 20 weighted texts and 5 without weight, more than the two sequential pages of a short list.
        List<Quote> all = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            // Texts 0 to 19 get weight 1 and texts 20 to 24 get weight 0.
            all.add(new Gson().fromJson("{'TextId':'" + i + "','Content':'Text " + i + "','Weight':" + (i < 20 ? 1 : 0) + "}", Quote.class));
        }
        ViewPager q = quotes(a);
        ActivityMainBinding binding = DataBindingUtil.getBinding(a.findViewById(R.id.drawer_layout));
        // The new adapter shares the screen's view model from the binding, so its end page works
        // as the screen's own does.
        q.setAdapter(new QuotesPagerAdapter(q, a.getSupportFragmentManager(), all, binding.getViewModel()));
        idle();

        List<String> first = quoteIds(a);
        click(endPage(a, q), R.string.refresh);
        List<String> second = quoteIds(a);
        HashSet<String> both = new HashSet<>(first);
        both.addAll(second);
        assertEquals(20, both.size());
        // Ids are compared as numbers, so "19" is the largest only if no weight-0 text from 20 to
        // 24 was shown.
        assertTrue(Collections.max(both, (x, y) -> Integer.parseInt(x) - Integer.parseInt(y)).equals("19"));

        // The end page after the second refresh offers intentions and still a refresh; the next one does not.
        for (boolean offered : new boolean[] {true, false}) {
            click(endPage(a, q), R.string.refresh);
            // Every page holds ten distinct texts.
            assertEquals(10, new HashSet<>(quoteIds(a)).size());
            View end = endPage(a, q);
            assertEquals(offered, end.findViewById(R.id.intentions_switch_container).isShown());
            ArrayList<View> refresh = new ArrayList<>();
            end.findViewsWithText(refresh, a.getString(R.string.refresh), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            // Refresh stays on offer on both of these end pages.
            assertTrue(refresh.get(0).isShown());
        }
    }
}
