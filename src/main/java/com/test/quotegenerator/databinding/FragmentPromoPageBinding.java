/*
 * Holds the inflated promo page layout: a LinearLayout root with an AdView and a container
 * LinearLayout, both exposed as public fields. Nothing is bound from the layout, so the binding
 * cycle only clears the one dirty flag set by invalidateAll in the constructor. Each static
 * inflate and bind path checks or creates the root and ends in the constructor, which maps the
 * three views by index.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.test.quotegenerator.R;

/**
 * Binds fragment_promo_page. No variables: PromoPageFragment loads the Google banner and adds the
 * Facebook banner to the container from code.
 */
public class FragmentPromoPageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The two id-only views take indexes 1 and 2 in the order they are put here, and the
        // constructor reads them at those same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_view_google, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    // views
    private final LinearLayout mboundView0;
    public final AdView adViewGoogle;
    public final LinearLayout container;
    // dirty flags: 0x1 all
    private long mDirtyFlags = -1L;

    public FragmentPromoPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots, and only the root LinearLayout at index 0 is found by its tag, so
        // only its tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The cast needs the ad_view_google view to be an AdView from the ads library; any other
        // type there throws ClassCastException during construction.
        this.adViewGoogle = (AdView) bindings[1];
        this.container = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the only flag makes hasPendingBindings true until the next executeBindings.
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
        // No fields are observed, since the super constructor got a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flag under the lock turns hasPendingBindings false after this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from this layout; views are set from code.
    }

    public static FragmentPromoPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPromoPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout is inflated into root and attached only when attachToRoot is true.
        return DataBindingUtil.<FragmentPromoPageBinding>inflate(inflater, com.galderen.whatsapp.R.layout.fragment_promo_page, root, attachToRoot, bindingComponent);
    }

    public static FragmentPromoPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPromoPageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with a null parent and attachToRoot false, so the root's layout
        // parameters are not resolved against any container.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.fragment_promo_page, null, false), bindingComponent);
    }

    public static FragmentPromoPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPromoPageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout, or a RuntimeException names the tag actually found.
        if (!"layout/fragment_promo_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPromoPageBinding(bindingComponent, view);
    }
}
