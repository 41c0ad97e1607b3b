/*
 * Binds the sliding-menu layout to a SlidingMenuFragment view model. Three
 * ObservableField<Boolean> fields on the fragment (isRecipientsEnabled, isTestMode,
 * isFacebookEnabled) each show or hide a pair or a trio of menu views. One shared click listener
 * sends taps on all seven menu entries to menuOptionSelected. Setters and field-change callbacks
 * only set bits in mDirtyFlags and request a rebind; executeBindings later takes those bits,
 * re-reads the fields, re-registers observers and rewrites only the affected views. Instances come
 * from the static inflate and bind methods, which check the root view's tag against this layout.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.fragments.SlidingMenuFragment;

public class FragmentSlidingMenuBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the views that have no binding expressions (intentionsContainer and
     * promotionContainer) fixed slots 11 and 12, so mapBindings can find them by id.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ScrollView containerLayout;
    public final LinearLayout intentionsContainer;
    /**
     * Kept across rebinds: it is created on the first bind with a non-null view model and then
     * only pointed at the current one.
     */
    private OnClickListenerImpl mOnClickListener;
    private SlidingMenuFragment mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    private final View testModeView;
    private final View recipientsView;
    private final View facebookView;
    public final LinearLayout menuChooseRecipient;
    public final LinearLayout menuInviteFacebook;
    public final LinearLayout menuPopularImages;
    public final LinearLayout menuPopularTexts;
    public final LinearLayout menuQuiz;
    public final LinearLayout menuSettings;
    public final LinearLayout menuSuggestText;
    public final LinearLayout promotionContainer;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intentions_container, 11);
        sViewsWithIds.put(R.id.promotion_container, 12);
    }

    public FragmentSlidingMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots, matching the registration ids 0, 1 and 2 in
        // executeBindings.
        super(bindingComponent, root, 3);
        // Collects views into a 13-entry array: indexes 0 to 10 are views with binding
        // expressions, and 11 and 12 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.containerLayout = (ScrollView) bindings[0];
        this.containerLayout.setTag(null);
        this.intentionsContainer = (LinearLayout) bindings[11];
        // The three plain View fields have their visibility tied to the same flags as their menu
        // entries below.
        this.testModeView = (View) bindings[2];
        this.testModeView.setTag(null);
        this.recipientsView = (View) bindings[5];
        this.recipientsView.setTag(null);
        this.facebookView = (View) bindings[9];
        this.facebookView.setTag(null);
        this.menuChooseRecipient = (LinearLayout) bindings[6];
        this.menuChooseRecipient.setTag(null);
        this.menuInviteFacebook = (LinearLayout) bindings[10];
        this.menuInviteFacebook.setTag(null);
        this.menuPopularImages = (LinearLayout) bindings[4];
        this.menuPopularImages.setTag(null);
        this.menuPopularTexts = (LinearLayout) bindings[3];
        this.menuPopularTexts.setTag(null);
        this.menuQuiz = (LinearLayout) bindings[7];
        this.menuQuiz.setTag(null);
        this.menuSettings = (LinearLayout) bindings[1];
        this.menuSettings.setTag(null);
        this.menuSuggestText = (LinearLayout) bindings[8];
        this.menuSuggestText.setTag(null);
        this.promotionContainer = (LinearLayout) bindings[12];
        setRootTag(root);
        // Schedules the first executeBindings, so visibility and listeners are set before any view
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, which lies inside every mask executeBindings tests (24, 25, 26, 28,
            // 31), so every view is rewritten.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit not yet consumed by executeBindings counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only BR.viewModel is accepted. Other ids return false, so the caller knows it was
            // not set.
            case BR.viewModel:
                setViewModel((SlidingMenuFragment) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(SlidingMenuFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 lies inside masks 24, 25, 26 and 28, so a new view model re-reads all three
            // fields and rebuilds the click listener.
            this.mDirtyFlags |= 0x8;
        }
        super.requestRebind();
    }

    public SlidingMenuFragment getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot given to updateRegistration: 0 is isRecipientsEnabled, 1 is
        // isTestMode and 2 is isFacebookEnabled. Other ids leave changed false.
        switch (localFieldId) {
            case 0:
                changed = onChangeIsRecipients((ObservableField) object, fieldId);
                break;
            case 1:
                changed = onChangeIsTestModeVi((ObservableField) object, fieldId);
                break;
            case 2:
                changed = onChangeIsFacebookEn((ObservableField) object, fieldId);
                break;
        }
        return changed;
    }

    private boolean onChangeIsRecipients(ObservableField<Boolean> isRecipientsEnabledViewModel, int fieldId) {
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

    private boolean onChangeIsTestModeVi(ObservableField<Boolean> isTestModeViewModel, int fieldId) {
        switch (fieldId) {
            // Same pattern as the recipients handler, marking 0x2, which is read through mask 26.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeIsFacebookEn(ObservableField<Boolean> isFacebookEnabledViewModel, int fieldId) {
        switch (fieldId) {
            // Marks 0x4, which executeBindings reads through mask 28.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4;
                }
                return true;
            default:
                return false;
        }
    }

    // Dirty bits: 0x1 recipients field, 0x2 test-mode field, 0x4 facebook field, 0x8 view model, 0x10 full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the bits in one locked step, so a change that arrives mid-binding sets
        // new bits and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int viewModelIsTestModeViewVISIBLEViewGONE = 0;
        Boolean viewModelIsRecipientsEnabledGet = null;
        Boolean viewModelIsFacebookEnabledGet = null;
        Boolean viewModelIsTestModeGet = null;
        ObservableField<Boolean> viewModelIsRecipientsEnabled = null;
        SlidingMenuFragment viewModel = this.mViewModel;
        View.OnClickListener viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener = null;
        ObservableField<Boolean> viewModelIsTestMode = null;
        int viewModelIsRecipientsEnabledViewVISIBLEViewGONE = 0;
        int viewModelIsFacebookEnabledViewVISIBLEViewGONE = 0;
        ObservableField<Boolean> viewModelIsFacebookEnabled = null;
        // 31 covers all five bits. Each inner block has its own mask: for example, 25 =
        // 0x10|0x8|0x1 for the recipients field.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelIsRecipientsEnabled = viewModel.isRecipientsEnabled;
                }
                // Registers slot 0 on the current field, or on null with no view model, so later
                // set calls on it come back through onFieldChange with id 0.
                updateRegistration(0, viewModelIsRecipientsEnabled);
                if (viewModelIsRecipientsEnabled != null) {
                    viewModelIsRecipientsEnabledGet = viewModelIsRecipientsEnabled.get();
                }
                if ((25 & dirtyFlags) != 0) {
                    if (Boolean.TRUE.equals(viewModelIsRecipientsEnabledGet)) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // A null value leaves 0 (VISIBLE), so with no view model every toggled entry
                // shows. True also gives VISIBLE, and false gives GONE.
                if (viewModelIsRecipientsEnabledGet != null) {
                    viewModelIsRecipientsEnabledViewVISIBLEViewGONE = viewModelIsRecipientsEnabledGet ? View.VISIBLE : View.GONE;
                }
            }
            // Runs on a full rebind or a view-model change (mask 24 = 0x10|0x8) with a non-null
            // view model. Otherwise the listener stays null, and all seven entries lose their
            // click listener below.
            if (!((24 & dirtyFlags) == 0 || viewModel == null)) {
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
            // Mask 26 = 0x10|0x8|0x2. For example, isTestMode.set(false) sets 0x2, this block
            // yields GONE, and the block at the end hides testModeView and both popular entries.
            if ((26 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelIsTestMode = viewModel.isTestMode;
                }
                updateRegistration(1, viewModelIsTestMode);
                if (viewModelIsTestMode != null) {
                    viewModelIsTestModeGet = viewModelIsTestMode.get();
                }
                if ((26 & dirtyFlags) != 0) {
                    if (Boolean.TRUE.equals(viewModelIsTestModeGet)) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // As with recipients, a null value leaves VISIBLE, and only an explicit false
                // hides the entries.
                if (viewModelIsTestModeGet != null) {
                    viewModelIsTestModeViewVISIBLEViewGONE = viewModelIsTestModeGet ? View.VISIBLE : View.GONE;
                }
            }
            // Mask 28 = 0x10|0x8|0x4: a full rebind, a new view model or a change to
            // isFacebookEnabled.
            if ((28 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelIsFacebookEnabled = viewModel.isFacebookEnabled;
                }
                updateRegistration(2, viewModelIsFacebookEnabled);
                if (viewModelIsFacebookEnabled != null) {
                    viewModelIsFacebookEnabledGet = viewModelIsFacebookEnabled.get();
                }
                if ((28 & dirtyFlags) != 0) {
                    if (Boolean.TRUE.equals(viewModelIsFacebookEnabledGet)) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // A null value leaves VISIBLE here too; false gives GONE.
                if (viewModelIsFacebookEnabledGet != null) {
                    viewModelIsFacebookEnabledViewVISIBLEViewGONE = viewModelIsFacebookEnabledGet ? View.VISIBLE : View.GONE;
                }
            }
        }
        // Views are written only after all values are computed, and each write repeats the mask of
        // the value it applies.
        if ((26 & dirtyFlags) != 0) {
            this.testModeView.setVisibility(viewModelIsTestModeViewVISIBLEViewGONE);
            this.menuPopularImages.setVisibility(viewModelIsTestModeViewVISIBLEViewGONE);
            this.menuPopularTexts.setVisibility(viewModelIsTestModeViewVISIBLEViewGONE);
        }
        if ((25 & dirtyFlags) != 0) {
            this.recipientsView.setVisibility(viewModelIsRecipientsEnabledViewVISIBLEViewGONE);
            this.menuChooseRecipient.setVisibility(viewModelIsRecipientsEnabledViewVISIBLEViewGONE);
        }
        if ((28 & dirtyFlags) != 0) {
            this.facebookView.setVisibility(viewModelIsFacebookEnabledViewVISIBLEViewGONE);
            this.menuInviteFacebook.setVisibility(viewModelIsFacebookEnabledViewVISIBLEViewGONE);
        }
        if ((24 & dirtyFlags) != 0) {
            // All seven entries share one listener; menuOptionSelected gets the tapped view as its
            // argument.
            this.menuChooseRecipient.setOnClickListener(viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener);
            this.menuInviteFacebook.setOnClickListener(viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener);
            this.menuPopularImages.setOnClickListener(viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener);
            this.menuPopularTexts.setOnClickListener(viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener);
            this.menuQuiz.setOnClickListener(viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener);
            this.menuSettings.setOnClickListener(viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener);
            this.menuSuggestText.setOnClickListener(viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener);
        }
    }

    public static FragmentSlidingMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSlidingMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching it to root when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, com.galderen.whatsapp.R.layout.fragment_sliding_menu, root, attachToRoot, bindingComponent);
    }

    public static FragmentSlidingMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSlidingMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so these overloads never attach the view to a
        // container.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.fragment_sliding_menu, null, false), bindingComponent);
    }

    public static FragmentSlidingMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSlidingMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other tag, null included,
        // throws.
        if ("layout/fragment_sliding_menu_0".equals(view.getTag())) {
            return new FragmentSlidingMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * setValue returns null when given null, so a null result means "no listener".
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SlidingMenuFragment value;

        public OnClickListenerImpl setValue(SlidingMenuFragment value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Sends every click on any of the seven entries to the current view model.
            this.value.menuOptionSelected(arg0);
        }
    }
}
