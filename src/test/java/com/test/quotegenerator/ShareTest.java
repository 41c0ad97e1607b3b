/*
 * Robolectric tests for the share chooser opened from the main screen's share button. loadMain
 * logs the user in, installs the given package names in the shadow package manager and waits until
 * both pagers have adapters. Tests then read the row titles, tap a row and inspect the started
 * intent. The rows offered depend on the installed packages and on test mode, and each row builds
 * a different send intent. describe condenses such an intent into its target, the shared file's
 * name, and whether its text is the current quote. The static helpers are shared by other test
 * classes.
 */
package com.test.quotegenerator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.adapters.PicturesPagerAdapter;
import com.test.quotegenerator.adapters.QuotesPagerAdapter;
import com.test.quotegenerator.testsupport.AppTestCase;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The share chooser of the main screen (SendChooserDialog, UtilsShare). */
public class ShareTest extends AppTestCase {

    /**
     * A field rather than a local so describe can compare texts with this screen's quote.
     */
    private MainActivity main;

    @Test
    public void separateRowSharesPictureFileAndText() throws Exception {
        main = loadMain();
        shareButton(main).performClick();
        // The row is found by title, so the test does not depend on row order.
        Intent sent = tapRow(main, rowTitles(main).indexOf("Send picture and text separately"));

        assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
        Intent send = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The inner send intent is typed as an image.
        assertEquals("image/*", send.getType());
        // share_as_link is off: the text is the quote alone and the picture goes as a file.
        assertEquals(quote(main), send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.galderen.whatsapp.fileprovider/shared/picture.png", stream.toString());
        // The stub server's copy of the current picture, found by the last path segment of its
        // URI.
        File served = new File("stubs/data/images", Uri.parse(picture(main)).getLastPathSegment());
        byte[] expected = Files.readAllBytes(served.toPath());
        // The buffer is one byte longer than the file, so a longer stream would show as a
        // mismatch; copyOf trims it to the bytes read.
        byte[] shared = new byte[expected.length + 1];
        try (InputStream in = app().getContentResolver().openInputStream(stream)) {
            assertArrayEquals(expected, Arrays.copyOf(shared, in.read(shared)));
        }
    }

    @Test
    public void rowsFollowInstalledAppsAndTestMode() {
        main = loadMain();
        // Every row title the chooser can show, in order.
        List<String> all = Arrays.asList(main.getResources().getStringArray(R.array.share_custom_dialog_text));
        shareButton(main).performClick();
        // With no extra packages installed, only the first six rows appear.
        assertEquals(all.subList(0, 6), rowTitles(main));

        main = loadMain("com.viber.voip");
        shareButton(main).performClick();
        // Installing that one package appends one row carrying its title after the six.
        List<String> withViber = new ArrayList<>(all.subList(0, 6));
        withViber.add("Viber");
        assertEquals(withViber, rowTitles(main));

        // Test mode (the settings entry) adds print-and-send.
        AppConfiguration.enableTestMode();
        // Test mode together with the two other packages yields every title in the array.
        main = loadMain("com.whatsapp", "com.skype.raider");
        shareButton(main).performClick();
        assertEquals(all, rowTitles(main));
    }

    @Test
    public void eachRowSendsPictureAndTextOrPostcard() {
        // Three packages plus test mode, left on by the previous load or not, give the ten rows
        // tapped below.
        main = loadMain("com.whatsapp", "com.viber.voip", "com.skype.raider");
        List<String> sent = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // The chooser is opened again before each row tap.
            shareButton(main).performClick();
            sent.add(describe(tapRow(main, i)));
        }
        // Each entry reads target, file, text: for example, the first row sends picture.png with
        // the quote to a mailto: selector, and the postcard rows send postcard.jpg without text.
        assertEquals(Arrays.asList(
                "mailto: picture.png text",
                "chooser picture.png text",
                "com.facebook.orca picture.png text",
                "com.facebook.katana picture.png text",
                "chooser postcard.jpg -",
                "chooser picture.png text",
                "com.whatsapp picture.png text",
                "com.whatsapp postcard.jpg -",
                "com.viber.voip postcard.jpg -",
                "com.skype.raider postcard.jpg -"), sent);
    }

    /** Where the intent goes, the shared file's name, and whether the text is the quote. */
    private String describe(Intent sent) {
        boolean chooser = Intent.ACTION_CHOOSER.equals(sent.getAction());
        // Chooser intents wrap the real send intent in EXTRA_INTENT.
        Intent send = chooser ? sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The target is "chooser", else the selector's data, else the explicit package.
        String target = chooser ? "chooser" : send.getSelector() != null ? send.getSelector().getDataString() : send.getPackage();
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Text is shown as "-" when absent, "text" when it equals the quote, and verbatim
        // otherwise.
        return target + " " + ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment() + " "
                + (text == null ? "-" : text.equals(quote(main)) ? "text" : text);
    }

    /** A logged-in user's main screen with the given apps installed, once its pagers are loaded. */
    static MainActivity loadMain(String... installed) {
        // The user is logged in so that the main screen stays open.
        PrefManager.instance().setIsUserLogin(true);
        for (String name : installed) {
            // A bare PackageInfo with only a package name is enough for the shadow package manager
            // to report the app as installed.
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app().getPackageManager()).installPackage(info);
        }
        MainActivity main = launch(MainActivity.class);
        if (main.isFinishing()) {
            // A new test mode restarts the screen.
            main = launch(MainActivity.class, nextStarted());
        }
        // Sharing reads the current picture and quote, so both pagers must be loaded.
        waitForPagers(main);
        return main;
    }

    static void waitForPagers(MainActivity main) {
        final ViewPager photos = main.findViewById(R.id.vp_photos);
        final ViewPager quotes = main.findViewById(R.id.vp_quotes);
        waitFor(() -> photos.getAdapter() != null && quotes.getAdapter() != null);
    }

    static String picture(MainActivity main) {
        // The URI of the picture shown in the photo pager.
        return ((PicturesPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_photos)).getAdapter()).getCurrentImageUri();
    }

    static String quote(MainActivity main) {
        // The text of the quote selected in the quote pager.
        return ((QuotesPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_quotes)).getAdapter()).getSelectedQuote().getContent();
    }

    static View shareButton(MainActivity main) {
        // The parent of the main action icon is the clickable share button.
        return (View) main.findViewById(R.id.iv_main_action).getParent();
    }

    /** The rows of the open share chooser. */
    static List<String> rowTitles(Activity activity) {
        // Idle first so the chooser fragment and its rows exist.
        idle();
        ViewGroup rows = rows(activity);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.promotion_title)).getText().toString());
        }
        return titles;
    }

    /** Taps a row of the open share chooser and returns the intent it starts once the picture is ready. */
    static Intent tapRow(Activity activity, int index) {
        idle();
        rows(activity).getChildAt(index).performClick();
        // A one-element array lets the lambda keep the intent it polled.
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    private static ViewGroup rows(Activity activity) {
        // The row container inside the chooser fragment, found by its tag.
        return activity.getFragmentManager().findFragmentByTag("SendChooserDialog").getView().findViewById(R.id.container);
    }
}
