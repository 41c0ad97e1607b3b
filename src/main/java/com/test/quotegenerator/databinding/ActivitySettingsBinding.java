/*
 * Holds direct references to the settings screen's toolbar, its four section containers and two
 * text rows, so the activity can fill and wire them from code. No field is observed, so the dirty
 * flag only records the first invalidation or a later invalidateAll, and executeBindings simply
 * clears it. Instances come from inflate or bind, which both end in the constructor after the
 * layout tag is checked.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.test.quotegenerator.R;

/**
 * Binds activity_settings. No variables: SettingsActivity fills the section containers and sets the
 * row listeners from code.
 */
public class ActivitySettingsBinding extends ViewDataBinding {
    /**
     * Null because no other layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven ids map to slots 1 through 7. Slot 0, the root, is found by its layout tag.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container_language, 2);
        sViewsWithIds.put(R.id.container_gender, 3);
        sViewsWithIds.put(R.id.container_notifications, 4);
        sViewsWithIds.put(R.id.container_recipients, 5);
        sViewsWithIds.put(R.id.tv_recipients, 6);
        sViewsWithIds.put(R.id.tv_test_mode, 7);
    }

    // views
    private final LinearLayout mboundView0;
    public final Toolbar toolbar;
    public final LinearLayout containerLanguage;
    public final LinearLayout containerGender;
    public final LinearLayout containerNotifications;
    public final LinearLayout containerRecipients;
    public final TextView tvRecipients;
    public final TextView tvTestMode;
    // dirty flags: 0x1 all
    private long mDirtyFlags = -1L;

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots.
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven id-mapped views. Each cast assumes the layout's
        // view type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root loses its layout tag here, so a second bind on it fails the tag check.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.containerLanguage = (LinearLayout) bindings[2];
        this.containerGender = (LinearLayout) bindings[3];
        this.containerNotifications = (LinearLayout) bindings[4];
        this.containerRecipients = (LinearLayout) bindings[5];
        this.tvRecipients = (TextView) bindings[6];
        this.tvTestMode = (TextView) bindings[7];
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings stays true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 stands for full invalidation; no other code sets a flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero only between an invalidation and the next executeBindings.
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
        // Nothing is observed, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Cleared under the lock so an invalidateAll during the pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from this layout; views are set from code.
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding, attaching it to root only
        // when asked.
        return DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, com.galderen.whatsapp.R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind so the tag is checked.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.activity_settings, null, false), bindingComponent);
    }

    public static ActivitySettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_settings carries this tag. Other views, or a root already
        // bound here, throw.
        if (!"layout/activity_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingsBinding(bindingComponent, view);
    }
}
