/*
 * Feeds two observable fields of a QuizQuestionViewModel, answersTextIndicator and isDataLoading,
 * into the quiz screen. The toolbar, title, pager, ratings list and close button are left as
 * fields for the activity. Each observed field has its own listener slot and dirty bit, so a
 * change to one re-reads only that field, while a new view model or invalidateAll re-reads both.
 * executeBindings snapshots the bits, refreshes the registrations and values it needs, then writes
 * the answers text and the loading visibilities. inflate and bind create instances, and bind
 * checks the root tag first.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;

/**
 * Binds the quiz layout. It drives the answers text and the loading state of the content layout
 * and progress bar from a QuizQuestionViewModel, and exposes the other views for the activity.
 */
@SuppressWarnings("unchecked")
public class ActivityQuizBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1, 2 and 10 are the answers text, the progress bar and the content layout beside it,
     * found by tag. The ids below fill slots 3 to 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.quiz_question_content, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.vp_questions, 6);
        sViewsWithIds.put(R.id.quiz_ratings_content, 7);
        sViewsWithIds.put(R.id.recycler_quotes_rating, 8);
        sViewsWithIds.put(R.id.btn_close, 9);
    }
    // views
    public final android.widget.FrameLayout btnClose;
    public final android.support.v7.widget.RecyclerView recyclerQuotesRating;
    public final android.widget.LinearLayout quizQuestionContent;
    public final android.widget.LinearLayout quizRatingsContent;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvTitle;
    public final android.support.v4.view.ViewPager vpQuestions;
    private final android.widget.LinearLayout mboundView10;
    private final android.widget.TextView answersTextView;
    private final android.widget.ProgressBar progressBar;
    // variables
    private com.test.quotegenerator.viewmodel.QuizQuestionViewModel mQuizQuestionViewModel;
    /**
     * Bits: 0x1 means the answers text changed, 0x2 the loading flag changed, 0x4 the view model
     * was replaced and 0x8 a full invalidation. The starting value -1 reports pending bindings
     * until invalidateAll in the constructor stores 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityQuizBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are two observable slots: 0 for answersTextIndicator and 1 for isDataLoading.
        // These match the indexes passed to updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 2);
        // The array size of 11 must be larger than the highest slot index, which is 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnClose = (android.widget.FrameLayout) bindings[9];
        // Slots 10, 1 and 2 are found by tag, so their tags are cleared once mapped. The other
        // views are found by id and their tags are left alone.
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.answersTextView = (android.widget.TextView) bindings[1];
        this.answersTextView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.quizQuestionContent = (android.widget.LinearLayout) bindings[4];
        this.quizRatingsContent = (android.widget.LinearLayout) bindings[7];
        this.recyclerQuotesRating = (android.support.v7.widget.RecyclerView) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[5];
        this.vpQuestions = (android.support.v4.view.ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xd and 0xe masks, so a full invalidation refreshes
                // the answers text and both visibilities.
                mDirtyFlags = 0x8L;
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
        // Returns true only for BR.quizQuestionViewModel. Any other id returns false, and a value
        // of another type throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.quizQuestionViewModel :
                setQuizQuestionViewModel((com.test.quotegenerator.viewmodel.QuizQuestionViewModel) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setQuizQuestionViewModel(com.test.quotegenerator.viewmodel.QuizQuestionViewModel QuizQuestionViewModel) {
        // Null is accepted. The next rebind then clears the answers text and leaves both the
        // content layout and the progress bar VISIBLE, since their visibility values default to 0.
        this.mQuizQuestionViewModel = QuizQuestionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public com.test.quotegenerator.viewmodel.QuizQuestionViewModel getQuizQuestionViewModel() {
        return mQuizQuestionViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. The object passed in is the
        // observable itself, so its new value is read again in executeBindings rather than here.
        switch (localFieldId) {
            case 0 :
                return onChangeAnswersText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIsDataLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAnswersText(android.databinding.ObservableField<java.lang.String> AnswersText, int fieldId) {
        switch (fieldId) {
            // BR._all is how an ObservableField reports a new value. Returning true schedules a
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
    private boolean onChangeIsDataLoading(android.databinding.ObservableField<java.lang.Boolean> IsDataLoading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Sets only the loading bit, so the next rebind skips the answers-text
                        // branch.
                        mDirtyFlags |= 0x2L;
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
            // The snapshot and the reset happen together under the lock, so bits set by a callback
            // during the view updates go into a fresh rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsDataLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAnswersTextIndicatorGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAnswersTextIndicator = null;
        java.lang.Boolean viewModelIsDataLoadingGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsDataLoading = null;
        com.test.quotegenerator.viewmodel.QuizQuestionViewModel viewModel = mQuizQuestionViewModel;
        int viewModelIsDataLoadingViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together. For example, if only isDataLoading changed, the
            // flags are 0x2, 0x2 & 0xd is 0, and the answers text is neither re-read nor
            // re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.answersTextIndicator
                        viewModelAnswersTextIndicator = viewModel.answersTextIndicator;
                    }
                    // Registering even a null field keeps slot 0 tied to the current model's
                    // field, and drops the listener on a previous model's field.
                    updateRegistration(0, viewModelAnswersTextIndicator);


                    if (viewModelAnswersTextIndicator != null) {
                        // read viewModel.answersTextIndicator.get()
                        viewModelAnswersTextIndicatorGet = viewModelAnswersTextIndicator.get();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8 together: a new loading value, a new model or a full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDataLoading
                        viewModelIsDataLoading = viewModel.isDataLoading;
                    }
                    updateRegistration(1, viewModelIsDataLoading);


                    if (viewModelIsDataLoading != null) {
                        // read viewModel.isDataLoading.get()
                        viewModelIsDataLoadingGet = viewModelIsDataLoading.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    // Checking for null first avoids unboxing a null Boolean, which would throw.
                    if(viewModelIsDataLoadingGet != null && viewModelIsDataLoadingGet) {
                            dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                    }
                }


                    // Both visibilities come from the same value. True gives progress VISIBLE and
                    // content INVISIBLE, false gives progress GONE and content VISIBLE, and null
                    // leaves both at 0, which is View.VISIBLE.
                    if (viewModelIsDataLoadingGet != null) {
                        // read viewModel.isDataLoading.get() ? View.VISIBLE : View.GONE
                        viewModelIsDataLoadingViewVISIBLEViewGONE = ((viewModelIsDataLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.isDataLoading.get() ? View.INVISIBLE : View.VISIBLE
                        viewModelIsDataLoadingViewINVISIBLEViewVISIBLE = ((viewModelIsDataLoadingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // While loading, the content layout is INVISIBLE, so it keeps its size and position,
            // and the progress bar beside it is shown. Afterwards the content layout is shown and
            // the progress bar is GONE.
            this.mboundView10.setVisibility(viewModelIsDataLoadingViewINVISIBLEViewVISIBLE);
            this.progressBar.setVisibility(viewModelIsDataLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text may be null when the model or its field is missing, and TextView shows that
            // as empty.
            this.answersTextView.setText(viewModelAnswersTextIndicatorGet);
        }
    }

    public static ActivityQuizBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuizBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the activity_quiz layout and returns its binding. root supplies
        // layout parameters, and becomes the parent only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityQuizBinding>inflate(inflater, com.galderen.whatsapp.R.layout.activity_quiz, root, attachToRoot, bindingComponent);
    }
    public static ActivityQuizBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuizBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then bind validates the new root's tag.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.activity_quiz, null, false), bindingComponent);
    }
    public static ActivityQuizBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuizBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag identifies the activity_quiz root. A null or different tag throws, and
        // the message includes the tag that was found.
        if (!"layout/activity_quiz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuizBinding(bindingComponent, view);
    }
}
