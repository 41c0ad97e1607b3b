package com.test.quotegenerator.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.test.quotegenerator.R;
import com.test.quotegenerator.widget.RoundedCornersTransformation;

/**
 * Static view setters called by the binding classes.
 */
public class BindingAdapters {

    /**
     * Applies the font loaded from assets/fonts/<fontFileName>. A null or empty name keeps the
     * current typeface.
     */
    public static void setFont(TextView textView, String fontFileName) {
        if (TextUtils.isEmpty(fontFileName)) {
            return;
        }
        textView.setTypeface(FontManager.getFontByName(textView.getContext(), fontFileName));
    }

    /**
     * Loads the url center-cropped. A null or empty url cancels any pending load and clears the
     * image, so a reused row never keeps the previous picture.
     */
    public static void loadImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            clearImage(imageView);
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .crossFade()
                .centerCrop()
                .into(imageView);
    }

    /**
     * Same as loadImage, with all four corners rounded by R.dimen.widget_image_corner_radius.
     */
    public static void loadImageWithRoundCorners(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            clearImage(imageView);
            return;
        }
        Context context = imageView.getContext();
        int radius = context.getResources().getDimensionPixelSize(R.dimen.widget_image_corner_radius);
        Glide.with(context)
                .load(url)
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(context, radius, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .into(imageView);
    }

    private static void clearImage(ImageView imageView) {
        Glide.clear(imageView);
        imageView.setImageDrawable(null);
    }
}
