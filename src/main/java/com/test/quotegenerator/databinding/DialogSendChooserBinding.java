/*
 * Holds the inflated send-chooser layout, a ScrollView root around a LinearLayout exposed as
 * container. There are no variables and no observed fields, so the single dirty flag only records
 * the initial invalidateAll, and executeBindings does nothing beyond clearing it. Every static
 * inflate and bind path ends in the constructor, which maps the two views and attaches the binding
 * to the root.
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
import android.widget.ScrollView;

import com.test.quotegenerator.R;

/**
 * Binds dialog_send_chooser. No variables: SendChooserDialog fills the container with share
 * rows from code.
 */
public class DialogSendChooserBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // container has an id but no binding tag, so it is found by id and placed at index 1 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
    }

    // views
    private final ScrollView mboundView0;
    public final LinearLayout container;
    // dirty flags: 0x1 all
    private long mDirtyFlags = -1L;

    public DialogSendChooserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots: index 0 is the root ScrollView, found by its tag, and index 1 is
        // container, found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // container keeps its tag, because it was located by id and not by a binding tag.
        this.container = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and hasPendingBindings stays true until executeBindings resets
            // it to 0.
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
        // Clearing the flag under the lock is what makes hasPendingBindings return false after the
        // first pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from this layout; views are set from code.
    }

    public static DialogSendChooserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSendChooserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against root and attaches the view only when attachToRoot is
        // true.
        return DataBindingUtil.<DialogSendChooserBinding>inflate(inflater, com.galderen.whatsapp.R.layout.dialog_send_chooser, root, attachToRoot, bindingComponent);
    }

    public static DialogSendChooserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSendChooserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so no container layout parameters apply, and
        // bind then checks the root tag.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.dialog_send_chooser, null, false), bindingComponent);
    }

    public static DialogSendChooserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSendChooserBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag is rejected with a RuntimeException that
        // shows the tag it found.
        if (!"layout/dialog_send_chooser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSendChooserBinding(bindingComponent, view);
    }
}
