/*
 * Declares the binding shape for the mood-menu-choose layout: public RecyclerView and Toolbar
 * references, plus an abstract setViewModel through which a subclass takes a
 * MoodMenuChooseActivity.MoodMenuChooseViewModel. The protected constructor passes the root view
 * and the observable slot count to ViewDataBinding and then stores the two views. The inflate
 * overloads that take no DataBindingComponent pass DataBindingUtil's default component on to the
 * overload that does.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.test.quotegenerator.activities.MoodMenuChooseActivity;

public abstract class ActivityMoodMenuChooseBinding extends ViewDataBinding {
    public final RecyclerView recyclerMenuItems;
    public final Toolbar toolbar;

    public abstract void setViewModel(MoodMenuChooseActivity.MoodMenuChooseViewModel moodMenuChooseViewModel);

    /**
     * localFieldCount is the number of observable slots the subclass will register with
     * updateRegistration.
     */
    protected ActivityMoodMenuChooseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerMenuItems, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerMenuItems = recyclerMenuItems;
        this.toolbar = toolbar;
    }

    public static ActivityMoodMenuChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoodMenuChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return null;
    }

    public static ActivityMoodMenuChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoodMenuChooseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return null;
    }

    public static ActivityMoodMenuChooseBinding bind(View view) {
        return null;
    }

    public static ActivityMoodMenuChooseBinding bind(View view, DataBindingComponent bindingComponent) {
        return null;
    }
}
