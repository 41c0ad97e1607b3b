/*
 * Shows the quizzes of the app area as a two-column grid loaded once in onCreate, with the
 * activity itself bound as the layout's view model so the layout can read isDataLoading. On each
 * resume the existing adapter is told its data changed, so items redraw with current state after
 * returning from a quiz, but the list is not requested again.
 */
package com.test.quotegenerator.activities;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.QuizListAdapter;
import com.test.quotegenerator.databinding.ActivityQuizListBinding;
import com.test.quotegenerator.model.Intention;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.widget.InnerMarginDecoration;

import java.util.List;

public class QuizListActivity extends AppCompatActivity {

    /**
     * Starts false, and is passed to the quiz list callback as its loading flag.
     */
    public ObservableField<Boolean> isDataLoading = new ObservableField<>(false);
    private QuizListAdapter quizListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declared final so the anonymous callback below can attach the adapter to it.
        final ActivityQuizListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz_list);
        binding.setViewModel(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // set view
        binding.recyclerQuiz.setLayoutManager(new GridLayoutManager(QuizListActivity.this, 2));
        binding.recyclerQuiz.addItemDecoration(new InnerMarginDecoration(QuizListActivity.this));
        // load quiz list from the backend
        ApiClient.getInstance().getCoreApiService().getQuizList(AppConfiguration.getAppAreaId(),
                new Callback<List<Intention>>(QuizListActivity.this, isDataLoading) {
                    @Override
                    public void onDataLoaded(@Nullable List<Intention> quizList) {
                        // A null response leaves the grid empty and quizListAdapter null, so
                        // onResume then does nothing.
                        if (quizList != null) {
                            quizListAdapter = new QuizListAdapter(QuizListActivity.this, quizList);
                            binding.recyclerQuiz.setAdapter(quizListAdapter);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null until the quiz list arrives, so a resume before that skips the refresh.
        if (quizListAdapter != null) {
            quizListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // The up arrow behaves exactly like the back key here.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
