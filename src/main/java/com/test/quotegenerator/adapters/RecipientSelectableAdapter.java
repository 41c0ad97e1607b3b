/*
 * Shows recipients as RecyclerView rows, each inflated from item_recipient_selectable and bound
 * through a RecipientSelectableViewModel. That view model receives both the recipient and the
 * row's binding. BindingHolder creates the binding once per row, and onBindViewHolder gives it a
 * new view model on each bind.
 */
package com.test.quotegenerator.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemRecipientSelectableBinding;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.viewmodel.RecipientSelectableViewModel;

import java.util.List;

public class RecipientSelectableAdapter extends RecyclerView.Adapter<RecipientSelectableAdapter.BindingHolder> {

    private List<Recipient> recipients;

    public RecipientSelectableAdapter(List<Recipient> recipients) {
        this.recipients = recipients;
    }

    /**
     * Returns the same list object the constructor received, so callers read back the recipients
     * the rows were built from.
     */
    public List<Recipient> getRecipients() {
        return recipients;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipient_selectable, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, final int position) {
        final ItemRecipientSelectableBinding recipientSelectableBinding = holder.getBinding();
        // The view model is handed the binding of the row it belongs to. A new one is made per
        // bind because holders are reused for other positions.
        recipientSelectableBinding
                .setViewModel(new RecipientSelectableViewModel(recipients.get(position), recipientSelectableBinding));
        // Applies the values at once, so a recycled row shows its new recipient rather than the
        // old one when it is next drawn.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return recipients.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ItemRecipientSelectableBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            binding = DataBindingUtil.bind(rowView);
        }

        public ItemRecipientSelectableBinding getBinding() {
            return binding;
        }
    }
}
