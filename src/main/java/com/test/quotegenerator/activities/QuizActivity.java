/*
 * Runs one quiz for the intention whose id and label arrive as intent extras, with the question
 * view model driving the question part of the layout. The toolbar's submit item is shown only
 * while showSubmitMenu is true, set through updateSubmitMenu, which forces the options menu to be
 * rebuilt. Submitting marks the quiz passed, logs the chosen answer and swaps the question view
 * for a ratings list. Picking a rated item opens a send chooser and logs validate and send events;
 * the close button finishes the activity.
 */
package com.test.quotegenerator.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.QuotesRatingAdapter;
import com.test.quotegenerator.databinding.ActivityQuizBinding;
import com.test.quotegenerator.dialog.SendChooserDialog;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.QuizContent;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.viewmodel.QuizQuestionViewModel;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

public class QuizActivity extends BaseActivity {

    /**
     * Intent extra key for the quiz's intention id; without it no question view model is created.
     */
    public static final String KEY_INTENTION_ID = "intention_id";
    /**
     * Intent extra key for the label passed to the question view model alongside the id.
     */
    public static final String KEY_INTENTION_LABEL = "intention_label";
    private ActivityQuizBinding binding;
    private QuizQuestionViewModel quizQuestionViewModel;
    /**
     * Starts false, so the submit item stays hidden until updateSubmitMenu(true) is called.
     */
    private boolean showSubmitMenu;
    private QuotesRatingAdapter quotesRatingAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz);
        // Without the id extra quizQuestionViewModel stays null and the layout is bound to null.
        if (getIntent().hasExtra(KEY_INTENTION_ID)) {
            // create QuizQuestion view model
            quizQuestionViewModel = new QuizQuestionViewModel(this,
                    binding,
                    getIntent().getStringExtra(KEY_INTENTION_ID),
                    getIntent().getStringExtra(KEY_INTENTION_LABEL));
        }
        binding.setQuizQuestionViewModel(quizQuestionViewModel);
        initToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.setImageTextContext("Quiz");
    }

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again, and that is where the stored flag
     * is applied to the submit item.
     */
    public void updateSubmitMenu(boolean isShow) {
        showSubmitMenu = isShow;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        MenuItem menuItem = menu.findItem(R.id.action_submit);
        menuItem.setVisible(showSubmitMenu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Submit is handled by this toolbar listener rather than by onOptionsItemSelected, which
        // only deals with the up button.
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                boolean handled = false;
                if (menuItem.getItemId() == R.id.action_submit) {
                    // mark this quiz as passed
                    if (getIntent().hasExtra(KEY_INTENTION_ID)) {
                        // QuizListActivity calls notifyDataSetChanged on resume, so its items
                        // redraw after this quiz is stored as passed.
                        DataManager.saveQuizPassed(getIntent().getStringExtra(KEY_INTENTION_ID));
                    }
                    // show results
                    Quote quote = quizQuestionViewModel.getSelectedAnswer().getText();
                    AnalyticsHelper.sendEvent("App",
                            "QuizSelect",
                            "QuizActivity",
                            quote.getTextId(),
                            Utils.getImageNameFromUri(quote.getImageUrl()));
                    showRatingView();
                    handled = true;

                }
                return handled;
            }
        });
    }

    private void showRatingView() {
        Toast.makeText(this, R.string.quiz_hint, Toast.LENGTH_SHORT).show();
        binding.toolbar.setTitle(R.string.quiz_results);
        // Hiding submit here means the submit action is offered only once per quiz.
        updateSubmitMenu(false);
        binding.quizQuestionContent.setVisibility(View.GONE);
        binding.quizRatingsContent.setVisibility(View.VISIBLE);
        // prepare recycler view
        binding.recyclerQuotesRating.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerQuotesRating.setHasFixedSize(true);
        binding.recyclerQuotesRating.addItemDecoration(new SimpleDividerItemDecoration(this));
        // The adapter gets every question quote and the chosen answer; its listener reads the
        // adapter's selected item, so quotesRatingAdapter must be assigned before any update
        // fires.
        quotesRatingAdapter = new QuotesRatingAdapter(quizQuestionViewModel.getQuestionQuotes(),
                quizQuestionViewModel.getSelectedAnswer(),
                new QuotesRatingAdapter.ItemsUpdatedListener() {
                    @Override
                    public void onItemsUpdated() {
                        QuizContent quizContent = quotesRatingAdapter.getSelectedItem();
                        // The selected item's image URL and text go to the send chooser, and the
                        // same text id and image name are logged for both events below.
                        SendChooserDialog.show(QuizActivity.this, quizContent.getImageUrl().getUrl(),
                                quizContent.getText());
                        AnalyticsHelper.sendEvent("App",
                                "QuizValidate",
                                "QuizActivity",
                                quizContent.getText().getTextId(),
                                Utils.getImageNameFromUri(quizContent.getImageUrl().getUrl()));
                        AnalyticsHelper.sendEvent("App",
                                "QuizSend",
                                "QuizActivity",
                                quizContent.getText().getTextId(),
                                Utils.getImageNameFromUri(quizContent.getImageUrl().getUrl()));
                    }
                });
        binding.recyclerQuotesRating.setAdapter(quotesRatingAdapter);
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
