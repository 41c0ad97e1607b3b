/*
 * Follows user flows that end in a server event or an outside intent. A suggested text must reach
 * the content server as a logged "Suggest" event, and both the help dialog and the rating prompt
 * must end in a store-page view intent. Suggestions are found by scanning the parsed events the
 * server recorded, matched on action type, intention id and text. Store pages are checked by the
 * intent's action and its id query parameter. Each flow launches the next screen by hand from the
 * intent the previous one queued, idling the main looper between taps.
 */
package com.test.quotegenerator;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.activities.SettingsActivity;
import com.test.quotegenerator.activities.SuggestTextActivity;
import com.test.quotegenerator.activities.SuggestTextCategoryActivity;
import com.test.quotegenerator.testsupport.AppTestCase;
import com.test.quotegenerator.utils.AppRater;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.*;

/** Suggest a text; the help dialog from the pictures end page and the rating prompt. */
public class SuggestAndHelpTest extends AppTestCase {

    @Test
    public void suggestTextFromSideMenu() {
        // The menu entry only queues an intent; launching that intent with nextStarted() is how
        // the test follows the app to the next screen.
        launch(MainActivity.class).findViewById(R.id.menu_suggest_text).performClick();
        SuggestTextCategoryActivity categories = launch(SuggestTextCategoryActivity.class, nextStarted());
        final RecyclerView grid = categories.findViewById(R.id.recycler_menu_items);
        // The category grid fills from the network, so the test waits until all four items are
        // laid out.
        waitFor(() -> grid.getChildCount() == 4);
        grid.getChildAt(1).performClick();
        SuggestTextActivity suggest = launch(SuggestTextActivity.class, nextStarted());
        assertEquals("I love you", ((TextView) suggest.findViewById(R.id.tv_intention)).getText().toString());
        send(suggest, "Love you more each day");
        // The screen finishes right away, while the event reaches the server asynchronously, hence
        // the wait below.
        assertTrue(suggest.isFinishing());
        waitFor(() -> suggestions("Love you more each day") == 1);
        assertEquals(1, suggestions("2", "Love you more each day"));
    }

    @Test
    public void blankTextIsRefused() {
        // Built directly with the extras the category screen passes, skipping the menu.
        SuggestTextActivity suggest = launch(SuggestTextActivity.class, new Intent(app(), SuggestTextActivity.class)
                .putExtra(SuggestTextActivity.INTENTION_ID, "3").putExtra(SuggestTextActivity.INTENTION_LABEL, "Happy birthday"));
        // Whitespace-only text counts as empty, so the screen stays open and shows the empty-text
        // snackbar instead of sending.
        send(suggest, "   ");
        assertFalse(suggest.isFinishing());
        TextView snackbar = suggest.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(suggest.getString(R.string.suggest_text_empty), snackbar.getText().toString());
        send(suggest, "Happy birthday, old friend");
        waitFor(() -> suggestions("Happy birthday, old friend") == 1);
        // A null text matches any, so this counts every suggest event for intention 3 and proves
        // the blank attempt sent nothing.
        assertEquals(1, suggestions("3", null));
    }

    @Test
    public void helpFromPicturesEndPage() {
        launch(SettingsActivity.class).findViewById(R.id.tv_test_mode).performClick();
        launch(MainActivity.class); // enabling test mode restarts the main screen
        // The first main screen finished and queued its restart, which is the one used here.
        MainActivity main = launch(MainActivity.class, nextStarted());
        final ViewPager pictures = main.findViewById(R.id.vp_photos);
        waitFor(() -> pictures.getAdapter() != null);
        // The help entry is on the pictures pager's last page.
        int end = pictures.getAdapter().getCount() - 1;
        pictures.setCurrentItem(end);
        idle();
        ArrayList<View> help = new ArrayList<>();
        // Found by its visible text among the pager's views; the first match is tapped.
        pictures.findViewsWithText(help, main.getString(R.string.help), View.FIND_VIEWS_WITH_TEXT);
        help.get(0).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("HelpUsDialog");
        dialog.getView().findViewById(R.id.btn_rate).performClick();
        assertStorePage(nextStarted());
    }

    /** The prompt shows at the 5th launch only; "later" asks again 5 launches on, rating stops it. */
    @Test
    public void ratingPromptAfterFiveLaunches() {
        MainActivity main = launch(MainActivity.class);
        // Launches are numbered from 2, counting the main screen's own start as the first.
        for (int launch = 2; launch <= 15; launch++) {
            AppRater.appLaunched(main);
            idle();
            // Shown dialogs accumulate: launches 2 to 4 expect 0, 5 to 9 expect 1 and 10 to 15
            // expect 2, so a second prompt appears only at 10 and none after rating.
            assertEquals(launch >= 10 ? 2 : launch >= 5 ? 1 : 0, ShadowDialog.getShownDialogs().size());
            if (launch == 5 || launch == 10) {
                AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
                assertTrue(prompt.isShowing());
                // At 5 the neutral button defers; at 10 the positive button rates, which stops
                // further prompts and queues the store page.
                prompt.getButton(launch == 5 ? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_POSITIVE).performClick();
                idle();
            }
        }
        assertStorePage(nextStarted());
    }

    private static void assertStorePage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the id query parameter is checked, against the app's package id.
        assertEquals("com.galderen.whatsapp", intent.getData().getQueryParameter("id"));
    }

    private static void send(SuggestTextActivity suggest, String text) {
        ((EditText) suggest.findViewById(R.id.et_suggest_text)).setText(text);
        suggest.findViewById(R.id.btn_send).performClick();
        // Lets the send handler and any snackbar run before the caller asserts.
        idle();
    }

    /** Suggest events with the given intention id (TargetId) and text (TargetParameter); null matches any. */
    private static int suggestions(String intentionId, String text) {
        int count = 0;
        for (Map<String, String> e : server.events()) {
            // An event counts only when ActionType is "Suggest"; a null filter skips that field,
            // so suggestions(null, "x") counts suggests with text x across all intentions.
            if ("Suggest".equals(e.get("ActionType")) && (intentionId == null || intentionId.equals(e.get("TargetId")))
                    && (text == null || text.equals(e.get("TargetParameter")))) {
                count++;
            }
        }
        return count;
    }

    private static int suggestions(String text) {
        return suggestions(null, text);
    }
}
