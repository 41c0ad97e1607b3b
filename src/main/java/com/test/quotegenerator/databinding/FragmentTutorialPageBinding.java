/*
 * Holds the inflated tutorial page layout: a LinearLayout root with an ImageView and a TextView
 * exposed as public fields. Nothing is bound from the layout, so the binding cycle only clears the
 * one flag set in the constructor. Every static inflate and bind path ends in the constructor,
 * which maps the three views, attaches the binding to the root and requests the first pass.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.test.quotegenerator.R;

/**
 * Binds fragment_tutorial_page. No variables: TutorialPageFragment sets the title and the image
 * of its page from code.
 */
public class FragmentTutorialPageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_tutorial takes index 1 and tv_tutorial takes index 2, and the constructor reads them
        // at exactly these indexes.
        sViewsWithIds.put(R.id.iv_tutorial, 1);
        sViewsWithIds.put(R.id.tv_tutorial, 2);
    }

    // views
    private final LinearLayout mboundView0;
    public final ImageView ivTutorial;
    public final TextView tvTutorial;
    // dirty flags: 0x1 all
    private long mDirtyFlags = -1L;

    public FragmentTutorialPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots; the root at index 0 is found by its tag, and the other two are
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the id views were never located by tag.
        this.mboundView0.setTag(null);
        this.ivTutorial = (ImageView) bindings[1];
        this.tvTutorial = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one flag makes hasPendingBindings true until executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // The super constructor registered no observed fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock is what ends the pending state after the first pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from this layout; views are set from code.
    }

    public static FragmentTutorialPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTutorialPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout is inflated into root, and attachToRoot decides whether it is added there.
        return DataBindingUtil.<FragmentTutorialPageBinding>inflate(inflater, com.galderen.whatsapp.R.layout.fragment_tutorial_page, root, attachToRoot, bindingComponent);
    }

    public static FragmentTutorialPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTutorialPageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout parameters are not resolved; bind then checks the
        // tag.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.fragment_tutorial_page, null, false), bindingComponent);
    }

    public static FragmentTutorialPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTutorialPageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag throws RuntimeException, and the message
        // carries the tag it found.
        if (!"layout/fragment_tutorial_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTutorialPageBinding(bindingComponent, view);
    }
}
