/*
 * Shows one tutorial page: the title and image at index pageNumber, taken from two parallel
 * resource arrays.
 */
package com.test.quotegenerator.fragments;

import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentTutorialPageBinding;

public class TutorialPageFragment extends Fragment {

    private int pageNumber;

    /**
     * The index is assigned straight to the field, and it must be valid in both tutorial_titles
     * and tutorial_images.
     */
    public static TutorialPageFragment newInstance(int pageNumber) {
        TutorialPageFragment pageFragment = new TutorialPageFragment();
        pageFragment.pageNumber = pageNumber;
        return pageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_page, container, false);

        TypedArray images = getResources().obtainTypedArray(R.array.tutorial_images);
        FragmentTutorialPageBinding binding = DataBindingUtil.bind(view);

        String[] titles = getResources().getStringArray(R.array.tutorial_titles);
        // If pageNumber is beyond the end of the titles array, this throws
        // ArrayIndexOutOfBoundsException.
        binding.tvTutorial.setText(titles[pageNumber]);
        //get images from resources
        binding.ivTutorial.setImageResource(images.getResourceId(pageNumber, -1));
        // Releases the TypedArray after its last read.
        images.recycle();

        return view;
    }
}
