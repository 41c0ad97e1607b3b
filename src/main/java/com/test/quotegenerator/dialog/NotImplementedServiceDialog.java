/*
 * Shows a dialog that offers closing, or opening the popular-content screen in text or image form.
 * onCreateView binds the layout to the dialog, so its click methods become the layout's handlers.
 * The two popular buttons each log an analytics event and start PopularContentActivity, and differ
 * only in the text_mode extra.
 */
package com.test.quotegenerator.dialog;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.PopularContentActivity;
import com.test.quotegenerator.databinding.DialogNotImplementedBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;

public class NotImplementedServiceDialog extends BaseDialog {

    public static void show(Activity activity) {
        NotImplementedServiceDialog dialog = new NotImplementedServiceDialog();
        dialog.show(activity.getFragmentManager(), NotImplementedServiceDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_not_implemented, null);
        final DialogNotImplementedBinding binding = DataBindingUtil.bind(v);
        binding.setViewModel(this);
        return v;
    }

    public void onCloseClicked(View view) {
        dismiss();
    }

    public void onPopularTextClicked(View view) {
        AnalyticsHelper.sendAppEvent("PopularTextsOpen");
        final Intent intent = new Intent(getActivity(), PopularContentActivity.class);
        // true selects text mode; the image variant leaves the extra out rather than passing
        // false.
        intent.putExtra("text_mode", true);
        // The dialog is not dismissed here, unlike in onCloseClicked.
        startActivity(intent);
    }

    public void onPopularImageClicked(View view) {
        AnalyticsHelper.sendAppEvent("PopularImagesOpen");
        final Intent intent = new Intent(getActivity(), PopularContentActivity.class);
        startActivity(intent);
    }
}
