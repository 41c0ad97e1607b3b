/*
 * Shows a RecyclerView list of popular images, each row bound through data binding to a
 * PictureViewModel. Tapping a row's image opens TextsRecommendationActivity for that image with a
 * shared-element transition and logs an analytics event.
 */
package com.test.quotegenerator.adapters;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.TextsRecommendationActivity;
import com.test.quotegenerator.databinding.ItemPictureBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.viewmodel.PictureViewModel;

import java.util.List;

public class PopularPicturesAdapter extends RecyclerView.Adapter<PopularPicturesAdapter.BindingHolder> {

    private List<PopularImages.Image> pictures;
    private Activity activity;

    public PopularPicturesAdapter(Activity activity, List<PopularImages.Image> pictures) {
        // The list is held as given, so getItemCount and clicks read its current contents.
        this.pictures = pictures;
        this.activity = activity;

    }

    @Override
    public PopularPicturesAdapter.BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopularPicturesAdapter.BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(PopularPicturesAdapter.BindingHolder holder, final int position) {
        final ItemPictureBinding pictureBinding = holder.getBinding();
        // A new listener is set on each bind, replacing the one from the view's earlier row; it
        // reads pictures at the position captured at bind time.
        pictureBinding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TextsRecommendationActivity.class);
                intent.putExtra("image_url", pictures.get(position).getImageLink());
                intent.putExtra("context", "Popular");
                // Animates the tapped image view as a shared element under the given transition
                // name.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pictureBinding.ivImage, "place_image_transition");
                ActivityCompat.startActivity(activity, intent, options.toBundle());

                // The event label is the image name taken from the link by
                // Utils.getImageNameFromUri.
                AnalyticsHelper.sendEvent("App", "PopularImageAdded", "MainActivity", Utils.getImageNameFromUri(pictures.get(position).getImageLink()));

            }
        });

        // Rows are numbered from 1: position 0 passes 1.
        pictureBinding.setViewModel(new PictureViewModel(pictures.get(position), position + 1));
        // Evaluates the bindings now instead of at the next frame, so the row is filled before it
        // is measured and drawn.
        holder.getBinding().executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return pictures.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ItemPictureBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            // Binds the inflated row to its generated binding class once; rebinds reuse it.
            binding = DataBindingUtil.bind(rowView);
        }

        public ItemPictureBinding getBinding() {
            return binding;
        }
    }
}
