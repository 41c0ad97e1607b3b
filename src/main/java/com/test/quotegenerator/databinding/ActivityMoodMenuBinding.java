/*
 * Binds the mood-menu layout to a MoodMenuActivity.MoodMenuChooseViewModel and keeps the progress
 * bar's visibility in step with the view model's isDataLoading field. The constructor maps the
 * inflated view tree into fields, and invalidateAll then marks everything dirty and asks for a
 * rebind. setViewModel and the observable's change callback each set a bit in mDirtyFlags under
 * the object lock and request a rebind. executeBindings later takes and clears those bits in one
 * locked step and writes the new visibility. The static inflate and bind methods create the
 * binding from a layout resource or from an already-inflated view.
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
import com.test.quotegenerator.activities.MoodMenuActivity;

public class ActivityMoodMenuBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. The static block fills it with the toolbar and the recycler.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerMenuItems;
    public final Toolbar toolbar;
    /**
     * Bit 1 means isDataLoading changed, bit 2 means the view model was replaced, and bit 4 means
     * a full invalidate. It is read and written only inside synchronized (this).
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    /**
     * The only view whose state is driven by the view model.
     */
    private final ProgressBar mboundView1;
    private MoodMenuActivity.MoodMenuChooseViewModel mViewModel;

    public ActivityMoodMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots the base class tracks. Slot 0 holds
        // isDataLoading, as registered in executeBindings.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // mapBindings walks the root and fills a 4-slot array. Slots 0 and 1 are the bound views
        // found by their binding tags, and slots 2 and 3 are taken from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read this view's binding tag, so the tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerMenuItems = (RecyclerView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        // Stores this binding on the root so that DataBindingUtil can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler_menu_items, 3);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits 1 and 2 are dropped. executeBindings
            // handles any bit in mask 7 the same way, so no update is lost.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Generic entry used when the variable is set by id rather than through the typed setter. It
     * returns whether the id belonged to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any id but BR.viewModel returns false and leaves this binding unchanged.
            case BR.viewModel:
                setViewModel((MoodMenuActivity.MoodMenuChooseViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(MoodMenuActivity.MoodMenuChooseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 forces executeBindings to reread isDataLoading from the new view model, even
            // when the old and new fields hold the same value.
            this.mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    public MoodMenuActivity.MoodMenuChooseViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The base class calls this when a registered observable fires. localFieldId is the slot given
     * to updateRegistration, and true means a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIsDataLoadin((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIsDataLoadin(ObservableField<Boolean> isDataLoadingViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all is the whole-object change an ObservableField reports when its value is
            // set. Other ids are ignored.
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
     * Runs on the rebind the base class schedules after requestRebind.
     */
    protected void executeBindings() {
        long dirtyFlags;
        int isDataLoadingViewModelVIS = 0;
        Boolean isDataLoadingJavaLangBooleanViewModel = null;
        ObservableField<Boolean> isDataLoadingViewModel = null;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // run sets fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MoodMenuActivity.MoodMenuChooseViewModel viewModel = this.mViewModel;
        // 7 is 1|2|4, so any dirty reason leads to a reread of the loading state.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                isDataLoadingViewModel = viewModel.isDataLoading;
            }
            // Moves the slot-0 listener to the current isDataLoading field and unhooks any
            // previous one. With a null view model the slot is simply emptied.
            updateRegistration(0, isDataLoadingViewModel);
            if (isDataLoadingViewModel != null) {
                isDataLoadingJavaLangBooleanViewModel = isDataLoadingViewModel.get();
            }
            if ((dirtyFlags & 7) != 0) {
                if (isDataLoadingJavaLangBooleanViewModel != null && isDataLoadingJavaLangBooleanViewModel) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (isDataLoadingJavaLangBooleanViewModel != null) {
                // true gives VISIBLE and false gives GONE. A null field or null value
                // leaves 0 (VISIBLE), so the progress bar shows.
                isDataLoadingViewModelVIS = isDataLoadingJavaLangBooleanViewModel ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // For example, isDataLoading holding false gives GONE here, and a later set(true) sets
            // bit 1, which leads back to this line with VISIBLE.
            this.mboundView1.setVisibility(isDataLoadingViewModelVIS);
        }
    }

    public static ActivityMoodMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoodMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns the binding class generated for
        // it.
        return DataBindingUtil.inflate(inflater, com.galderen.whatsapp.R.layout.activity_mood_menu, root, attachToRoot, bindingComponent);
    }

    public static ActivityMoodMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoodMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.activity_mood_menu, null, false), bindingComponent);
    }

    public static ActivityMoodMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoodMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // The data binding build tags the root of this layout with this string. A view from any
        // other layout, or a view with no tag, throws instead.
        if ("layout/activity_mood_menu_0".equals(view.getTag())) {
            return new ActivityMoodMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
