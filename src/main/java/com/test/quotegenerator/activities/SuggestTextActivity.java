package com.test.quotegenerator.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ActivitySuggestTextBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.utils.UtilsUI;

/**
 * Second step of suggesting a text: the user writes a text for the chosen intention. Sending
 * reports it as an analytics event carrying the intention id and the text, then closes.
 */
public class SuggestTextActivity extends BaseActivity {

    public static final String INTENTION_ID = "intention_id";
    public static final String INTENTION_LABEL = "intention_label";

    private ActivitySuggestTextBinding binding;
    private String intentionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggest_text);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.suggest_text_title);

        intentionId = getIntent().getStringExtra(INTENTION_ID);
        binding.tvIntention.setText(getIntent().getStringExtra(INTENTION_LABEL));

        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSuggestion();
            }
        });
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

    /**
     * An empty or blank text is refused with a message and nothing is sent. Otherwise the trimmed
     * text is sent and the screen closes.
     */
    private void sendSuggestion() {
        String text = binding.etSuggestText.getText().toString().trim();
        if (text.isEmpty()) {
            UtilsUI.showErrorInSnackBar(this, getString(R.string.suggest_text_empty));
            return;
        }

        AnalyticsHelper.sendEvent("Text", "Suggest", "SuggestTextActivity", intentionId, text);
        Toast.makeText(this, R.string.suggest_text_sent, Toast.LENGTH_LONG).show();
        finish();
    }
}
