package com.test.quotegenerator.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ActivityEditQuoteBinding;
import com.test.quotegenerator.dialog.SendChooserDialog;
import com.test.quotegenerator.model.Quote;

/**
 * Lets the user write or change the text for the selected picture. Sending opens the send chooser
 * with that picture and a quote holding the edited text.
 */
public class EditQuoteActivity extends BaseActivity {

    /**
     * The picture's URI: a server URL or a content URI from the picker.
     */
    public static final String IMAGE_ASSET = "image_asset";
    /**
     * Optional; the editor starts empty without it.
     */
    public static final String QUOTE_TEXT = "quote_text";

    private ActivityEditQuoteBinding binding;
    private String imageAsset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_quote);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.edit_quote_title);

        imageAsset = getIntent().getStringExtra(IMAGE_ASSET);
        Glide.with(this).load(imageAsset).crossFade().into(binding.ivImage);

        String quoteText = getIntent().getStringExtra(QUOTE_TEXT);
        if (quoteText != null) {
            binding.etQuote.setText(quoteText);
            // The cursor goes after the prefilled text, ready for editing.
            binding.etQuote.setSelection(quoteText.length());
        }

        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendQuote();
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
     * The quote is built fresh from the edited text, so it carries no text or prototype id.
     */
    private void sendQuote() {
        Quote quote = new Quote();
        quote.setContent(binding.etQuote.getText().toString());
        SendChooserDialog.show(this, imageAsset, quote);
    }
}
