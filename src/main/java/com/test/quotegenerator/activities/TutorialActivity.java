package com.test.quotegenerator.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ActivityTutorialBinding;
import com.test.quotegenerator.fragments.TutorialPageFragment;
import com.test.quotegenerator.listeners.OnPageSelectedListener;
import com.test.quotegenerator.utils.UtilsUI;

/**
 * Shown once after login: one page per tutorial_titles entry. The button moves to the next page,
 * and on the last page leaves for the usual recipients screen or the main screen.
 */
public class TutorialActivity extends BaseActivity {

    private ActivityTutorialBinding binding;
    private int pagesCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial);

        pagesCount = getResources().getStringArray(R.array.tutorial_titles).length;
        binding.vpTutorial.setAdapter(new TutorialPagerAdapter(getSupportFragmentManager()));
        binding.vpTutorialPageIndicator.setViewPager(binding.vpTutorial);
        UtilsUI.setPagerIndicatorAppStyle(binding.vpTutorialPageIndicator);

        // Swiping to the last page also changes the button label.
        binding.vpTutorial.addOnPageChangeListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                updateNextButton(position);
            }
        });
        updateNextButton(binding.vpTutorial.getCurrentItem());

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPage = binding.vpTutorial.getCurrentItem();
                if (currentPage < pagesCount - 1) {
                    binding.vpTutorial.setCurrentItem(currentPage + 1);
                } else {
                    finishTutorial();
                }
            }
        });
    }

    private void updateNextButton(int position) {
        binding.btnNext.setText(position < pagesCount - 1 ? R.string.tutorial_next : R.string.tutorial_start);
    }

    /**
     * With show_recipient_activity_on_start the user first picks usual recipients, and saving them
     * goes on to the mood menu. Otherwise the main screen opens directly.
     */
    private void finishTutorial() {
        Intent intent;
        if (AppConfiguration.isShowRecipientsActivityOnStart()) {
            intent = new Intent(this, RecipientSettingsActivity.class);
            intent.putExtra(RecipientSettingsActivity.SHOW_MOOD_MENU, true);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    private class TutorialPagerAdapter extends FragmentStatePagerAdapter {

        TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return TutorialPageFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return pagesCount;
        }
    }
}
