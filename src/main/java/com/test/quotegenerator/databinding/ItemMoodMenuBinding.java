/*
 * Binds a mood menu item view model to a square image, a caption text and a click handler on the
 * root frame through the Android data binding runtime. setViewModel and invalidateAll raise bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, then
 * reads the caption, image asset and pick listener from the view model and pushes them into the
 * views. The view model exposes no observable fields, so the views refresh only after a new
 * setViewModel call or invalidateAll.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galderen.whatsapp.R;
import com.test.quotegenerator.BR;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;
import com.test.quotegenerator.widget.SquareImageView;

public class ItemMoodMenuBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final SquareImageView ivImage;
    private final FrameLayout mboundView0;
    private final TextView mboundView2;
    private MoodMenuItemViewModel mViewModel;
    /**
     * Created on the first pass that has a view model, then reused; each pass points it at the
     * current view model.
     */
    private OnClickListenerImpl mOnClickListener;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full refresh; the constructor's invalidateAll
     * replaces the initial value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemMoodMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root frame, 1 the image and 2 the caption; their mapping tags are cleared
        // once they are captured.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivImage = (SquareImageView) bindings[1];
        this.ivImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2, which falls inside the 0x3 mask that executeBindings tests, so every view is
     * rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than viewModel, which tells the caller this layout does
        // not use that variable.
        switch (variableId) {
            // viewModel variable id
            case BR.viewModel:
                setViewModel((MoodMenuItemViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * A null view model is allowed; the next pass then loads a null asset, sets null text and
     * removes the root's click listener.
     */
    public void setViewModel(MoodMenuItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public MoodMenuItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * No observable fields are registered here, so field change notices never mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so all three views
     * are updated. Clearing the flags under the lock before reading means a change made during the
     * pass requests another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCaption = null;
        java.lang.String viewModelImageAsset = null;
        android.view.View.OnClickListener viewModelOnItemPickedAndroidViewViewOnClickListener = null;
        com.test.quotegenerator.viewmodel.MoodMenuItemViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.caption
                viewModelCaption = viewModel.getCaption();
                // read viewModel.imageAsset
                viewModelImageAsset = viewModel.getImageAsset();

                viewModelOnItemPickedAndroidViewViewOnClickListener = ((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.test.quotegenerator.utils.BindingAdapters.loadImage(this.ivImage, viewModelImageAsset);
            this.mboundView0.setOnClickListener(viewModelOnItemPickedAndroidViewViewOnClickListener);
            this.mboundView2.setText(viewModelCaption);
        }
    }

    /**
     * Overloads without a component argument use DataBindingUtil's default component.
     */
    public static ItemMoodMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMoodMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMoodMenuBinding>inflate(inflater, R.layout.item_mood_menu, root, attachToRoot, bindingComponent);
    }

    public static ItemMoodMenuBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMoodMenuBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.item_mood_menu, null, false), bindingComponent);
    }

    public static ItemMoodMenuBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMoodMenuBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws.
        if (!"layout/item_mood_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMoodMenuBinding(bindingComponent, view);
    }

    /**
     * A single instance forwards clicks to whichever view model it was last given.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.test.quotegenerator.viewmodel.MoodMenuItemViewModel value;

        public OnClickListenerImpl setValue(com.test.quotegenerator.viewmodel.MoodMenuItemViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the root's click listener
            // rather than install one with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemPicked(arg0);
        }
    }
}
