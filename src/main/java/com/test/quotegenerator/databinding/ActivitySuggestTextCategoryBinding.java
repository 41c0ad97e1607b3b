/*
 * Shows the suggest-text category screen's progress bar while the view model's isDataLoading field
 * is true, hides it otherwise, and exposes the toolbar and the menu list as fields. Two paths
 * reach executeBindings: setViewModel sets bit 0x2, and a notification from the observed field
 * sets 0x1 through onFieldChange. Each pass reads and clears the flags under the lock, follows
 * viewModel.isDataLoading, re-registers observer slot 0 on whatever field it finds and then writes
 * the visibility. If the first pass runs before any view model is set, the bar is set to GONE.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import com.test.quotegenerator.R;

/**
 * Binds the suggest-text category layout. It keeps the progress bar's visibility in step with the
 * view model's isDataLoading flag and exposes the toolbar and list for the activity to fill.
 */
@SuppressWarnings("unchecked")
public class ActivitySuggestTextCategoryBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because no other layouts are included.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 hold the root layout and the progress bar, which are found by tag instead of
     * by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These slot numbers must match the constructor: 2 for the toolbar, 3 for the list.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler_menu_items, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ProgressBar mboundView1;
    public final android.support.v7.widget.RecyclerView recyclerMenuItems;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.test.quotegenerator.activities.SuggestTextCategoryActivity.SuggestTextCategoryViewModel mViewModel;
    /**
     * Dirty bits are 0x1 for an isDataLoading change, 0x2 for a replaced view model and 0x4 for
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivitySuggestTextCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field: isDataLoading, local id 0.
        super(bindingComponent, root, 1);
        // Four slots: root, progress bar, toolbar, list. Each cast relies on the layout's view
        // types.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        // Clears the tags of both tag-mapped views, including the root's layout tag that bind
        // checks.
        this.mboundView1.setTag(null);
        this.recyclerMenuItems = (android.support.v7.widget.RecyclerView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // Forces a first pass, so the bar's visibility is set even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only here. executeBindings treats it like the other bits through the
                // mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from an invalidation, a setter or a field notification until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case com.test.quotegenerator.BR.viewModel :
                // A wrong object type makes this cast throw ClassCastException.
                setViewModel((com.test.quotegenerator.activities.SuggestTextCategoryActivity.SuggestTextCategoryViewModel) variable);
                return true;
        }
        // Any other id is not part of this layout.
        return false;
    }

    public void setViewModel(com.test.quotegenerator.activities.SuggestTextCategoryActivity.SuggestTextCategoryViewModel ViewModel) {
        // A null view model is accepted. The next pass then unregisters slot 0 and hides the bar.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public com.test.quotegenerator.activities.SuggestTextCategoryActivity.SuggestTextCategoryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isDataLoading, registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDataLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts as a change, and that is the id ObservableField.set sends. Any other id
     * returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelIsDataLoading(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsDataLoading, int fieldId) {
        switch (fieldId) {
            case com.test.quotegenerator.BR._all : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together so a change during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsDataLoadingGet = null;
        int viewModelIsDataLoadingViewVISIBLEViewGONE = 0;
        // Copied once so the whole pass uses one view model even if setViewModel runs meanwhile.
        com.test.quotegenerator.activities.SuggestTextCategoryActivity.SuggestTextCategoryViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsDataLoading = null;

        // Every bit this binding sets is inside 0x7, so any pending change recomputes the bar.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDataLoading
                    viewModelIsDataLoading = viewModel.isDataLoading;
                }
                // Moves slot 0 onto the current field and drops the old one, so notifications from
                // a replaced view model's field no longer reach this binding. A null field just
                // unregisters the slot.
                updateRegistration(0, viewModelIsDataLoading);

                if (viewModelIsDataLoading != null) {
                    // read viewModel.isDataLoading.get()
                    viewModelIsDataLoadingGet = viewModelIsDataLoading.get();
                }

                // read viewModel.isDataLoading.get() ? View.VISIBLE : View.GONE (null counts as false)
                viewModelIsDataLoadingViewVISIBLEViewGONE = ((viewModelIsDataLoadingGet != null && viewModelIsDataLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: the field holds TRUE, giving VISIBLE (0). FALSE, null or no view model
            // gives GONE (8).
            this.mboundView1.setVisibility(viewModelIsDataLoadingViewVISIBLEViewGONE);
        }
    }

    public static ActivitySuggestTextCategoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySuggestTextCategoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding, attaching it to root only
        // when asked.
        return android.databinding.DataBindingUtil.<ActivitySuggestTextCategoryBinding>inflate(inflater, com.galderen.whatsapp.R.layout.activity_suggest_text_category, root, attachToRoot, bindingComponent);
    }
    public static ActivitySuggestTextCategoryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySuggestTextCategoryBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind so the tag is checked.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.activity_suggest_text_category, null, false), bindingComponent);
    }
    public static ActivitySuggestTextCategoryBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySuggestTextCategoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_suggest_text_category carries this tag. Another view, or a
        // root already bound here, throws.
        if (!"layout/activity_suggest_text_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySuggestTextCategoryBinding(bindingComponent, view);
    }
}
