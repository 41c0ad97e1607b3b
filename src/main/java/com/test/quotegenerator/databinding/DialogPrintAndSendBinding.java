/*
 * Wraps the inflated print-and-send layout, holding its root and three option rows, and wires the
 * rows to a PrintAndSendDialog view model. setViewModel or setVariable stores the model, sets
 * dirty bit 0x1 and asks for a rebind. The data binding runtime then calls executeBindings, which
 * copies and clears the flags under the lock and puts a single shared click listener on all three
 * rows. Each static inflate and bind path ends in the constructor, which maps the views, attaches
 * the binding to the root and marks everything dirty, so the first pass always runs.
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
import android.widget.TextView;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.dialog.PrintAndSendDialog;

/**
 * Binds dialog_print_and_send to its PrintAndSendDialog. Every print option row shares one
 * listener that calls onMenuItemClicked.
 */
public class DialogPrintAndSendBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so sViewsWithIds stays null and all four
     * views are found through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    /**
     * These are the option rows at binding indexes 1 to 3, and executeBindings gives each of them
     * the same listener instance.
     */
    private final TextView printOptionPostcard;
    private final TextView printOptionGreetingCard;
    private final TextView printOptionFramedPrint;
    // variables
    private PrintAndSendDialog mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnMenuItemClicked;
    // dirty flags: 0x1 viewModel, 0x2 all
    private long mDirtyFlags = -1L;

    public DialogPrintAndSendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 4 slots: index 0 is the root LinearLayout and 1 to 3 are the option
        // rows. The casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view here was found by its tag, so that tag is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.printOptionPostcard = (TextView) bindings[1];
        this.printOptionPostcard.setTag(null);
        this.printOptionGreetingCard = (TextView) bindings[2];
        this.printOptionGreetingCard.setTag(null);
        this.printOptionFramedPrint = (TextView) bindings[3];
        this.printOptionFramedPrint.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1L only until this call overwrites it with 0x2, so the first
        // executeBindings sets the listeners even if no view model is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed in, but either bit on its own passes the 0x3
            // mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings clears the flags, and
            // again after each setViewModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is handled, and any other id returns false. A non-null object of
        // another type makes the cast throw ClassCastException.
        switch (variableId) {
            case BR.viewModel:
                setViewModel((PrintAndSendDialog) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(PrintAndSendDialog viewModel) {
        // The field is written outside the lock; only the dirty bit is guarded by it.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public PrintAndSendDialog getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor registered zero observed fields, so no change can be reported
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The copy and the clear happen under one lock, so a setViewModel that lands after the
        // copy leaves its bit set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PrintAndSendDialog viewModel = mViewModel;
        View.OnClickListener onMenuItemClickedListener = null;
        // For example, the constructor leaves 0x2 and setViewModel ORs in 0x1, so this pass sees
        // 0x3 and builds the listener. The one OnClickListenerImpl is created on first need and
        // reused afterwards, with setValue swapping its target.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            onMenuItemClickedListener = (mViewModelOnMenuItemClicked == null ? (mViewModelOnMenuItemClicked = new OnClickListenerImpl()) : mViewModelOnMenuItemClicked).setValue(viewModel);
        }
        // This block also runs when viewModel is null, so a null model passes null to
        // setOnClickListener and removes any earlier listener from the rows.
        if ((dirtyFlags & 0x3L) != 0) {
            this.printOptionPostcard.setOnClickListener(onMenuItemClickedListener);
            this.printOptionGreetingCard.setOnClickListener(onMenuItemClickedListener);
            this.printOptionFramedPrint.setOnClickListener(onMenuItemClickedListener);
        }
    }

    public static DialogPrintAndSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout against root and builds this binding, and attachToRoot
     * decides whether the view is added to root.
     */
    public static DialogPrintAndSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogPrintAndSendBinding>inflate(inflater, com.galderen.whatsapp.R.layout.dialog_print_and_send, root, attachToRoot, bindingComponent);
    }

    public static DialogPrintAndSendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPrintAndSendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so its root layout parameters are not resolved
        // against a container, and bind then checks the root tag.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.dialog_print_and_send, null, false), bindingComponent);
    }

    public static DialogPrintAndSendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPrintAndSendBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view carrying another tag throws RuntimeException, and a null view throws
        // NullPointerException at getTag.
        if (!"layout/dialog_print_and_send_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPrintAndSendBinding(bindingComponent, view);
    }

    /**
     * One instance serves all three rows, and its target is replaced on each binding pass.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PrintAndSendDialog value;

        public OnClickListenerImpl setValue(PrintAndSendDialog value) {
            this.value = value;
            // A null view model gives a null listener, so the view is left without one.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The tapped row is passed on, so onMenuItemClicked learns which of the three views
            // was clicked. value is non-null whenever this listener is installed, because setValue
            // returns null for a null model.
            this.value.onMenuItemClicked(arg0);
        }
    }
}
