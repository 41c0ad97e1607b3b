/*
 * Holds one inflated item_quiz_selectable row: a FrameLayout root with an image, a selection
 * marker and a caption, all exposed as public fields. There are no variables or observed fields,
 * so the binding cycle just sets and clears a single dirty flag. Each static inflate and bind path
 * ends in the constructor, which maps the four views by index, attaches the binding to the root
 * and requests the first pass.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.test.quotegenerator.R;
import com.test.quotegenerator.widget.SquareImageView;

/**
 * Binds item_quiz_selectable, a row of QuizListAdapter. No variables: the adapter sets the
 * caption, image, pass marker and click listener from code.
 */
public class ItemQuizSelectableBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The three id-only views take indexes 1 to 3 in the order they are put here, and the
        // constructor's casts must match that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.iv_selected_indicator, 2);
        sViewsWithIds.put(R.id.tv_caption, 3);
    }

    // views
    public final FrameLayout container;
    public final SquareImageView ivImage;
    public final ImageView ivSelectedIndicator;
    public final TextView tvCaption;
    // dirty flags: 0x1 all
    private long mDirtyFlags = -1L;

    public ItemQuizSelectableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root FrameLayout at index 0 is matched by its tag, and the
        // rest are matched by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        // Only the root's tag is cleared, since the other views were found by id.
        this.container.setTag(null);
        // The cast requires the iv_image view to be a SquareImageView, or construction throws
        // ClassCastException.
        this.ivImage = (SquareImageView) bindings[1];
        this.ivSelectedIndicator = (ImageView) bindings[2];
        this.tvCaption = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the sole flag keeps hasPendingBindings true until executeBindings clears it.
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
        // No observed fields were registered, so there is no field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and reset share one lock, so the pending state ends once this pass runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from this layout; views are set from code.
    }

    public static ItemQuizSelectableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemQuizSelectableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The row is inflated into root and added there only when attachToRoot is true.
        return DataBindingUtil.<ItemQuizSelectableBinding>inflate(inflater, com.galderen.whatsapp.R.layout.item_quiz_selectable, root, attachToRoot, bindingComponent);
    }

    public static ItemQuizSelectableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemQuizSelectableBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the row's layout parameters are not resolved against a container, and
        // bind then validates the root tag.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.item_quiz_selectable, null, false), bindingComponent);
    }

    public static ItemQuizSelectableBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemQuizSelectableBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws RuntimeException,
        // and a null view fails at getTag.
        if (!"layout/item_quiz_selectable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQuizSelectableBinding(bindingComponent, view);
    }
}
