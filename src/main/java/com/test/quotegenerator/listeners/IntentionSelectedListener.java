/*
 * Callback for reporting which Intention the user has picked.
 */
package com.test.quotegenerator.listeners;

import com.test.quotegenerator.model.Intention;

public interface IntentionSelectedListener {
    void onSelected(Intention intention);
}
