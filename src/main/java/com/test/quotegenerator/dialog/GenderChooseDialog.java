/*
 * Presents a two-button dialog that reports a gender code to a caller-supplied listener and then
 * closes itself. show creates the dialog, stores the listener and adds the dialog to the given
 * FragmentManager. onCreateView binds the layout with the dialog itself as view model, so the
 * layout's click handlers reach onMaleClicked and onFemaleClicked.
 */
package com.test.quotegenerator.dialog;

import android.app.FragmentManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.DialogGenderChooseBinding;

public class GenderChooseDialog extends BaseDialog {
    /**
     * Set only by show and may be null; in that case a click just dismisses without reporting a
     * choice.
     */
    private GenderChooseListener genderChooseListener;

    public interface GenderChooseListener {
        public void onGenderChosen(int gender);
    }

    public static void show(FragmentManager manager, GenderChooseListener genderChooseListener) {
        GenderChooseDialog dialog = new GenderChooseDialog();
        dialog.genderChooseListener = genderChooseListener;
        // The simple class name serves as the fragment tag.
        dialog.show(manager, GenderChooseDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_gender_choose, null);
        final DialogGenderChooseBinding binding = DataBindingUtil.bind(v);
        binding.setViewModel(this);
        return v;
    }

    public void onMaleClicked(View view) {
        if (genderChooseListener != null) {
            // 0 = male
            genderChooseListener.onGenderChosen(0);
        }
        // dismiss runs whether or not a listener is present, so the dialog closes after either
        // choice.
        dismiss();
    }

    public void onFemaleClicked(View view) {
        if (genderChooseListener != null) {
            // 1 = female
            genderChooseListener.onGenderChosen(1);
        }
        dismiss();
    }
}
