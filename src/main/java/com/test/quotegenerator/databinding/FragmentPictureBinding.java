/*
 * Binds the fragment_picture layout, which has no data variables: it finds four views through
 * mapBindings, exposes three of them and applies the app font to the error-message text. Every
 * static inflate and bind entry point ends in the constructor. The constructor calls
 * invalidateAll, which sets the single dirty bit, so the next executeBindings pass calls
 * BindingAdapters.setFont. No observable field is registered, so the font is set again only after
 * another invalidateAll.
 */
package com.test.quotegenerator.databinding;

import android.databinding.ViewDataBinding;

import com.test.quotegenerator.R;
import com.test.quotegenerator.utils.BindingAdapters;

public class FragmentPictureBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by id get fixed slots 2 and 3 in the mapBindings array; slots 0 and 1 are filled
     * from the binding tags on the root and on the error text.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.pb_image_loading, 3);
    }
    // views
    public final android.widget.ImageView ivImage;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.ProgressBar pbImageLoading;
    public final android.widget.TextView tvErrorMessage;

    // Path: layout/fragment_picture_0
    public static FragmentPictureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPictureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout resource through DataBindingUtil, which returns the binding created
        // for the inflated root, attached to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentPictureBinding>inflate(inflater, com.galderen.whatsapp.R.layout.fragment_picture, root, attachToRoot, bindingComponent);
    }
    public static FragmentPictureBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPictureBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the root through bind so the
        // tag check still applies.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.fragment_picture, null, false), bindingComponent);
    }
    public static FragmentPictureBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPictureBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, null included, throws before any
        // field is cast.
        if (!"layout/fragment_picture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPictureBinding(bindingComponent, view);
    }
    public FragmentPictureBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0);
        // 4 is the size of the slot array, one slot for each tagged or id-mapped view in the
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivImage = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the binding marker once the view is found; ivImage and
        // pbImageLoading were found by id, so their tags are not touched.
        this.mboundView0.setTag(null);
        this.pbImageLoading = (android.widget.ProgressBar) bindings[3];
        this.tvErrorMessage = (android.widget.TextView) bindings[1];
        this.tvErrorMessage.setTag(null);
        setRootTag(root);
        // Schedules the first pass, in which the font is applied to tvErrorMessage.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones start value with bit 0x1, the only bit
                // executeBindings reads.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = false;
            // The layout declares no variables, so every id is rejected and false is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change made while the font is set
        // stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // The font name is read from the app_font string resource and applied through the
                // shared adapter.
                BindingAdapters.setFont(this.tvErrorMessage, getRoot().getResources().getString(R.string.app_font));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
