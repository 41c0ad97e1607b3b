/*
 * Shows the recipient settings screen's progress bar while the view model's isDataLoading field
 * holds true and hides it otherwise. It exposes the toolbar and the recipient list as fields for
 * the activity to fill. Two things set a dirty bit and request a rebind: setViewModel, and a
 * change notification from the observed field. executeBindings then reads the current field,
 * re-registers it in observer slot 0 and sets the bar's visibility. Registration is redone on
 * every pass that has dirty bits, because either the field or the whole view model may have been
 * replaced since the last pass.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.RecipientSettingsActivity;

/**
 * Binds activity_recipient_settings to a RecipientSettingsActivity.RecipientsViewModel. The view
 * model's isDataLoading field drives the progress bar; the toolbar and the recipient list are
 * driven from code.
 */
public class ActivityRecipientSettingsBinding extends ViewDataBinding {
    /**
     * Null because no other layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar and the list are found by id. Slots 0 (root) and 1 (progress bar) are
        // found by their tags.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler_recipients, 3);
    }

    // views
    private final LinearLayout rootLayout;
    private final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final RecyclerView recyclerRecipients;
    // variables
    private RecipientSettingsActivity.RecipientsViewModel mViewModel;
    // dirty flags: 0x1 isDataLoading, 0x2 viewModel, 0x4 all
    private long mDirtyFlags = -1L;

    public ActivityRecipientSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the isDataLoading field.
        super(bindingComponent, root, 1);
        // Four slots: root, progress bar, toolbar, list. The casts below depend on those view
        // types.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        // Clears the bar's binding tag once mapping has found it.
        this.progressBar.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.recyclerRecipients = (RecyclerView) bindings[3];
        setRootTag(root);
        // Forces a first pass, so the bar's visibility is set even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. executeBindings tests the mask 0x7, so any one of the
            // three bits triggers the whole update.
            mDirtyFlags = 0x4L;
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
        switch (variableId) {
            case BR.viewModel:
                // A wrong object type makes this cast throw ClassCastException.
                setViewModel((RecipientSettingsActivity.RecipientsViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(RecipientSettingsActivity.RecipientsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Marks the view model as changed, so the next pass reads isDataLoading from the new
            // object.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public RecipientSettingsActivity.RecipientsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, registered by updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeIsDataLoading((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returning true tells the base class the change dirtied this binding, and the base class then
     * schedules a rebind. Any other field id leaves the flags alone.
     */
    private boolean onChangeIsDataLoading(ObservableField<Boolean> isDataLoadingViewModel, int fieldId) {
        // ObservableField.set notifies with BR._all.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared together under the lock, so a change arriving during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once, so the whole pass works with one view model even if setViewModel runs
        // meanwhile.
        final RecipientSettingsActivity.RecipientsViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelIsDataLoading = null;
        Boolean viewModelIsDataLoadingGet = null;
        int viewModelIsDataLoadingViewVISIBLEViewGONE = 0;
        // Flags only ever hold bits inside 0x7, so any pending change recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelIsDataLoading = viewModel.isDataLoading;
            }
            // Slot 0 follows the current field; a null view model unregisters it.
            updateRegistration(0, viewModelIsDataLoading);
            if (viewModelIsDataLoading != null) {
                viewModelIsDataLoadingGet = viewModelIsDataLoading.get();
            }
            // Null-safe unboxing: a null field or value counts as false, so the spinner is hidden.
            boolean isDataLoading = viewModelIsDataLoadingGet != null && viewModelIsDataLoadingGet;
            // Example: a view model is set and its field holds TRUE, giving VISIBLE. If the field
            // holds FALSE or null, or there is no view model, the result is GONE.
            viewModelIsDataLoadingViewVISIBLEViewGONE = isDataLoading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same mask as the computation, so the default of 0 is never written unless
            // it was computed.
            this.progressBar.setVisibility(viewModelIsDataLoadingViewVISIBLEViewGONE);
        }
    }

    public static ActivityRecipientSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRecipientSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding, attaching it to root only
        // when asked.
        return DataBindingUtil.<ActivityRecipientSettingsBinding>inflate(inflater, com.galderen.whatsapp.R.layout.activity_recipient_settings, root, attachToRoot, bindingComponent);
    }

    public static ActivityRecipientSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRecipientSettingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind so the tag is checked.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.activity_recipient_settings, null, false), bindingComponent);
    }

    public static ActivityRecipientSettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRecipientSettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_recipient_settings carries this tag. Another view, or a root
        // already bound here, throws.
        if (!"layout/activity_recipient_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRecipientSettingsBinding(bindingComponent, view);
    }
}
