/*
 * Checks what test mode unlocks on the main screen: a print-and-send path in the share chooser,
 * recommendation items in both floating menus, a quote tap that opens matching pictures, and a
 * promotional page in the pictures pager. A second test confirms none of these show without test
 * mode. Helpers keep the current main screen in a field, find the visible pager page by scroll
 * position, and find menu items by label and dialogs by a tag derived from their class. Each step
 * taps a view, idles the main looper, then reads the dialog now attached or the next queued
 * intent.
 */
package com.test.quotegenerator;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.activities.PicturesRecommendationActivity;
import com.test.quotegenerator.activities.PopularContentActivity;
import com.test.quotegenerator.activities.SettingsActivity;
import com.test.quotegenerator.activities.TextsRecommendationActivity;
import com.test.quotegenerator.dialog.NotImplementedServiceDialog;
import com.test.quotegenerator.dialog.PrintAndSendDialog;
import com.test.quotegenerator.dialog.SendChooserDialog;
import com.test.quotegenerator.testsupport.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TestModeTest extends AppTestCase {

    /**
     * Set by openMain() and read by the other helpers, so openMain() must run before them in each
     * test.
     */
    private MainActivity main;

    /** Opens the main screen (following the restart it may ask for) and waits for both pagers. */
    private void openMain() {
        main = launch(MainActivity.class);
        // A finishing first instance means the screen asked to restart, and the queued intent is
        // launched as the real screen.
        if (main.isFinishing()) {
            main = launch(MainActivity.class, nextStarted());
        }
        // Both pagers get adapters only once their content has loaded.
        waitFor(() -> pager(R.id.vp_photos).getAdapter() != null && pager(R.id.vp_quotes).getAdapter() != null);
    }

    private ViewPager pager(int id) {
        return main.findViewById(id);
    }

    /** The page the user sees: the child scrolled into view. */
    private View shown(int pagerId) {
        ViewPager pager = pager(pagerId);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one on screen; null
            // if none lines up, as during a scroll.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private static FloatingActionButton fabItem(FloatingActionMenu menu, int label) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            View v = menu.getChildAt(i);
            // Compares against the resolved string resource; null when no item has that label,
            // which is how the absence of test-mode items is checked.
            if (v instanceof FloatingActionButton && menu.getContext().getString(label).equals(((FloatingActionButton) v).getLabelText())) {
                return (FloatingActionButton) v;
            }
        }
        return null;
    }

    private View dialogView(Class<? extends DialogFragment> type) {
        // Relies on each dialog being added with its class's simple name as tag; a dialog that is
        // not attached gives null.
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag(type.getSimpleName());
        return dialog == null || !dialog.isAdded() ? null : dialog.getView();
    }

    private View openShareChooser() {
        ((View) main.findViewById(R.id.iv_main_action).getParent()).performClick();
        idle();
        return dialogView(SendChooserDialog.class);
    }

    /** Swipes the pictures pager to its end page and taps its refresh hint. */
    private void refreshPictures() {
        ViewPager photos = pager(R.id.vp_photos);
        // Passing false skips the smooth scroll, so the end page is current without running an
        // animation.
        photos.setCurrentItem(photos.getAdapter().getCount() - 1, false);
        idle();
        photos.findViewById(R.id.tv_next_hint).performClick();
        idle();
    }

    @Test
    public void testModeFromSettingsUnlocksPrintRecommendationsPromoAndQuoteTap() {
        Activity settings = launch(SettingsActivity.class);
        TextView testMode = settings.findViewById(R.id.tv_test_mode);
        // Turns test mode on.
        testMode.performClick();
        // Drawn at the size of the other settings rows' check marks.
        assertEquals(settings.getResources().getDimensionPixelSize(R.dimen.widget_setting_check_size),
                testMode.getCompoundDrawables()[2].getBounds().width());
        openMain();

        // Share chooser -> print and send -> print option -> not implemented -> popular texts / pictures
        ((View) withText(openShareChooser(), main.getString(R.string.share_dialog_print_and_send)).getParent()).performClick();
        idle();
        // The postcard option closes print-and-send and opens the not-implemented dialog, as the
        // next two checks show.
        dialogView(PrintAndSendDialog.class).findViewById(R.id.print_option_postcard).performClick();
        idle();
        assertNull(dialogView(PrintAndSendDialog.class));
        View notImplemented = dialogView(NotImplementedServiceDialog.class);
        // Both buttons open the same popular-content screen; the "text_mode" extra, true or false,
        // picks texts or pictures.
        notImplemented.findViewById(R.id.btn_popular_texts).performClick();
        Intent texts = nextStarted();
        assertEquals(PopularContentActivity.class.getName(), texts.getComponent().getClassName());
        assertTrue(texts.getBooleanExtra("text_mode", false));
        notImplemented.findViewById(R.id.btn_popular_images).performClick();
        Intent images = nextStarted();
        assertEquals(PopularContentActivity.class.getName(), images.getComponent().getClassName());
        assertFalse(images.getBooleanExtra("text_mode", false));

        // FAB menus: recommendation items
        String quote = ((TextView) shown(R.id.vp_quotes).findViewById(R.id.tv_quote)).getText().toString();
        fabItem(main.findViewById(R.id.text_fab_menu), R.string.text_recommend).performClick();
        Intent pictures = nextStarted();
        assertEquals(PicturesRecommendationActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(quote, pictures.getStringExtra("quote_text"));
        fabItem(main.findViewById(R.id.image_fab_menu), R.string.image_recommend).performClick();
        Intent textsForPicture = nextStarted();
        assertEquals(TextsRecommendationActivity.class.getName(), textsForPicture.getComponent().getClassName());
        // Only the prefix is checked, since the picture shown depends on the pager position.
        assertTrue(textsForPicture.getStringExtra("image_url").startsWith("http://cdn.example/p"));

        // Tapping the quote opens the pictures for that text
        shown(R.id.vp_quotes).findViewById(R.id.tv_quote).performClick();
        Intent tapped = nextStarted();
        assertEquals(PicturesRecommendationActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(quote, tapped.getStringExtra("quote_text"));

        // Promo page (ad stand-ins) before the end page, from the second window of pictures
        refreshPictures(); // the welcome pictures hand over to the normal pictures
        // The pager returning to its first page marks the handover.
        waitFor(() -> pager(R.id.vp_photos).getCurrentItem() == 0);
        refreshPictures();
        ViewPager photos = pager(R.id.vp_photos);
        // The promo page sits just before the end page, at the page count minus 2.
        photos.setCurrentItem(photos.getAdapter().getCount() - 2, false);
        idle();
        View promo = shown(R.id.vp_photos).findViewById(R.id.ad_view_google);
        assertNotNull(promo);
        assertNotNull(withText(promo, "Ad"));
        // The promo view and the container next to it must each show an "Ad" label.
        assertNotNull(withText(((View) promo.getParent()).findViewById(R.id.container), "Ad"));
    }

    @Test
    public void withoutTestModeNoneOfItShows() {
        // Settings are not touched here, so test mode stays off, as reset after every test.
        openMain();
        assertNull(withText(openShareChooser(), main.getString(R.string.share_dialog_print_and_send)));
        assertNull(fabItem(main.findViewById(R.id.text_fab_menu), R.string.text_recommend));
        assertNull(fabItem(main.findViewById(R.id.image_fab_menu), R.string.image_recommend));
        shown(R.id.vp_quotes).findViewById(R.id.tv_quote).performClick();
        // A quote tap outside test mode queues no start.
        assertNull(nextStarted());
    }
}
