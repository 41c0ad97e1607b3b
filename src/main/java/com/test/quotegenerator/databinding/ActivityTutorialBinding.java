/*
 * Gives the tutorial screen typed access to its view pager, page indicator and next button, so
 * calling code can reach them without looking each one up. The static factories either inflate the
 * layout or take an existing view. bind checks the view's layout tag and passes it to the
 * constructor, which fills the fields from the array mapBindings returns. No model values are
 * bound: the dirty flag only records that a rebind is pending, and executeBindings just clears it.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.test.quotegenerator.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binds activity_tutorial. No variables: TutorialActivity sets up the pager, its indicator and the
 * next button from code.
 */
public class ActivityTutorialBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot in the array mapBindings fills. The constructor casts these
        // same slots, 1 to 3, so changing a slot number here means changing the matching cast
        // below.
        sViewsWithIds.put(R.id.vp_tutorial, 1);
        sViewsWithIds.put(R.id.vp_tutorial_page_indicator, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
    }

    // views
    private final LinearLayout mboundView0;
    public final ViewPager vpTutorial;
    public final CirclePageIndicator vpTutorialPageIndicator;
    public final Button btnNext;
    // dirty flags: 0x1 all
    private long mDirtyFlags = -1L;

    public ActivityTutorialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 covers slot 0 for the top LinearLayout plus the three views with ids. If a
        // view's class does not match its slot, the casts below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vpTutorial = (ViewPager) bindings[1];
        this.vpTutorialPageIndicator = (CirclePageIndicator) bindings[2];
        this.btnNext = (Button) bindings[3];
        setRootTag(root);
        // The flag starts with every bit set, and this call schedules one first pass through
        // executeBindings, which for this layout only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is this layout's only bit and stands for a full refresh. The lock keeps this
            // write from racing the read-and-clear in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a pass is still owed.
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
        // The constructor passes 0 as the number of observed fields, so no field change can ever
        // call for a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a request that arrives during the
            // pass sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from this layout; views are set from code.
    }

    public static ActivityTutorialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTutorialBinding>inflate(inflater, com.galderen.whatsapp.R.layout.activity_tutorial, root, attachToRoot, bindingComponent);
    }

    public static ActivityTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorialBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated first and then goes through bind, so it gets the
        // same tag check as an existing view.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.activity_tutorial, null, false), bindingComponent);
    }

    public static ActivityTutorialBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTutorialBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker is rejected with a RuntimeException showing
        // the tag that was found.
        if (!"layout/activity_tutorial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTutorialBinding(bindingComponent, view);
    }
}
