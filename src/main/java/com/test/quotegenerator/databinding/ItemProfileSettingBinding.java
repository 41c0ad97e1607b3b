/*
 * Holds one inflated item_profile_setting row, exposing the root LinearLayout, a title and a check
 * icon as public fields for code that fills them. The binding cycle only sets and clears a single
 * flag, because the layout binds nothing. Every static inflate and bind path validates or creates
 * the root and ends in the constructor, which maps the three views by index.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.test.quotegenerator.R;

/**
 * Binds the item_profile_setting layout: one selectable row of SingleSelectionGroupView. There are
 * no variables; the only dirty bit, 0x1, means invalidateAll.
 */
public class ItemProfileSettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_title gets index 1 and iv_check gets index 2, and the constructor reads them by these
     * indexes, not in field order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views come after the root, which is the only tagged view (index 0).
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_check, 2);
    }
    public final LinearLayout container;
    public final ImageView ivCheck;
    public final TextView tvTitle;
    private long mDirtyFlags = -1L;

    public ItemProfileSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots, and only the root at index 0 was found by its tag, so only the
        // root's tag is cleared below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // ivCheck is declared before tvTitle but comes from index 2, which follows the id table
        // rather than the field order.
        this.ivCheck = (ImageView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag replaces the initial -1L, and hasPendingBindings stays true until the
            // next executeBindings.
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
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor got zero observed fields, so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resetting the flag under the lock is what lets hasPendingBindings return false after
            // the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound: the owner sets the texts and icons in code.
    }

    public static ItemProfileSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProfileSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and attaches the row there only when attachToRoot is
        // true.
        return DataBindingUtil.<ItemProfileSettingBinding>inflate(inflater, com.galderen.whatsapp.R.layout.item_profile_setting, root, attachToRoot, bindingComponent);
    }

    public static ItemProfileSettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProfileSettingBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The row is inflated with no parent, so no container layout parameters are applied before
        // bind checks the tag.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.item_profile_setting, null, false), bindingComponent);
    }

    public static ItemProfileSettingBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProfileSettingBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted.
        if (!"layout/item_profile_setting_0".equals(view.getTag())) {
            // A mismatched tag throws RuntimeException that shows the tag it found, and a null
            // view fails at getTag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProfileSettingBinding(bindingComponent, view);
    }
}
