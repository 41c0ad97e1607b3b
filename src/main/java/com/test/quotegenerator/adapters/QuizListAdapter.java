/*
 * Lists quiz intentions in a RecyclerView, each row showing a pass indicator, the label and an
 * image loaded with Glide. Tapping a row starts QuizActivity for that intention, passing its id
 * and label as extras.
 */
package com.test.quotegenerator.adapters;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.QuizActivity;
import com.test.quotegenerator.databinding.ItemQuizSelectableBinding;
import com.test.quotegenerator.model.Intention;
import com.test.quotegenerator.network.DataManager;

import java.util.List;

public class QuizListAdapter extends RecyclerView.Adapter<QuizListAdapter.BindingHolder> {

    private Activity activity;
    private List<Intention> intentions;

    public QuizListAdapter(Activity activity, List<Intention> intentions) {
        this.activity = activity;
        this.intentions = intentions;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_selectable, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, final int position) {
        final Intention quizItem = intentions.get(position);
        ItemQuizSelectableBinding binding = holder.getBinding();
        // The indicator is read from DataManager on every bind, so it reflects the passed state at
        // the time the row is bound.
        binding.ivSelectedIndicator.setImageResource(DataManager.isQuizIntentionPassed(quizItem.getIntentionId()) ? R.drawable.ic_check_active : R.drawable.ic_check_inactive);
        binding.tvCaption.setText(quizItem.getLabel());
        // Glide is tied to the activity's lifecycle and loads the media URL into the row image
        // with a cross-fade.
        Glide.with(activity)
                .load(quizItem.getMediaUrl())
                .crossFade()
                .into(binding.ivImage);

        // The listener captures this row's intention, not the position, so it opens the quiz for
        // the item shown.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, QuizActivity.class);
                intent.putExtra("intention_id", quizItem.getIntentionId());
                intent.putExtra("intention_label", quizItem.getLabel());
                activity.startActivity(intent);
            }
        });
        // Runs the bindings at once so the recycled row is filled before it is drawn.
        holder.getBinding().executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return intentions.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ItemQuizSelectableBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            // Binds the inflated row to its generated binding a single time per holder.
            binding = DataBindingUtil.bind(rowView);
        }

        public ItemQuizSelectableBinding getBinding() {
            return binding;
        }
    }
}
