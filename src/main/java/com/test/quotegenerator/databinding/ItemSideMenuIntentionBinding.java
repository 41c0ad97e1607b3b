/*
 * Gives code direct handles on one side menu row: the root LinearLayout, its image and its title.
 * The constructor walks the inflated tree once with mapBindings, keeps the three views, moves the
 * root's tag over to this binding and marks it dirty. With no variables, executeBindings only
 * clears that flag, so the views keep whatever callers set on them. Instances come from the static
 * inflate and bind methods.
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
 * Binds item_side_menu_intention, a side menu row of IntentionsListView. No variables: the image,
 * title, background and click listener are set from code.
 */
public class ItemSideMenuIntentionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the array mapBindings returns; slot 0 is kept for the root, so the
        // image takes slot 1 and the title slot 2, matching the casts in the constructor.
        sViewsWithIds.put(R.id.intention_image, 1);
        sViewsWithIds.put(R.id.intention_title, 2);
    }

    // views
    public final LinearLayout container;
    public final ImageView intentionImage;
    public final TextView intentionTitle;
    // dirty flags: 0x1 all
    private long mDirtyFlags = -1L;

    public ItemSideMenuIntentionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 is the root plus the two id-mapped views; a new mapped view needs both a slot and
        // a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Clearing the layout tag that bind checked lets setRootTag below attach this binding to
        // the root instead.
        this.container.setTag(null);
        this.intentionImage = (ImageView) bindings[1];
        this.intentionTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x1 is the only flag; requestRebind
            // then schedules executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the same lock as invalidateAll keeps a concurrent
            // invalidation from being wiped out unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from this layout; views are set from code.
    }

    public static ItemSideMenuIntentionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSideMenuIntentionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSideMenuIntentionBinding>inflate(inflater, com.galderen.whatsapp.R.layout.item_side_menu_intention, root, attachToRoot, bindingComponent);
    }

    public static ItemSideMenuIntentionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSideMenuIntentionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.item_side_menu_intention, null, false), bindingComponent);
    }

    public static ItemSideMenuIntentionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSideMenuIntentionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or this same root after it has been bound once (its tag is
        // cleared in the constructor), fails here and throws.
        if (!"layout/item_side_menu_intention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSideMenuIntentionBinding(bindingComponent, view);
    }
}
