package com.test.quotegenerator.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemMoodMenuBinding;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;

import java.util.List;

/**
 * Grid of mood menu entries (themes, intentions or recipients). A tap reaches the listener through
 * the row's view model.
 */
public class MoodMenuAdapter extends RecyclerView.Adapter<MoodMenuAdapter.BindingHolder> {

    private List<MoodMenuItem> items;
    private MoodMenuItemViewModel.ItemSelectedListener itemSelectedListener;

    public MoodMenuAdapter(List<MoodMenuItem> items, MoodMenuItemViewModel.ItemSelectedListener itemSelectedListener) {
        this.items = items;
        this.itemSelectedListener = itemSelectedListener;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mood_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // A new view model per bind, because holders are reused for other positions.
        holder.getBinding().setViewModel(new MoodMenuItemViewModel(items.get(position), itemSelectedListener));
        // Applies the new values at once, so a reused row never shows the previous item for a frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ItemMoodMenuBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            binding = DataBindingUtil.bind(rowView);
        }

        public ItemMoodMenuBinding getBinding() {
            return binding;
        }
    }
}
