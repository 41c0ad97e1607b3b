/*
 * Binds the pictures-recommendation layout to a PicturesRecommendationActivity.PicturesViewModel.
 * The quote text goes into tvQuote, isNoData drives a label's visibility and isDataLoading drives
 * a progress bar's visibility. Clicks on the image and on the quote are forwarded to the view
 * model. The three observable fields sit in slots 0 to 2, and each change sets its own dirty bit;
 * setViewModel sets bit 8 and invalidateAll sets bit 16. executeBindings takes and clears the
 * bits, recomputes only the values whose masks overlap them, and writes only the affected views.
 * The font is applied only on a full invalidate.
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
import com.test.quotegenerator.activities.PicturesRecommendationActivity;
import com.test.quotegenerator.utils.BindingAdapters;

public class ActivityPicturesRecommendationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerPictures;
    public final TextView tvQuote;
    /**
     * The listener objects are created once and reused across rebinds. Each rebind only swaps the
     * view model they forward to.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    /**
     * Bits: 1 for quoteText, 2 for isNoData, 4 for isDataLoading, 8 for a replaced view model and
     * 16 for a full invalidate. They are guarded by synchronized (this).
     */
    private long mDirtyFlags;
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    private final ImageView mboundView3;
    private final ProgressBar mboundView4;
    private PicturesRecommendationActivity.PicturesViewModel mViewModel;

    public ActivityPicturesRecommendationBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 quoteText, 1 isNoData and 2 isDataLoading.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // Six slots. Slots 0 to 4 are views found by their binding tags, and slot 5 is the
        // recycler found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerPictures = (RecyclerView) bindings[5];
        this.tvQuote = (TextView) bindings[2];
        this.tvQuote.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_pictures, 5);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only this path sets bit 16, which is the sole trigger for setFont in
            // executeBindings.
            this.mDirtyFlags = 16;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((PicturesRecommendationActivity.PicturesViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 8 lies in every mask used in executeBindings, so a new view model refreshes all views
     * and listeners.
     */
    public void setViewModel(PicturesRecommendationActivity.PicturesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        super.requestRebind();
    }

    public PicturesRecommendationActivity.PicturesViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The cases must match the slot numbers passed to updateRegistration in executeBindings.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeQuoteTextVie((ObservableField) object, fieldId);
            case 1:
                return onChangeIsNoDataView((ObservableField) object, fieldId);
            case 2:
                return onChangeIsDataLoadin((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Like the other two handlers, it reacts only to BR._all, which an ObservableField reports on
     * set.
     */
    private boolean onChangeQuoteTextVie(ObservableField<String> quoteTextViewModel, int fieldId) {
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

    private boolean onChangeIsNoDataView(ObservableField<Boolean> isNoDataViewModel, int fieldId) {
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

    private boolean onChangeIsDataLoadin(ObservableField<Boolean> isDataLoadingViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Each view's mask is its own field bit plus 8 and 16. The quote text uses 25 (1+8+16),
     * isNoData 26 (2+8+16), isDataLoading 28 (4+8+16) and the listeners 24 (8+16). For example, if
     * only quoteText changed, dirtyFlags is 1; 1&25 is nonzero, so the text is reread, while 1&26,
     * 1&28 and 1&24 are zero, so the visibilities and listeners stay untouched.
     */
    protected void executeBindings() {
        long dirtyFlags;
        int isNoDataViewModelVIS = 0;
        int isDataLoadingViewModelVIS = 0;
        String quoteTextViewModelGet = null;
        ObservableField<Boolean> isNoDataViewModel = null;
        ObservableField<Boolean> isDataLoadingViewModel = null;
        Boolean isDataLoadingJavaLangBooleanViewModel = null;
        Boolean isNoDataJavaLangBooleanViewModel = null;
        OnClickListenerImpl viewModelAndroidViewViewOnCli = null;
        OnClickListenerImpl1 viewModelAndroidViewViewOnCli1 = null;
        ObservableField<String> quoteTextViewModel = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PicturesRecommendationActivity.PicturesViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    quoteTextViewModel = viewModel.quoteText;
                }
                updateRegistration(0, quoteTextViewModel);
                if (quoteTextViewModel != null) {
                    quoteTextViewModelGet = quoteTextViewModel.get();
                }
            }
            // The listeners are built only when a view model is present. Otherwise both locals
            // stay null, and the step further down clears both click listeners.
            if ((24 & dirtyFlags) != 0 && viewModel != null) {
                if (this.mAndroidViewViewOnCl == null) {
                    this.mAndroidViewViewOnCl = new OnClickListenerImpl();
                }
                // setValue returns the same instance, now pointing at this view model.
                viewModelAndroidViewViewOnCli = this.mAndroidViewViewOnCl.setValue(viewModel);
                if (this.mAndroidViewViewOnCl1 == null) {
                    this.mAndroidViewViewOnCl1 = new OnClickListenerImpl1();
                }
                viewModelAndroidViewViewOnCli1 = this.mAndroidViewViewOnCl1.setValue(viewModel);
            }
            if ((dirtyFlags & 26) != 0) {
                if (viewModel != null) {
                    isNoDataViewModel = viewModel.isNoData;
                }
                // Re-registers slot 1 on the current field, so later isNoData changes set bit 2.
                updateRegistration(1, isNoDataViewModel);
                if (isNoDataViewModel != null) {
                    isNoDataJavaLangBooleanViewModel = isNoDataViewModel.get();
                }
                if ((dirtyFlags & 26) != 0) {
                    if (isNoDataJavaLangBooleanViewModel != null && isNoDataJavaLangBooleanViewModel) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if (isNoDataJavaLangBooleanViewModel != null) {
                    if (isNoDataJavaLangBooleanViewModel) {
                        // For isNoData, true shows the label (VISIBLE) and false hides it (GONE). A
                        // null value leaves it visible.
                        isNoDataViewModelVIS = View.VISIBLE;
                    } else {
                        isNoDataViewModelVIS = View.GONE;
                    }
                }
            }
            if ((dirtyFlags & 28) != 0) {
                if (viewModel != null) {
                    isDataLoadingViewModel = viewModel.isDataLoading;
                }
                // Re-registers slot 2 on the current field, so later isDataLoading changes set bit
                // 4.
                updateRegistration(2, isDataLoadingViewModel);
                if (isDataLoadingViewModel != null) {
                    isDataLoadingJavaLangBooleanViewModel = isDataLoadingViewModel.get();
                }
                if ((dirtyFlags & 28) != 0) {
                    if (isDataLoadingJavaLangBooleanViewModel != null && isDataLoadingJavaLangBooleanViewModel) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if (isDataLoadingJavaLangBooleanViewModel != null) {
                    if (isDataLoadingJavaLangBooleanViewModel) {
                        // For isDataLoading, true shows the progress bar and false gives GONE.
                        // A null value leaves it visible.
                        isDataLoadingViewModelVIS = View.VISIBLE;
                    } else {
                        isDataLoadingViewModelVIS = View.GONE;
                    }
                }
            }
        }
        if ((dirtyFlags & 26) != 0) {
            // mboundView1 is the label whose visibility follows isNoData.
            this.mboundView1.setVisibility(isNoDataViewModelVIS);
        }
        if ((24 & dirtyFlags) != 0) {
            // The image forwards to onBackPressed and the quote text forwards to quoteClicked.
            this.mboundView3.setOnClickListener(viewModelAndroidViewViewOnCli);
            this.tvQuote.setOnClickListener(viewModelAndroidViewViewOnCli1);
        }
        if ((28 & dirtyFlags) != 0) {
            // mboundView4 is the progress bar whose visibility follows isDataLoading.
            this.mboundView4.setVisibility(isDataLoadingViewModelVIS);
        }
        if ((dirtyFlags & 25) != 0) {
            // A null view model or a null value passes null, which TextView shows as empty text.
            this.tvQuote.setText(quoteTextViewModelGet);
        }
        if ((16 & dirtyFlags) != 0) {
            // No observable feeds the font, so it is applied only on the first bind and on later
            // calls to invalidateAll.
            BindingAdapters.setFont(this.tvQuote, getRoot().getResources().getString(R.string.app_font));
        }
    }

    public static ActivityPicturesRecommendationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPicturesRecommendationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns the binding class generated for
        // it.
        return DataBindingUtil.inflate(inflater, com.galderen.whatsapp.R.layout.activity_pictures_recommendation, root, attachToRoot, bindingComponent);
    }

    public static ActivityPicturesRecommendationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPicturesRecommendationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.activity_pictures_recommendation, null, false), bindingComponent);
    }

    public static ActivityPicturesRecommendationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPicturesRecommendationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The data binding build tags the root of this layout with this string. Any other tag
        // throws instead.
        if ("layout/activity_pictures_recommendation_0".equals(view.getTag())) {
            return new ActivityPicturesRecommendationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Set on tvQuote. It forwards the click and its view to quoteClicked on the current view
     * model.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private PicturesRecommendationActivity.PicturesViewModel value;

        public OnClickListenerImpl1 setValue(PicturesRecommendationActivity.PicturesViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings set or clear the listener
            // in a single call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.quoteClicked(view);
        }
    }

    /**
     * Set on the image view. It forwards the click and its view to onBackPressed on the current
     * view model.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PicturesRecommendationActivity.PicturesViewModel value;

        public OnClickListenerImpl setValue(PicturesRecommendationActivity.PicturesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onBackPressed(view);
        }
    }
}
