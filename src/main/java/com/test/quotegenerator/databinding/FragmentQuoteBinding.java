/*
 * Binds the fragment_quote layout to a QuotePageFragment set as viewModel: its quoteText
 * ObservableField<String> is shown in tvQuote, and the app font is set on that view. setViewModel
 * sets bit 0x2, a change to quoteText sets 0x1 and invalidateAll sets 0x4; each of these requests
 * a rebind. executeBindings reads and clears the bits. Any of the three bits makes it read
 * quoteText again and set the text, while the font is applied only when 0x4 is present.
 */
package com.test.quotegenerator.databinding;

import android.databinding.ViewDataBinding;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.utils.BindingAdapters;

public class FragmentQuoteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id-mapped views: both views are found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView tvQuote;
    // variables
    private com.test.quotegenerator.fragments.QuotePageFragment mViewModel;

    // Path: layout/fragment_quote_0
    public static FragmentQuoteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQuoteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentQuoteBinding>inflate(inflater, com.galderen.whatsapp.R.layout.fragment_quote, root, attachToRoot, bindingComponent);
    }
    public static FragmentQuoteBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQuoteBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.fragment_quote, null, false), bindingComponent);
    }
    public static FragmentQuoteBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQuoteBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_quote_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuoteBinding(bindingComponent, view);
    }
    public FragmentQuoteBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 1 observable slot, used by updateRegistration(0, ...) for quoteText.
        super(bindingComponent, root, 1);
        // 2 slots: the root frame at 0 and tvQuote at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvQuote = (android.widget.TextView) bindings[1];
        this.tvQuote.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass applies both the text and the font.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            // viewModel
            case BR.viewModel :
                setViewModel((com.test.quotegenerator.fragments.QuotePageFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null fragment is allowed: the next pass then gives tvQuote null text and stops observing
     * the old quoteText field.
     */
    public void setViewModel(com.test.quotegenerator.fragments.QuotePageFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public com.test.quotegenerator.fragments.QuotePageFragment getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, registered for quoteText in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeQuoteTextVie((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuoteTextVie(android.databinding.ObservableField<java.lang.String> QuoteTextViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks 0x1. Other ids return false and cause no rebind.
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
        // Flags are taken and cleared under the lock, so a change made during the pass waits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String quoteTextViewModelGet = null;
        android.databinding.ObservableField<java.lang.String> quoteTextViewModel = null;
        com.test.quotegenerator.fragments.QuotePageFragment viewModel = mViewModel;

        // 0x7 covers all three bits. For example, a quoteText change sets 0x1, so this block reads
        // the text again and setText runs, while 0x1 & 0x4 is zero and the font is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.quoteText
                    quoteTextViewModel = viewModel.quoteText;
                }
                // Called even with null, so a replaced or removed field is no longer observed.
                updateRegistration(0, quoteTextViewModel);


                if (quoteTextViewModel != null) {
                    // read viewModel.quoteText.get()
                    quoteTextViewModelGet = quoteTextViewModel.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvQuote.setText(quoteTextViewModelGet);
        }
        // Only a full invalidation (0x4) reaches this; setViewModel alone does not apply the font
        // again.
        if ((dirtyFlags & 0x4L) != 0) {

                BindingAdapters.setFont(this.tvQuote, getRoot().getResources().getString(R.string.app_font));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.quoteText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
