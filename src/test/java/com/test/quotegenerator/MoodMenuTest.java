package com.test.quotegenerator;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.activities.MoodMenuActivity;
import com.test.quotegenerator.model.Intention;
import com.test.quotegenerator.model.ThemeResponse;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.testsupport.AppTestCase;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Mood menu: first grid, relation-type filtered second step, back, recipients only. */
public class MoodMenuTest extends AppTestCase {

    private static final List<String> FIRST_GRID = asList("A friend", "A colleague", "Good morning",
            "Happy birthday", "Thank you", "Love", "Nature", "Humor");

    @Test
    public void intentionThenRecipientOpensMainOnThatIntention() {
        RecyclerView grid = openMenu(new Intent(app(), MoodMenuActivity.class));
        assertEquals("Choose a theme", ((Toolbar) ((MoodMenuActivity) grid.getContext()).findViewById(R.id.toolbar)).getTitle().toString());
        // Intention 2 (LoveInterest only) matches no usual recipient, so it is left out.
        List<String> first = captions(grid);
        assertEquals(new HashSet<>(FIRST_GRID), new HashSet<>(first));
        assertEquals(FIRST_GRID.size(), first.size());

        click(rows(grid).get(first.indexOf("Good morning")));
        assertEquals(asList("A friend"), captions(grid));
        // Away and back (another app, screen off): the second step stays, with no reload over it.
        menu.pause().resume();
        final View progress = ((ViewGroup) grid.getParent()).getChildAt(1);
        waitFor(() -> progress.getVisibility() != View.VISIBLE);
        assertEquals(asList("A friend"), captions(grid));
        click(rows(grid).get(0));

        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1", main.<Intention>getParcelableExtra("initial_intention").getIntentionId());
        assertEquals("Friend", PrefManager.instance().getRecipientType());
        assertEquals("Friends", PrefManager.instance().getRelationType());
    }

    @Test
    public void recipientOrThemeFirstThenBackAndRecipientsOnly() {
        RecyclerView grid = openMenu(new Intent(app(), MoodMenuActivity.class));
        MoodMenuActivity activity = (MoodMenuActivity) grid.getContext();
        RecyclerView.Adapter start = grid.getAdapter();
        List<String> first = captions(grid);

        // A recipient first: only the intentions of its relation type, from the server.
        click(rows(grid).get(first.indexOf("A colleague")));
        waitFor(() -> grid.getAdapter() != start);
        assertEquals(asList("Happy birthday", "Thank you"), captions(grid));
        assertEquals("V", PrefManager.instance().getRecipientPoliteForm());

        activity.onBackPressed();
        assertEquals(first, captions(grid));
        assertFalse(activity.isFinishing());

        // A theme first: every usual recipient; the pick opens the main screen on the theme.
        click(rows(grid).get(first.indexOf("Love")));
        assertEquals(asList("A friend", "A colleague"), captions(grid));
        click(rows(grid).get(1));
        Intent main = nextStarted();
        assertEquals("themes/love", main.<ThemeResponse.Theme>getParcelableExtra("initial_theme").getPath());
        assertNull(main.getParcelableExtra("initial_intention"));
        assertEquals("Colleague", PrefManager.instance().getRecipientType());

        // From the side menu: recipients only.
        RecyclerView recipients = openMenu(new Intent(app(), MoodMenuActivity.class)
                .putExtra(MoodMenuActivity.RECIPIENTS_ONLY, true));
        assertEquals(asList("A friend", "A colleague"), captions(recipients));
    }

    private ActivityController<MoodMenuActivity> menu;

    /** A user whose usual recipients are a friend and a colleague (not the mother), then the menu. */
    private RecyclerView openMenu(Intent intent) {
        Recipient[] saved = new Gson().fromJson("[{Id:Friend,RelationTypeTag:Friends,PoliteForm:T,LocalizedLabel:'A friend',UsualRecipient:true},"
                + "{Id:Mother,RelationTypeTag:Family,PoliteForm:T,LocalizedLabel:'My mother'},"
                + "{Id:Colleague,RelationTypeTag:Colleagues,PoliteForm:V,LocalizedLabel:'A colleague',UsualRecipient:true}]", Recipient[].class);
        PrefManager.instance().saveRecipients(Arrays.asList(saved));
        menu = Robolectric.buildActivity(MoodMenuActivity.class, intent).setup();
        RecyclerView grid = menu.get().findViewById(R.id.recycler_menu_items);
        waitFor(() -> grid.getAdapter() != null);
        return grid;
    }

    /** Every row of the list, bound (laid out tall enough to hold them all). */
    static List<View> rows(RecyclerView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** The first text shown in each row. */
    static List<String> captions(RecyclerView list) {
        List<String> captions = new ArrayList<>();
        for (View row : rows(list)) {
            captions.add(texts(row).get(0));
        }
        return captions;
    }

    /** The non-empty texts shown under view, depth first. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Clicks the view showing text (a dialog row), or else the nearest of its ancestors that listens. */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            return click(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Clicks view, or else the first view under it that listens for clicks; then idles. */
    static boolean click(View view) {
        if (view.hasOnClickListeners()) {
            view.performClick();
            idle();
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
