/*
 * Shows or hides the quiz list screen's progress bar from the isDataLoading observable field of a
 * QuizListActivity, which serves as the layout's viewModel variable. The toolbar and recycler are
 * exposed for the activity to fill. A new variable, invalidateAll, or a value change reported
 * through the field's listener sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes those bits, reads the field again, moves its listener to the current field and applies the
 * visibility. The static inflate and bind methods build instances after checking the root tag.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;

@SuppressWarnings("unchecked")
public class ActivityQuizListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 come from these ids. The root layout in slot 0 and the progress bar in slot 1
     * are located by tag, and the array of 4 covers slots 0 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler_quiz, 3);
    }
    // views
    public final android.support.v7.widget.RecyclerView recyclerQuiz;
    public final android.support.v7.widget.Toolbar toolbar;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ProgressBar progressBar;
    // variables
    private com.test.quotegenerator.activities.QuizListActivity mViewModel;
    /**
     * 0x1 means isDataLoading reported a change, 0x2 that a new activity was set, and 0x4 that
     * everything was invalidated. The starting value -1 makes every bit pending until the
     * constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityQuizListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.recyclerQuiz = (android.support.v7.widget.RecyclerView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // Requests the first binding pass so the progress bar's visibility is set as soon as the
        // views exist, with or without a variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                // Any other id leaves the binding unchanged and returns false. A variable that is
                // not a QuizListActivity throws ClassCastException.
                setViewModel((com.test.quotegenerator.activities.QuizListActivity) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.test.quotegenerator.activities.QuizListActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps bits already pending, so a field change and a new activity set before
            // one rebind are both handled in that rebind.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public com.test.quotegenerator.activities.QuizListActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one executeBindings registers isDataLoading under. Other slots
                // return false, meaning no rebind is needed.
                return onChangeIsDataLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsDataLoading(android.databinding.ObservableField<java.lang.Boolean> IsDataLoading, int fieldId) {
        switch (fieldId) {
            // An ObservableField reports a new value with BR._all. Returning true schedules a
            // rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock lets a change that arrives during the
            // update set fresh bits and schedule its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsDataLoadingGet = null;
        int viewModelIsDataLoadingViewVISIBLEViewGONE = 0;
        com.test.quotegenerator.activities.QuizListActivity viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsDataLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isDataLoading
                    viewModelIsDataLoading = viewModel.isDataLoading;
                }
                // Registration is refreshed on each pass through this block, so a new activity's
                // field replaces the old one's as the source of change callbacks.
                updateRegistration(0, viewModelIsDataLoading);


                if (viewModelIsDataLoading != null) {
                    // read viewModel.isDataLoading.get()
                    viewModelIsDataLoadingGet = viewModelIsDataLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsDataLoadingGet != null && viewModelIsDataLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Example: true gives VISIBLE and false gives GONE. Null, from a missing activity,
                // field or value, skips this and keeps 0, which equals View.VISIBLE.
                if (viewModelIsDataLoadingGet != null) {
                    // read viewModel.isDataLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsDataLoadingViewVISIBLEViewGONE = ((viewModelIsDataLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelIsDataLoadingViewVISIBLEViewGONE);
        }
    }

    public static ActivityQuizListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuizListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityQuizListBinding>inflate(inflater, com.galderen.whatsapp.R.layout.activity_quiz_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityQuizListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuizListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.activity_quiz_list, null, false), bindingComponent);
    }
    public static ActivityQuizListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuizListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or with no tag at all, fails this check and throws
        // before any binding is built.
        if (!"layout/activity_quiz_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuizListBinding(bindingComponent, view);
    }
}
