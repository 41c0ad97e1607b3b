/*
 * Robolectric tests for the popular-content screen and the two recommendation screens, run against
 * the test `server` of AppTestCase. Each test launches an activity and waits with `loaded` until
 * its RecyclerView gets a fresh adapter. It then reads captions and row texts through
 * MoodMenuTest's helpers, clicks rows, and checks the next started intent's component and extras.
 * The popular screen shows both the intention grid and the content list in one RecyclerView. So
 * `loaded` takes the previous adapter to tell the two apart, and back must put the very same grid
 * adapter back. textIntent builds the extras the pictures screen reads.
 */
package com.test.quotegenerator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.test.quotegenerator.activities.PicturesRecommendationActivity;
import com.test.quotegenerator.activities.PopularContentActivity;
import com.test.quotegenerator.activities.TextsRecommendationActivity;
import com.test.quotegenerator.dialog.SendChooserDialog;
import com.test.quotegenerator.testsupport.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static com.test.quotegenerator.MoodMenuTest.captions;
import static com.test.quotegenerator.MoodMenuTest.click;
import static com.test.quotegenerator.MoodMenuTest.clickText;
import static com.test.quotegenerator.MoodMenuTest.rows;
import static com.test.quotegenerator.MoodMenuTest.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Popular content, pictures for a text, texts for a picture. */
public class PopularAndRecommendationTest extends AppTestCase {

    /**
     * Quote 101's text as served; checked against captions, intent extras and the text placed in
     * share intents.
     */
    private static final String TEXT_101 = "Good morning! Have a wonderful day.";
    /**
     * Expected grid captions in server order; assertEquals on lists also checks the order.
     */
    private static final List<String> INTENTIONS = asList("Good morning", "I love you", "Happy birthday", "Thank you");

    @Test
    public void popularTextsOfAnIntention() {
        // KEY_TEXT_MODE true switches the popular screen from pictures to texts.
        PopularContentActivity activity = launch(PopularContentActivity.class,
                new Intent(app(), PopularContentActivity.class).putExtra(PopularContentActivity.KEY_TEXT_MODE, true));
        // With null as the previous adapter, the wait ends as soon as any adapter is set.
        RecyclerView list = loaded(activity, R.id.recycler_menu_items, null);
        // Kept so the next wait can tell the texts list from the grid, and so back can be checked
        // to restore this same instance.
        RecyclerView.Adapter grid = list.getAdapter();
        assertEquals(INTENTIONS, captions(list));
        assertEquals("Popular texts", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        click(rows(list).get(0));
        // Passing the grid makes the wait end only once the grid adapter has been replaced by the
        // intention's texts.
        loaded(activity, R.id.recycler_menu_items, grid);
        // Most shared first; the text for women only (104) is left out for this male user.
        assertEquals(TEXT_101, texts(rows(list).get(0)).get(1));
        // Five texts remain for this intention after the filtering described above.
        assertEquals(5, rows(list).size());
        assertFalse(texts(list).contains("Good morning, sunshine! The day is yours."));
        assertTrue(texts(list).contains("Rise and shine, champion!"));

        // In text mode a row tap opens the pictures recommendation for that quote, passing its id,
        // prototype id and text as raw string extras.
        click(rows(list).get(0));
        Intent next = nextStarted();
        assertEquals(PicturesRecommendationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("quote_id"));
        assertEquals("p101", next.getStringExtra("quote_prototype_id"));
        assertEquals(TEXT_101, next.getStringExtra("quote_text"));

        // Back inside the content list returns to the grid instead of finishing the activity.
        activity.onBackPressed();
        // Identity, not equality: the grid adapter is reused, not rebuilt.
        assertSame(grid, list.getAdapter());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void popularPicturesBackAndNoData() {
        // Launched without KEY_TEXT_MODE, the screen lists pictures.
        PopularContentActivity activity = launch(PopularContentActivity.class);
        RecyclerView list = loaded(activity, R.id.recycler_menu_items, null);
        RecyclerView.Adapter grid = list.getAdapter();

        click(rows(list).get(0));
        loaded(activity, R.id.recycler_menu_items, grid);
        // The first intention's pictures show these three captions in this order.
        assertEquals(asList("#1", "#2", "#3"), captions(list));
        click(rows(list).get(0));
        Intent next = nextStarted();
        assertEquals(TextsRecommendationActivity.class.getName(), next.getComponent().getClassName());
        // The first picture row leads to p3.png, which the texts screen receives as `image_url`.
        assertEquals("http://cdn.example/p3.png", next.getStringExtra("image_url"));

        activity.onBackPressed();
        assertSame(grid, list.getAdapter());
        // After back the grid captions are the intentions again.
        assertEquals(INTENTIONS, captions(list));

        // Without an answer from the server: no_data, and the grid stays.
        server.refuse("/popularimages/");
        // The second intention's pictures have not been requested before, so this click is the one
        // that meets the refused endpoint.
        click(rows(list).get(1));
        // Polls the whole window's view tree until the no_data string appears anywhere in it.
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains(app().getString(R.string.no_data)));
        assertSame(grid, list.getAdapter());
    }

    @Test
    public void picturesForATextShareWithPictureOrTextAlone() {
        // Prototype p101 is the one the server pairs with pictures; the remaining extras are fixed
        // by textIntent.
        PicturesRecommendationActivity activity = launch(PicturesRecommendationActivity.class, textIntent("p101"));
        RecyclerView list = loaded(activity, R.id.recycler_pictures, null);
        // p3 and p1 go with p101, the most shared first (displays, shares).
        assertEquals(asList("110", "40"), texts(rows(list).get(0)));
        // The second row has more displays (140 against 110) but fewer shares (31 against 40), so
        // it comes second.
        assertEquals(asList("140", "31"), texts(rows(list).get(1)));

        // A picture row tap opens the share chooser, found by the tag of its class's simple name.
        click(rows(list).get(0));
        assertNotNull(activity.getFragmentManager().findFragmentByTag(SendChooserDialog.class.getSimpleName()));

        // Tapping the quote itself asks for confirmation; the positive button then shares the text
        // alone.
        click(activity.findViewById(R.id.tv_quote));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The started intent is a chooser; the real share intent travels inside it as
        // EXTRA_INTENT.
        Intent shared = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(TEXT_101, shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("text/plain", shared.getType());
        // No stream extra means no picture is attached to the text share.
        assertNull(shared.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void textsForAPictureShareThatPictureAndText() {
        // Picture p1 is served with three matching texts.
        Activity activity = launch(TextsRecommendationActivity.class, new Intent(app(), TextsRecommendationActivity.class)
                .putExtra("image_url", "http://cdn.example/p1.png").putExtra("context", "Popular"));
        RecyclerView list = loaded(activity, R.id.recycler_texts, null);
        assertEquals(asList(TEXT_101, "A new day, a new start. Good morning!", "Good morning! I wish you a wonderful day."),
                captions(list));

        click(rows(list).get(1));
        SendChooserDialog chooser = (SendChooserDialog) activity.getFragmentManager()
                .findFragmentByTag(SendChooserDialog.class.getSimpleName());
        // The chooser row labelled with share_dialog_separate sends picture and text as two parts.
        clickText(chooser.getView(), app().getString(R.string.share_dialog_separate));
        // The share starts asynchronously, so the test polls until a started activity is queued
        // before reading it.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent shared = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("A new day, a new start. Good morning!", shared.getStringExtra(Intent.EXTRA_TEXT));
        // Unlike the text-alone share above, this one carries the picture as a stream.
        assertNotNull(shared.getParcelableExtra(Intent.EXTRA_STREAM));
        // The share is logged with the picture's file name and the id of the chosen text (105 for
        // the second row).
        waitFor(() -> server.events().stream().anyMatch(e -> "p1.png".equals(e.get("TargetParameter"))
                && "105".equals(e.get("TargetId"))));
    }

    @Test
    public void noMatchesShowNoData() {
        // Prototype p999 has no pictures paired with it.
        Activity pictures = launch(PicturesRecommendationActivity.class, textIntent("p999"));
        waitFor(() -> texts(pictures.getWindow().getDecorView()).contains(app().getString(R.string.no_data)));
        // On an empty answer the list never gets an adapter; only the no_data text shows.
        assertNull(((RecyclerView) pictures.findViewById(R.id.recycler_pictures)).getAdapter());

        Activity texts = launch(TextsRecommendationActivity.class, new Intent(app(), TextsRecommendationActivity.class)
                .putExtra("image_url", "http://cdn.example/p99.png"));
        waitFor(() -> texts(texts.getWindow().getDecorView()).contains(app().getString(R.string.no_data)));
    }

    /**
     * Same extras the popular screen was seen to send for quote 101; only the prototype id varies,
     * which decides whether pictures match.
     */
    private static Intent textIntent(String prototypeId) {
        return new Intent(app(), PicturesRecommendationActivity.class).putExtra("quote_id", "101")
                .putExtra("quote_prototype_id", prototypeId).putExtra("quote_text", TEXT_101).putExtra("context", "Popular");
    }

    /** Waits until the list gets an adapter other than before. */
    private static RecyclerView loaded(Activity activity, int id, RecyclerView.Adapter before) {
        RecyclerView list = activity.findViewById(id);
        // The adapter is compared by identity with `before`; a null `before` accepts any adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter() != before);
        return list;
    }
}
