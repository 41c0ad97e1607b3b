/*
 * Holds typed references to the five views of the edit-quote layout, found once in the constructor
 * by mapBindings from the root's tag and an id-to-slot table. Because the layout declares no
 * variables or observed fields, setVariable and onFieldChange always return false and
 * executeBindings only clears the dirty flag. All static inflate and bind methods end in the
 * constructor, and bind checks the root's tag first. invalidateAll marks the binding dirty and
 * requests a rebind, and hasPendingBindings reports true until executeBindings runs.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import com.test.quotegenerator.R;

/**
 * Binds the edit-quote layout. It has no variables: the activity fills the picture and the text
 * and handles the send button itself.
 */
public class ActivityEditQuoteBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the root (slot 0) is found by tag; every other view by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is a slot in the array from mapBindings; it must match the index cast at the
        // field assignments below.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.et_quote, 3);
        sViewsWithIds.put(R.id.btn_send, 4);
    }
    // views
    public final android.widget.Button btnSend;
    public final android.widget.EditText etQuote;
    public final android.widget.ImageView ivImage;
    /**
     * The root view, kept private because no code outside needs it.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    /**
     * Single dirty bit 0x1 for full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditQuoteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSend = (android.widget.Button) bindings[4];
        this.etQuote = (android.widget.EditText) bindings[3];
        this.ivImage = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the marker tag means calling the static bind again on this root fails its tag
        // check.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock that executeBindings and hasPendingBindings use when reading
        // the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock; with no variables there is nothing to
            // apply to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    /**
     * Uses the default binding component; the layout is inflated into the given parent, attached
     * only if attachToRoot is true.
     */
    public static ActivityEditQuoteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditQuoteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityEditQuoteBinding>inflate(inflater, com.galderen.whatsapp.R.layout.activity_edit_quote, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditQuoteBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditQuoteBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and never attached, then bound through the tag check.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.activity_edit_quote, null, false), bindingComponent);
    }
    public static ActivityEditQuoteBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditQuoteBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not carrying this layout's marker tag, for example a root from another layout,
        // causes a RuntimeException naming the tag found.
        if (!"layout/activity_edit_quote_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditQuoteBinding(bindingComponent, view);
    }
}
