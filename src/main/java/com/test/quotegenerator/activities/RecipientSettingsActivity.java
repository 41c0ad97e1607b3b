/*
 * Lets the user choose usual recipients from a list loaded from the backend, then saves them and
 * either opens the mood menu or confirms and closes, depending on an intent extra. The inner view
 * model loads and filters the recipients, owns the selectable adapter, and checks the choice when
 * the toolbar's submit item is tapped. Two analytics events are sent from onCreate: one marked
 * one-time and one on every open.
 */
package com.test.quotegenerator.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.RecipientSelectableAdapter;
import com.test.quotegenerator.databinding.ActivityRecipientSettingsBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.List;

public class RecipientSettingsActivity extends BaseActivity {

    /**
     * Intent extra key: true opens the mood menu after saving; false or absent shows a toast and
     * finishes.
     */
    public static final String SHOW_MOOD_MENU = "show_mood_menu";
    private ActivityRecipientSettingsBinding binding;
    private RecipientsViewModel viewModel;
    private boolean showMoodMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recipient_settings);
        // The listener reads the viewModel field only when an item is clicked, so the view model
        // created on the next line is in place by then.
        initToolbar();
        viewModel = new RecipientsViewModel();
        binding.setViewModel(viewModel);
        // Read after the view model is built; it is only used inside onSubmitRecipients, which
        // runs on a later click.
        showMoodMenu = getIntent().getBooleanExtra(SHOW_MOOD_MENU, false);

        //mark recipients reached
        AnalyticsHelper.sendOneTimeEvent("UsualRecipientsFirstReached");
        //send action
        AnalyticsHelper.sendAppEvent("UsualRecipientsOpened");
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                boolean handled = false;
                if (menuItem.getItemId() == R.id.action_submit) {
                    viewModel.onSubmitRecipients();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_recipients, menu);
        return true;
    }

    public class RecipientsViewModel {
        /**
         * Passed to the recipients callback; no initial value is given, so it holds null until
         * set.
         */
        public ObservableField<Boolean> isDataLoading = new ObservableField<>();
        private RecipientSelectableAdapter recipientSelectableAdapter;

        public RecipientsViewModel() {
            // The request starts before the list is configured; the adapter is attached only
            // inside the callback.
            loadRecipients();
            binding.recyclerRecipients.setLayoutManager(new LinearLayoutManager(RecipientSettingsActivity.this));
            binding.recyclerRecipients.addItemDecoration(new SimpleDividerItemDecoration(RecipientSettingsActivity.this));
            binding.recyclerRecipients.setHasFixedSize(true);

        }

        /**
         * Does nothing while recipients have not loaded, since the adapter is still null. At least
         * one recipient must have getUsualRecipient true. For example, with flags false, true,
         * false the loop stops at the second entry and the whole list of three is saved, the
         * unchosen ones included.
         */
        public void onSubmitRecipients() {
            if (recipientSelectableAdapter != null) {
                //list to work with
                List<Recipient> recipients = recipientSelectableAdapter.getRecipients();
                //is at least one chosen
                boolean isAtLeastOneChosen = false;
                for (Recipient recipient : recipients) {
                    if (recipient.getUsualRecipient()) {
                        isAtLeastOneChosen = true;
                        break;
                    }
                }
                if (isAtLeastOneChosen) {
                    // save recipients to prefs
                    PrefManager.instance().saveRecipients(recipients);
                    // go to mood menu
                    if (showMoodMenu) {
                        // The mood menu is started without finish, so this screen stays on the
                        // back stack beneath it.
                        startActivity(new Intent(RecipientSettingsActivity.this, MoodMenuActivity.class));
                    } else {
                        Toast.makeText(RecipientSettingsActivity.this, R.string.recipients_saved, Toast.LENGTH_LONG).show();
                        finish();
                    }
                } else {
                    // No recipient chosen, so nothing is saved and the screen stays open with a
                    // hint.
                    Toast.makeText(RecipientSettingsActivity.this, R.string.recipients_chose_hint, Toast.LENGTH_LONG).show();
                }
            }
        }

        /**
         * Requests recipients for the special app area id; the same list object passed to
         * filterAndUpdateRecipients is then handed to the adapter. A null response attaches no
         * adapter, so submit then does nothing.
         */
        private void loadRecipients() {
            ApiClient.getInstance().getCoreApiService().getRecipients(
                    AppConfiguration.getAppAreaIdSpecial(),
                    new Callback<List<Recipient>>(RecipientSettingsActivity.this, isDataLoading) {
                        @Override
                        public void onDataLoaded(@Nullable List<Recipient> recipients) {
                            if (recipients != null) {
                                // filter recipients
                                UtilsMessages.filterAndUpdateRecipients(recipients);
                                // use recycler view to display recipients
                                recipientSelectableAdapter = new RecipientSelectableAdapter(recipients);
                                binding.recyclerRecipients.setAdapter(recipientSelectableAdapter);
                            }
                        }
                    });
        }
    }
}
