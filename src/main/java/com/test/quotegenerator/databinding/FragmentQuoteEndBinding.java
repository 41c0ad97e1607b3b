/*
 * Binds the quote-end layout to an EndQuoteFragment view model. Two ObservableField<Boolean>
 * fields on the fragment set the visibility of the refresh-disable container, the next text and
 * the intentions switch container. One shared click listener sends taps on nextText and
 * disableRefreshContainer to onNextClicked. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes those bits, re-reads the fields,
 * re-registers observers and updates only the views whose bits are set. Instances come from the
 * static inflate and bind methods, which require the root view's tag to match this layout.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.fragments.EndQuoteFragment;

public class FragmentQuoteEndBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the id of a view that has no binding expression to its slot in the bindings array, so
     * mapBindings can find topPanel by id and put it at index 4.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout intentionsSwitchContainer;
    /**
     * Kept across rebinds: it is created on the first bind with a non-null view model and
     * afterwards only pointed at the current one.
     */
    private OnClickListenerImpl mOnClickListener;
    private EndQuoteFragment mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout relativeLayout;
    private final TextView nextText;
    private final FrameLayout disableRefreshContainer;
    public final LinearLayout topPanel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_panel, 4);
    }

    public FragmentQuoteEndBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots, matching the registration ids 0 and 1 used in
        // executeBindings.
        super(bindingComponent, root, 2);
        // Collects the layout's views into a 5-entry array; indexes 0 to 3 are views with binding
        // expressions, and index 4 comes from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.intentionsSwitchContainer = (LinearLayout) bindings[1];
        // Clears the tag that mapBindings used to find this view; topPanel was found by id, so its
        // tag is not touched.
        this.intentionsSwitchContainer.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.nextText = (TextView) bindings[2];
        this.nextText.setTag(null);
        this.disableRefreshContainer = (FrameLayout) bindings[3];
        this.disableRefreshContainer.setTag(null);
        this.topPanel = (LinearLayout) bindings[4];
        setRootTag(root);
        // Schedules the first executeBindings, so the views are set up even before setViewModel is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x8 alone falls inside every mask that executeBindings
            // tests (12, 13, 14, 15), so all views are rewritten.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit not yet consumed by executeBindings, from a setter, a field change or
            // invalidateAll, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only BR.viewModel is accepted. Any other id returns false, so the caller knows it
            // was not set.
            case BR.viewModel:
                setViewModel((EndQuoteFragment) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(EndQuoteFragment viewModel) {
        // Bit 0x4 falls inside masks 12, 13 and 14, so a new view model makes executeBindings
        // re-read both fields and rebuild the click listener.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
        }
        super.requestRebind();
    }

    public EndQuoteFragment getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot passed to updateRegistration: 0 is isDisableRefreshButton and 1
        // is isSwitchIntentionEnabled. Any other id leaves changed false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                changed = onChangeIsDisableRef((ObservableField) object, fieldId);
                break;
            case 1:
                changed = onChangeIsSwitchInte((ObservableField) object, fieldId);
                break;
        }
        return changed;
    }

    private boolean onChangeIsDisableRef(ObservableField<Boolean> isDisableRefreshButtonViewModel, int fieldId) {
        switch (fieldId) {
            // ObservableField.set notifies with BR._all. Returning true requests a rebind with
            // bit 0x1 set.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeIsSwitchInte(ObservableField<Boolean> isSwitchIntentionEnabledViewModel, int fieldId) {
        switch (fieldId) {
            // Mirrors the refresh-button handler but sets 0x2, which executeBindings reads through
            // mask 14.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2;
                }
                return true;
            default:
                return false;
        }
    }

    // Dirty bits: 0x1 refresh-button field, 0x2 switch-intention field, 0x4 view model, 0x8 full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the bits in one locked step. A field that changes while the views are
        // being written sets fresh bits and triggers another pass, and that change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean viewModelIsDisableRefreshButtonGet = null;
        ObservableField<Boolean> viewModelIsDisableRefreshButton = null;
        EndQuoteFragment viewModel = this.mViewModel;
        View.OnClickListener viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener = null;
        ObservableField<Boolean> viewModelIsSwitchIntentionEnabled = null;
        int viewModelIsSwitchIntentionEnabledViewGONEViewVISIBLE = 0;
        Boolean viewModelIsSwitchIntentionEnabledGet = null;
        int viewModelIsDisableRefreshButtonViewGONEViewVISIBLE = 0;
        int viewModelIsSwitchIntentionEnabledViewVISIBLEViewGONE = 0;
        // 15 covers all four bits. Each inner block tests its own mask: for example, 13 =
        // 0x8|0x4|0x1 for the refresh field.
        if ((15 & dirtyFlags) != 0) {
            if ((13 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelIsDisableRefreshButton = viewModel.isDisableRefreshButton;
                }
                // Registers slot 0 on the current field, or on null when there is no view model,
                // so later set calls on that field reach onFieldChange with id 0.
                updateRegistration(0, viewModelIsDisableRefreshButton);
                if (viewModelIsDisableRefreshButton != null) {
                    viewModelIsDisableRefreshButtonGet = viewModelIsDisableRefreshButton.get();
                }
                if ((13 & dirtyFlags) != 0) {
                    if (Boolean.TRUE.equals(viewModelIsDisableRefreshButtonGet)) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // A null value leaves 0 (VISIBLE), although Boolean.TRUE.equals above counts null
                // as false. True gives GONE.
                if (viewModelIsDisableRefreshButtonGet != null) {
                    viewModelIsDisableRefreshButtonViewGONEViewVISIBLE = (viewModelIsDisableRefreshButtonGet ? View.GONE : View.VISIBLE);
                }
            }
            // Runs on a full rebind or a view-model change (mask 12 = 0x8|0x4) with a non-null
            // view model. Otherwise the listener stays null, and the block below clears both
            // views' click listeners.
            if (!((12 & dirtyFlags) == 0 || viewModel == null)) {
                OnClickListenerImpl onClickListenerImpl;
                if (this.mOnClickListener == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                    this.mOnClickListener = onClickListenerImpl;
                } else {
                    onClickListenerImpl = this.mOnClickListener;
                }
                // setValue returns this same instance, now pointing at viewModel.
                viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener = onClickListenerImpl.setValue(viewModel);
            }
            // Mask 14 = 0x8|0x4|0x2: a full rebind, a new view model or a change to
            // isSwitchIntentionEnabled.
            if ((14 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelIsSwitchIntentionEnabled = viewModel.isSwitchIntentionEnabled;
                }
                updateRegistration(1, viewModelIsSwitchIntentionEnabled);
                if (viewModelIsSwitchIntentionEnabled != null) {
                    viewModelIsSwitchIntentionEnabledGet = viewModelIsSwitchIntentionEnabled.get();
                }
                if ((14 & dirtyFlags) != 0) {
                    if (Boolean.TRUE.equals(viewModelIsSwitchIntentionEnabledGet)) {
                        dirtyFlags |= 544;
                    } else {
                        dirtyFlags |= 272;
                    }
                }
                // The two results are opposites: true hides nextText (GONE) and shows the switch
                // container (VISIBLE), and false does the reverse. A null value leaves both at 0,
                // so both views show.
                if (viewModelIsSwitchIntentionEnabledGet != null) {
                    if (viewModelIsSwitchIntentionEnabledGet) {
                        viewModelIsSwitchIntentionEnabledViewGONEViewVISIBLE = View.GONE;
                    } else {
                        viewModelIsSwitchIntentionEnabledViewGONEViewVISIBLE = View.VISIBLE;
                    }
                    if (viewModelIsSwitchIntentionEnabledGet) {
                        viewModelIsSwitchIntentionEnabledViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        viewModelIsSwitchIntentionEnabledViewVISIBLEViewGONE = View.GONE;
                    }
                }
            }
        }
        // Views are written only after all values are computed, and each write uses the same mask
        // as the value it applies.
        if ((14 & dirtyFlags) != 0) {
            this.intentionsSwitchContainer.setVisibility(viewModelIsSwitchIntentionEnabledViewVISIBLEViewGONE);
            this.nextText.setVisibility(viewModelIsSwitchIntentionEnabledViewGONEViewVISIBLE);
        }
        if ((12 & dirtyFlags) != 0) {
            // Both views share one listener; onNextClicked gets the tapped view as its argument.
            this.nextText.setOnClickListener(viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener);
            this.disableRefreshContainer.setOnClickListener(viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener);
        }
        if ((13 & dirtyFlags) != 0) {
            this.disableRefreshContainer.setVisibility(viewModelIsDisableRefreshButtonViewGONEViewVISIBLE);
        }
    }

    public static FragmentQuoteEndBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQuoteEndBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching the result to root
        // when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, com.galderen.whatsapp.R.layout.fragment_quote_end, root, attachToRoot, bindingComponent);
    }

    public static FragmentQuoteEndBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQuoteEndBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so these overloads never attach the view to a
        // container.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.fragment_quote_end, null, false), bindingComponent);
    }

    public static FragmentQuoteEndBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQuoteEndBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other tag, null included,
        // throws.
        if ("layout/fragment_quote_end_0".equals(view.getTag())) {
            return new FragmentQuoteEndBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * setValue returns null when given null, so a caller can treat a null result as "no listener".
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private EndQuoteFragment value;

        public OnClickListenerImpl setValue(EndQuoteFragment value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Sends every click on either bound view to the current view model.
            this.value.onNextClicked(arg0);
        }
    }
}
