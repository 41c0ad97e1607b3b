/*
 * Pages through quiz answers in shuffled order, one prebuilt QuizAnswerPageFragment per answer.
 * Tapping a page marks it as the only selected one, records its index and enables the quiz's
 * submit menu; getSelectedAnswer then returns that answer.
 */
package com.test.quotegenerator.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.test.quotegenerator.activities.QuizActivity;
import com.test.quotegenerator.fragments.QuizAnswerPageFragment;
import com.test.quotegenerator.model.QuizContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionsPagerAdapter extends FragmentStatePagerAdapter {

    private List<QuizContent> answerQuotes;
    private List<QuizAnswerPageFragment> answerPageFragments = new ArrayList<>();
    /**
     * Index into answerQuotes of the chosen answer, -1 until a page is tapped.
     */
    private int selectedAnswer = -1;

    public QuestionsPagerAdapter(final QuizActivity quizActivity, List<QuizContent> questions) {
        super(quizActivity.getSupportFragmentManager());

        // Copied before shuffling so the caller's list keeps its order; getCount in the loop below
        // reads this list, so it must be set first.
        answerQuotes = new ArrayList<>(questions);
        Collections.shuffle(answerQuotes);

        for (int i = 0; i < getCount(); i++) {
            final int currentIndex = i;
            final QuizAnswerPageFragment quizAnswerPageFragment = QuizAnswerPageFragment.newInstance(answerQuotes.get(i));
            quizAnswerPageFragment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectAnswer(currentIndex);
                    quizActivity.updateSubmitMenu(true);
                }
            });
            answerPageFragments.add(quizAnswerPageFragment);
        }
    }

    private void selectAnswer(int position) {
        selectedAnswer = position;
        // Clears the mark on every other page, so only one answer is selected at a time.
        for (int i = 0; i < getCount(); i++) {
            answerPageFragments.get(i).setSelected(i == position);
        }
    }

    public QuizContent getSelectedAnswer() {
        // Call only after a selection: with the index at -1 the list lookup throws
        // IndexOutOfBoundsException.
        return answerQuotes.get(selectedAnswer);
    }

    @Override
    public Fragment getItem(int position) {
        return answerPageFragments.get(position);
    }

    @Override
    public int getCount() {
        return answerQuotes.size();
    }
}
