/*
 * Robolectric tests for the tutorial, the recipient choice screen, the recipient filtering in
 * UtilsMessages and the settings screen, all reading state back through the PrefManager singleton.
 * The tutorial test walks the pager with the next button and checks which screen the last press
 * starts. It flips a private static flag of AppConfiguration by reflection to reach the second
 * branch. The recipients tests check that submitting needs a choice and that filtering keeps the
 * recipient variants matching the user's gender. They also check that the usual flag is taken from
 * the saved list. The settings test clicks option rows by child index and checks the stored
 * values, the locale and the restart.
 */
package com.test.quotegenerator;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.activities.MoodMenuActivity;
import com.test.quotegenerator.activities.RecipientSettingsActivity;
import com.test.quotegenerator.activities.SettingsActivity;
import com.test.quotegenerator.activities.TutorialActivity;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.testsupport.AppTestCase;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsMessages;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingsAndRecipientsTest extends AppTestCase {

    private static PrefManager prefs() {
        return PrefManager.instance();
    }

    /**
     * Asserts the next started activity's class and returns its intent for further checks on
     * extras.
     */
    private static Intent next(Class<?> expected) {
        Intent intent = nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Pages, then the last page's exit; show_recipient_activity_on_start off (by reflection) opens Main. */
    @Test
    public void tutorialPagesLeadToRecipientsOrMain() throws Exception {
        TutorialActivity tutorial = launch(TutorialActivity.class);
        ViewPager pager = tutorial.findViewById(R.id.vp_tutorial);
        String[] titles = tutorial.getResources().getStringArray(R.array.tutorial_titles);
        // One page per tutorial title.
        assertEquals(titles.length, pager.getAdapter().getCount());
        Button button = tutorial.findViewById(R.id.btn_next);
        for (int page = 0; page < titles.length; page++) {
            assertEquals(page, pager.getCurrentItem());
            // instantiateItem returns the fragment that backs the page, so its title can be read.
            Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, page);
            assertEquals(titles[page], ((TextView) shown.getView().findViewById(R.id.tv_tutorial)).getText().toString());
            // The next button advances one page; on the last page it finishes the tutorial
            // instead.
            button.performClick();
            idle();
        }
        assertTrue(tutorial.isFinishing());
        // The tutorial opens the recipients screen with SHOW_MOOD_MENU set, so choosing leads on
        // to the mood menu.
        assertTrue(next(RecipientSettingsActivity.class).getBooleanExtra(RecipientSettingsActivity.SHOW_MOOD_MENU, false));

        // The field is static, so setBoolean takes null as its target.
        Field onStart = AppConfiguration.class.getDeclaredField("showRecipientsActivityOnStart");
        onStart.setAccessible(true);
        onStart.setBoolean(null, false);
        button = launch(TutorialActivity.class).findViewById(R.id.btn_next);
        // The loop only counts presses, one per page; the title is unused.
        for (String title : titles) {
            button.performClick();
            idle();
        }
        // With the flag off, the last press opens MainActivity instead.
        next(MainActivity.class);
    }

    @Test
    public void usualRecipientsNeedOneChosenThenOpenMoodMenu() {
        Intent intent = new Intent(app(), RecipientSettingsActivity.class).putExtra(RecipientSettingsActivity.SHOW_MOOD_MENU, true);
        RecipientSettingsActivity screen = launch(RecipientSettingsActivity.class, intent);
        final RecyclerView list = screen.findViewById(R.id.recycler_recipients);
        // Rows must be laid out before they can be clicked.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(5, list.getAdapter().getItemCount());
        Toolbar toolbar = screen.findViewById(R.id.toolbar);

        // Submitting with nothing chosen only shows the hint toast: nothing is saved and no screen
        // starts.
        toolbar.getMenu().performIdentifierAction(R.id.action_submit, 0);
        assertEquals(screen.getString(R.string.recipients_chose_hint), ShadowToast.getTextOfLatestToast());
        assertNull(prefs().getRecipients());
        assertNull(nextStarted());

        // Rows 0 and 2 of the default (male) user's list are LoveInterestF and Friend.
        list.getChildAt(0).performClick();
        list.getChildAt(2).performClick();
        toolbar.getMenu().performIdentifierAction(R.id.action_submit, 0);
        // The active recipients come back in list order, not in click order.
        List<Recipient> usual = UtilsMessages.getActiveRecipients();
        assertEquals(2, usual.size());
        assertEquals("LoveInterestF", usual.get(0).getId());
        assertEquals("Friend", usual.get(1).getId());
        next(MoodMenuActivity.class);
    }

    @Test
    public void filterAndUpdateRecipientsByGenderAndSaved() {
        // Both are marked usual, but only friend is saved in preferences.
        Recipient friend = new Recipient("Friend", "Friends", "A friend");
        Recipient mother = new Recipient("Mother", "Family", "My mother");
        mother.setUsualRecipient(true);
        friend.setUsualRecipient(true);
        prefs().saveRecipients(Arrays.asList(friend));
        // A fresh object without the flag, so any true flag must come from the saved list.
        friend = new Recipient("Friend", "Friends", "A friend");

        List<Recipient> forMale = recipients(friend, mother);
        // For the default gender the M variants are dropped, and each remaining recipient's usual
        // flag is set from the saved list.
        UtilsMessages.filterAndUpdateRecipients(forMale);
        assertEquals(Arrays.asList("LoveInterestF", "SweetheartF", "Friend", "Mother"), ids(forMale));
        assertTrue(friend.getUsualRecipient());
        // mother's flag was set true on this very object, yet it ends false because she is not
        // saved.
        assertFalse(mother.getUsualRecipient());

        // Gender 1 keeps the M variants and drops the F ones.
        prefs().setSelectedGender(1);
        List<Recipient> forFemale = recipients(new Recipient("Friend", "Friends", "A friend"));
        UtilsMessages.filterAndUpdateRecipients(forFemale);
        assertEquals(Arrays.asList("LoveInterestM", "SweetheartM", "Friend"), ids(forFemale));
    }

    /**
     * Four LoveInterest recipients, an M and an F variant of each kind, followed by the given
     * extras.
     */
    private static List<Recipient> recipients(Recipient... more) {
        List<Recipient> list = new ArrayList<>();
        for (String id : new String[] {"LoveInterestM", "LoveInterestF", "SweetheartM", "SweetheartF"}) {
            list.add(new Recipient(id, "LoveInterest", id));
        }
        list.addAll(Arrays.asList(more));
        return list;
    }

    private static List<String> ids(List<Recipient> recipients) {
        List<String> ids = new ArrayList<>();
        for (Recipient recipient : recipients) {
            ids.add(recipient.getId());
        }
        return ids;
    }

    @Test
    public void settingsChangeLanguageGenderNotificationsAndTestMode() {
        SettingsActivity settings = launch(SettingsActivity.class);
        ((ViewGroup) settings.findViewById(R.id.container_gender)).getChildAt(1).performClick();
        // The gender container's second option stores gender 1.
        assertEquals(1, prefs().getSelectedGender());
        ((ViewGroup) settings.findViewById(R.id.container_notifications)).getChildAt(1).performClick();
        // The notifications container's second option turns notifications off.
        assertFalse(prefs().isNotificationsEnabled());

        settings.findViewById(R.id.tv_recipients).performClick();
        // Opened from settings, the recipients screen gets no SHOW_MOOD_MENU extra, so it does not
        // lead on to the mood menu.
        assertFalse(next(RecipientSettingsActivity.class).hasExtra(RecipientSettingsActivity.SHOW_MOOD_MENU));

        // The test mode entry enables test mode and confirms it with a toast.
        settings.findViewById(R.id.tv_test_mode).performClick();
        assertTrue(AppConfiguration.isTestMode());
        assertEquals(settings.getString(R.string.settings_test_mode_enabled), ShadowToast.getTextOfLatestToast());

        ((ViewGroup) settings.findViewById(R.id.container_language)).getChildAt(2).performClick();
        // Option 2 of the language container selects Spanish and sets the "es" locale.
        assertEquals(2, prefs().getSelectedLanguage());
        assertEquals("es", settings.getResources().getConfiguration().locale.getLanguage());
        // Changing the language finishes the screen, starts a new SettingsActivity and marks
        // MainActivity for restart.
        assertTrue(settings.isFinishing());
        next(SettingsActivity.class);
        assertTrue(AppConfiguration.isRestartMainActivity());
    }
}
