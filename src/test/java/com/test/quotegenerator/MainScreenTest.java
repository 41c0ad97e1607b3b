/*
 * Drives MainActivity against the test server and checks what its two pagers show: the quote pager
 * and the picture pager, their end pages, and how load failures surface. Static helpers launch the
 * screen and wait for both adapters, find the fragment the user sees, jump to the end page, click
 * by content description, and walk every page to collect quote ids or picture addresses;
 * MessageRulesTest reuses several of them. Each helper that moves a pager or clicks calls idle()
 * afterwards, so the main looper runs before the next assertion. The last page of each adapter is
 * its end page, so the walks stop one short of getCount().
 */
package com.test.quotegenerator;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.activities.PopularContentActivity;
import com.test.quotegenerator.adapters.PicturesPagerAdapter;
import com.test.quotegenerator.adapters.QuotesPagerAdapter;
import com.test.quotegenerator.databinding.ActivityMainBinding;
import com.test.quotegenerator.databinding.ActivityPopularContentBinding;
import com.test.quotegenerator.testsupport.AppTestCase;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The main screen load and the end pages of both pagers, run against the stand-in server. */
public class MainScreenTest extends AppTestCase {

    /** A logged-in user who has seen the first launch, on the main screen with both pagers filled. */
    static MainActivity launchMain() {
        // The result of isAppFirstLaunch() is dropped; the call itself marks the first launch as
        // seen, since firstLaunchShowsWelcomeTextsAndImagesThenTheDailyOnes, which skips it, gets
        // the welcome texts instead of the daily ones.
        PrefManager.instance().setIsUserLogin(true);
        PrefManager.instance().isAppFirstLaunch();
        return launchLoaded();
    }

    static MainActivity launchLoaded() {
        final MainActivity a = launch(MainActivity.class);
        // Both adapters are set only once their data has loaded, so a non-null adapter on each
        // pager means both are filled.
        waitFor(() -> quotes(a).getAdapter() != null && photos(a).getAdapter() != null);
        return a;
    }

    static ViewPager quotes(MainActivity a) {
        return a.findViewById(R.id.vp_quotes);
    }

    static ViewPager photos(MainActivity a) {
        return a.findViewById(R.id.vp_photos);
    }

    /** The page the user sees: the pager fragment the adapter marked visible. */
    static View page(MainActivity a, ViewPager pager) {
        // Fragments of both pagers share one fragment manager, so the parent check keeps those of
        // the given pager and the visible hint picks the current one; null comes back when no page
        // is visible yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null && f.getView().getParent() == pager) {
                return f.getView();
            }
        }
        return null;
    }

    static View endPage(MainActivity a, ViewPager pager) {
        // No smooth scroll, so the jump is done at once; the last index, count - 1, is the end
        // page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        return page(a, pager);
    }

    static void click(View root, int contentDescription) {
        ArrayList<View> found = new ArrayList<>();
        // The resource id is turned into its string and matched against content descriptions, not
        // shown text; get(0) throws if nothing under root carries that description.
        root.findViewsWithText(found, root.getContext().getString(contentDescription), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        idle();
    }

    /** Text ids of the quote pages, each checked against the text shown on its page. */
    static List<String> quoteIds(MainActivity a) {
        ViewPager q = quotes(a);
        QuotesPagerAdapter adapter = (QuotesPagerAdapter) q.getAdapter();
        List<String> ids = new ArrayList<>();
        // Stops before the end page: a count of 11 gives pages 0 to 9 and ten ids.
        for (int i = 0; i < adapter.getCount() - 1; i++) {
            q.setCurrentItem(i, false);
            idle();
            // The adapter's selected quote must be the one shown on the current page, so a wrong
            // selection fails here rather than later.
            assertEquals(adapter.getSelectedQuote().getContent(), ((TextView) page(a, q).findViewById(R.id.tv_quote)).getText().toString());
            ids.add(adapter.getSelectedQuote().getTextId());
        }
        return ids;
    }

    static HashSet<String> pictures(MainActivity a, String... names) {
        ViewPager p = photos(a);
        HashSet<String> uris = new HashSet<>();
        for (int i = 0; i < p.getAdapter().getCount() - 1; i++) {
            p.setCurrentItem(i, false);
            idle();
            // A set, so pages that show the same picture count once.
            uris.add(((PicturesPagerAdapter) p.getAdapter()).getCurrentImageUri());
        }
        assertEquals(names.length, uris.size());
        for (String name : names) {
            assertTrue(name, uris.contains("http://cdn.example/" + name + ".png"));
        }
        return uris;
    }

    static View findText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Null when nothing matches, so waitFor can poll on it.
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void mainScreenShowsDailyQuotesForGenderAndPoliteFormWithDefaultPictures() {
        // Gender 1 keeps female and neutral texts, and V keeps V and TV forms, as MessageRulesTest
        // checks for filterQuotes.
        PrefManager.instance().setSelectedGender(1);
        PrefManager.instance().setRecipientPoliteForm("V");
        MainActivity a = launchMain();

        // Intentions 1-4 in the weighted list's order; female or neutral texts in the formal (V/TV) form.
        assertEquals(Arrays.asList("102", "105", "205", "302", "303", "306", "402", "403"), quoteIds(a));
        // The six default pictures, fetched from the default container path checked next.
        pictures(a, "p1", "p3", "p5", "p7", "p8", "p12");
        assertTrue(server.requests().contains("GET http://static.quotes.example/container/files/default/default"));
    }

    @Test
    public void firstLaunchShowsWelcomeTextsAndImagesThenTheDailyOnes() {
        PrefManager.instance().setIsUserLogin(true);
        // No isAppFirstLaunch() call here, so the first launch is still pending and the welcome
        // content loads.
        final MainActivity a = launchLoaded();

        assertEquals(Arrays.asList("101", "102", "402"), quoteIds(a));
        pictures(a, "p6", "p11");

        // Past the welcome set each pager moves on to the daily quotes and the default pictures.
        click(endPage(a, quotes(a)), R.string.refresh);
        click(endPage(a, photos(a)), R.string.refresh);
        // 11 is ten daily quotes plus the end page, and 7 is the six default pictures plus the end
        // page.
        waitFor(() -> quotes(a).getAdapter().getCount() == 11 && photos(a).getAdapter().getCount() == 7);
        pictures(a, "p1", "p3", "p5", "p7", "p8", "p12");
    }

    @Test
    public void serverFailureShowsNetworkError() {
        server.refuse("http://");
        PrefManager.instance().setIsUserLogin(true);
        PrefManager.instance().isAppFirstLaunch();
        final MainActivity a = launch(MainActivity.class);
        waitFor(() -> findText(a.getWindow().getDecorView(), a.getString(R.string.network_error)) != null);
        // The error text has to sit in a Snackbar's text view, not just anywhere on screen.
        assertEquals(android.support.design.R.id.snackbar_text, findText(a.getWindow().getDecorView(), a.getString(R.string.network_error)).getId());
    }

    @Test
    public void quotesEndPageRefreshesThenOffersIntentionsWhoseChoiceReloadsBothPagers() {
        final MainActivity a = launchMain();
        List<String> firstPage = quoteIds(a);
        View end = endPage(a, quotes(a));
        // The first end page offers no intentions yet, only a refresh.
        assertFalse(end.findViewById(R.id.intentions_switch_container).isShown());

        click(end, R.string.refresh);
        // A refresh returns the pager to its first page, and the next ten texts start at 301.
        assertEquals(0, quotes(a).getCurrentItem());
        assertEquals("301", quoteIds(a).get(0));

        // The second refresh goes past the 20 texts, back to the first ten; their end page offers intentions.
        click(endPage(a, quotes(a)), R.string.refresh);
        assertEquals(firstPage, quoteIds(a));
        final View last = endPage(a, quotes(a));
        // The offered intentions arrive later than the page, so the test waits for both of them
        // before checking the container is shown.
        waitFor(() -> ((ViewGroup) last.findViewById(R.id.intentions_switch_container)).getChildCount() == 2);
        assertTrue(last.findViewById(R.id.intentions_switch_container).isShown());

        final Object oldQuotes = quotes(a).getAdapter();
        final Object oldPictures = photos(a).getAdapter();
        View offered = ((ViewGroup) last.findViewById(R.id.intentions_switch_container)).getChildAt(0);
        // The label's position in the list gives the intention id: "Thank you" is at index 3, so
        // the id is "4".
        String intentionId = String.valueOf(1 + Arrays.asList("Good morning", "I love you", "Happy birthday", "Thank you").indexOf(((TextView) offered.findViewById(R.id.tv_option)).getText().toString()));
        offered.performClick();
        // Both adapters are compared by identity, so this waits until each pager has been given a
        // new adapter.
        waitFor(() -> quotes(a).getAdapter() != oldQuotes && photos(a).getAdapter() != oldPictures);
        for (String id : quoteIds(a)) {
            // Text ids begin with their intention's digit, as 402 does for intention 4.
            assertTrue(id, id.startsWith(intentionId));
        }
    }

    /** Only two intentions have texts and the themes do not come: the end pages offer what there is. */
    @Test
    public void endPagesOfferOnlyWhatTheServerGave() {
        server.refuse("/intention/1/texts", "/intention/2/texts", "moodthemes.json");
        final MainActivity a = launchMain();
        // Ten texts or fewer: the end page asks for four intentions, but only two have texts.
        final View end = endPage(a, quotes(a));
        // With intentions 1 and 2 refused, only the other two can be offered, so two children and
        // no more.
        waitFor(() -> ((ViewGroup) end.findViewById(R.id.intentions_switch_container)).getChildCount() == 2);

        // Four refreshes of the picture pager bring the end page that offers themes, as
        // picturesEndPageRefreshesAndAfterFourOffersThemes shows.
        for (int i = 0; i < 4; i++) {
            click(endPage(a, photos(a)), R.string.refresh);
        }
        View themeEnd = endPage(a, photos(a));
        Object pictures = photos(a).getAdapter();
        themeEnd.findViewById(R.id.btn_option2).performClick();
        idle();
        // The themes never came, so picking one keeps the same picture adapter instance.
        assertSame(pictures, photos(a).getAdapter());
    }

    @Test
    public void failedWelcomeTextsStopTheQuotesSpinner() {
        server.refuse("welcometexts.json");
        PrefManager.instance().setIsUserLogin(true);
        final MainActivity a = launch(MainActivity.class);
        ViewGroup panel = (ViewGroup) quotes(a).getParent();
        int spinner = 0;
        // Looks for the first ProgressBar beside the quote pager; the loop assumes the panel has
        // one.
        while (!(panel.getChildAt(spinner) instanceof ProgressBar)) {
            spinner++;
        }
        final View quotesSpinner = panel.getChildAt(spinner);
        // Waits until the pictures have loaded and the welcome texts were requested, so the
        // spinner is checked only after that request has failed.
        waitFor(() -> photos(a).getAdapter() != null && server.requests().toString().contains("welcometexts.json"));
        waitFor(() -> quotesSpinner.getVisibility() == View.GONE);
    }

    /** A binding pass with no view model, as before one is set, leaves the screen standing. */
    @Test
    public void bindingsPassWithoutViewModel() {
        MainActivity a = launchMain();
        ActivityMainBinding main = DataBindingUtil.getBinding(a.findViewById(R.id.drawer_layout));
        main.setViewModel(null);
        // Passes if the bindings run without throwing; nothing else is asserted.
        main.executePendingBindings();
        PopularContentActivity popular = launch(PopularContentActivity.class);
        ActivityPopularContentBinding content = DataBindingUtil.getBinding(((ViewGroup) popular.findViewById(android.R.id.content)).getChildAt(0));
        content.setViewModel(null);
        content.executePendingBindings();
    }

    @Test
    public void picturesEndPageRefreshesAndAfterFourOffersThemes() {
        final MainActivity a = launchMain();
        for (int i = 0; i < 4; i++) {
            View end = endPage(a, photos(a));
            // Before the fifth end page no theme option is shown.
            assertFalse(end.findViewById(R.id.btn_option1).isShown());
            click(end, R.string.refresh);
            assertEquals(0, photos(a).getCurrentItem());
            // Each refresh returns to page 0 with a picture from the content host.
            assertTrue(((PicturesPagerAdapter) photos(a).getAdapter()).getCurrentImageUri().startsWith("http://cdn.example/p"));
        }

        final View end = endPage(a, photos(a));
        // Theme labels fill in after the page, so the test waits for the third one.
        waitFor(() -> ((TextView) end.findViewById(R.id.tv_option3)).getText().length() > 0);
        List<String> labels = new ArrayList<>();
        for (int id : new int[] {R.id.tv_option1, R.id.tv_option2, R.id.tv_option3}) {
            labels.add(((TextView) end.findViewById(id)).getText().toString());
        }
        // Compared as sets, since the order of the three themes is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("Love", "Nature", "Humor")), new HashSet<>(labels));

        end.findViewById(R.id.btn_option2).performClick();
        // 4 pages: the chosen theme's three pictures plus the end page.
        waitFor(() -> photos(a).getAdapter().getCount() == 4);
        String[][] themes = {{"p4", "p5", "p11"}, {"p2", "p3", "p12"}, {"p7", "p8", "p10"}};
        // The themes array follows the order of the label list, so "Nature" maps to p2, p3 and
        // p12.
        pictures(a, themes[Arrays.asList("Love", "Nature", "Humor").indexOf(labels.get(1))]);

        // With a theme active the end page offers the way back and the two other themes.
        final View themeEnd = endPage(a, photos(a));
        waitFor(() -> ((TextView) themeEnd.findViewById(R.id.tv_option3)).getText().length() > 0);
        assertEquals(a.getString(R.string.back_from_image_theme), ((TextView) themeEnd.findViewById(R.id.tv_option1)).getText().toString());
        // Dropping the chosen theme leaves the two the themed end page should offer, in any order.
        labels.remove(1);
        assertEquals(new HashSet<>(labels), new HashSet<>(Arrays.asList(((TextView) themeEnd.findViewById(R.id.tv_option2)).getText().toString(),
                ((TextView) themeEnd.findViewById(R.id.tv_option3)).getText().toString())));
    }
}
