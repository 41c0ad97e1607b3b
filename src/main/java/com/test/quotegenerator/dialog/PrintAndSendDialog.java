/*
 * Shows a print-and-send menu whose handler logs an analytics event, closes this dialog and opens
 * NotImplementedServiceDialog in its place. onCreateView binds the layout with the dialog as view
 * model, so onMenuItemClicked is reached from the layout.
 */
package com.test.quotegenerator.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.DialogPrintAndSendBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;

public class PrintAndSendDialog extends BaseDialog {

    public static void show(Activity activity) {
        PrintAndSendDialog printAndSendDialog = new PrintAndSendDialog();
        printAndSendDialog.show(activity.getFragmentManager(), PrintAndSendDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_print_and_send, null);
        final DialogPrintAndSendBinding binding = DataBindingUtil.bind(v);
        binding.setViewModel(this);

        return v;
    }

    /**
     * The tapped view is ignored, so any item bound to this handler leads to the same dialog.
     */
    public void onMenuItemClicked(View view) {
        AnalyticsHelper.sendAppEvent("PrintOptionSelected");
        dismiss();
        NotImplementedServiceDialog.show(getActivity());
    }
}
