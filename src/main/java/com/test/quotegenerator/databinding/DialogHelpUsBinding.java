/*
 * Keeps the help-us dialog's two buttons pointed at a HelpUsDialog. setViewModel stores the dialog
 * and sets a dirty bit. The rebind pass then runs executeBindings, which turns the pending bits
 * into listener updates. Each button has its own reusable listener class, whose setValue returns
 * null for a null dialog; that is how a missing dialog becomes a removed listener. The button
 * fields are public, so callers can also reach the buttons directly.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.dialog.HelpUsDialog;

/**
 * Binds dialog_help_us to a HelpUsDialog: the rate button calls onRateClicked and the close button
 * calls onCloseClicked. Dirty bits: 0x1 view model, 0x2 invalidateAll.
 */
public class DialogHelpUsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null: there are no included layouts, and no view is found by its id alone.
     * Every mapped view is one the layout marks for binding.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    public final Button btnRate;
    public final Button btnClose;
    // variables
    private HelpUsDialog mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnRateClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnCloseClickedAndroidViewViewOnClickListener;
    /**
     * Every bit starts set, so any mask test passes until the constructor's invalidateAll narrows
     * the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogHelpUsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 3 slots: slot 0 holds the top LinearLayout, and slots 1 and 2 hold the
        // rate and close buttons cast just below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnRate = (Button) bindings[1];
        this.btnRate.setTag(null);
        this.btnClose = (Button) bindings[2];
        this.btnClose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so a pending 0x1 is dropped. 0x2 alone still
            // matches the 0x3 mask, so the view model is reread anyway and nothing is missed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value, whether -1, 0x1, 0x2 or 0x3, means executeBindings has not yet
            // consumed a request.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // viewModel
            case BR.viewModel:
                // The cast throws ClassCastException for a value that is not a HelpUsDialog. Any
                // other id falls to default and reports that this layout has no such variable.
                setViewModel((HelpUsDialog) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(HelpUsDialog ViewModel) {
        // The dialog is stored before its bit is set, so the next pass reads the new value. Null
        // is allowed.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public HelpUsDialog getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps both listeners on one dialog if setViewModel runs during this pass.
        HelpUsDialog viewModel = mViewModel;
        View.OnClickListener viewModelOnRateClickedAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnCloseClickedAndroidViewViewOnClickListener = null;

        // Example: a setViewModel(h) call before the first pass turns the constructor's 0x2 into
        // 0x2 | 0x1 = 0x3. The mask matches and h is non-null, so both listeners are bound to h.
        if ((dirtyFlags & 0x3L) != 0) {
            // When the dialog is null this block is skipped. The cached listener objects keep
            // their previous dialog but are not reattached to any button.
            if (viewModel != null) {
                // read viewModel::onRateClicked
                viewModelOnRateClickedAndroidViewViewOnClickListener = (mViewModelOnRateClickedAndroidViewViewOnClickListener == null
                        ? (mViewModelOnRateClickedAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mViewModelOnRateClickedAndroidViewViewOnClickListener).setValue(viewModel);
                // read viewModel::onCloseClicked
                viewModelOnCloseClickedAndroidViewViewOnClickListener = (mViewModelOnCloseClickedAndroidViewViewOnClickListener == null
                        ? (mViewModelOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                        : mViewModelOnCloseClickedAndroidViewViewOnClickListener).setValue(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model clears both listeners.
            this.btnRate.setOnClickListener(viewModelOnRateClickedAndroidViewViewOnClickListener);
            this.btnClose.setOnClickListener(viewModelOnCloseClickedAndroidViewViewOnClickListener);
        }
    }

    public static DialogHelpUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogHelpUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and builds the binding. attachToRoot
        // decides whether the view is added to root.
        return DataBindingUtil.<DialogHelpUsBinding>inflate(inflater, com.galderen.whatsapp.R.layout.dialog_help_us, root, attachToRoot, bindingComponent);
    }

    public static DialogHelpUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogHelpUsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated first and then sent through bind, so it gets the
        // same tag check as an existing view.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.dialog_help_us, null, false), bindingComponent);
    }

    public static DialogHelpUsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogHelpUsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must be this layout's marker; otherwise a RuntimeException reports the
        // tag it found.
        if (!"layout/dialog_help_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogHelpUsBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private HelpUsDialog value;

        public OnClickListenerImpl setValue(HelpUsDialog value) {
            this.value = value;
            // Returning this for a non-null dialog lets executeBindings hand the result straight
            // to the button, while a null dialog yields null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is always set here, because executeBindings attaches this object only after
            // setValue with a non-null dialog.
            this.value.onRateClicked(arg0);
        }
    }

    /**
     * Same shape as OnClickListenerImpl, but it forwards to onCloseClicked and is cached in its
     * own field.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private HelpUsDialog value;

        public OnClickListenerImpl1 setValue(HelpUsDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCloseClicked(arg0);
        }
    }
}
