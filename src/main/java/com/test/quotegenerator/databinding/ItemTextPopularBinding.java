/*
 * Copies four strings from a QuoteRecommendationViewModel into the row's text views and sets the
 * app font on the quote text. Two dirty bits drive the work: 0x1 is set by setViewModel and 0x2 by
 * invalidateAll, which the constructor calls. executeBindings refreshes all four texts when either
 * bit is set and reapplies the font only on 0x2. Among the text views only tvText is public; the
 * other three stay private.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.utils.BindingAdapters;
import com.test.quotegenerator.viewmodel.QuoteRecommendationViewModel;

/**
 * Binds item_text_popular, a row of PopularTextAdapter, to a QuoteRecommendationViewModel: rank,
 * text, display count and share count. None of the values are observable, so the views refresh
 * only when a view model is set or everything is invalidated.
 */
public class ItemTextPopularBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null: no view is mapped by id; the slots of all five come from the views' binding tags,
        // which the constructor then clears.
        sViewsWithIds = null;
    }

    // views
    public final RelativeLayout container;
    private final TextView mboundView1;
    public final TextView tvText;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // variables
    private QuoteRecommendationViewModel mViewModel;
    // dirty flags: 0x1 viewModel, 0x2 all
    private long mDirtyFlags = -1L;

    public ItemTextPopularBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, then the rating, quote, display count and share count texts in
        // that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvText = (TextView) bindings[2];
        this.tvText.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, yet executeBindings still refreshes the texts because its mask 0x3
            // includes this bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // A value of another type throws ClassCastException from this cast.
            case BR.viewModel:
                setViewModel((QuoteRecommendationViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(QuoteRecommendationViewModel viewModel) {
        // The view model is stored before the flag is raised, so the rebind that follows reads the
        // new one.
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending 0x2: setViewModel right after construction gives 0x3, so the
            // first pass sets texts and font; a later call alone gives 0x1 and leaves the font as
            // is.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public QuoteRecommendationViewModel getViewModel() {
        // Null until setViewModel is called.
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every getter below runs on the same object.
        final QuoteRecommendationViewModel viewModel = mViewModel;
        String viewModelRating = null;
        String viewModelQuoteText = null;
        String viewModelDisplayed = null;
        String viewModelShared = null;
        // A null view model leaves every text null, which empties the views.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelRating = viewModel.getRating();
            viewModelQuoteText = viewModel.getQuoteText();
            viewModelDisplayed = viewModel.getDisplayed();
            viewModelShared = viewModel.getShared();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(viewModelRating);
            this.tvText.setText(viewModelQuoteText);
            this.mboundView3.setText(viewModelDisplayed);
            this.mboundView4.setText(viewModelShared);
        }
        // The font does not depend on the view model, so it is applied on a full rebind only.
        if ((dirtyFlags & 0x2L) != 0) {
            // The font name comes from the app_font string resource and is looked up through the
            // root's resources on each full rebind.
            BindingAdapters.setFont(this.tvText, getRoot().getResources().getString(R.string.app_font));
        }
    }

    public static ItemTextPopularBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTextPopularBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot decides whether root receives the row or only lends its layout params.
        return DataBindingUtil.<ItemTextPopularBinding>inflate(inflater, com.galderen.whatsapp.R.layout.item_text_popular, root, attachToRoot, bindingComponent);
    }

    public static ItemTextPopularBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTextPopularBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.item_text_popular, null, false), bindingComponent);
    }

    public static ItemTextPopularBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTextPopularBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checks the unbound root; a view already passed to the constructor has lost this tag and
        // throws.
        if (!"layout/item_text_popular_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTextPopularBinding(bindingComponent, view);
    }
}
