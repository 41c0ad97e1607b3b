/*
 * Binds a recommendation row layout to a QuoteRecommendationViewModel by copying three strings
 * from the model into three text views and applying a font to the quote text view. The model is
 * read through plain getters and no observable fields are registered. The views therefore change
 * only when setViewModel or invalidateAll sets a dirty bit and the following rebind runs
 * executeBindings. A new model sets bit 0x1, while a full invalidate sets 0x2, which also
 * reapplies the font. The static inflate and bind methods construct the binding, and bind rejects
 * a view whose root tag does not match this layout.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class ItemQuoteRecommendationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final RelativeLayout container;
    private final TextView mboundView2;
    private final TextView mboundView3;
    public final TextView tvText;
    // variables
    private QuoteRecommendationViewModel mViewModel;
    // status bit arrays
    private long mDirtyFlags = -1L;

    public ItemQuoteRecommendationBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, so edits made inside the model after binding are not shown until
        // setViewModel is called again.
        super(bindingComponent, root, 0);
        // Four bound views; the quote text view is binding index 1, and the other two text views
        // are indexes 2 and 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvText = (android.widget.TextView) bindings[1];
        this.tvText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass applies the font and clears the texts
        // even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 matches both masks used in executeBindings: 0x3 for the texts and 0x2 for the
            // font.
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
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((com.test.quotegenerator.viewmodel.QuoteRecommendationViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable QuoteRecommendationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x1 matches only mask 0x3, so swapping the model refreshes the texts but does not
            // reapply the font.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public QuoteRecommendationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are ever registered, so no field change needs handling and the
        // result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a setViewModel racing with this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final QuoteRecommendationViewModel viewModel = mViewModel;
        // Each string is fetched only when bit 0x1 or 0x2 is set and the model is non-null, and is
        // null otherwise; for example, a null model with bits 0x3 yields three nulls and three
        // empty text views.
        final String sharedViewModel = (dirtyFlags & 0x3L) != 0 ? (viewModel != null) ? viewModel.getShared(): null : null;
        final String quoteTextViewModel = (dirtyFlags & 0x3L) != 0 ? (viewModel != null) ? viewModel.getQuoteText(): null : null;
        final String displayedViewModel = (dirtyFlags & 0x3L) != 0 ? (viewModel != null) ? viewModel.getDisplayed(): null : null;

        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setText(displayedViewModel);
            this.mboundView3.setText(sharedViewModel);
            this.tvText.setText(quoteTextViewModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The font name comes from the app_font string resource and does not depend on the
            // model, so it is applied only after a full invalidate.
            BindingAdapters.setFont(this.tvText, getRoot().getResources().getString(R.string.app_font));
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ItemQuoteRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuoteRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item_quote_recommendation layout and constructs this
        // binding, attaching to root only when attachToRoot is true.
        return DataBindingUtil.<ItemQuoteRecommendationBinding>inflate(inflater, com.galderen.whatsapp.R.layout.item_quote_recommendation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemQuoteRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuoteRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then runs the tag check in
        // bind.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.item_quote_recommendation, null, false), bindingComponent);
    }

    @NonNull
    public static ItemQuoteRecommendationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuoteRecommendationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_quote_recommendation_0 has the four views the constructor
        // casts; any other tag throws before construction.
        if (!"layout/item_quote_recommendation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQuoteRecommendationBinding(bindingComponent, view);
    }
}
