package com.test.quotegenerator.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.test.quotegenerator.R;

/**
 * Spacing between grid cells only: no space along the outer edges, and every column keeps the
 * same width.
 */
public class InnerMarginDecoration extends RecyclerView.ItemDecoration {

    private int margin;

    public InnerMarginDecoration(Context context) {
        margin = context.getResources().getDimensionPixelSize(R.dimen.widget_inner_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        boolean firstRow = position == 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = layoutManager.getSpanCount();
            spanIndex = params.getSpanIndex();
            spanSize = params.getSpanSize();
            firstRow = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
        }

        // Each cell gives up the same total width, split so that neighbouring cells add up to one
        // margin and the outer edges get nothing.
        outRect.left = spanIndex * margin / spanCount;
        outRect.right = margin - (spanIndex + spanSize) * margin / spanCount;
        outRect.top = firstRow ? 0 : margin;
        outRect.bottom = 0;
    }
}
