/*
 * Routes text FAB menu labels from MainActivity: "new" and "edit" open the editor through
 * openTextEdit, "copy" puts the current quote on the clipboard, and "recommend" opens
 * PicturesRecommendationActivity for that quote.
 */
package com.test.quotegenerator.activities;

import android.content.Intent;

import com.test.quotegenerator.R;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.Quote;
import com.test.quotegenerator.utils.FabMenuHelper;
import com.test.quotegenerator.utils.Utils;

/**
 * Text FAB menu handler, the "new text" item included. Each check is independent, so every
 * matching label is handled.
 */
class TextMenuListener
        implements FabMenuHelper.FabMenuSelectListener{
    TextMenuListener(MainActivity activity) {
        this.activity = activity;
    }
    final MainActivity activity;

    public void onItemSelected(String itemAction) {
        if (itemAction.equals(activity.getString(R.string.text_new_text))) {
            activity.openTextEdit(true);
        }
        if (itemAction.equals(activity.getString(R.string.text_edit_text))) {
            activity.openTextEdit(false);
        }
        // With no selected quote, the copy is skipped silently and no analytics event is sent.
        if (itemAction.equals(activity.getString(R.string.text_copy_to_clipboard)) && activity.mainActivityViewModel.getSelectedQuote() != null) {
            AnalyticsHelper.sendUIEvent("CopyTextToClipBoard", "MainActivity");
            Utils.copyTextToClipBoard(activity, activity.mainActivityViewModel.getSelectedQuote().getContent());
        }
        if (itemAction.equals(activity.getString(R.string.text_recommend))) {
            Quote quote = activity.mainActivityViewModel.getSelectedQuote();
            // Needs a selected quote. Its text id, prototype id and content travel as "quote_id",
            // "quote_prototype_id" and "quote_text" extras.
            if (quote != null) {
                AnalyticsHelper.sendAppEvent("TextRecommendClicked");

                Intent i = new Intent(activity, PicturesRecommendationActivity.class);

                i.putExtra("quote_id", quote.getTextId());
                i.putExtra("quote_prototype_id", quote.getPrototypeId());
                i.putExtra("quote_text", quote.getContent());

                activity.startActivity(i);
            }
        }
    }
}
