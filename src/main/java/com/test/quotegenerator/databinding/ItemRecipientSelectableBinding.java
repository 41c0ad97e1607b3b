/*
 * Binds a selectable recipient row to a RecipientSelectableViewModel. It shows the title text and
 * an image loaded from the model's URL, and puts a click handler on the whole container that
 * forwards taps to the model's onItemClicked. setViewModel sets bit 0x1 and invalidateAll sets
 * 0x2. executeBindings reads and clears these bits under the object lock before it touches any
 * view. The switch view is found by resource id instead of a binding tag and is exposed but never
 * written here. A single OnClickListenerImpl is created lazily and reused, with its target model
 * replaced on each rebind.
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
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.utils.BindingAdapters;
import com.test.quotegenerator.viewmodel.RecipientSelectableViewModel;

public class ItemRecipientSelectableBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the recipient_switch id to binding index 3, so mapBindings can place the switch into
     * the array even though it carries no binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recipient_switch, 3);
    }
    // views
    public final LinearLayout container;
    public final RoundedImageView recipientImage;
    public final Switch recipientSwitch;
    public final TextView recipientTitle;
    // variables
    private RecipientSelectableViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    // status bit arrays
    private long mDirtyFlags = -1L;

    public ItemRecipientSelectableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root, image and title are found by tag at indexes 0 to 2, and the switch is
        // found by id at index 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recipientImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.recipientImage.setTag(null);
        // The switch was located by id rather than by tag, so there is no tag to clear.
        this.recipientSwitch = (android.widget.Switch) bindings[3];
        this.recipientTitle = (android.widget.TextView) bindings[2];
        this.recipientTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass, which clears the title, image and click listener even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls in mask 0x3, so every bound value is refreshed; any pending bits are
            // replaced, not ORed.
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
                setViewModel((com.test.quotegenerator.viewmodel.RecipientSelectableViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RecipientSelectableViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x1 falls in mask 0x3 as well, so a new model updates the title, the image and which
            // model receives clicks.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public RecipientSelectableViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset share one lock, so a change arriving during the pass sets fresh
            // bits for the next one.
            mDirtyFlags = 0;
        }
        final RecipientSelectableViewModel viewModel = mViewModel;
        final String imageUrlViewModel = (dirtyFlags & 0x3L) != 0 ? (viewModel != null) ? viewModel.getImageUrl(): null : null;
        // With a null model the listener is null and the container loses its click handler; with a
        // model, the cached listener is pointed at it and returned.
        final android.view.View.OnClickListener androidViewViewOnCli = ((dirtyFlags & 0x3L) != 0 && viewModel != null) ? ((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(viewModel) : null;
        final String titleViewModel = (dirtyFlags & 0x3L) != 0 ? (viewModel != null) ? viewModel.getTitle(): null : null;

        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setOnClickListener(androidViewViewOnCli);
            // Image loading is delegated to BindingAdapters, and a null URL from a missing model
            // is passed through unchanged.
            BindingAdapters.loadImage(this.recipientImage, imageUrlViewModel);
            this.recipientTitle.setText(titleViewModel);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RecipientSelectableViewModel value;
        public OnClickListenerImpl setValue(RecipientSelectableViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener instead of one
            // with no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to whichever model setValue stored last.
            this.value.onItemClicked(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ItemRecipientSelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecipientSelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item_recipient_selectable layout and constructs this
        // binding, attaching to root only when attachToRoot is true.
        return DataBindingUtil.<ItemRecipientSelectableBinding>inflate(inflater, com.galderen.whatsapp.R.layout.item_recipient_selectable, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRecipientSelectableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecipientSelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then runs the tag check in
        // bind.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.item_recipient_selectable, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRecipientSelectableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecipientSelectableBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_recipient_selectable_0 has the views the constructor
        // casts; any other tag throws with the tag actually found.
        if (!"layout/item_recipient_selectable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecipientSelectableBinding(bindingComponent, view);
    }
}
