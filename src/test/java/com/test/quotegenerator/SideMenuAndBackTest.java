/*
 * Robolectric tests for the main screen's side menu, its back handling, pick mode, first-use hints
 * and the restart after a long pause. Most tests start from MainScreenTest.launchMain and read the
 * pagers through that class's helpers. settle advances the main looper in 16 ms frames and steps
 * the drawer's scroll on each, because nothing is drawn and the drawer would otherwise not slide.
 * back clears toasts before each press, so the latest toast belongs to that press. The restart
 * test edits the stored launch time between pause and resume.
 */
package com.test.quotegenerator;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionMenu;
import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.activities.MoodMenuActivity;
import com.test.quotegenerator.activities.PopularContentActivity;
import com.test.quotegenerator.activities.QuizListActivity;
import com.test.quotegenerator.activities.SettingsActivity;
import com.test.quotegenerator.activities.SuggestTextCategoryActivity;
import com.test.quotegenerator.databinding.ActivityMainBinding;
import com.test.quotegenerator.testsupport.AppTestCase;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.test.quotegenerator.MainScreenTest.findText;
import static com.test.quotegenerator.MainScreenTest.launchMain;
import static com.test.quotegenerator.MainScreenTest.photos;
import static com.test.quotegenerator.MainScreenTest.pictures;
import static com.test.quotegenerator.MainScreenTest.quoteIds;
import static com.test.quotegenerator.MainScreenTest.quotes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The side menu, back, pick mode, first-use hints and the restart after 5 minutes on the main screen. */
public class SideMenuAndBackTest extends AppTestCase {

    private static DrawerLayout drawer(MainActivity a) {
        return a.findViewById(R.id.drawer_layout);
    }

    /**
     * Collects which of the three hint texts are on screen, always in this fixed order.
     */
    private static List<String> hints(MainActivity a) {
        List<String> shown = new ArrayList<>();
        for (int text : new int[] {R.string.tutorial_swipe_pictures, R.string.tutorial_swipe_quotes, R.string.tutorial_sliding_menu}) {
            if (findText(a.findViewById(R.id.container), a.getString(text)) != null) {
                shown.add(a.getString(text));
            }
        }
        return shown;
    }

    /** Lets a second of frames pass: delayed steps run and the drawer slides (the test draws nothing). */
    private static void settle(MainActivity a) {
        // 60 frames of 16 ms make 960 ms; computeScroll advances the drawer's slide on every
        // frame.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer(a).computeScroll();
        }
    }

    private static void back(MainActivity a) {
        // Clearing toasts makes getTextOfLatestToast reflect this press alone.
        ShadowToast.reset();
        a.onBackPressed();
        idle();
    }

    @Test
    public void sideMenuListsIntentionsAndTheChoiceReloadsBothPagers() {
        final MainActivity a = launchMain();
        // The category button opens the drawer from the start edge.
        a.findViewById(R.id.btn_select_category).performClick();
        settle(a);
        assertTrue(drawer(a).isDrawerVisible(GravityCompat.START));

        final ViewGroup list = a.findViewById(R.id.intentions_container);
        // One daily suggestions entry followed by four intentions.
        waitFor(() -> list.getChildCount() == 5);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.intention_title)).getText().toString());
        }
        assertEquals(Arrays.asList("Daily suggestions", "Good morning", "I love you", "Happy birthday", "Thank you"), labels);

        final Object oldQuotes = quotes(a).getAdapter();
        final Object oldPictures = photos(a).getAdapter();
        list.getChildAt(2).performClick();
        settle(a);
        assertFalse(drawer(a).isDrawerVisible(GravityCompat.START));
        // Picking an intention replaces the adapters of both pagers.
        waitFor(() -> quotes(a).getAdapter() != oldQuotes && photos(a).getAdapter() != oldPictures);
        // The quote ids of that intention, in order; 203 is not among them.
        assertEquals(Arrays.asList("201", "202", "204", "205", "206"), quoteIds(a));
        pictures(a, "p4", "p5", "p6");
        // The intention is loaded from its own path on the static content host.
        assertTrue(server.requests().contains("GET http://static.quotes.example/container/files/path/intentions/love"));
        // The category button now shows the chosen intention's label.
        assertTrue(findText(a.findViewById(R.id.btn_select_category), "I love you").isShown());
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        MainActivity a = launchMain();
        // Each entry: menu view id, expected activity, and the name of a boolean extra that must
        // be true, or null.
        Object[][] entries = {
                {R.id.menu_settings, SettingsActivity.class, null},
                {R.id.menu_quiz, QuizListActivity.class, null},
                {R.id.menu_choose_recipient, MoodMenuActivity.class, "recipients_only"},
                {R.id.menu_popular_images, PopularContentActivity.class, null},
                {R.id.menu_popular_texts, PopularContentActivity.class, "text_mode"},
                {R.id.menu_suggest_text, SuggestTextCategoryActivity.class, null}};
        for (Object[] entry : entries) {
            a.findViewById((Integer) entry[0]).performClick();
            Intent started = nextStarted();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            // When the extra name is null both sides are false, so only the target class is
            // checked.
            assertEquals(entry[2] != null, entry[2] != null && started.getBooleanExtra((String) entry[2], false));
        }

        ((View) findText(a.findViewById(R.id.promotion_container), a.getResources().getStringArray(R.array.promotions_texts)[0]).getParent()).performClick();
        // The first promotion opens its URL, the first in promotions_urls, with ACTION_VIEW.
        Intent promotion = nextStarted();
        assertEquals(Intent.ACTION_VIEW, promotion.getAction());
        assertEquals(a.getResources().getStringArray(R.array.promotions_urls)[0], promotion.getDataString());
    }

    @Test
    public void backClosesFabMenusThenAsksForASecondPressWithinTwoSeconds() {
        MainActivity a = launchMain();
        // For each floating menu, back closes it first and shows no exit hint.
        for (int menu : new int[] {R.id.text_fab_menu, R.id.image_fab_menu}) {
            FloatingActionMenu fab = a.findViewById(menu);
            // false opens the menu without animation.
            fab.open(false);
            settle(a);
            back(a);
            assertFalse(fab.isOpened());
            assertNull(ShadowToast.getTextOfLatestToast());
        }

        // The first back press shows the exit hint instead of exiting.
        back(a);
        assertEquals(a.getString(R.string.back_exit_hint), ShadowToast.getTextOfLatestToast());
        // 2100 ms passes the two-second window, so the next press only shows the hint again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(a);
        assertEquals(a.getString(R.string.back_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // A second press within two seconds finishes the screen.
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickActionSetsPickMode() {
        PrefManager.instance().setIsUserLogin(true);
        // An ACTION_PICK intent aimed explicitly at MainActivity.
        MainActivity a = launch(MainActivity.class, new Intent(Intent.ACTION_PICK).setClass(app(), MainActivity.class));
        // The binding of the root drawer layout holds the view model that carries the pick mode
        // flag.
        ActivityMainBinding binding = DataBindingUtil.getBinding(drawer(a));
        assertTrue(binding.getViewModel().isPickMode.get());
        // Pick mode also logs a ReplyFromMessenger event.
        waitFor(() -> {
            for (Map<String, String> event : server.events()) {
                if ("ReplyFromMessenger".equals(event.get("ActionType"))) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void hintsShowUntilSwipeOrMenuAndNotAgain() {
        MainActivity a = launchMain();
        // All three hints show on first use.
        assertEquals(3, hints(a).size());

        // Swiping pictures removes the pictures hint.
        photos(a).setCurrentItem(1);
        idle();
        assertEquals(Arrays.asList(a.getString(R.string.tutorial_swipe_quotes), a.getString(R.string.tutorial_sliding_menu)), hints(a));
        quotes(a).setCurrentItem(1);
        idle();
        assertEquals(Arrays.asList(a.getString(R.string.tutorial_sliding_menu)), hints(a));
        // Opening the menu removes the last hint.
        a.findViewById(R.id.btn_select_category).performClick();
        idle();
        assertEquals(0, hints(a).size());

        // A new main screen shows none, so the hints stay dismissed across launches.
        assertEquals(0, hints(launchMain()).size());
    }

    @Test
    public void comingBackAfterFiveMinutesRestartsTheScreen() {
        PrefManager.instance().setIsUserLogin(true);
        PrefManager.instance().isAppFirstLaunch();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Away 4 minutes and 1 second stays under five minutes; away 5 minutes and 1 second passes
        // it.
        for (long away : new long[] {4, 5}) {
            c.pause();
            // The user was away this many minutes (and a second) since the pause.
            long paused = PrefManager.instance().getMainActivityLaunchTime() - away * 60000 - 1000;
            // Writes straight into the preference file, under the key the screen reads back on
            // resume.
            app().getSharedPreferences("quote_generator_prefs", Context.MODE_PRIVATE).edit().putLong("main_activity_launch_time", paused).commit();
            c.resume();
            idle();
            // Only the pass that was away more than five minutes finishes the screen.
            assertEquals(away == 5, c.get().isFinishing());
        }
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Exactly one restart of MainActivity was started.
        assertNull(nextStarted());
    }
}
