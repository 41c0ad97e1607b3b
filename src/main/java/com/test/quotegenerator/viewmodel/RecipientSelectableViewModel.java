/*
 * Binds one Recipient to a row with a switch. The constructor seeds the switch from the
 * recipient's usual-recipient flag, then a change listener writes each toggle back to the
 * recipient and sends an analytics event. Row clicks toggle the switch, so they take the same
 * listener path.
 */
package com.test.quotegenerator.viewmodel;

import android.view.View;
import android.widget.CompoundButton;

import com.test.quotegenerator.databinding.ItemRecipientSelectableBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.recipients.Recipient;

public class RecipientSelectableViewModel {
    private Recipient recipient;
    private ItemRecipientSelectableBinding binding;

    public RecipientSelectableViewModel(final Recipient recipient, ItemRecipientSelectableBinding binding) {
        this.recipient = recipient;
        this.binding = binding;

        // The checked state is set before the listener is attached, so this initial value neither
        // changes the recipient nor sends an event.
        this.binding.recipientSwitch.setChecked(recipient.getUsualRecipient());

        this.binding.recipientSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                recipient.setUsualRecipient(isChecked);

                AnalyticsHelper.sendEvent("App",
                        isChecked ? "RecipientSelected" : "RecipientDeselected",
                        "MainActivity",
                        recipient.getId());
            }
        });
    }

    public String getTitle(){
        return recipient.getLocalizedLabel();
    }

    public String getImageUrl(){
        return recipient.getImageUrl();
    }

    public void onItemClicked(View view){
        // toggle fires onCheckedChanged, so a row click updates the recipient and logs just as a
        // direct switch tap would.
        binding.recipientSwitch.toggle();
    }
}
