/*
 * Binds the fragment_picture_end layout to an EndPictureFragment set as viewModel. Three option
 * buttons, a help text, a next area and a hint are wired to the fragment's click methods, and
 * visibility follows two ObservableField<Boolean> values on it. setViewModel and the two
 * field-change handlers only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits and redoes only the work each bit touches: 0x1 is isTestMode, 0x2 is
 * isThemeEnabled, 0x4 is the viewModel reference and 0x8 is a full invalidation, and the masks
 * 0xc, 0xd and 0xe combine them for each output.
 */
package com.test.quotegenerator.databinding;

import android.databinding.ViewDataBinding;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.fragments.EndPictureFragment;

public class FragmentPictureEndBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views known by id are placed in slots 8 to 13; slots 0 to 7 are the tagged views that carry
     * bindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_option1, 8);
        sViewsWithIds.put(R.id.tv_option1, 9);
        sViewsWithIds.put(R.id.iv_option2, 10);
        sViewsWithIds.put(R.id.tv_option2, 11);
        sViewsWithIds.put(R.id.iv_option3, 12);
        sViewsWithIds.put(R.id.tv_option3, 13);
    }
    // views
    public final android.widget.LinearLayout btnOption1;
    public final android.widget.LinearLayout btnOption2;
    public final android.widget.LinearLayout btnOption3;
    public final com.makeramen.roundedimageview.RoundedImageView ivOption1;
    public final com.makeramen.roundedimageview.RoundedImageView ivOption2;
    public final com.makeramen.roundedimageview.RoundedImageView ivOption3;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView5;
    private final android.widget.FrameLayout mboundView7;
    public final android.widget.TextView tvNextHint;
    public final android.widget.TextView tvOption1;
    public final android.widget.TextView tvOption2;
    public final android.widget.TextView tvOption3;
    // variables
    private com.test.quotegenerator.fragments.EndPictureFragment mViewModel;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;
    private OnClickListenerImpl4 mAndroidViewViewOnCl4;

    // Path: layout/fragment_picture_end_0
    public static FragmentPictureEndBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPictureEndBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentPictureEndBinding>inflate(inflater, com.galderen.whatsapp.R.layout.fragment_picture_end, root, attachToRoot, bindingComponent);
    }
    public static FragmentPictureEndBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPictureEndBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.fragment_picture_end, null, false), bindingComponent);
    }
    public static FragmentPictureEndBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPictureEndBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, null included.
        if (!"layout/fragment_picture_end_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPictureEndBinding(bindingComponent, view);
    }
    public FragmentPictureEndBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 2 is the number of observable slots, matching the registrations made in executeBindings:
        // 0 for isTestMode and 1 for isThemeEnabled.
        super(bindingComponent, root, 2);
        // 14 slots: the eight tagged views at 0 to 7 plus the six id-mapped views at 8 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnOption1 = (android.widget.LinearLayout) bindings[2];
        // Tags on the bound views are cleared after lookup; the id-mapped image and text views
        // keep theirs.
        this.btnOption1.setTag(null);
        this.btnOption2 = (android.widget.LinearLayout) bindings[3];
        this.btnOption2.setTag(null);
        this.btnOption3 = (android.widget.LinearLayout) bindings[4];
        this.btnOption3.setTag(null);
        this.ivOption1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[8];
        this.ivOption2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[10];
        this.ivOption3 = (com.makeramen.roundedimageview.RoundedImageView) bindings[12];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvNextHint = (android.widget.TextView) bindings[6];
        this.tvNextHint.setTag(null);
        this.tvOption1 = (android.widget.TextView) bindings[9];
        this.tvOption2 = (android.widget.TextView) bindings[11];
        this.tvOption3 = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // Sets bit 0x8 so the first pass wires the listeners and computes both visibilities, even
        // before any viewModel is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside every mask used in executeBindings (0xc, 0xd, 0xe and 0xf),
                // so it forces a complete rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones start value, means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel; any other id leaves the state unchanged and returns
        // false.
        switch (variableId) {
            // viewModel
            case BR.viewModel :
                // The cast throws if the object is not an EndPictureFragment.
                setViewModel((com.test.quotegenerator.fragments.EndPictureFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the new fragment and sets bit 0x4, which lies in all three masks, so the listeners,
     * the help view and the theme views are all recomputed; a null value removes the listeners and
     * leaves every toggled view visible.
     */
    public void setViewModel(com.test.quotegenerator.fragments.EndPictureFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public com.test.quotegenerator.fragments.EndPictureFragment getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is isTestMode and 1 is
        // isThemeEnabled.
        switch (localFieldId) {
            case 0 :
                return onChangeIsTestModeVi((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIsThemeEnabl((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsTestModeVi(android.databinding.ObservableField<java.lang.Boolean> IsTestModeViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets the flag and returns true. Any other id is ignored.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as the test-mode handler, but with bit 0x2, so only the two theme-driven
     * visibilities are redone.
     */
    private boolean onChangeIsThemeEnabl(android.databinding.ObservableField<java.lang.Boolean> IsThemeEnabledViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock; bits set by a change during this pass stay
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null and 0, and 0 is View.VISIBLE, so any view whose Boolean can't be
        // read stays visible.
        int isTestModeViewModelViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.Boolean> isTestModeViewModel = null;
        java.lang.Boolean isThemeEnabledViewModelGet = null;
        android.databinding.ObservableField<java.lang.Boolean> isThemeEnabledViewModel = null;
        android.view.View.OnClickListener viewModelOnHelpClickedAndr = null;
        com.test.quotegenerator.fragments.EndPictureFragment viewModel = mViewModel;
        int isThemeEnabledViewModelViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelOnNextClickedAndr = null;
        int isThemeEnabledViewModelViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener viewModelOnOption2ClickedAn = null;
        java.lang.Boolean isTestModeViewModelGet = null;
        android.view.View.OnClickListener viewModelOnOption3ClickedAn = null;
        android.view.View.OnClickListener viewModelOnOption1ClickedAn = null;

        // 0xf covers all four bits; an empty flag set skips every read below.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xc is viewModel or full invalidation, so a field change alone (0x1 or 0x2)
                // never rewires the click listeners.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // listeners are cached and rebound to the current viewModel
                            viewModelOnNextClickedAndr = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(viewModel));
                            viewModelOnHelpClickedAndr = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(viewModel));
                            viewModelOnOption1ClickedAn = (((mAndroidViewViewOnCl2 == null) ? (mAndroidViewViewOnCl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnCl2).setValue(viewModel));
                            viewModelOnOption2ClickedAn = (((mAndroidViewViewOnCl3 == null) ? (mAndroidViewViewOnCl3 = new OnClickListenerImpl3()) : mAndroidViewViewOnCl3).setValue(viewModel));
                            viewModelOnOption3ClickedAn = (((mAndroidViewViewOnCl4 == null) ? (mAndroidViewViewOnCl4 = new OnClickListenerImpl4()) : mAndroidViewViewOnCl4).setValue(viewModel));
                        }
                }
                // 0xd is isTestMode, viewModel or full invalidation. For example, a test-mode
                // change sets only 0x1; 0x1 & 0xd is nonzero while 0x1 & 0xc and 0x1 & 0xe are
                // zero, so only the help view's visibility is redone.
                if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isTestMode
                        isTestModeViewModel = viewModel.isTestMode;
                    }
                    // Registration runs even when the field is null, so switching to another
                    // fragment, or to none, stops listening to the previous field.
                    updateRegistration(0, isTestModeViewModel);


                    if (isTestModeViewModel != null) {
                        // read viewModel.isTestMode.get()
                        isTestModeViewModelGet = isTestModeViewModel.get();
                    }


                    if ((dirtyFlags & 0xdL) != 0) {
                        if(isTestModeViewModelGet != null && isTestModeViewModelGet) {
                                // These higher bits only mark, on the local copy, which branch the
                                // value took; they are not written back to mDirtyFlags.
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // The null check guards the unboxing, so an unset field can't throw here.
                    if (isTestModeViewModelGet != null) {
                        // read (viewModel.isTestMode.get()) ? (View.VISIBLE) : (View.GONE)
                        isTestModeViewModelViewVISIBLEViewGONE = ((isTestModeViewModelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                // 0xe is isThemeEnabled, viewModel or full invalidation; it drives the two views
                // whose visibilities are opposite to each other.
                if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isThemeEnabled
                        isThemeEnabledViewModel = viewModel.isThemeEnabled;
                    }
                    // Slot 1 matches case 1 in onFieldChange.
                    updateRegistration(1, isThemeEnabledViewModel);


                    if (isThemeEnabledViewModel != null) {
                        // read viewModel.isThemeEnabled.get()
                        isThemeEnabledViewModelGet = isThemeEnabledViewModel.get();
                    }


                    if ((dirtyFlags & 0xeL) != 0) {
                        if(isThemeEnabledViewModelGet != null && isThemeEnabledViewModelGet) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // Both values come from one read: true shows mboundView1 and hides the next
                    // hint, false does the reverse, and null leaves both at 0, so both are
                    // visible.
                    if (isThemeEnabledViewModelGet != null) {
                        // read (viewModel.isThemeEnabled.get()) ? (View.GONE) : (View.VISIBLE)
                        isThemeEnabledViewModelViewGONEViewVISIBLE = ((isThemeEnabledViewModelGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read (viewModel.isThemeEnabled.get()) ? (View.VISIBLE) : (View.GONE)
                        isThemeEnabledViewModelViewVISIBLEViewGONE = ((isThemeEnabledViewModelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
        }
        // With a null viewModel the listener locals stay null, so these calls remove any earlier
        // click listeners.
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnOption1.setOnClickListener(viewModelOnOption1ClickedAn);
            this.btnOption2.setOnClickListener(viewModelOnOption2ClickedAn);
            this.btnOption3.setOnClickListener(viewModelOnOption3ClickedAn);
            this.mboundView5.setOnClickListener(viewModelOnHelpClickedAndr);
            this.mboundView7.setOnClickListener(viewModelOnNextClickedAndr);
            // The next area and the hint share one listener, so a click on either calls
            // onNextClicked.
            this.tvNextHint.setOnClickListener(viewModelOnNextClickedAndr);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(isThemeEnabledViewModelViewVISIBLEViewGONE);
            this.tvNextHint.setVisibility(isThemeEnabledViewModelViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // mboundView5, which also carries the help listener, is visible only while isTestMode
            // holds true.
            this.mboundView5.setVisibility(isTestModeViewModelViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives the clicks; every listener pass sets it again through
         * setValue.
         */
        private EndPictureFragment value;
        /**
         * Returns null for a null fragment, so the caller sets no listener rather than one that
         * would call through null.
         */
        public OnClickListenerImpl setValue(EndPictureFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to onNextClicked.
            value.onNextClicked(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to onHelpClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private EndPictureFragment value;
        public OnClickListenerImpl1 setValue(EndPictureFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onHelpClicked(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on the first option button to onOption1Clicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private EndPictureFragment value;
        public OnClickListenerImpl2 setValue(EndPictureFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onOption1Clicked(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on the second option button to onOption2Clicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private EndPictureFragment value;
        public OnClickListenerImpl3 setValue(EndPictureFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onOption2Clicked(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on the third option button to onOption3Clicked.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private EndPictureFragment value;
        public OnClickListenerImpl4 setValue(EndPictureFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onOption3Clicked(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isTestMode
        flag 1 (0x2L): viewModel.isThemeEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
