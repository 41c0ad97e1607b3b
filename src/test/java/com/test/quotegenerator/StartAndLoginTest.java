/*
 * Drives start-up and login end to end, checking what reaches the preferences and which activity
 * each step starts. Tests set a state by writing the preferences singleton directly, launch an
 * activity, then inspect its views or the next queued start intent. Server-side effects are
 * checked by counting logged request lines, so a count taken before an action serves as the
 * baseline for the count after it. Within each test, a screen is launched, the main looper is
 * idled, and only then are results asserted.
 */
package com.test.quotegenerator;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.example.stubserver.ContentServer;
import com.facebook.FacebookActivity;
import com.galderen.whatsapp.WhatsAppApplication;
import com.test.quotegenerator.activities.LoginActivity;
import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.activities.SettingsActivity;
import com.test.quotegenerator.activities.TutorialActivity;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.testsupport.AppTestCase;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAndLoginTest extends AppTestCase {

    /**
     * Goes through instance() on each call, so no reference is kept in a static field between
     * tests.
     */
    private static PrefManager prefs() {
        return PrefManager.instance();
    }

    /**
     * Counts logged requests whose text contains part, one per request even if part occurs twice
     * in it; three logged app launches give 3 for "ActionType=AppLaunch".
     */
    private static int count(ContentServer s, String part) {
        int n = 0;
        for (String r : s.requests()) {
            n += r.contains(part) ? 1 : 0;
        }
        return n;
    }

    /**
     * Each call takes one intent off the started-activity queue, so two calls read two different
     * starts; null when nothing is queued.
     */
    private static String started() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Taps a gender in the dialog the login screen shows (0 male, 1 female). */
    private static void chooseGender(LoginActivity login, int gender) {
        // Lets the dialog fragment commit before it is looked up by tag.
        idle();
        DialogFragment dialog = (DialogFragment) login.getFragmentManager().findFragmentByTag("GenderChooseDialog");
        assertNotNull("gender asked", dialog);
        // Any value other than 0 taps the female button.
        dialog.getDialog().findViewById(gender == 0 ? R.id.btn_male : R.id.btn_female).performClick();
        // Runs what the click queued, such as the preference writes and the next start, before the
        // caller asserts.
        idle();
    }

    @Test
    public void newInstallStartsAndLauncherShowsLoginThenMain() {
        assertTrue(app() instanceof WhatsAppApplication);
        assertEquals("QuoteArea", AppConfiguration.getAppAreaId());
        // Start-up fetches the experiment and notification settings over the network, so the test
        // idles until both have reached the preferences.
        waitFor(() -> prefs().getExperimentId() != null && prefs().getNotifications() != null);
        assertEquals("exp-first-screen", prefs().getExperimentId());
        // Any variation from 0 to 2 is accepted, so the check does not depend on which one was
        // assigned.
        assertTrue(prefs().getVariationId() >= 0 && prefs().getVariationId() <= 2);
        assertEquals("Someone would love to hear from you today.", prefs().getNotifications().getMessages(0).get(0));

        // Resolves the manifest's launcher entry to confirm the login screen is the one the home
        // screen opens.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        assertEquals(LoginActivity.class.getName(), app().getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
        LoginActivity login = launch(LoginActivity.class);
        assertFalse(login.isFinishing());
        assertNotNull(login.findViewById(R.id.btn_login_without_facebook));

        // With the login flag set, launching login must finish it at once and forward to the main
        // screen.
        prefs().setIsUserLogin(true);
        LoginActivity again = launch(LoginActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void experimentFailureStoresErrorAndIsNotAskedAgain() {
        // Waits for the first fetch so that its request is already logged before the route is
        // refused.
        waitFor(() -> prefs().getExperimentId() != null);
        server.refuse("/experiment/current");
        // Clearing the stored preferences and the client's cached data makes the next onCreate
        // behave like a first start that asks for the experiment again.
        app().getSharedPreferences("quote_generator_prefs", Context.MODE_PRIVATE).edit().clear().commit();
        // A nonzero variation is stored first, so reading 0 afterwards proves the failure path
        // reset it.
        prefs().setVariationId(2);
        ApiClient.clearData();
        int before = count(server, "/experiment/current");
        // Reruns the Application's start-up on the same instance.
        app().onCreate();
        waitFor(() -> "Error".equals(prefs().getExperimentId()));
        assertEquals(0, prefs().getVariationId());
        int asked = count(server, "/experiment/current");
        assertTrue(asked > before);

        // The refused experiment call leaves nothing new to wait for, so an extra AppLaunch
        // request marks that the second start-up has run.
        int launches = count(server, "ActionType=AppLaunch");
        app().onCreate();
        waitFor(() -> count(server, "ActionType=AppLaunch") > launches);
        // An unchanged experiment count shows that the stored "Error" stops further requests.
        assertEquals(asked, count(server, "/experiment/current"));
        assertEquals("Error", prefs().getExperimentId());
    }

    @Test
    public void frenchOnLoginScreenRestartsAndQuotesComeInFrench() {
        LoginActivity login = launch(LoginActivity.class);
        ViewGroup languages = login.findViewById(R.id.container_language);
        // Three language buttons; index 1 is the one stored as language 1, which the locale test
        // below maps to "fr".
        assertEquals(3, languages.getChildCount());
        languages.getChildAt(1).performClick();
        assertEquals(1, prefs().getSelectedLanguage());
        // Choosing a language finishes the screen and reopens login so that the new locale takes
        // effect.
        assertTrue(login.isFinishing());
        assertEquals(LoginActivity.class.getName(), started());

        final List<Quote> quotes = new ArrayList<>();
        // The subscriber only collects results; the answer comes from another thread, so waitFor
        // idles the looper until the list fills.
        DataManager.requestQuotes("1").subscribe(new Action1<List<Quote>>() {
            @Override
            public void call(List<Quote> result) {
                quotes.addAll(result);
            }
        });
        waitFor(() -> !quotes.isEmpty());
        // One quote with the French text is enough; the others are not checked.
        boolean french = false;
        for (Quote quote : quotes) {
            french |= quote.getContent().equals("Bonjour ! Passe une merveilleuse journée.");
        }
        assertTrue(french);
    }

    @Test
    public void languageCheckAndClientReset() {
        // Utils.setLanguage drops the client only on a real change.
        ApiClient client = ApiClient.getInstance();
        Utils.setLanguage(app(), 0);
        assertSame(client, ApiClient.getInstance());
        // Index 2 gives Spanish, as the locale check after it shows.
        Utils.setLanguage(app(), 2);
        assertNotSame(client, ApiClient.getInstance());
        assertEquals("es", Locale.getDefault().getLanguage());

        // BaseActivity: a saved language other than the current one is applied and the screen reopens.
        prefs().setSelectedLanguage(1);
        SettingsActivity settings = launch(SettingsActivity.class);
        assertEquals("fr", Locale.getDefault().getLanguage());
        // Both the default locale and the activity's own resource configuration must change for
        // strings to load in French.
        assertEquals("fr", settings.getResources().getConfiguration().locale.getLanguage());
        assertTrue(settings.isFinishing());
        assertEquals(SettingsActivity.class.getName(), started());
        // The same language leaves the screen alone.
        assertFalse(launch(SettingsActivity.class).isFinishing());
    }

    @Test
    public void loginWithoutFacebookAsksGenderAndOpensTutorial() {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.btn_login_without_facebook).performClick();
        // The tap alone does not log in; the flag is only set once a gender is chosen.
        assertFalse(prefs().isUserLogin());
        chooseGender(login, 1);
        assertEquals(1, prefs().getSelectedGender());
        assertTrue(prefs().isUserLogin());
        assertEquals(TutorialActivity.class.getName(), started());
        assertTrue(login.isFinishing());
    }

    @Test
    public void facebookLoginStartsSdkAndCancelContinuesWithoutFacebook() {
        // A gender is stored beforehand so the later choice of 0 shows that the dialog's answer
        // overwrites it.
        prefs().setSelectedGender(1);
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.login_button_facebook).performClick();
        // The button makes the SDK start its own activity, which the test takes off the
        // started-activity queue.
        Intent sdk = nextStarted();
        assertEquals(FacebookActivity.class.getName(), sdk.getComponent().getClassName());

        // Feeds a cancelled result back as if the SDK had returned, which leads into the same
        // gender dialog as login without Facebook.
        shadowOf(login).receiveResult(sdk, Activity.RESULT_CANCELED, null);
        chooseGender(login, 0);
        assertEquals(0, prefs().getSelectedGender());
        assertTrue(prefs().isUserLogin());
        assertEquals(TutorialActivity.class.getName(), started());
    }
}
