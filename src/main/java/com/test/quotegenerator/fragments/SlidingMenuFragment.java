/*
 * Backs the app's side menu. The fragment binds its layout with itself as the view model, so the
 * layout reads the observable flags and sends clicks to menuOptionSelected, which logs an
 * analytics event, opens the matching screen and then notifies the host through MenuListener. It
 * also requests the list of intentions from the server and builds the intention list only when
 * that answer arrives. A selection can come from the host before then; it is kept in
 * selectedIntention and applied as soon as the list exists.
 */
package com.test.quotegenerator.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.MoodMenuActivity;
import com.test.quotegenerator.activities.PopularContentActivity;
import com.test.quotegenerator.activities.QuizListActivity;
import com.test.quotegenerator.activities.SettingsActivity;
import com.test.quotegenerator.activities.SuggestTextCategoryActivity;
import com.test.quotegenerator.databinding.FragmentSlidingMenuBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.IntentionSelectedListener;
import com.test.quotegenerator.model.Intention;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.widget.IntentionsListView;
import com.test.quotegenerator.widget.PromotionsView;

import java.util.List;

public class SlidingMenuFragment extends Fragment {

    /**
     * Set by the host and may stay null, so every call on it is guarded by a null check.
     */
    private MenuListener menuListener;
    private FragmentSlidingMenuBinding binding;
    private IntentionsListView intentionsListView;

    /**
     * Last intention chosen by the host, kept so it can be applied once the asynchronously loaded
     * list has been built.
     */
    private Intention selectedIntention;

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Flags read by the layout through the binding; isTestMode starts as false, while the other
     * two hold null until onCreateView sets them.
     */
    public ObservableField<Boolean> isTestMode = new ObservableField<>(false);
    public ObservableField<Boolean> isRecipientsEnabled = new ObservableField<>();
    public ObservableField<Boolean> isFacebookEnabled = new ObservableField<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sliding_menu, container, false);

        binding = DataBindingUtil.bind(view);
        // Passing the fragment itself as the view model gives the layout access to both the flags
        // and menuOptionSelected.
        binding.setViewModel(this);

        isRecipientsEnabled.set(AppConfiguration.isShowSideMenuRecipients());
        // The Facebook flag depends only on whether that package is installed on the device.
        isFacebookEnabled.set(Utils.isPackageInstalled(getActivity(), "com.facebook.katana"));
        // Only starts the request; the list view is created later, in the callback.
        initIntentionsList();
        new PromotionsView(binding.promotionContainer);

        return view;
    }


    /**
     * Each branch compares the clicked view's id with one menu item. Whatever matched, the
     * listener is notified at the end, even for an id that no branch handles.
     */
    public void menuOptionSelected(View v) {
        int id = v.getId();

        if (id == R.id.menu_settings) {
            AnalyticsHelper.sendUIEvent("OptionMenu", "MainActivity");
            startActivity(new Intent(getContext(), SettingsActivity.class));
        }

        if (id == R.id.menu_quiz) {
            AnalyticsHelper.sendAppEvent("QuizOpened");
            startActivity(new Intent(getActivity(), QuizListActivity.class));
        }

        if (id == R.id.menu_choose_recipient) {
            AnalyticsHelper.sendAppEvent("ChooseRecipientOpened");
            Intent intent = new Intent(getActivity(), MoodMenuActivity.class);
            // Opens the same mood screen as elsewhere, but with this extra set to true to ask for
            // recipients only.
            intent.putExtra("recipients_only", true);
            startActivity(intent);
        }

        if (id == R.id.menu_popular_images) {
            AnalyticsHelper.sendAppEvent("PopularImagesOpen");
            startActivity(new Intent(getActivity(), PopularContentActivity.class));
        }

        if (id == R.id.menu_popular_texts) {
            AnalyticsHelper.sendAppEvent("PopularTextsOpen");
            Intent intent = new Intent(getActivity(), PopularContentActivity.class);
            // Reuses the popular-images screen, with "text_mode" switching it to texts.
            intent.putExtra("text_mode", true);
            startActivity(intent);
        }

        // When AppInviteDialog.canShow() is false, nothing opens, but the listener below is still
        // notified.
        if (id == R.id.menu_invite_facebook && AppInviteDialog.canShow()) {
            AppInviteContent content = new AppInviteContent.Builder()
                    .setApplinkUrl(getString(R.string.app_facebook_promo_link))
                    .setPreviewImageUrl(getString(R.string.app_promo_image))
                    .build();
            AppInviteDialog.show(this, content);
        }

        if (id == R.id.menu_suggest_text) {
            startActivity(new Intent(getActivity(), SuggestTextCategoryActivity.class));
        }

        // Runs after every click so the host learns that a menu item was picked.
        if (menuListener != null)
            menuListener.onMenuSelected();
    }

    private void initIntentionsList() {
        ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial(),
                new Callback<List<Intention>>(getActivity(), null) {

                    @Override
                    public void onDataLoaded(List<Intention> intentions) {
                        // A null list or a detached fragment (getContext() returning null) skips
                        // the build, which leaves intentionsListView null.
                        if (intentions != null && getContext() != null) {
                            if (AppConfiguration.isShowDailySuggestions()) {
                                // Inserting at index 0 puts the daily suggestion first, which
                                // requires the returned list to be mutable.
                                intentions.add(0, UtilsMessages.getDailySuggestionIntention(getContext()));
                            }
                            intentionsListView = new IntentionsListView(binding.intentionsContainer, intentions, new IntentionSelectedListener() {
                                @Override
                                public void onSelected(Intention intention) {
                                    if (menuListener != null)
                                        menuListener.onIntentionSelected(intention);
                                }
                            });
                            // Applies a selection the host made while the request was still
                            // pending.
                            intentionsListView.selectIntention(selectedIntention);
                        }
                    }
                });
    }


    /**
     * The intention is always stored but forwarded only once the list exists. For example, a call
     * made before loading ends is stored here and applied at build time.
     */
    public void selectIntention(Intention intention) {
        selectedIntention = intention;
        if(intentionsListView != null) {
            intentionsListView.selectIntention(intention);
        }
    }

    public interface MenuListener {
        void onIntentionSelected(Intention intention);
        void onMenuSelected();
    }
}
