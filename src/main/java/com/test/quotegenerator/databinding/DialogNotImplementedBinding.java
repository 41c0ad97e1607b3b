/*
 * Connects the not-implemented dialog's three buttons to a NotImplementedServiceDialog so that
 * each click reaches the matching handler on that dialog. setViewModel or setVariable stores the
 * dialog and marks bit 0x1. invalidateAll marks 0x2. Either bit leads the next executeBindings to
 * reattach all three listeners. Each listener object is created on the first pass with a dialog
 * and then reused, with setValue swapping its target. A null dialog leaves all three buttons with
 * no listener.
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
import com.test.quotegenerator.dialog.NotImplementedServiceDialog;

/**
 * Binds dialog_not_implemented to its NotImplementedServiceDialog: popular texts, popular images
 * and close buttons.
 */
public class DialogNotImplementedBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There is no id table, so mapBindings maps only the views the layout marks for binding:
        // the root in slot 0 and the three buttons in slots 1 to 3.
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final Button btnPopularTexts;
    private final Button btnPopularImages;
    private final Button btnClose;
    // variables
    private NotImplementedServiceDialog mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnCloseClicked;
    private OnClickListenerImpl1 mViewModelOnPopularTextClicked;
    /**
     * The listener class numbers do not follow button order. OnClickListenerImpl serves the close
     * button, Impl1 the popular texts button and Impl2 the popular images button.
     */
    private OnClickListenerImpl2 mViewModelOnPopularImageClicked;
    // dirty flags: 0x1 viewModel, 0x2 all
    private long mDirtyFlags = -1L;

    public DialogNotImplementedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 1, 2 and 3 are cast in the order texts, images, close, so this order must match
        // the layout's binding marks.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnPopularTexts = (Button) bindings[1];
        this.btnPopularTexts.setTag(null);
        this.btnPopularImages = (Button) bindings[2];
        this.btnPopularImages.setTag(null);
        this.btnClose = (Button) bindings[3];
        this.btnClose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces any pending 0x1, but both bits fall inside the 0x3 mask, so a full
            // invalidate still rebuilds every listener from the current dialog.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starting at -1 makes this true before any pass has run.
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
                // The cast throws ClassCastException for a value that is not a
                // NotImplementedServiceDialog. Returning false for other ids tells the caller this
                // layout has no such variable.
                setViewModel((NotImplementedServiceDialog) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(NotImplementedServiceDialog viewModel) {
        // The field is set before the bit under the lock, so the pass that clears 0x1 reads this
        // dialog. Null is accepted.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public NotImplementedServiceDialog getViewModel() {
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
        // The dialog is read once, so all three listeners get the same dialog even if setViewModel
        // runs concurrently.
        final NotImplementedServiceDialog viewModel = mViewModel;
        View.OnClickListener onCloseClickedListener = null;
        View.OnClickListener onPopularTextClickedListener = null;
        View.OnClickListener onPopularImageClickedListener = null;
        // Example: the constructor leaves 0x2, and a later setViewModel(n) makes it 0x3. 0x3 & 0x3
        // is nonzero and n is non-null, so all three listeners are fetched or created and pointed
        // at n.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // The ternary creates the listener on first use and stores it in the field; later
            // passes reuse that object and only change its dialog through setValue.
            onCloseClickedListener = (mViewModelOnCloseClicked == null ? (mViewModelOnCloseClicked = new OnClickListenerImpl()) : mViewModelOnCloseClicked).setValue(viewModel);
            onPopularTextClickedListener = (mViewModelOnPopularTextClicked == null ? (mViewModelOnPopularTextClicked = new OnClickListenerImpl1()) : mViewModelOnPopularTextClicked).setValue(viewModel);
            onPopularImageClickedListener = (mViewModelOnPopularImageClicked == null ? (mViewModelOnPopularImageClicked = new OnClickListenerImpl2()) : mViewModelOnPopularImageClicked).setValue(viewModel);
        }
        // This test runs even when the dialog is null, so the buttons get the still-null locals
        // and lose their listeners. With no dirty bits, the buttons are left unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnClose.setOnClickListener(onCloseClickedListener);
            this.btnPopularTexts.setOnClickListener(onPopularTextClickedListener);
            this.btnPopularImages.setOnClickListener(onPopularImageClickedListener);
        }
    }

    public static DialogNotImplementedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogNotImplementedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates the binding; attachToRoot
        // controls whether the view joins root.
        return DataBindingUtil.<DialogNotImplementedBinding>inflate(inflater, com.galderen.whatsapp.R.layout.dialog_not_implemented, root, attachToRoot, bindingComponent);
    }

    public static DialogNotImplementedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogNotImplementedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent and then calling bind applies the same tag check used for
        // existing views.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.dialog_not_implemented, null, false), bindingComponent);
    }

    public static DialogNotImplementedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogNotImplementedBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag is rejected with a RuntimeException that shows
        // the tag found.
        if (!"layout/dialog_not_implemented_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogNotImplementedBinding(bindingComponent, view);
    }

    /**
     * Forwards to onCloseClicked. It is attached only after setValue with a non-null dialog, so
     * value is set when onClick runs.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private NotImplementedServiceDialog value;

        public OnClickListenerImpl setValue(NotImplementedServiceDialog value) {
            this.value = value;
            // A null view model gives a null listener, so the view is left without one.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCloseClicked(arg0);
        }
    }

    /**
     * Forwards to onPopularTextClicked. Like the other two classes, its setValue returns null for
     * a null dialog, so it is never attached without a target.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private NotImplementedServiceDialog value;

        public OnClickListenerImpl1 setValue(NotImplementedServiceDialog value) {
            this.value = value;
            // A null view model gives a null listener, so the view is left without one.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPopularTextClicked(arg0);
        }
    }

    /**
     * Forwards to onPopularImageClicked and is cached in mViewModelOnPopularImageClicked, so each
     * rebind reuses the same object.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private NotImplementedServiceDialog value;

        public OnClickListenerImpl2 setValue(NotImplementedServiceDialog value) {
            this.value = value;
            // A null view model gives a null listener, so the view is left without one.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPopularImageClicked(arg0);
        }
    }
}
