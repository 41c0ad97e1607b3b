/*
 * Robolectric tests for the quiz flow, from the side menu entry through the list of quizzes to one
 * quiz's pager of answer pages. They cover answering, submitting and the ratings list shown after
 * submit. openQuiz waits until the pager has an adapter, and answer first moves the pager to a
 * page, so a test must open the quiz before reading pages. Rating rows are read by child position:
 * child 2 is the marker of the submitted answer and child 3 the row's text. event scans the
 * server's logged events by action type and target id, so tests can poll for a logged choice.
 */
package com.test.quotegenerator;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.activities.QuizActivity;
import com.test.quotegenerator.activities.QuizListActivity;
import com.test.quotegenerator.databinding.ActivityQuizBinding;
import com.test.quotegenerator.testsupport.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Quiz list, answers pager, submit, ratings list, share chooser, close. */
public class QuizTest extends AppTestCase {

    @Test
    public void quizFromSideMenu() {
        // The menu entry starts QuizListActivity; it is built from that intent with a controller
        // kept for the later pause and resume.
        launch(MainActivity.class).findViewById(R.id.menu_quiz).performClick();
        ActivityController<QuizListActivity> list = Robolectric.buildActivity(QuizListActivity.class, nextStarted()).setup();
        final RecyclerView grid = list.get().findViewById(R.id.recycler_quiz);
        // The list fills asynchronously; two quizzes are expected.
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("Good morning", text(grid.getChildAt(0).findViewById(R.id.tv_caption)));
        grid.getChildAt(0).performClick();
        QuizActivity quiz = openQuiz(nextStarted());
        // Page 1 of three answers.
        assertEquals("1 of 3", indicator(quiz));

        // The answer's text is read before the tap, to find the same text among the rating rows
        // later.
        String chosen = text(answer(quiz, 1).findViewById(R.id.tv_answer_text));
        answer(quiz, 1).performClick();
        submit(quiz);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.quiz_ratings_content).getVisibility());
        RecyclerView ratings = quiz.findViewById(R.id.recycler_quotes_rating);
        assertEquals(3, ratings.getChildCount());
        for (int i = 0; i < 3; i++) {
            // For every row, the marker is visible exactly when the row's text is the submitted
            // answer.
            assertEquals(text(row(quiz, i).getChildAt(3)).equals(chosen), row(quiz, i).getChildAt(2).getVisibility() == View.VISIBLE);
        }
        // A rating row tap opens the share chooser; idle lets the fragment transaction commit
        // before the lookup.
        row(quiz, 0).performClick();
        idle();
        assertNotNull(quiz.getFragmentManager().findFragmentByTag("SendChooserDialog"));
        quiz.findViewById(R.id.btn_close).performClick();
        assertTrue(quiz.isFinishing());

        // Pausing and resuming the list refreshes it; the answered quiz then shows the active
        // check icon.
        list.pause().resume();
        idle();
        assertEquals(R.drawable.ic_check_active, icon(grid.getChildAt(0).findViewById(R.id.iv_selected_indicator)));
    }

    /** Submit takes the last tapped answer; the highlight stays on it while a tapped row becomes the one shared. */
    @Test
    public void submitAndRatingFollowTheAnswers() {
        // Row i of the ratings maps to ids.get(i) and to picture p(i+4).png.
        List<String> ids = Arrays.asList("201", "204", "206"); // server order of intention 2, pictures p4-p6
        QuizActivity quiz = openQuiz(new Intent(app(), QuizActivity.class)
                .putExtra(QuizActivity.KEY_INTENTION_ID, "2").putExtra(QuizActivity.KEY_INTENTION_LABEL, "I love you"));
        // The submit action is not in the view tree before any answer is chosen.
        assertNull(quiz.findViewById(R.id.action_submit));
        // Answers 0 and 2 are both tapped; only the last tapped one should be submitted.
        answer(quiz, 0).performClick();
        String chosen = text(answer(quiz, 2).findViewById(R.id.tv_answer_text));
        answer(quiz, 2).performClick();
        idle();
        // answer() left the pager on page 2, so the indicator reads 3 of 3.
        assertEquals("3 of 3", indicator(quiz));
        // Page 1 was never tapped and keeps the inactive icon.
        assertEquals(R.drawable.ic_check_inactive, icon(answer(quiz, 1).findViewById(R.id.iv_selected_indicator)));
        assertEquals(R.drawable.ic_check_active, icon(answer(quiz, 2).findViewById(R.id.iv_selected_indicator)));
        submit(quiz);

        // The rating rows need not follow the page order, so the row holding the submitted text is
        // searched for.
        int chosenRow = 0;
        while (!text(row(quiz, chosenRow).getChildAt(3)).equals(chosen)) {
            chosenRow++;
        }
        // For example, if the chosen text sits in row 1, its id is 204 and its logged picture
        // p5.png.
        final String chosenId = ids.get(chosenRow);
        waitFor(() -> event("QuizSelect", chosenId) != null);
        assertEquals("p" + (chosenRow + 4) + ".png", event("QuizSelect", chosenId).get("TargetParameter"));
        int quizSelected = quiz.getResources().getColor(R.color.quiz_selected);
        // Right after submit, the submitted answer's row carries the quiz_selected background.
        assertEquals(quizSelected, ((ColorDrawable) row(quiz, chosenRow).getBackground()).getColor());

        // The next row after the chosen one, wrapping: chosen row 2 gives row 0.
        final int tapped = (chosenRow + 1) % 3;
        row(quiz, tapped).performClick();
        idle();
        assertEquals(quizSelected, ((ColorDrawable) row(quiz, tapped).getBackground()).getColor());
        // The highlight moves to the tapped row, while the marker stays on the submitted answer's
        // row.
        assertNotEquals(quizSelected, ((ColorDrawable) row(quiz, chosenRow).getBackground()).getColor());
        assertEquals(View.VISIBLE, row(quiz, chosenRow).getChildAt(2).getVisibility());
        assertEquals(View.GONE, row(quiz, tapped).getChildAt(2).getVisibility());
        // Tapping a rating row logs QuizValidate with that row's text id.
        waitFor(() -> event("QuizValidate", ids.get(tapped)) != null);
    }

    /** While answers load only the spinner shows; opened with no intention, the screen still stands. */
    @Test
    public void loadingShowsSpinnerAndNoIntentionLoadsNothing() {
        QuizActivity quiz = openQuiz(new Intent(app(), QuizActivity.class)
                .putExtra(QuizActivity.KEY_INTENTION_ID, "2").putExtra(QuizActivity.KEY_INTENTION_LABEL, "I love you"));
        // The binding is fetched from the root layout under android.R.id.content to reach the view
        // model.
        ActivityQuizBinding binding = DataBindingUtil.getBinding(((ViewGroup) quiz.findViewById(android.R.id.content)).getChildAt(0));
        // Forcing the loading flag on, instead of waiting for a real slow load.
        binding.getQuizQuestionViewModel().isDataLoading.set(true);
        idle();
        // Two levels above the question content is the page, whose child 1 is the loading spinner.
        ViewGroup page = (ViewGroup) quiz.findViewById(R.id.quiz_question_content).getParent().getParent();
        assertTrue(page.getChildAt(1).isShown());
        assertFalse(quiz.findViewById(R.id.vp_questions).isShown());

        // Without intention extras there is nothing to load, so the loading state never hides the
        // pager.
        QuizActivity none = launch(QuizActivity.class);
        assertTrue(none.findViewById(R.id.vp_questions).isShown());
    }

    private static QuizActivity openQuiz(Intent intent) {
        QuizActivity quiz = launch(QuizActivity.class, intent);
        final ViewPager pager = quiz.findViewById(R.id.vp_questions);
        // The adapter is set only once the answers have arrived.
        waitFor(() -> pager.getAdapter() != null);
        return quiz;
    }

    /** Shows answer page i and returns its view. */
    private static View answer(QuizActivity quiz, int i) {
        ViewPager pager = quiz.findViewById(R.id.vp_questions);
        pager.setCurrentItem(i);
        // Idling lets the pager create the page's fragment and its view before it is read.
        idle();
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static void submit(QuizActivity quiz) {
        // The first idle lets the submit action appear after an answer; the second lets the
        // ratings list lay out.
        idle();
        quiz.findViewById(R.id.action_submit).performClick();
        idle();
    }

    private static String indicator(QuizActivity quiz) {
        // Child 2 of the question content holds the "n of m" text.
        return text(((ViewGroup) quiz.findViewById(R.id.quiz_question_content)).getChildAt(2));
    }

    private static ViewGroup row(QuizActivity quiz, int i) {
        // getChildAt counts laid-out rows, so i is a position among the shown rows.
        return (ViewGroup) ((RecyclerView) quiz.findViewById(R.id.recycler_quotes_rating)).getChildAt(i);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static int icon(View view) {
        // The shadow's source resource id lets icons be compared with R.drawable constants.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the first matching event, or null while none is logged, which suits polling with
     * waitFor.
     */
    private static Map<String, String> event(String action, String textId) {
        for (Map<String, String> e : server.events()) {
            if (action.equals(e.get("ActionType")) && textId.equals(e.get("TargetId"))) {
                return e;
            }
        }
        return null;
    }
}
