/*
 * Keeps a handle on the hint text of the sliding menu tutorial overlay; the FrameLayout root stays
 * private, reachable through getRoot. The constructor maps the two views once, clears the root's
 * layout tag, stores the binding on the root and queues a rebind that only resets the dirty flag,
 * because the layout declares no variables. Instances come from inflate or from bind on a view
 * that still carries the layout tag.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.test.quotegenerator.R;

/**
 * Binds view_sliding_menu_tutorial, the menu hint that TutorialHelper lays over the pictures panel.
 * No variables.
 */
public class ViewSlidingMenuTutorialBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_sliding_menu_hint maps to slot 1, read in the constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_sliding_menu_hint, 1);
    }

    // views
    private final FrameLayout mboundView0;
    public final TextView tvSlidingMenuHint;
    // dirty flags: 0x1 all
    private long mDirtyFlags = -1L;

    public ViewSlidingMenuTutorialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 is the slot count, root plus hint; it must exceed the highest slot used.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is emptied so setRootTag can attach this binding; bind on the same root
        // afterwards throws.
        this.mboundView0.setTag(null);
        this.tvSlidingMenuHint = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single 0x1 bit stands for the whole binding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Right after construction this is true until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy-and-clear under the lock pairs with invalidateAll so a flag raised meanwhile
            // survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from this layout; views are set from code.
    }

    public static ViewSlidingMenuTutorialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSlidingMenuTutorialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewSlidingMenuTutorialBinding>inflate(inflater, com.galderen.whatsapp.R.layout.view_sliding_menu_tutorial, root, attachToRoot, bindingComponent);
    }

    public static ViewSlidingMenuTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSlidingMenuTutorialBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A detached root results: no parent, so the XML layout params wait until the view is
        // added somewhere.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.view_sliding_menu_tutorial, null, false), bindingComponent);
    }

    public static ViewSlidingMenuTutorialBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSlidingMenuTutorialBinding bind(View view, DataBindingComponent bindingComponent) {
        // Null or any other layout's tag throws, and the message shows the tag found.
        if (!"layout/view_sliding_menu_tutorial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSlidingMenuTutorialBinding(bindingComponent, view);
    }
}
