/*
 * Fills a LinearLayout with promotion rows from three resource arrays matched by index: labels,
 * URLs and icons. Each row click logs an analytics event with its label and opens the matching URL
 * with an ACTION_VIEW intent. With no labels, the container is hidden.
 */
package com.test.quotegenerator.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemSideMenuPromotionBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;

public class PromotionsView {

    public PromotionsView(LinearLayout container) {
        final Context context = container.getContext();
        LayoutInflater li = LayoutInflater.from(context);

        final String[] promotionLabels = context.getResources().getStringArray(R.array.promotions_texts);
        final String[] promotionUrls = context.getResources().getStringArray(R.array.promotions_urls);
        TypedArray promotionIcons = context.getResources().obtainTypedArray(R.array.promotions_icons);
        if (promotionLabels.length > 0) {
            // The label array sets the row count, so the URL and icon arrays need at least as many
            // entries.
            for (int i = 0; i < promotionLabels.length; i++) {
                // Copied into a final local so each click handler reads its own row's label and
                // URL.
                final int currentItem = i;
                View v = li.inflate(R.layout.item_side_menu_promotion, null);

                ItemSideMenuPromotionBinding binding = DataBindingUtil.bind(v);

                // getResourceId returns the -1 default when the icon entry holds no resource.
                binding.promotionIcon.setImageResource(promotionIcons.getResourceId(i, -1));
                binding.promotionTitle.setText(promotionLabels[i]);

                binding.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsHelper.sendEvent("App", "PromoteAppClicked", "MainActivity", promotionLabels[currentItem]);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(promotionUrls[currentItem]));
                        context.startActivity(intent);
                    }
                });

                container.addView(v);
            }
        } else {
            container.setVisibility(View.GONE);
        }
        // Recycled once after the loop, whether or not rows were built. The click handlers use
        // only the string arrays, so they never touch it afterward.
        promotionIcons.recycle();
    }
}
