/*
 * Binds the main screen layout to a MainActivityViewModel. The constructor maps seventeen views;
 * five observable fields of the view model then set the visibility of two progress bars, the share
 * frame and the mood button, the text of one label, and the targets of three click listeners.
 * Pending work is kept as bits in mDirtyFlags: setViewModel, invalidateAll and onFieldChange set
 * bits and request a rebind, and executeBindings later takes and clears those bits and re-reads
 * only the values they cover. Bits 0x1 to 0x10 stand for observed slots 0 to 4, 0x20 for a new
 * view model and 0x40 for a full refresh.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.viewmodel.MainActivityViewModel;

public class ActivityMainBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have ids fixed slots 7 to 16 in the array that mapBindings fills. Slots 0
     * to 6 hold the views found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.top_panel, 8);
        sViewsWithIds.put(R.id.vp_photos, 9);
        sViewsWithIds.put(R.id.vp_photos_page_indicator, 10);
        sViewsWithIds.put(R.id.image_fab_menu, 11);
        sViewsWithIds.put(R.id.bottom_panel, 12);
        sViewsWithIds.put(R.id.vp_quotes, 13);
        sViewsWithIds.put(R.id.iv_main_action, 14);
        sViewsWithIds.put(R.id.vp_quotes_page_indicator, 15);
        sViewsWithIds.put(R.id.text_fab_menu, 16);
    }

    public final android.widget.FrameLayout bottomPanel;
    public final android.widget.FrameLayout btnSelectCategory;
    public final android.widget.LinearLayout container;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final com.github.clans.fab.FloatingActionButton fabMoodMenu;
    public final com.github.clans.fab.FloatingActionMenu imageFabMenu;
    public final android.widget.ImageView ivMainAction;
    private final android.widget.ProgressBar mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.FrameLayout mboundView4;
    private final android.widget.ProgressBar mboundView5;
    public final com.github.clans.fab.FloatingActionMenu textFabMenu;
    public final android.widget.FrameLayout topPanel;
    public final android.support.v4.view.ViewPager vpPhotos;
    public final com.viewpagerindicator.CirclePageIndicator vpPhotosPageIndicator;
    public final android.support.v4.view.ViewPager vpQuotes;
    public final com.viewpagerindicator.CirclePageIndicator vpQuotesPageIndicator;
    /**
     * Read only inside executeBindings. A change here reaches the views through bit 0x20 and the
     * rebind that setViewModel requests.
     */
    private com.test.quotegenerator.viewmodel.MainActivityViewModel mViewModel;
    /**
     * Created on the first pass that has a view model and then kept. Later passes only point them
     * at the current view model.
     */
    private OnClickListenerImpl mMoodMenuClickListener;
    private OnClickListenerImpl1 mShareClickListener;
    private OnClickListenerImpl2 mMainMenuClickListener;
    /**
     * Starts at -1, with every bit set, but the constructor's call to invalidateAll replaces it
     * with 0x40 before any pass runs.
     */
    private long mDirtyFlags = -1;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observable slots, matching ids 0 to 4 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Fills a 17-entry array, indexed by the slot numbers used in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.bottomPanel = (android.widget.FrameLayout) bindings[12];
        this.btnSelectCategory = (android.widget.FrameLayout) bindings[2];
        // Clears the binding tag on each view that was mapped through one. Views mapped by id keep
        // their tags as they are.
        this.btnSelectCategory.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[7];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.fabMoodMenu = (com.github.clans.fab.FloatingActionButton) bindings[6];
        this.fabMoodMenu.setTag(null);
        this.imageFabMenu = (com.github.clans.fab.FloatingActionMenu) bindings[11];
        this.ivMainAction = (android.widget.ImageView) bindings[14];
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.textFabMenu = (com.github.clans.fab.FloatingActionMenu) bindings[16];
        this.topPanel = (android.widget.FrameLayout) bindings[8];
        this.vpPhotos = (android.support.v4.view.ViewPager) bindings[9];
        this.vpPhotosPageIndicator = (com.viewpagerindicator.CirclePageIndicator) bindings[10];
        this.vpQuotes = (android.support.v4.view.ViewPager) bindings[13];
        this.vpQuotesPageIndicator = (com.viewpagerindicator.CirclePageIndicator) bindings[15];
        setRootTag(root);
        // Marks everything dirty so that the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 is part of every field mask in
            // executeBindings, so any bits already pending are covered by it.
            mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, whether a field, view model or full-refresh bit, means a pass is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. Any other id is left unset and
        // reported back as false.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((com.test.quotegenerator.viewmodel.MainActivityViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(MainActivityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every field mask, so a new view model makes the next pass re-read all
            // five fields and rebuild the listeners.
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    public MainActivityViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a field was registered under in executeBindings: 0 photo
        // loading, 1 sharing, 2 quotes loading, 3 mood menu, 4 intention text. Any other slot is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeIsPhotoLoading((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeIsSharingEnabled((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeIsQuotesLoading((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeIsMoodMenuEnabled((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeSelectedIntention((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsPhotoLoading(android.databinding.ObservableField<Boolean> isPhotoLoadingViewModel, int fieldId) {
        // Only BR._all, a change of the whole value, dirties the slot. Returning true asks for a
        // rebind, and any other field id is ignored.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 sets bit 0x2. That bit feeds the share frame's visibility and, through mask 0x6a, the
     * mood button's visibility as well.
     */
    private boolean onChangeIsSharingEnabled(android.databinding.ObservableField<Boolean> isSharingEnabledViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 sets bit 0x4, which only the quotes progress bar reads, through mask 0x64.
     */
    private boolean onChangeIsQuotesLoading(android.databinding.ObservableField<Boolean> isQuotesLoadingViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 sets bit 0x8. The mood value is re-read on the next pass only if sharing turns out to
     * be true then.
     */
    private boolean onChangeIsMoodMenuEnabled(android.databinding.ObservableField<Boolean> isMoodMenuEnabledViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 sets bit 0x10, which only the intention label reads, through mask 0x70.
     */
    private boolean onChangeSelectedIntention(android.databinding.ObservableField<java.lang.String> selectedIntentionTextViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets a fresh bit and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The int visibility locals start at 0, which equals View.VISIBLE. Example: with no view
        // model, or a field holding null, isPhotoLoadingViewModelGet stays null, this stays 0, and
        // the photo progress bar is shown.
        int isPhotoLoadingViewModelGetViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelOnMoodMenuClickedAndroidViewViewOnClickListener = null;
        int isSharingEnabledViewModelGetIsMoodMenuEnabledViewModelGetViewVISIBLEViewGONE = 0;
        java.lang.Boolean isSharingEnabledViewModelGetIsMoodMenuEnabledViewModelGet = null;
        android.view.View.OnClickListener viewModelOnMainShareActionClickedAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.Boolean> isSharingEnabledViewModel = null;
        java.lang.Boolean isQuotesLoadingViewModelGet = null;
        int isQuotesLoadingViewModelGetViewVISIBLEViewGONE = 0;
        java.lang.Boolean isSharingEnabledViewModelGet = null;
        android.databinding.ObservableField<java.lang.String> selectedIntentionTextViewModel = null;
        int isSharingEnabledViewModelGetViewVISIBLEViewGONE = 0;
        java.lang.Boolean isPhotoLoadingViewModelGet = null;
        android.view.View.OnClickListener viewModelOnMainMenuClickedAndroidViewViewOnClickListener = null;
        java.lang.String selectedIntentionTextViewModelGet = null;
        android.databinding.ObservableField<java.lang.Boolean> isMoodMenuEnabledViewModel = null;
        com.test.quotegenerator.viewmodel.MainActivityViewModel viewModel = mViewModel;
        java.lang.Boolean isMoodMenuEnabledViewModelGet = null;
        android.databinding.ObservableField<java.lang.Boolean> isPhotoLoadingViewModel = null;
        android.databinding.ObservableField<java.lang.Boolean> isQuotesLoadingViewModel = null;

        // 0x7f covers bits 0x1 to 0x40. If none of them is set, no field is read or registered in
        // this pass.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is full refresh 0x40, view model 0x20 and photo field 0x1.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPhotoLoading
                    isPhotoLoadingViewModel = viewModel.isPhotoLoading;
                }
                // Registers slot 0 on the field just read, so later changes to it come back
                // through onFieldChange case 0.
                updateRegistration(0, isPhotoLoadingViewModel);

                if (isPhotoLoadingViewModel != null) {
                    // read viewModel.isPhotoLoading.get()
                    isPhotoLoadingViewModelGet = isPhotoLoadingViewModel.get();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (isPhotoLoadingViewModelGet != null && isPhotoLoadingViewModelGet) {
                        // The 0x2000 and 0x4000 bits, like the other bits above 0x40, go only into
                        // the local copy and are never written back to mDirtyFlags.
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if (isPhotoLoadingViewModelGet != null) {
                    // read viewModel.isPhotoLoading.get() ? VISIBLE : GONE
                    isPhotoLoadingViewModelGetViewVISIBLEViewGONE = isPhotoLoadingViewModelGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // 0x60 is view model or full refresh only. Listeners are not rebuilt when just a field
            // changes.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onMoodMenuClicked
                    viewModelOnMoodMenuClickedAndroidViewViewOnClickListener = (((mMoodMenuClickListener == null) ? (mMoodMenuClickListener = new OnClickListenerImpl()) : mMoodMenuClickListener).setValue(viewModel));
                    // read viewModel::onMainShareActionClicked
                    viewModelOnMainShareActionClickedAndroidViewViewOnClickListener = (((mShareClickListener == null) ? (mShareClickListener = new OnClickListenerImpl1()) : mShareClickListener).setValue(viewModel));
                    // read viewModel::onMainMenuClicked
                    viewModelOnMainMenuClickedAndroidViewViewOnClickListener = (((mMainMenuClickListener == null) ? (mMainMenuClickListener = new OnClickListenerImpl2()) : mMainMenuClickListener).setValue(viewModel));
                }
            }
            // 0x6a is 0x40, 0x20, mood 0x8 and sharing 0x2. The sharing value is needed both for
            // the share frame and for the mood button, so a change of the mood field alone still
            // re-reads sharing.
            if ((dirtyFlags & 0x6aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSharingEnabled
                    isSharingEnabledViewModel = viewModel.isSharingEnabled;
                }
                updateRegistration(1, isSharingEnabledViewModel);

                if (isSharingEnabledViewModel != null) {
                    // read viewModel.isSharingEnabled.get()
                    isSharingEnabledViewModelGet = isSharingEnabledViewModel.get();
                }
                // The narrower 0x62 leaves out the mood bit, because the 0x80 and 0x100 branches
                // concern only the share frame.
                if ((dirtyFlags & 0x62L) != 0) {
                    if (isSharingEnabledViewModelGet != null && isSharingEnabledViewModelGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // 0x400 marks that sharing is enabled, so the mood menu flag has to be read
                if ((dirtyFlags & 0x6aL) != 0) {
                    if (isSharingEnabledViewModelGet != null && isSharingEnabledViewModelGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Computed only for sharing, view model or full-refresh changes. On a mood-only
                // change this keeps its default, and the apply step at the end skips the share
                // frame anyway.
                if ((dirtyFlags & 0x62L) != 0 && isSharingEnabledViewModelGet != null) {
                    // read viewModel.isSharingEnabled.get() ? VISIBLE : GONE
                    isSharingEnabledViewModelGetViewVISIBLEViewGONE = isSharingEnabledViewModelGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // 0x64 is full refresh, view model and quotes-loading field 0x4.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isQuotesLoading
                    isQuotesLoadingViewModel = viewModel.isQuotesLoading;
                }
                updateRegistration(2, isQuotesLoadingViewModel);

                if (isQuotesLoadingViewModel != null) {
                    // read viewModel.isQuotesLoading.get()
                    isQuotesLoadingViewModelGet = isQuotesLoadingViewModel.get();
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (isQuotesLoadingViewModelGet != null && isQuotesLoadingViewModelGet) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if (isQuotesLoadingViewModelGet != null) {
                    // read viewModel.isQuotesLoading.get() ? VISIBLE : GONE
                    isQuotesLoadingViewModelGetViewVISIBLEViewGONE = isQuotesLoadingViewModelGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // 0x70 is full refresh, view model and intention field 0x10. The string is passed on
            // unchanged, null included.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedIntentionText
                    selectedIntentionTextViewModel = viewModel.selectedIntentionText;
                }
                updateRegistration(4, selectedIntentionTextViewModel);

                if (selectedIntentionTextViewModel != null) {
                    // read viewModel.selectedIntentionText.get()
                    selectedIntentionTextViewModelGet = selectedIntentionTextViewModel.get();
                }
            }
        }
        // Gated by a branch bit instead of a field mask. Example: with sharing false, 0x400 is not
        // set, slot 3 is not registered again in this pass and isMoodMenuEnabledViewModelGet stays
        // null.
        if ((dirtyFlags & 0x400L) != 0) {

            if (viewModel != null) {
                // read viewModel.isMoodMenuEnabled
                isMoodMenuEnabledViewModel = viewModel.isMoodMenuEnabled;
            }
            updateRegistration(3, isMoodMenuEnabledViewModel);

            if (isMoodMenuEnabledViewModel != null) {
                // read viewModel.isMoodMenuEnabled.get()
                isMoodMenuEnabledViewModelGet = isMoodMenuEnabledViewModel.get();
            }
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            // Example: sharing true and mood true gives VISIBLE. Sharing true and mood false or
            // unset gives GONE. Sharing false gives false and GONE without the mood value ever
            // being read, so its still-null value is never unboxed.
            if (isSharingEnabledViewModelGet != null) {
                // read viewModel.isSharingEnabled.get() && viewModel.isMoodMenuEnabled.get()
                isSharingEnabledViewModelGetIsMoodMenuEnabledViewModelGet = (isSharingEnabledViewModelGet) && (isMoodMenuEnabledViewModelGet != null && isMoodMenuEnabledViewModelGet);
            }
            if ((dirtyFlags & 0x6aL) != 0) {
                // 0x800 and 0x1000 record the branch taken in the local copy only.
                if (isSharingEnabledViewModelGetIsMoodMenuEnabledViewModelGet != null && isSharingEnabledViewModelGetIsMoodMenuEnabledViewModelGet) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if (isSharingEnabledViewModelGetIsMoodMenuEnabledViewModelGet != null) {
                // read (viewModel.isSharingEnabled.get() && viewModel.isMoodMenuEnabled.get()) ? VISIBLE : GONE
                isSharingEnabledViewModelGetIsMoodMenuEnabledViewModelGetViewVISIBLEViewGONE = isSharingEnabledViewModelGetIsMoodMenuEnabledViewModelGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // In the apply phase each view is touched only when its mask matches, so views whose
        // inputs did not change keep their state. With a null view model all three listeners are
        // still null here, which removes the click handlers.
        if ((dirtyFlags & 0x60L) != 0) {
            this.btnSelectCategory.setOnClickListener(viewModelOnMainMenuClickedAndroidViewViewOnClickListener);
            this.fabMoodMenu.setOnClickListener(viewModelOnMoodMenuClickedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelOnMainShareActionClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            // Uses the same 0x6a mask as the combined value, so the mood button is updated on
            // sharing, mood, view model or full-refresh changes.
            this.fabMoodMenu.setVisibility(isSharingEnabledViewModelGetIsMoodMenuEnabledViewModelGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView1.setVisibility(isPhotoLoadingViewModelGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The label is rewritten on intention, view model or full-refresh changes.
            this.mboundView3.setText(selectedIntentionTextViewModelGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The share frame gets both its click listener and this visibility. Visibility follows
            // only the sharing field.
            this.mboundView4.setVisibility(isSharingEnabledViewModelGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView5.setVisibility(isQuotesLoadingViewModelGetViewVISIBLEViewGONE);
        }
    }

    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_main and creates the binding for its root, optionally
        // attached to root.
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.galderen.whatsapp.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks and binds the detached root through
        // bind.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag of the activity_main layout. A view from another layout
        // fails here with a RuntimeException instead of having its children cast to the wrong
        // types.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to onMoodMenuClicked of the view model set last. setValue returns null for
     * a null view model, so a listener that would dereference null is never handed out.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.test.quotegenerator.viewmodel.MainActivityViewModel value;
        public OnClickListenerImpl setValue(com.test.quotegenerator.viewmodel.MainActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMoodMenuClicked(arg0); 
        }
    }
    /**
     * Same scheme as OnClickListenerImpl, but it calls onMainShareActionClicked. It is attached to
     * the share frame.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.test.quotegenerator.viewmodel.MainActivityViewModel value;
        public OnClickListenerImpl1 setValue(com.test.quotegenerator.viewmodel.MainActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMainShareActionClicked(arg0); 
        }
    }
    /**
     * Same scheme, but it calls onMainMenuClicked. It is attached to the select-category button.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.test.quotegenerator.viewmodel.MainActivityViewModel value;
        public OnClickListenerImpl2 setValue(com.test.quotegenerator.viewmodel.MainActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMainMenuClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.test.quotegenerator.viewmodel.MainActivityViewModel value;
        public OnClickListenerImpl5 setValue(com.test.quotegenerator.viewmodel.MainActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMainMenuClicked(arg0); 
        }
    }
}
