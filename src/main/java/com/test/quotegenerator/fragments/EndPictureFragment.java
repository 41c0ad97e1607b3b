/*
 * Shows the end-of-pictures page, with a refresh button, a help button and, when enabled, a panel
 * of three image themes fetched from the server. The factory stores the listener, the view model
 * and the theme flag, and onCreateView binds this fragment as the layout's view model and starts
 * the theme request. When the request answers, getRandomThemeList draws three themes and fills the
 * three option slots. The option click handlers read the same themes list to pass a choice to
 * MainActivityViewModel. If a theme is already selected, the first slot becomes a back entry.
 */
package com.test.quotegenerator.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentPictureEndBinding;
import com.test.quotegenerator.dialog.HelpUsDialog;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.ThemeResponse;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.viewmodel.MainActivityViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EndPictureFragment extends Fragment {

    /**
     * Invoked by onNextClicked when the user asks for fresh pictures; it may be null, and the
     * click then only reports analytics.
     */
    private View.OnClickListener onNextClickListener;
    private boolean showChooseTheme;
    private FragmentPictureEndBinding binding;
    private MainActivityViewModel mainActivityViewModel;
    /**
     * The layout reads this and isTestMode through binding.setViewModel(this). Both are set in
     * onCreateView before binding happens.
     */
    public final ObservableField<Boolean> isThemeEnabled = new ObservableField<>();
    public final ObservableField<Boolean> isTestMode = new ObservableField<>();
    /**
     * Replaced as a whole when getThemes answers, so it holds either no themes or the three drawn
     * ones.
     */
    private List<ThemeResponse.Theme> themes = new ArrayList<>();

    /**
     * Values go straight into fields rather than a Bundle, so they only exist on an instance built
     * by this factory.
     */
    public static EndPictureFragment newInstance(View.OnClickListener onNextClickListener, MainActivityViewModel mainActivityViewModel, boolean showChooseTheme) {
        EndPictureFragment nextLoadingFragment = new EndPictureFragment();
        nextLoadingFragment.onNextClickListener = onNextClickListener;
        nextLoadingFragment.showChooseTheme = showChooseTheme;
        nextLoadingFragment.mainActivityViewModel = mainActivityViewModel;
        return nextLoadingFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_picture_end, container, false);
        isThemeEnabled.set(showChooseTheme);
        isTestMode.set(AppConfiguration.isTestMode());
        binding = DataBindingUtil.bind(view);
        binding.setViewModel(this);
        // The flag was set from showChooseTheme just above, so it is never null here. When it is
        // false, no theme request is made.
        if(isThemeEnabled.get()){
            showChooseThemePanel();
        }
        AnalyticsHelper.sendOneTimeEvent("FirstImageRefreshReached");
        return view;
    }

    /**
     * Read inside the getThemes callback, which runs after onAttach has filled it.
     */
    private String backToNormalLabel;

    @Override
    public void onAttach(final Context context) {
        // Resolved while a Context is in hand, because the network callback later needs the label.
        backToNormalLabel = context.getString(R.string.back_from_image_theme);
        super.onAttach(context);
    }

    public void onNextClicked(final View btnNext) {
        AnalyticsHelper.sendOneTimeEvent("FirstImageRefreshClicked");
        AnalyticsHelper.sendUIEvent("RefreshImages", "MainActivity");
        if (onNextClickListener != null) {
            onNextClickListener.onClick(btnNext);
        }
    }

    public void onHelpClicked(final View v) {
        HelpUsDialog.show(mainActivityViewModel.getMainActivity());
    }

    /**
     * When a theme is already active, option 1 is the "back" entry and reloads the pictures.
     * Otherwise it is the first random theme. Either way, themes stays empty until getThemes
     * answers, and a theme tapped before that does nothing.
     */
    public void onOption1Clicked(final View v) {
        // A non-null selectedTheme means the first slot shows the back entry rather than a theme.
        if (mainActivityViewModel.selectedTheme.get() != null) {
            mainActivityViewModel.loadPictures();
        } else if (!themes.isEmpty()) {
            mainActivityViewModel.onImageThemeSelected(themes.get(0));
        }
    }

    /**
     * Index 1 is safe once themes is non-empty, because getRandomThemeList always returns three
     * entries.
     */
    public void onOption2Clicked(final View v) {
        if (!themes.isEmpty()) {
            mainActivityViewModel.onImageThemeSelected(themes.get(1));
        }
    }

    public void onOption3Clicked(final View v) {
        if (!themes.isEmpty()) {
            mainActivityViewModel.onImageThemeSelected(themes.get(2));
        }
    }

    private void showChooseThemePanel() {
        // Set again so that a direct call also shows the panel, not only the call from
        // onCreateView.
        isThemeEnabled.set(true);
        ApiClient.getInstance().getStaticApiService().getThemes(new Callback<ThemeResponse>(getActivity()) {
            @Override
            public void onDataLoaded(final ThemeResponse themeResponse) {
                // With a null response, the option slots keep their layout defaults and themes
                // stays empty.
                if (themeResponse != null) {
                    themes = getRandomThemeList(themeResponse.getThemes());
                    // The active theme sits at index 0. In that case slot 1 shows the back label
                    // and icon instead of that theme.
                    if (mainActivityViewModel.selectedTheme.get() != null) {
                        binding.tvOption1.setText(backToNormalLabel);
                        binding.ivOption1.setImageResource(R.drawable.theme_ic_back);
                    } else {
                        initOption(binding.ivOption1, binding.tvOption1, themes.get(0));
                    }
                    initOption(binding.ivOption2, binding.tvOption2, themes.get(1));
                    initOption(binding.ivOption3, binding.tvOption3, themes.get(2));
                }
            }
        });
    }

    private void initOption(final ImageView imageView, final TextView textView, final ThemeResponse.Theme theme) {
        // Builds the image address by appending the theme's default image name to a fixed base
        // address. Glide crossfades the image in and center-crops it into the slot.
        Glide.with(imageView.getContext()).load("http://images.example/" + theme.getDefaultImage()).crossFade().centerCrop().into(imageView);
        textView.setText(theme.getLocalizedLabel());
    }

    /**
     * Extracts 3 random themes and returns them so we can show them on screen
     *
     * @param themesForPick
     */
    private List<ThemeResponse.Theme> getRandomThemeList(final List<ThemeResponse.Theme> themesForPick) {
        // For example, with themes A to E and C selected, the loop below moves C into the result,
        // and two of A, B, D and E are then drawn at random.
        final List<ThemeResponse.Theme> result = new ArrayList<>();
        if (mainActivityViewModel.selectedTheme.get() != null) {
            for (final ThemeResponse.Theme theme : themesForPick) {
                if (theme.getPath().equals(mainActivityViewModel.selectedTheme.get().getPath())) {
                    // The loop breaks right after the removal, so the iterator is not advanced
                    // over the changed list. The active theme takes the first slot, which the
                    // back entry covers, so only the other two are drawn.
                    themesForPick.remove(theme);
                    result.add(theme);
                    break;
                }
            }
        }
        // Starts counting from the current result size, so it draws three themes when nothing
        // matched and two when the active theme is already in place.
        for (int i = result.size(); i < 3; i++) {
            final int index = new Random().nextInt(themesForPick.size());
            result.add(themesForPick.get(index));
            // Removing each picked entry from the given list keeps it from being drawn twice, and
            // this also changes the caller's list.
            themesForPick.remove(index);
        }
        return result;
    }
}
