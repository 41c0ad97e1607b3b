/*
 * Holds the inflated quiz answer page layout: a LinearLayout root plus an image, a progress bar, a
 * selection marker and a text view, all exposed as public fields. No variables exist, so the
 * binding cycle only sets and clears a single dirty flag. Each static inflate and bind path leads
 * to the constructor, which maps the five views by index, attaches the binding to the root and
 * marks it dirty.
 */
package com.test.quotegenerator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.test.quotegenerator.R;

/**
 * Binds fragment_quiz_answer_page. No variables: QuizAnswerPageFragment sets the image, the text
 * and the selected marker from code; the root is the clickable container.
 */
public class FragmentQuizAnswerPageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The four id-only views fill indexes 1 to 4 in this order, and the casts in the
        // constructor depend on it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_quote_image, 1);
        sViewsWithIds.put(R.id.pb_image_loading, 2);
        sViewsWithIds.put(R.id.iv_selected_indicator, 3);
        sViewsWithIds.put(R.id.tv_answer_text, 4);
    }

    // views
    public final LinearLayout rootContainer;
    public final ImageView ivQuoteImage;
    public final ProgressBar pbImageLoading;
    public final ImageView ivSelectedIndicator;
    public final TextView tvAnswerText;
    // dirty flags: 0x1 all
    private long mDirtyFlags = -1L;

    public FragmentQuizAnswerPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots: the root at index 0, which is matched by its tag, and the four id
        // views after it.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Here the root is a public field, so callers reach it directly as rootContainer; its tag
        // is cleared because it was found by tag.
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.ivQuoteImage = (ImageView) bindings[1];
        // The id-only views keep their tags, since they were located by id.
        this.pbImageLoading = (ProgressBar) bindings[2];
        this.ivSelectedIndicator = (ImageView) bindings[3];
        this.tvAnswerText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one flag replaces the initial -1L, and hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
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
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered, no change needs handling, so false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so hasPendingBindings turns false
            // once this pass runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from this layout; views are set from code.
    }

    public static FragmentQuizAnswerPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQuizAnswerPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout against root and adds it there only when
        // attachToRoot is true.
        return DataBindingUtil.<FragmentQuizAnswerPageBinding>inflate(inflater, com.galderen.whatsapp.R.layout.fragment_quiz_answer_page, root, attachToRoot, bindingComponent);
    }

    public static FragmentQuizAnswerPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQuizAnswerPageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then validated by bind, so layout parameters
        // from a container are not applied.
        return bind(inflater.inflate(com.galderen.whatsapp.R.layout.fragment_quiz_answer_page, null, false), bindingComponent);
    }

    public static FragmentQuizAnswerPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentQuizAnswerPageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root with this layout's tag is accepted; a mismatch throws RuntimeException, and
        // a null view fails at getTag.
        if (!"layout/fragment_quiz_answer_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuizAnswerPageBinding(bindingComponent, view);
    }
}
