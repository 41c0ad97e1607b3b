/*
 * Shows the end-of-quotes page, with a refresh button and a panel of random intentions the user
 * can switch to. The factory's fullSizeIntentions flag sets both the refresh-button state and how
 * many intentions to show (four instead of two). It also forces the switch panel on. onCreateView
 * binds this fragment as the view model and subscribes to DataManager's intentions request. The
 * answer is narrowed by pickRandomIntentions and handed to SwitchIntentionsVerticalView, whose
 * selection goes to MainActivityViewModel. onDestroyView ends that subscription.
 */
package com.test.quotegenerator.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentQuoteEndBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.IntentionSelectedListener;
import com.test.quotegenerator.model.Intention;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.viewmodel.MainActivityViewModel;
import com.test.quotegenerator.widget.SwitchIntentionsVerticalView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Subscription;
import rx.functions.Action1;

public class EndQuoteFragment extends Fragment {

    /**
     * Invoked by onNextClicked to load new quotes; when null, the click only sends analytics.
     */
    private View.OnClickListener onNextClickListener;

    private MainActivityViewModel mainActivityViewModel;
    private int intentionsCount;


    public static EndQuoteFragment newInstance(View.OnClickListener onNextClickListener, MainActivityViewModel viewModel, boolean showSwitchIntention, boolean fullSizeIntentions) {
        EndQuoteFragment nextLoadingFragment = new EndQuoteFragment();
        nextLoadingFragment.onNextClickListener = onNextClickListener;
        nextLoadingFragment.mainActivityViewModel = viewModel;
        nextLoadingFragment.showSwitchIntention = showSwitchIntention;
        nextLoadingFragment.disableRefreshButton = fullSizeIntentions;
        // The full-size layout shows four intentions and the compact one shows two.
        nextLoadingFragment.intentionsCount = fullSizeIntentions ? 4 : 2;
        return nextLoadingFragment;
    }

    /**
     * Observed by the layout through setViewModel(this), together with isDisableRefreshButton.
     */
    public final ObservableField<Boolean> isSwitchIntentionEnabled = new ObservableField<>();
    public final ObservableField<Boolean> isDisableRefreshButton = new ObservableField<>();
    private FragmentQuoteEndBinding binding;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_quote_end, container, false);
        isSwitchIntentionEnabled.set(showSwitchIntention);
        isDisableRefreshButton.set(disableRefreshButton);

        // Full-size mode shows the switch panel even when showSwitchIntention is false.
        if (disableRefreshButton) {
            isSwitchIntentionEnabled.set(true);
        }

        binding = DataBindingUtil.bind(view);
        binding.setViewModel(this);
        // Runs after binding is assigned, because the subscription callback writes into
        // binding.intentionsSwitchContainer.
        loadSwitchIntentionOptions();
        AnalyticsHelper.sendOneTimeEvent("FirstTextRefreshReached");
        return view;
    }

    /**
     * These are assigned only by newInstance and read in onCreateView.
     */
    private boolean showSwitchIntention;
    private boolean disableRefreshButton;

    public void onNextClicked(final View btnNext) {
        AnalyticsHelper.sendOneTimeEvent("FirstTextRefreshClicked");
        AnalyticsHelper.sendUIEvent("RefreshTexts", "MainActivity");
        if (onNextClickListener != null) {
            onNextClickListener.onClick(btnNext);
        }
    }

    @Override
    public void onDestroyView() {
        // Drops a request still pending, so its answer writes to no destroyed view.
        switchIntentionsSubscription.unsubscribe();
        super.onDestroyView();
    }

    /**
     * Assigned in loadSwitchIntentionOptions, which onCreateView calls, so it is set by the time
     * onDestroyView unsubscribes.
     */
    private Subscription switchIntentionsSubscription;

    private void loadSwitchIntentionOptions() {
        switchIntentionsSubscription = DataManager.requestIntentionsWithQuotes().subscribe(new Action1<List<Intention>>() {
            @Override
            public void call(final List<Intention> intentions) {
                // A null list leaves the container as the layout built it.
                if (intentions != null) {
                    pickRandomIntentions(intentions);
                    // The view is given the container, the picked intentions and a listener that
                    // routes a tap to switchIntention.
                    new SwitchIntentionsVerticalView(binding.intentionsSwitchContainer, pickedIntentions, new IntentionSelectedListener() {
                        @Override
                        public void onSelected(final Intention intention) {
                            switchIntention(intention);
                        }
                    });
                }
            }
        });
    }

    /**
     * Rebuilt on every answer, so earlier picks never add up.
     */
    private List<Intention> pickedIntentions = new ArrayList<>();

    /**
     * Picks intentionsCount random intentions into pickedIntentions so we can show them on screen
     *
     * @param intentionsForPick
     */
    private void pickRandomIntentions(final List<Intention> intentionsForPick) {
        pickedIntentions = new ArrayList<>();
        // Stops at intentionsCount or when the source runs out. For example, with three intentions
        // available and a count of four, it picks all three in random order.
        for (int i = 0; i < intentionsCount && !intentionsForPick.isEmpty(); i++) {
            final int index = new Random().nextInt(intentionsForPick.size());
            pickedIntentions.add(intentionsForPick.get(index));
            // Removing the picked element from the received list prevents duplicates, and this
            // also changes that list.
            intentionsForPick.remove(index);
        }
    }

    private void switchIntention(final Intention intention) {
        mainActivityViewModel.selectIntention(intention);
    }


}
