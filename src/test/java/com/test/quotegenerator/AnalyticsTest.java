/*
 * Robolectric tests that drive the app's screens and check the analytics events collected by the
 * shared test server. A @Before hook records how many events the server already holds, and
 * events() only looks past that mark, so each test sees just its own events. await() polls with
 * waitFor until an event type shows up. The first test follows one flow from configuration to an
 * email share and checks the context fields of each event; the second checks that one-time events
 * arrive once while repeated ones arrive each time.
 */
package com.test.quotegenerator;

import android.app.Activity;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.activities.MoodMenuActivity;
import com.test.quotegenerator.testsupport.AppTestCase;
import com.test.quotegenerator.utils.FabMenuHelper;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AnalyticsTest extends AppTestCase {

    /**
     * Static so that the static helpers can read it; skipEarlierTests resets it before every test.
     */
    private static int before;

    @Before
    public void skipEarlierTests() {
        before = server.events().size();
    }

    /** This test's events of the type, in arrival order. */
    private static List<Map<String, String>> events(String actionType) {
        List<Map<String, String>> all = server.events();
        List<Map<String, String>> found = new ArrayList<>();
        // Example: with 5 events before the test and 8 now, only the last 3 are scanned.
        for (Map<String, String> event : all.subList(before, all.size())) {
            if (actionType.equals(event.get("ActionType"))) {
                found.add(event);
            }
        }
        return found;
    }

    /** Waits for the event to reach the analytics server and returns its latest copy. */
    private static Map<String, String> await(String actionType) {
        waitFor(() -> !events(actionType).isEmpty());
        List<Map<String, String>> found = events(actionType);
        return found.get(found.size() - 1);
    }

    /** Scrolls the mood menu grid to the item with the caption and taps it. */
    private static void tapMoodItem(Activity menu, String caption) {
        RecyclerView grid = menu.findViewById(R.id.recycler_menu_items);
        // The grid may fill in after its adapter is set, and the caption may be off screen. Each
        // poll either finds the caption or scrolls 100px down; scroll returns false, so scrolling
        // alone never ends the wait.
        waitFor(() -> grid.getAdapter() != null && withText(grid, caption) != null
                || grid.getAdapter() != null && scroll(grid));
        ((View) withText(grid, caption).getParent()).performClick();
        idle();
    }

    private static boolean scroll(RecyclerView grid) {
        grid.scrollBy(0, 100);
        return false;
    }

    /**
     * Fields that every checked event carries from the app setup. The variation id must equal what
     * PrefManager stored, and no Facebook id may be present.
     */
    private static void assertInstallFields(Map<String, String> event) {
        assertEquals("android", event.get("OsType"));
        assertEquals("QuoteArea", event.get("areaId"));
        assertEquals("device-7", event.get("DeviceId"));
        assertEquals("1.0", event.get("VersionNumber"));
        assertEquals("exp-first-screen", event.get("ExperimentId"));
        assertEquals(String.valueOf(PrefManager.instance().getVariationId()), event.get("VariationId"));
        assertFalse(event.containsKey("FacebookId"));
    }

    @Test
    public void appUiOneTimeAndShareEventsReachTheServerWithTheirContext() {
        // The device has an id (Robolectric's has none); the app reads it at start.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        AppConfiguration.create(app());
        Map<String, String> firstLaunch = await("FirstLaunch");
        assertEquals("App", firstLaunch.get("TargetType"));
        assertInstallFields(firstLaunch);
        // The variation id is a single digit from 0 to 2.
        assertTrue(firstLaunch.get("VariationId").matches("[012]"));

        MoodMenuActivity menu = launch(MoodMenuActivity.class);
        tapMoodItem(menu, "Friend");
        tapMoodItem(menu, "Good morning");
        // The second mood tap starts MainActivity, and its intent is handed over, so the main
        // screen gets the menu choices that the share event later reports as RecipientType and
        // IntentionId.
        MainActivity main = launch(MainActivity.class, nextStarted());
        ViewPager photos = main.findViewById(R.id.vp_photos);
        ViewPager quotes = main.findViewById(R.id.vp_quotes);
        waitFor(() -> photos.getAdapter() != null && quotes.getAdapter() != null);

        FabMenuHelper.findMenuItemByAction(main.findViewById(R.id.text_fab_menu),
                main.getString(R.string.text_copy_to_clipboard)).performClick();
        Map<String, String> ui = await("CopyTextToClipBoard");
        assertEquals("UI", ui.get("TargetType"));
        assertEquals("MainActivity", ui.get("ActionLocation"));

        ((View) main.findViewById(R.id.iv_main_action).getParent()).performClick();
        idle();
        View chooser = main.getFragmentManager().findFragmentByTag("SendChooserDialog").getView();
        ((View) withText(chooser, main.getString(R.string.share_dialog_email)).getParent()).performClick();
        Map<String, String> share = await("ShareEmail");
        assertEquals("Share", share.get("TargetType"));
        assertInstallFields(share);
        assertEquals("Normal", share.get("Context"));
        assertEquals("1", share.get("IntentionId"));
        assertEquals("Friend", share.get("RecipientType"));
        // Only patterns are checked for TargetId and TargetParameter, since the exact values
        // depend on the quote and picture shown.
        assertTrue(share.get("TargetId").matches("10[1-6]"));
        assertTrue(share.get("TargetParameter").matches("p[123]\\.png"));

        // The same event must also reach the Flurry and Google Analytics trackers.
        assertTrue(FlurryAgent.getLoggedEvents().toString().contains("event=ShareEmail"));
        assertTrue(QuoteGeneratorApplication.getGATracker().getSentHits().toString().contains("&ea=ShareEmail"));
    }

    @Test
    public void oneTimeEventArrivesOncePerInstall() {
        launch(MainActivity.class);
        launch(MainActivity.class);
        // Each launch sends AppFocus, so two launches give two, while MainScreenReached is sent
        // only on the first.
        waitFor(() -> events("AppFocus").size() == 2);
        assertEquals(1, events("MainScreenReached").size());
        launch(MoodMenuActivity.class);
        waitFor(() -> events("OpenMoodMenu").size() == 1);
        assertEquals(1, events("MoodMenuFirstReached").size());
    }
}
