/*
 * Draws a divider under list rows. getItemOffsets reserves DIVIDER_HEIGHT pixels below each row
 * that isLastItem rejects, and onDrawOver paints a filled rectangle into that gap across the
 * list's padded width. Both use the same isLastItem test, so the space and the line match row for
 * row.
 */
package com.test.quotegenerator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.test.quotegenerator.R;

/**
 * A 1px line under every row of a vertical list except the last one.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_HEIGHT = 1;

    private Paint paint;

    public SimpleDividerItemDecoration(Context context) {
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.widget_divider_color));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The row gives up 1px at its bottom, so the line does not cover its content.
        outRect.set(0, 0, 0, isLastItem(view, parent, state) ? 0 : DIVIDER_HEIGHT);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The line spans the list's width minus its left and right padding, not the row's own
        // width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLastItem(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Follows the row while it is animated.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + DIVIDER_HEIGHT, paint);
        }
    }

    /**
     * A view without an adapter position counts as last, so it gets neither a gap nor a line.
     * Comparing with the state's item count rather than the child count picks the real last row of
     * the data, not the last visible one.
     */
    private boolean isLastItem(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1;
    }
}
