/*
 * Binds a picture view model to a square image and two texts, showing the displayed and shared
 * values, through the Android data binding runtime. The view model's imageAsset is an
 * ObservableField registered under local id 0. Its changes flow through onFieldChange as dirty bit
 * 0x1 and reload only the image. setViewModel (0x2) and invalidateAll (0x4) refresh the image and
 * both texts. executeBindings takes and clears the bits under the lock, reads only what the set
 * bits require, and writes only the affected views. The root LinearLayout is exposed as container.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galderen.whatsapp.R;
import com.test.quotegenerator.BR;
import com.test.quotegenerator.viewmodel.PictureViewModel;
import com.test.quotegenerator.widget.SquareImageView;

public class ItemPictureRecommendationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout container;
    public final SquareImageView ivImage;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private PictureViewModel mViewModel;
    /**
     * Bits: 0x1 imageAsset contents changed, 0x2 new view model, 0x4 full refresh; invalidateAll
     * in the constructor replaces the initial value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemPictureRecommendationBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, used for imageAsset.
        super(bindingComponent, root, 1);
        // Index 0 is the root container, 1 the image, 2 the displayed text and 3 the shared text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.ivImage = (SquareImageView) bindings[1];
        this.ivImage.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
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
     * Bit 0x2 passes both the 0x7 and 0x6 masks, so every view is rewritten; a null view model
     * yields a null asset and null texts.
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
        // Only slot 0, the imageAsset field, is tracked.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageAsset((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notice sets bit 0x1; returning true makes the runtime schedule a rebind, and
     * other field ids change nothing.
     */
    private boolean onChangeViewModelImageAsset(ObservableField<String> ViewModelImageAsset, int fieldId) {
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
        java.lang.String viewModelShared = null;
        java.lang.String viewModelDisplayed = null;

        // Any dirty bit enters this block, but the displayed and shared getters run only when 0x2
        // or 0x4 is set.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shared
                    viewModelShared = viewModel.getShared();
                    // read viewModel.displayed
                    viewModelDisplayed = viewModel.getDisplayed();
                }
            }

            if (viewModel != null) {
                // read viewModel.imageAsset
                viewModelImageAsset = viewModel.imageAsset;
            }
            // Re-registers slot 0 on the current field each pass, so a replaced view model's old
            // field stops triggering rebinds; null clears the slot.
            updateRegistration(0, viewModelImageAsset);


            // A view model whose imageAsset is null leaves the asset value null for loadImage.
            if (viewModelImageAsset != null) {
                // read viewModel.imageAsset.get()
                viewModelImageAssetGet = viewModelImageAsset.get();
            }
        }
        // Example: a full refresh gives 0x4; 0x4 & 0x7 and 0x4 & 0x6 are both non-zero, so the
        // image and both texts are set. A bare imageAsset change gives 0x1, which reloads only the
        // image.
        if ((dirtyFlags & 0x7L) != 0) {

            com.test.quotegenerator.utils.BindingAdapters.loadImage(this.ivImage, viewModelImageAssetGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setText(viewModelDisplayed);
            this.mboundView3.setText(viewModelShared);
        }
    }

    public static ItemPictureRecommendationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when none is passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPictureRecommendationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPictureRecommendationBinding>inflate(inflater, R.layout.item_picture_recommendation, root, attachToRoot, bindingComponent);
    }

    public static ItemPictureRecommendationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPictureRecommendationBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds, so the tag check applies to this path too.
        return bind(inflater.inflate(R.layout.item_picture_recommendation, null, false), bindingComponent);
    }

    public static ItemPictureRecommendationBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPictureRecommendationBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs, or is null, causes a RuntimeException.
        if (!"layout/item_picture_recommendation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPictureRecommendationBinding(bindingComponent, view);
    }
}
