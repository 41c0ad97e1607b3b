package com.test.quotegenerator.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.DialogHelpUsBinding;
import com.test.quotegenerator.utils.AppRater;

/**
 * Asks the user to help the app with a rating: the rate button opens the app's store page, the
 * close button just closes the dialog.
 */
public class HelpUsDialog extends BaseDialog {

    public static void show(Activity activity) {
        HelpUsDialog dialog = new HelpUsDialog();
        dialog.show(activity.getFragmentManager(), HelpUsDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_help_us, null);
        final DialogHelpUsBinding binding = DataBindingUtil.bind(v);
        binding.setViewModel(this);
        return v;
    }

    public void onRateClicked(View view) {
        AppRater.openStorePage(getActivity());
        dismiss();
    }

    public void onCloseClicked(View view) {
        dismiss();
    }
}
