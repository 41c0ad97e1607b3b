/*
 * Loads the quiz questions for one intention and shows them in a paged ViewPager with a zoom-out
 * transform and an "n of total" indicator. The request starts in the constructor. On success the
 * callback sets the title, stores the list, attaches the adapter and then styles the pager.
 * getQuestionQuotes returns null until that callback has run with data.
 */
package com.test.quotegenerator.viewmodel;

import android.app.Activity;
import android.databinding.ObservableField;
import android.support.annotation.Nullable;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.QuizActivity;
import com.test.quotegenerator.adapters.QuestionsPagerAdapter;
import com.test.quotegenerator.databinding.ActivityQuizBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.OnPageSelectedListener;
import com.test.quotegenerator.model.QuizContent;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.widget.ZoomOutPageTransformer;

import java.util.List;

public class QuizQuestionViewModel {

    /**
     * Handed to the network Callback, which drives the loading state.
     */
    public final ObservableField<Boolean> isDataLoading = new ObservableField<>();
    public final ObservableField<String> answersTextIndicator = new ObservableField<>();

    private QuestionsPagerAdapter questionsPagerAdapter;
    private Activity activity;
    private ActivityQuizBinding binding;
    private List<QuizContent> questionQuotes;

    /**
     * Recomputes the position indicator on every page change.
     */
    OnPageSelectedListener onPageSelectedListener = new OnPageSelectedListener() {
        @Override
        public void onPageSelected(int position) {
            updateAnswerTextIndicator();
        }
    };

    public QuizQuestionViewModel(final QuizActivity activity, final ActivityQuizBinding binding,
                                 final String intentionId, final String intentionLabel) {
        this.binding = binding;
        this.activity = activity;

        ApiClient.getInstance().getCoreApiService().getQuizQuestions(AppConfiguration.getAppAreaIdSpecial(),
                intentionId, new Callback<List<QuizContent>>(activity, isDataLoading) {
                    @Override
                    public void onDataLoaded(@Nullable List<QuizContent> quizContents) {
                        // A null result leaves the pager empty and the title unchanged.
                        if (quizContents != null) {
                            AnalyticsHelper.setSelectedIntentionId(intentionId);
                            binding.tvTitle.setText(String.format(activity.getString(R.string.quiz_question),
                                    intentionLabel));
                            questionQuotes = quizContents;
                            questionsPagerAdapter = new QuestionsPagerAdapter(activity, quizContents);
                            binding.vpQuestions.setAdapter(questionsPagerAdapter);
                            initViewPager();
                        }
                    }
                });
    }

    public QuizContent getSelectedAnswer() {
        return questionsPagerAdapter.getSelectedAnswer();
    }

    public List<QuizContent> getQuestionQuotes() {
        return questionQuotes;
    }

    /**
     * Turning off clip-to-padding and adding horizontal padding lets neighbouring answer pages
     * show at the edges, spaced by the page margin.
     */
    private void initViewPager() {
        int paddingLeftRight = activity.getResources().getDimensionPixelSize(R.dimen.answers_view_pager_padding);
        binding.vpQuestions.setClipToPadding(false);
        binding.vpQuestions.setPageMargin(activity.getResources().getDimensionPixelSize(R.dimen.answers_view_pager_margin));
        binding.vpQuestions.setPageTransformer(true, new ZoomOutPageTransformer());
        binding.vpQuestions.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
        binding.vpQuestions.addOnPageChangeListener(onPageSelectedListener);
        // Called once directly, because the listener only fires on later page changes.
        updateAnswerTextIndicator();
    }

    /**
     * For example, current item 0 of 5 pages gives "1", the localized "of" string, then "5".
     */
    private void updateAnswerTextIndicator() {
        // add 1 because real count from 1 not 0
        answersTextIndicator.set((binding.vpQuestions.getCurrentItem() + 1) + " " + activity.getString(R.string.of)
                + " " + binding.vpQuestions.getAdapter().getCount());
    }
}
