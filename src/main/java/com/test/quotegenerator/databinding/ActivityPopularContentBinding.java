/*
 * Keeps the popular-content screen's progress bar in step with the isDataLoading flag of a
 * PopularContentViewModel, and exposes the toolbar and recycler to the activity. Three things each
 * set a bit in mDirtyFlags and request a rebind: setting the view model, calling invalidateAll, or
 * a change to the observed field. executeBindings then takes and clears those bits, reads the flag
 * again, re-registers its listener on the field and sets the progress bar's visibility. Instances
 * come from the static inflate and bind methods, and bind rejects a view whose tag does not name
 * this layout.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;

@SuppressWarnings("unchecked")
public class ActivityPopularContentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids here fill slots 2 and 3 of the array from mapBindings. Slot 0 (the root layout) and slot
     * 1 (the progress bar) are found by their tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler_menu_items, 3);
    }
    // views
    public final android.support.v7.widget.RecyclerView recyclerMenuItems;
    public final android.support.v7.widget.Toolbar toolbar;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ProgressBar progressBar;
    // variables
    private com.test.quotegenerator.activities.PopularContentActivity.PopularContentViewModel mViewModel;
    /**
     * Bit 0x1 marks a new isDataLoading value, 0x2 a new view model and 0x4 a full invalidation.
     * Starting at -1, with all bits set, keeps hasPendingBindings true until the constructor's
     * invalidateAll stores 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityPopularContentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one observable slot, index 0, which executeBindings fills with the view model's
        // isDataLoading field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.recyclerMenuItems = (android.support.v7.widget.RecyclerView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: 0x4 lies inside the 0x7 mask that executeBindings
                // tests, so everything is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted and returns true. Other ids return false, and a value of
        // the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((com.test.quotegenerator.activities.PopularContentActivity.PopularContentViewModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.test.quotegenerator.activities.PopularContentActivity.PopularContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public com.test.quotegenerator.activities.PopularContentActivity.PopularContentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsDataLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsDataLoading(android.databinding.ObservableField<java.lang.Boolean> IsDataLoading, int fieldId) {
        switch (fieldId) {
            // An ObservableField reports a new value with BR._all. Returning true asks for a
            // rebind.
            case BR._all: {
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
        // The flags are copied and zeroed in one locked step. A change flagged while the views are
        // being updated therefore sets new bits and asks for another rebind, rather than being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsDataLoadingGet = null;
        int viewModelIsDataLoadingViewVISIBLEViewGONE = 0;
        com.test.quotegenerator.activities.PopularContentActivity.PopularContentViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsDataLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isDataLoading
                    viewModelIsDataLoading = viewModel.isDataLoading;
                }
                // This runs even when the field is null, so the listener follows the current
                // model's field and a replaced model's field stops triggering rebinds.
                updateRegistration(0, viewModelIsDataLoading);


                if (viewModelIsDataLoading != null) {
                    // read viewModel.isDataLoading.get()
                    viewModelIsDataLoadingGet = viewModelIsDataLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // The null test comes before unboxing, which would otherwise throw on a null
                // Boolean.
                if(viewModelIsDataLoadingGet != null && viewModelIsDataLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // A null value leaves the visibility at 0, which is View.VISIBLE. So with no view
                // model the progress bar shows, true also shows it, and false makes it GONE.
                if (viewModelIsDataLoadingGet != null) {
                    // read viewModel.isDataLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsDataLoadingViewVISIBLEViewGONE = ((viewModelIsDataLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelIsDataLoadingViewVISIBLEViewGONE);
        }
    }

    public static ActivityPopularContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPopularContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPopularContentBinding>inflate(inflater, com.galderen.whatsapp.R.layout.activity_popular_content, root, attachToRoot, bindingComponent);
    }
    public static ActivityPopularContentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPopularContentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the root's
        // tag is checked.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.activity_popular_content, null, false), bindingComponent);
    }
    public static ActivityPopularContentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPopularContentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view carries the tag layout/activity_popular_content_0. Any other tag, or a
        // null one, throws here instead of binding the wrong layout.
        if (!"layout/activity_popular_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPopularContentBinding(bindingComponent, view);
    }
}
