/*
 * Shows one quiz answer as a card with an image, scrollable text and a selected indicator.
 * newInstance stores the QuizContent, and onCreateView binds the layout, attaches the click
 * listener and calls displayAnswer. setSelected can be called before or after the view exists: it
 * keeps the state in isSelected, and displayAnswer reapplies it once binding is set.
 */
package com.test.quotegenerator.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentQuizAnswerPageBinding;
import com.test.quotegenerator.model.QuizContent;
import com.test.quotegenerator.widget.RoundedCornersTransformation;

public class QuizAnswerPageFragment extends Fragment {

    private QuizContent question;
    private boolean isSelected;
    private FragmentQuizAnswerPageBinding binding;
    private Context context;
    /**
     * Read once in onCreateView, so it must be set before the view is created to reach the root
     * container.
     */
    private View.OnClickListener onClickListener;

    public void setOnClickListener(final View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static QuizAnswerPageFragment newInstance(final QuizContent question) {
        QuizAnswerPageFragment quizQuestionFragment = new QuizAnswerPageFragment();
        quizQuestionFragment.question = question;
        return quizQuestionFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_quiz_answer_page, container, false);
        binding = DataBindingUtil.bind(view);
        binding.tvAnswerText.setMovementMethod(new ScrollingMovementMethod());
        binding.rootContainer.setOnClickListener(onClickListener);
        // The application context outlives this fragment, and Glide requests started with it
        // follow the application's lifecycle.
        context = getContext().getApplicationContext();
        displayAnswer();
        return view;
    }

    private void displayAnswer() {
        if (context != null) {
            // The image is center-cropped first and then passed through
            // RoundedCornersTransformation with the TOP corner type.
            Glide.with(context).load(question.getImageUrl().getUrl()).bitmapTransform(new CenterCrop(context),
                    new RoundedCornersTransformation(context, 15, 0, RoundedCornersTransformation.CornerType.TOP)).
                    listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(final Exception e, final String model, final Target<GlideDrawable> target, final boolean isFirstResource) {
                            // The progress bar is hidden on failure as well, and no error message
                            // is shown here.
                            binding.pbImageLoading.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final GlideDrawable resource, final String model, final Target<GlideDrawable> target, final boolean isFromMemoryCache, final boolean isFirstResource) {
                            binding.pbImageLoading.setVisibility(View.GONE);
                            return false;
                        }
                    }
            ).into(binding.ivQuoteImage);
            binding.tvAnswerText.setText(question.getText().getContent());
            // Applies a selection state that may have been set before the view existed.
            setSelected(isSelected);
        }
    }

    /**
     * Stores the state first, so that a call made before binding exists still takes effect when
     * displayAnswer runs.
     */
    public void setSelected(final boolean selected) {
        isSelected = selected;
        if (binding != null) {
            binding.ivSelectedIndicator.setImageResource(selected ? R.drawable.ic_check_active : R.drawable.ic_check_inactive);
        }
    }
}
