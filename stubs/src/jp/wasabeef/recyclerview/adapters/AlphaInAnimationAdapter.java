// Stand-in for wasabeef recyclerview-animators' AlphaInAnimationAdapter, because that library
// cannot be had here. A working replacement: each newly bound item fades in from alpha 0 to 1.
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class AlphaInAnimationAdapter extends AnimationAdapter {

    public AlphaInAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }

    @Override
    protected Animator[] getAnimators(View view) {
        return new Animator[] { ObjectAnimator.ofFloat(view, "alpha", 0f, 1f) };
    }

    @Override
    protected void clearAnimatedState(View view) {
        view.setAlpha(1f);
    }
}
