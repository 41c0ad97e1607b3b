/*
 * Wraps the inflated login layout and hands out its language container and its button that skips
 * Facebook login as fields. It also records a view model that no view reads. Callers get an
 * instance through inflate, which builds the view, or through bind, which first checks an existing
 * view's layout tag. Both paths end in the constructor, which maps views into slots and marks the
 * binding dirty. setViewModel and invalidateAll set dirty bits and ask for a rebind, and
 * executeBindings clears those bits without writing to any view.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.LoginActivity;

/**
 * Binds activity_login to a LoginActivity.LoginActivityViewModel. The view model has no bindable
 * values: the language list and the button listener are set up from code, and the Facebook
 * LoginButton in the layout works on its own, so executeBindings has nothing to write.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing extra to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the two view ids to their slots in the bindings array. Slot 0, the root, is found
        // by its layout tag instead.
        sViewsWithIds.put(R.id.container_language, 1);
        sViewsWithIds.put(R.id.btn_login_without_facebook, 2);
    }

    // views
    private final LinearLayout mboundView0;
    public final LinearLayout containerLanguage;
    public final Button btnLoginWithoutFacebook;
    // variables
    private LoginActivity.LoginActivityViewModel mViewModel;
    // dirty flags: 0x1 viewModel, 0x2 all
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the language container, 2 the button. Each cast below
        // assumes the layout uses that view type there.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this the root no longer carries the layout tag, so a second bind call on the same
        // view fails the tag check.
        this.mboundView0.setTag(null);
        this.containerLanguage = (LinearLayout) bindings[1];
        this.btnLoginWithoutFacebook = (Button) bindings[2];
        setRootTag(root);
        // Starts dirty so a first pass is scheduled, and hasPendingBindings reports true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind already covers the view model bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or a setter until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.viewModel returns false so the caller can tell the variable is not
        // part of this layout. A wrong object type makes the cast throw ClassCastException.
        switch (variableId) {
            case BR.viewModel:
                setViewModel((LoginActivity.LoginActivityViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(LoginActivity.LoginActivityViewModel viewModel) {
        // Stored as given, null included, since no view reads it.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public LoginActivity.LoginActivityViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable slots were passed to super, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a setter running meanwhile sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from this layout; views are set from code.
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and creates this binding.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.galderen.whatsapp.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_login carries this tag. Any other view throws, and so
        // does a root already bound here, since its tag was cleared.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
