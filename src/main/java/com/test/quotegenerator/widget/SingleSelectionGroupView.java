package com.test.quotegenerator.widget;

import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.quotegenerator.databinding.ItemProfileSettingBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a container with one item_profile_setting row per label and keeps exactly one of them
 * checked. Only the selected row shows the check icon.
 */
public class SingleSelectionGroupView {

    private List<ItemProfileSettingBinding> viewBindings = new ArrayList<>();
    private SelectionListener selectionListener;
    private int selectedItem = -1;

    public SingleSelectionGroupView(ViewGroup container, String[] labels, @DrawableRes int checkIcon, SelectionListener selectionListener) {
        this.selectionListener = selectionListener;

        LayoutInflater li = LayoutInflater.from(container.getContext());
        for (int i = 0; i < labels.length; i++) {
            // A final copy of the index lets each click listener keep its own row.
            final int position = i;
            ItemProfileSettingBinding binding = ItemProfileSettingBinding.inflate(li, container, false);

            binding.tvTitle.setText(labels[i]);
            binding.ivCheck.setImageResource(checkIcon);
            binding.ivCheck.setVisibility(View.INVISIBLE);

            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated first, so the listener already reads the new item.
                    setSelectedItem(position);
                    if (SingleSelectionGroupView.this.selectionListener != null) {
                        SingleSelectionGroupView.this.selectionListener.onSelected(position);
                    }
                }
            });

            viewBindings.add(binding);
            container.addView(binding.getRoot());
        }
    }

    /**
     * @return the selected row, or -1 while nothing is selected
     */
    public int getSelectedItem() {
        return selectedItem;
    }

    /**
     * Checks the given row and unchecks the others. The listener is not called. A position outside
     * the rows is ignored.
     */
    public void setSelectedItem(int position) {
        if (position < 0 || position >= viewBindings.size()) {
            return;
        }
        selectedItem = position;
        for (int i = 0; i < viewBindings.size(); i++) {
            viewBindings.get(i).ivCheck.setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface SelectionListener {
        void onSelected(int position);
    }
}
