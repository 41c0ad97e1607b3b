/*
 * Shows a single picture loaded from a URI with Glide, with a progress indicator and an error
 * message. newInstance stores the URI, and onCreateView binds the layout and starts the load. The
 * request listener hides the progress bar in both outcomes, and on failure it shows the error text
 * and a snackbar.
 */
package com.test.quotegenerator.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentPictureBinding;
import com.test.quotegenerator.utils.UtilsUI;

public class PicturePageFragment extends Fragment {

    private FragmentPictureBinding binding;
    private String imageUri;
    private Context context;

    public static PicturePageFragment newInstance(String imageUri) {
        PicturePageFragment imageFragment = new PicturePageFragment();
        imageFragment.imageUri = imageUri;
        return imageFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_picture, container, false);
        binding = DataBindingUtil.bind(view);
        // Glide.with on the application context ties the request to the application's lifecycle
        // rather than to this fragment's.
        context = getContext().getApplicationContext();
        loadImage();
        return view;
    }

    private void loadImage() {
        Glide.with(context).load(imageUri).crossFade().listener(
                new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(final Exception e, final String model, final Target<GlideDrawable> target, final boolean isFirstResource) {
                        // On failure, the progress bar gives way to the error text.
                        binding.pbImageLoading.setVisibility(View.GONE);
                        binding.tvErrorMessage.setVisibility(View.VISIBLE);
                        // The snackbar needs an activity, so it is skipped if the fragment has
                        // been detached by the time the load fails.
                        if (getActivity() != null) {
                            UtilsUI.showErrorInSnackBar(getActivity(), getString(R.string.network_error));
                        }
                        // Returning false lets Glide go on with its default handling of the target
                        // instead of treating the event as consumed.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final GlideDrawable resource, final String model, final Target<GlideDrawable> target, final boolean isFromMemoryCache, final boolean isFirstResource) {
                        binding.pbImageLoading.setVisibility(View.GONE);
                        // Hides the error text as well, so a success never leaves the error
                        // message showing.
                        binding.tvErrorMessage.setVisibility(View.GONE);
                        return false;
                    }
                }
        ).into(binding.ivImage);
    }
}
