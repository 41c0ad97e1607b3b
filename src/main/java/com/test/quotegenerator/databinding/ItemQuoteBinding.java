/*
 * Binds one quote row layout to a QuoteViewModel. The constructor caches five views from the
 * inflated layout. Any change to the view model, or to its isHighlighted or isSelected observable
 * fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then reads and clears
 * those bits under the object lock, fetches only the values the set bits cover, and writes them
 * into the two text views, the image, the visibility of the third bound view and the container
 * background. The static inflate and bind methods construct the binding, and bind refuses any view
 * whose root tag does not match this layout.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.utils.BindingAdapters;
import com.test.quotegenerator.viewmodel.QuoteViewModel;

public class ItemQuoteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout container;
    /**
     * Views at binding indexes 1 to 4 have no public field, so only executeBindings writes to
     * them.
     */
    private final TextView mboundView1;
    private final ImageView mboundView2;
    private final View mboundView3;
    private final TextView mboundView4;
    // variables
    private QuoteViewModel mViewModel;
    // status bit arrays
    private long mDirtyFlags = -1L;

    public ItemQuoteBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable fields this binding can register, matching local ids 0
        // and 1 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 2);
        // Collects the layout's 5 tagged views into an array indexed by binding index, with index
        // 0 being the root container.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each view was located by, once its reference is held in a field.
        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 overlaps every mask tested in executeBindings (0x8 & 0xc, 0x8 & 0xd and 0x8 &
            // 0xe are all nonzero), so all view groups refresh; it replaces rather than ORs any
            // pending bits.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than viewModel so the caller knows the value was not
        // taken; a value of the wrong type fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((com.test.quotegenerator.viewmodel.QuoteViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable QuoteViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 falls in masks 0xc, 0xd and 0xe, so a new model refreshes text, image,
            // visibility and background, and re-registers both observable fields.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public QuoteViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the isHighlighted field and 1 is isSelected, matching the ids given to
        // updateRegistration; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIsHighlighte((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeIsSelectedVi((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsHighlighte(ObservableField<Boolean> isHighlightedViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all, as ObservableField.set sends) marks the field
            // dirty; any other field id returns false.
            case BR._all: {
                synchronized (this) {
                    // 0x1 is inside mask 0xd only, so a highlight change updates just the
                    // visibility of mboundView3.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsSelectedVi(ObservableField<Boolean> isSelectedViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // 0x2 is inside mask 0xe only, so a selection change updates just the
                    // container background.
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
        synchronized (this) {
            // The snapshot and reset share one lock, so a change arriving mid-pass sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works from a single model even if setViewModel runs
        // meanwhile.
        final QuoteViewModel viewModel = mViewModel;
        String imageUrlViewModel = null;
        String contentViewModel = null;
        String positionViewModel = null;
        ObservableField<Boolean> isHighlightedField = null;
        ObservableField<Boolean> isSelectedField = null;
        Boolean isHighlightedViewModelGet = null;
        Boolean isSelectedViewModelGet = null;
        int isHighlightedViewModelViewVISIBLEViewGONE = 0;
        int containerBackgroundResourceColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // Text and image depend only on the model bit 0x4 or the full-invalidate bit 0x8; with
            // a null model they stay null and the views are cleared.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                imageUrlViewModel = viewModel.getImageUrl();
                contentViewModel = viewModel.getContent();
                positionViewModel = viewModel.getPosition();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    isHighlightedField = viewModel.isHighlighted;
                }
                // Moves the listener to the current isHighlighted field, or drops it when the
                // model or field is null, so a later set() on that field reaches
                // onChangeIsHighlighte.
                updateRegistration(0, isHighlightedField);
                if (isHighlightedField != null) {
                    isHighlightedViewModelGet = isHighlightedField.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // Records the true/false branch bits from the flag mapping in this local copy
                    // only; they are never written back to mDirtyFlags.
                    if (isHighlightedViewModelGet != null && isHighlightedViewModelGet) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // true gives VISIBLE and false gives GONE; a null Boolean leaves the value at 0,
                // which equals View.VISIBLE.
                if (isHighlightedViewModelGet != null) {
                    isHighlightedViewModelViewVISIBLEViewGONE = isHighlightedViewModelGet ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    isSelectedField = viewModel.isSelected;
                }
                updateRegistration(1, isSelectedField);
                if (isSelectedField != null) {
                    isSelectedViewModelGet = isSelectedField.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (isSelectedViewModelGet != null && isSelectedViewModelGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if (isSelectedViewModelGet != null) {
                    // Selected gives the quiz_selected color and false gives white; a null Boolean
                    // leaves the color at 0, which converts to a fully transparent drawable.
                    containerBackgroundResourceColor = isSelectedViewModelGet
                            ? getRoot().getResources().getColor(R.color.quiz_selected)
                            : getRoot().getResources().getColor(com.galderen.whatsapp.R.color.white);
                }
            }
        }

        // Uses the same mask as the read above, so the color written here is always the one just
        // computed.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerBackgroundResourceColor));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null string from the model or a missing model shows as empty text.
            this.mboundView1.setText(positionViewModel);
            // Image loading is delegated to BindingAdapters, and a null URL is passed through
            // unchanged.
            BindingAdapters.loadImageWithRoundCorners(this.mboundView2, imageUrlViewModel);
            this.mboundView4.setText(contentViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView3.setVisibility(isHighlightedViewModelViewVISIBLEViewGONE);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isHighlighted
        flag 1 (0x2L): viewModel.isSelected
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isHighlighted false
        flag 5 (0x20L): viewModel.isHighlighted true
        flag 6 (0x40L): viewModel.isSelected false
        flag 7 (0x80L): viewModel.isSelected true
    flag mapping end*/

    @NonNull
    public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item_quote layout and constructs this binding for it,
        // attaching to root only when attachToRoot is true.
        return DataBindingUtil.<ItemQuoteBinding>inflate(inflater, com.galderen.whatsapp.R.layout.item_quote, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then goes through bind for
        // the tag check.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.item_quote, null, false), bindingComponent);
    }

    @NonNull
    public static ItemQuoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuoteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from this layout carries the tag layout/item_quote_0; any other tag
        // means the view is from another layout, whose bindings array would not match the casts in
        // the constructor.
        if (!"layout/item_quote_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQuoteBinding(bindingComponent, view);
    }
}
