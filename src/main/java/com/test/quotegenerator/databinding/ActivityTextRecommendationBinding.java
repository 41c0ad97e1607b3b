/*
 * Drives three views on the text recommendation screen from a TextsViewModel. A label shows when
 * isNoData is true, a progress bar shows when isDataLoading is true, and a click on an image calls
 * the view model's onBackPressed. Two observable slots track those fields. A field notification or
 * setViewModel ORs in a dirty bit and requests a rebind, and executeBindings recomputes only the
 * outputs whose mask overlaps the dirty bits. The click handler is one OnClickListenerImpl,
 * created when first needed and pointed at the current view model on each pass that touches it.
 * The picture and the list are exposed as fields and are not bound here.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.TextsRecommendationActivity;

/**
 * Dirty bits: 1 = isNoData changed, 2 = isDataLoading changed, 4 = new view model, 8 = full
 * rebind. Masks: 13 = 8|4|1 for the no-data label, 14 = 8|4|2 for the progress bar, 12 = 8|4 for
 * the back arrow's click listener.
 */
public class ActivityTextRecommendationBinding extends ViewDataBinding {
    /**
     * Null because no other layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivImage;
    public final RecyclerView recyclerTexts;
    /**
     * The cached click listener. It is created lazily in executeBindings and reused, so a new view
     * model only retargets it.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * Holds 0 as a field default, then -1 in the constructor, then 8 from invalidateAll.
     * Afterwards only bits 1, 2, 4 and 8 are set.
     */
    private long mDirtyFlags;
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    private final ProgressBar mboundView2;
    private final ImageView mboundView3;
    /**
     * May be null. Every read in executeBindings checks for that first.
     */
    private TextsRecommendationActivity.TextsViewModel mViewModel;

    public ActivityTextRecommendationBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 isNoData, 1 isDataLoading.
        super(bindingComponent, root, 2);
        // Marks every bit before mapping. invalidateAll below narrows this to bit 8, which every
        // mask includes.
        this.mDirtyFlags = -1;
        // Six slots, 0..5. The picture (4) and the list (5) are found by id, the others by tag.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivImage = (ImageView) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each tag-mapped view has its binding tag cleared once found, including the root's layout
        // tag that bind checks.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerTexts = (RecyclerView) bindings[5];
        setRootTag(root);
        // Guarantees a first pass, so the label and the bar start from a computed visibility.
        invalidateAll();
    }

    static {
        // Runs when the class is initialised, before any constructor, so mapBindings sees the
        // filled map even though this block comes later in the source.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.recycler_texts, 5);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 already selects every output.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero between any dirtying call and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((TextsRecommendationActivity.TextsViewModel) variable);
                // A wrong object type makes the cast in this call throw ClassCastException.
                break;
            default:
                // Any id other than BR.viewModel is not part of this layout.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TextsRecommendationActivity.TextsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is in all three masks, so a new view model recomputes the label, the bar and
            // the listener.
            this.mDirtyFlags |= 4;
        }
        super.requestRebind();
    }

    public TextsRecommendationActivity.TextsViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateRegistration calls: 0 for isNoData, 1 for
        // isDataLoading.
        switch (localFieldId) {
            case 0:
                return onChangeIsNoDataView((ObservableField) object, fieldId);
            case 1:
                return onChangeIsDataLoadin((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 1 only falls inside mask 13, so a no-data change rewrites the label alone. Any id other
     * than BR._all returns false and schedules nothing.
     */
    private boolean onChangeIsNoDataView(ObservableField<Boolean> isNoDataViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 2 only falls inside mask 14, so only the progress bar is redone. Any id other than
     * BR._all returns false.
     */
    private boolean onChangeIsDataLoadin(ObservableField<Boolean> isDataLoadingViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The defaults of 0 equal View.VISIBLE, but each is written to a view only under the same
        // mask that computed it, so an uncomputed default never reaches a view.
        int isNoDataViewModelVIS = 0;
        int isDataLoadingViewModelVIS = 0;
        ObservableField<Boolean> isNoDataViewModel = null;
        ObservableField<Boolean> isDataLoadingViewModel = null;
        Boolean isNoDataJavaLangBooleanViewModel = null;
        Boolean isDataLoadingJavaLangBooleanViewModel = null;
        OnClickListenerImpl viewModelAndroidViewViewOnCli = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and cleared under the lock so a change arriving during the pass is kept for the
            // next one.
            this.mDirtyFlags = 0;
        }
        // Copied once so all three outputs use the same view model.
        TextsRecommendationActivity.TextsViewModel viewModel = this.mViewModel;
        // 15 covers all four bits. When none is set, no view is touched.
        if ((dirtyFlags & 15) != 0) {
            // Example: only isNoData fired, so dirty = 1. 1&13 = 1 redoes the label, while 1&12 =
            // 0 and 1&14 = 0 leave the listener and the bar alone.
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    isNoDataViewModel = viewModel.isNoData;
                }
                // Moves slot 0 onto the current field, so a replaced model's field stops
                // notifying. With no view model it just unregisters.
                updateRegistration(0, isNoDataViewModel);
                if (isNoDataViewModel != null) {
                    isNoDataJavaLangBooleanViewModel = isNoDataViewModel.get();
                }
                // True shows the label, false or null hides it.
                isNoDataViewModelVIS = (isNoDataJavaLangBooleanViewModel != null && isNoDataJavaLangBooleanViewModel) ? View.VISIBLE : View.GONE;
            }
            // With a null view model the local stays null, and the back arrow loses its listener.
            if ((12 & dirtyFlags) != 0 && viewModel != null) {
                // Created at most once; later passes reuse the same object.
                if (this.mAndroidViewViewOnCl == null) {
                    this.mAndroidViewViewOnCl = new OnClickListenerImpl();
                }
                // Retargets the shared listener at the current view model and returns that same
                // listener.
                viewModelAndroidViewViewOnCli = this.mAndroidViewViewOnCl.setValue(viewModel);
            }
            // Example: setViewModel gives dirty = 4, and 4&14 = 4, so the bar follows the new
            // model's isDataLoading.
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    isDataLoadingViewModel = viewModel.isDataLoading;
                }
                // Same re-registration as slot 0, for the isDataLoading field.
                updateRegistration(1, isDataLoadingViewModel);
                if (isDataLoadingViewModel != null) {
                    isDataLoadingJavaLangBooleanViewModel = isDataLoadingViewModel.get();
                }
                // True shows the progress bar, false or null hides it.
                isDataLoadingViewModelVIS = (isDataLoadingJavaLangBooleanViewModel != null && isDataLoadingJavaLangBooleanViewModel) ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // Written under the same mask that computed the value.
            this.mboundView1.setVisibility(isNoDataViewModelVIS);
        }
        if ((dirtyFlags & 14) != 0) {
            // Bits 2, 4 or 8 bring the progress bar here.
            this.mboundView2.setVisibility(isDataLoadingViewModelVIS);
        }
        if ((12 & dirtyFlags) != 0) {
            // Only under mask 12, so field notifications (bits 1 and 2) never touch the listener.
            this.mboundView3.setOnClickListener(viewModelAndroidViewViewOnCli);
        }
    }

    public static ActivityTextRecommendationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTextRecommendationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding, attaching it to root only
        // when asked.
        return DataBindingUtil.inflate(inflater, com.galderen.whatsapp.R.layout.activity_text_recommendation, root, attachToRoot, bindingComponent);
    }

    public static ActivityTextRecommendationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTextRecommendationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind so the tag is checked.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.activity_text_recommendation, null, false), bindingComponent);
    }

    public static ActivityTextRecommendationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTextRecommendationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_text_recommendation carries this tag. Any other view, or a
        // root already bound here, reaches the throw.
        if ("layout/activity_text_recommendation_0".equals(view.getTag())) {
            return new ActivityTextRecommendationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards a click to the view model it was last given. executeBindings calls setValue
     * whenever bit 4 or 8 is set, so the one object follows view model replacements.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TextsRecommendationActivity.TextsViewModel value;

        public OnClickListenerImpl setValue(TextsRecommendationActivity.TextsViewModel value) {
            this.value = value;
            // Returning null for a null view model gives the caller nothing to install, so the
            // view ends up with no listener instead of one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Bound to the back arrow.
            this.value.onBackPressed(view);
        }
    }
}
