package com.test.quotegenerator.dialog;

import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Base of the app dialogs: a platform DialogFragment without a title bar. Subclasses supply the
 * content in onCreateView.
 */
public class BaseDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme of the host activity.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }
}
