/*
 * Builds a side-menu list by inflating one bound row per intention into a LinearLayout, and tracks
 * which row is highlighted. The constructor keeps the bindings in the same order as the
 * intentions, so one index refers to the same item in both lists. selectIntention maps an
 * Intention to that index by ID, and setSelectedItem repaints the backgrounds. A click highlights
 * its row, then notifies the optional listener.
 */
package com.test.quotegenerator.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemSideMenuIntentionBinding;
import com.test.quotegenerator.listeners.IntentionSelectedListener;
import com.test.quotegenerator.model.Intention;

import java.util.ArrayList;
import java.util.List;

public class IntentionsListView {

    /**
     * Index-aligned with intentions; setSelectedItem walks it to repaint row backgrounds.
     */
    private List<ItemSideMenuIntentionBinding> viewBindings = new ArrayList<>();
    private List<Intention> intentions = new ArrayList<>();


    public IntentionsListView(LinearLayout container, List<Intention> intentions, final IntentionSelectedListener intentionSelectedListener) {
        // The caller's list is kept as given, so selectIntention searches that same list.
        this.intentions = intentions;

        Context context = container.getContext();
        LayoutInflater li = LayoutInflater.from(context);
        for(int i = 0; i < intentions.size(); i++)
        {
            final int position = i;
            final Intention intention = intentions.get(i);
            View v = li.inflate(R.layout.item_side_menu_intention, null);

            ItemSideMenuIntentionBinding binding = DataBindingUtil.bind(v);

            // Intentions without a media URL show a fixed drawable instead of a Glide load.
            if (intention.getMediaUrl() == null) {
                binding.intentionImage.setImageResource(R.drawable.theme_ic_back);
            }
            else {
                Glide.with(context)
                        .load(intention.getMediaUrl())
                        .crossFade()
                        .centerCrop()
                        .into(binding.intentionImage);
            }

            binding.intentionTitle.setText(intention.getLabel());

            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlight comes before the callback, and the listener may be null.
                    setSelectedItem(position);
                    if (intentionSelectedListener != null)
                        intentionSelectedListener.onSelected(intention);
                }
            });

            viewBindings.add(binding);
            container.addView(v);
        }
    }

    public void selectIntention(Intention intention){
        if (intention != null) {
            for (int i = 0; i< intentions.size(); i++){
                // Matches on intention ID rather than object identity. If nothing matches, the
                // current highlight stays.
                if (intention.getIntentionId().equals(intentions.get(i).getIntentionId())){
                    setSelectedItem(i);
                    return;
                }
            }
        }
    }

    public void setSelectedItem(int position){
        if (position >= 0) {
            for (int i = 0; i < viewBindings.size(); i++) {
                ItemSideMenuIntentionBinding viewBinding = viewBindings.get(i);
                // Only the row at position gets the selected background, and resource 0 clears
                // every other row. A position past the end clears all rows.
                viewBinding.container.setBackgroundResource((i == position) ? R.drawable.selected_bg : 0);
            }
        }
    }
}
