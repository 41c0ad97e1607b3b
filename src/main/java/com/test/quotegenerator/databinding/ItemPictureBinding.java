/*
 * Binds a picture view model to a square image and a rating text through the Android data binding
 * runtime. The image asset is an ObservableField that executeBindings registers under local id 0,
 * so when it changes, onFieldChange sets dirty bit 0x1 and only the image is reloaded. A new view
 * model (0x2) or invalidateAll (0x4) refreshes both views. executeBindings takes and clears the
 * dirty bits under the lock, then uses masks to choose which views to touch.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galderen.whatsapp.R;
import com.test.quotegenerator.BR;
import com.test.quotegenerator.viewmodel.PictureViewModel;
import com.test.quotegenerator.widget.SquareImageView;

public class ItemPictureBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final SquareImageView ivImage;
    private final FrameLayout mboundView0;
    private final TextView mboundView2;
    private PictureViewModel mViewModel;
    /**
     * Bits: 0x1 imageAsset contents changed, 0x2 new view model, 0x4 full refresh; the
     * constructor's invalidateAll replaces the initial value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemPictureBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observable slot that imageAsset occupies.
        super(bindingComponent, root, 1);
        // Index 0 is the root frame, 1 the image and 2 the rating text.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        switch (variableId) {
            // viewModel variable id
            case BR.viewModel:
                setViewModel((PictureViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Sets bit 0x2, which both masks in executeBindings include, so image and rating are both
     * re-read.
     */
    public void setViewModel(PictureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public PictureViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the imageAsset field; notices for any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageAsset((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelImageAsset(ObservableField<String> ViewModelImageAsset, int fieldId) {
        // Only a BR._all notice marks bit 0x1; returning true lets the runtime schedule a rebind,
        // and other field ids return false.
        switch (fieldId) {
            // any field changed
            case BR._all: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageAssetGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageAsset = null;
        com.test.quotegenerator.viewmodel.PictureViewModel viewModel = mViewModel;
        java.lang.String viewModelRating = null;

        // 0x7 admits any dirty bit, while the inner 0x6 test skips reading the rating when only
        // the image asset changed.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rating
                    viewModelRating = viewModel.getRating();
                }
            }

            if (viewModel != null) {
                // read viewModel.imageAsset
                viewModelImageAsset = viewModel.imageAsset;
            }
            // Moves slot 0 onto the current view model's field, dropping the listener on any
            // previous one; a null field just empties the slot.
            updateRegistration(0, viewModelImageAsset);


            if (viewModelImageAsset != null) {
                // read viewModel.imageAsset.get()
                viewModelImageAssetGet = viewModelImageAsset.get();
            }
        }
        // Example: an imageAsset change leaves the flags at 0x1; 0x1 & 0x7 is non-zero, so the
        // image reloads, but 0x1 & 0x6 is zero, so the rating text keeps its value.
        if ((dirtyFlags & 0x7L) != 0) {

            com.test.quotegenerator.utils.BindingAdapters.loadImage(this.ivImage, viewModelImageAssetGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setText(viewModelRating);
        }
    }

    public static ItemPictureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Without a component argument, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPictureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPictureBinding>inflate(inflater, R.layout.item_picture, root, attachToRoot, bindingComponent);
    }

    public static ItemPictureBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPictureBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.item_picture, null, false), bindingComponent);
    }

    public static ItemPictureBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPictureBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this string, null included, with a RuntimeException.
        if (!"layout/item_picture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPictureBinding(bindingComponent, view);
    }
}
