/*
 * Exposes the suggest-text screen's toolbar, intention label, text input and send button as
 * fields, with no variables and no observed fields. The constructor maps the five views into
 * slots, clears the root's layout tag and marks the binding dirty. executeBindings only clears
 * that mark. The inflate and bind overloads fill in the default component and all reach the
 * constructor through the tag check in bind.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import com.test.quotegenerator.R;

/**
 * Binds the suggest-text layout. It has no variables: the activity shows the intention label and
 * handles the send button itself.
 */
public class ActivitySuggestTextBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because no other layouts are included.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the root (slot 0) is found by tag; every other view by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These slot numbers must match the indices read in the constructor, for example 4 for the
        // send button and 3 for the input.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_intention, 2);
        sViewsWithIds.put(R.id.et_suggest_text, 3);
        sViewsWithIds.put(R.id.btn_send, 4);
    }
    // views
    public final android.widget.Button btnSend;
    public final android.widget.EditText etSuggestText;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvIntention;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    /**
     * Single dirty bit 0x1 for full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivitySuggestTextBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots.
        super(bindingComponent, root, 0);
        // Five slots, 0 to 4. The casts assume the layout's view types in those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSend = (android.widget.Button) bindings[4];
        this.etSuggestText = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root, so calling bind again on this view throws.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvIntention = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Makes hasPendingBindings true until the first pass clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending, so the single bit does the same job
                // as the -1 start.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between an invalidation and the next executeBindings.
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
        // No variable id is accepted, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock so an invalidateAll during the pass is kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ActivitySuggestTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySuggestTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding, attaching it to root only
        // when asked.
        return android.databinding.DataBindingUtil.<ActivitySuggestTextBinding>inflate(inflater, com.galderen.whatsapp.R.layout.activity_suggest_text, root, attachToRoot, bindingComponent);
    }
    public static ActivitySuggestTextBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySuggestTextBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind so the tag is checked.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.activity_suggest_text, null, false), bindingComponent);
    }
    public static ActivitySuggestTextBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySuggestTextBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_suggest_text carries this tag. Another view, or a root already
        // bound here, throws.
        if (!"layout/activity_suggest_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySuggestTextBinding(bindingComponent, view);
    }
}
