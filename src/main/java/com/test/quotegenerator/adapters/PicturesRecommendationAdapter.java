/*
 * Binds a list of PopularImages.Image entries to item_picture_recommendation rows. Each bind
 * builds a PictureViewModel from the entry and its rank. It also sets a click handler that passes
 * the entry's image link to the PictureSelectedListener given at construction. Holders keep their
 * binding, so rows are inflated once and rebound as they scroll.
 */
package com.test.quotegenerator.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemPictureRecommendationBinding;
import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.viewmodel.PictureViewModel;

import java.util.List;

/**
 * Grid of recommended pictures with their display and share counts. A tap reports the picture's
 * link to the listener.
 */
public class PicturesRecommendationAdapter extends RecyclerView.Adapter<PicturesRecommendationAdapter.BindingHolder> {

    private List<PopularImages.Image> pictures;
    private PictureSelectedListener pictureSelectedListener;

    /**
     * The list is kept as given, and its entries are read on every bind and tap.
     */
    public PicturesRecommendationAdapter(List<PopularImages.Image> pictures, PictureSelectedListener pictureSelectedListener) {
        this.pictures = pictures;
        this.pictureSelectedListener = pictureSelectedListener;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_recommendation, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, final int position) {
        final ItemPictureRecommendationBinding pictureBinding = holder.getBinding();
        // The rank shown is 1-based, so position 0 is passed as 1.
        pictureBinding.setViewModel(new PictureViewModel(pictures.get(position), position + 1));

        // The handler is set again on every bind, so a reused row reports the picture at the
        // position it was last bound to.
        pictureBinding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is accepted, and taps are then ignored.
                if (pictureSelectedListener != null) {
                    pictureSelectedListener.onPictureSelected(pictures.get(position).getImageLink());
                }
            }
        });

        // Applies the new values at once, so a reused row never shows the previous picture for a
        // frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly as the row count.
        return pictures.size();
    }

    public interface PictureSelectedListener {
        void onPictureSelected(String imageUrl);
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ItemPictureRecommendationBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            // The binding is created once per holder here and reused by every later bind of this
            // row.
            binding = DataBindingUtil.bind(rowView);
        }

        public ItemPictureRecommendationBinding getBinding() {
            return binding;
        }
    }
}
