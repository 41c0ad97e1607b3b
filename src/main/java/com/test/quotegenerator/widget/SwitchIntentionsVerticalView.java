/*
 * Inflates one row per intention into a LinearLayout, showing its label, and passes the clicked
 * intention to the listener if one was given. Unlike the side-menu list, it keeps no bindings or
 * selection state, so rows cannot be highlighted later.
 */
package com.test.quotegenerator.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemSwitchIntentionBinding;
import com.test.quotegenerator.listeners.IntentionSelectedListener;
import com.test.quotegenerator.model.Intention;

import java.util.List;

public class SwitchIntentionsVerticalView {

    public SwitchIntentionsVerticalView(LinearLayout container, List<Intention> intentions, final IntentionSelectedListener intentionSelectedListener) {
        Context context = container.getContext();
        LayoutInflater li = LayoutInflater.from(context);
        for(int i = 0; i < intentions.size(); i++)
        {
            // Held as a final local per iteration, so each click handler reports its own
            // intention.
            final Intention intention = intentions.get(i);
            View v = li.inflate(R.layout.item_switch_intention, null);

            ItemSwitchIntentionBinding binding = DataBindingUtil.bind(v);
            binding.tvOption.setText(intention.getLabel());

            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (intentionSelectedListener != null)
                        intentionSelectedListener.onSelected(intention);
                }
            });
            // Rows are added in list order, and an empty list adds none.
            container.addView(v);
        }
    }
}
