/*
 * Connects the gender choice dialog's two buttons to a GenderChooseDialog so that clicks reach its
 * handlers. A caller supplies the dialog through setViewModel or setVariable, which marks bit 0x1
 * dirty and requests a rebind. A later executeBindings reads the dialog and attaches one listener
 * object per button. Each listener object is created once and reused across rebinds; only its
 * target dialog changes. With no dialog set, both buttons get a null listener.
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
import com.test.quotegenerator.dialog.GenderChooseDialog;

/**
 * Binds dialog_gender_choose to its GenderChooseDialog: the two buttons call onMaleClicked and
 * onFemaleClicked.
 */
public class DialogGenderChooseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There is no id table, so only views the layout marks for binding are mapped: the root
        // and the two buttons, which the constructor reads from slots 0 to 2.
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final Button btnMale;
    private final Button btnFemale;
    // variables
    private GenderChooseDialog mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnMaleClicked;
    /**
     * Like the male listener field, this starts null, is created on the first pass that has a
     * dialog, and is reused after that.
     */
    private OnClickListenerImpl1 mViewModelOnFemaleClicked;
    // dirty flags: 0x1 viewModel, 0x2 all
    private long mDirtyFlags = -1L;

    public DialogGenderChooseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnMale = (Button) bindings[1];
        this.btnMale.setTag(null);
        this.btnFemale = (Button) bindings[2];
        this.btnFemale.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. It lies outside the view-model bit 0x1 but inside the
            // 0x3 mask that executeBindings tests, so a full invalidate reattaches both listeners
            // even when the dialog has not changed.
            mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted. The cast throws ClassCastException if the value is not a
        // GenderChooseDialog. Returning false for any other id tells the caller this layout has no
        // such variable.
        switch (variableId) {
            case BR.viewModel:
                setViewModel((GenderChooseDialog) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(GenderChooseDialog viewModel) {
        // The field is written before the bit is set under the lock, so the pass that sees 0x1
        // also sees the new dialog. Null is accepted and leads to both listeners being removed.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public GenderChooseDialog getViewModel() {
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
        // The dialog is read once into a local, so both listeners target the same dialog even if
        // setViewModel runs during the pass.
        final GenderChooseDialog viewModel = mViewModel;
        View.OnClickListener onMaleClickedListener = null;
        View.OnClickListener onFemaleClickedListener = null;
        // Example: after setViewModel(d), dirtyFlags is 0x1, 0x1 & 0x3 = 1, and d is non-null, so
        // both listeners are pointed at d. After setViewModel(null) the mask test still passes,
        // but this block is skipped and both locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // The ternary creates the listener on first use and stores it in the field. Later
            // passes reuse that object and only change its dialog through setValue.
            onMaleClickedListener = (mViewModelOnMaleClicked == null ? (mViewModelOnMaleClicked = new OnClickListenerImpl()) : mViewModelOnMaleClicked).setValue(viewModel);
            onFemaleClickedListener = (mViewModelOnFemaleClicked == null ? (mViewModelOnFemaleClicked = new OnClickListenerImpl1()) : mViewModelOnFemaleClicked).setValue(viewModel);
        }
        // This test is kept separate from the one above so that a null dialog still clears the
        // buttons' listeners. When dirtyFlags is 0, the buttons are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnMale.setOnClickListener(onMaleClickedListener);
            this.btnFemale.setOnClickListener(onFemaleClickedListener);
        }
    }

    public static DialogGenderChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGenderChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogGenderChooseBinding>inflate(inflater, com.galderen.whatsapp.R.layout.dialog_gender_choose, root, attachToRoot, bindingComponent);
    }

    public static DialogGenderChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGenderChooseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.dialog_gender_choose, null, false), bindingComponent);
    }

    public static DialogGenderChooseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGenderChooseBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_gender_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGenderChooseBinding(bindingComponent, view);
    }

    /**
     * Forwards a click to the dialog last given to setValue. executeBindings attaches this object
     * only after a setValue with a non-null dialog, so value is set whenever onClick can run.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private GenderChooseDialog value;

        public OnClickListenerImpl setValue(GenderChooseDialog value) {
            this.value = value;
            // A null view model gives a null listener, so the view is left without one.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onMaleClicked(arg0);
        }
    }

    /**
     * Same shape as OnClickListenerImpl, but it forwards to onFemaleClicked and is cached in its
     * own field.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private GenderChooseDialog value;

        public OnClickListenerImpl1 setValue(GenderChooseDialog value) {
            this.value = value;
            // A null view model gives a null listener, so the view is left without one.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onFemaleClicked(arg0);
        }
    }
}
