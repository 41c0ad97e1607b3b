package com.test.quotegenerator.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Glide transformation that rounds the corners of a bitmap. The area outside the rounded shape,
 * and the margin on each side, become transparent.
 */
public class RoundedCornersTransformation implements Transformation<Bitmap> {

    public enum CornerType {
        /** All four corners. */
        ALL,
        /** Top-left and top-right only; the bottom stays square. */
        TOP
    }

    private BitmapPool bitmapPool;
    private int radius;
    private int diameter;
    private int margin;
    private CornerType cornerType;

    /**
     * @param radius corner radius in pixels
     * @param margin transparent inset in pixels on every side
     */
    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        this.diameter = radius * 2;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();

        int width = source.getWidth();
        int height = source.getHeight();

        // The result needs an alpha channel for the transparent corners.
        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        drawRoundRect(canvas, paint, width, height);
        // Glide recycles the source resource itself once a different resource is returned.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    private void drawRoundRect(Canvas canvas, Paint paint, float width, float height) {
        float right = width - margin;
        float bottom = height - margin;

        switch (cornerType) {
            case TOP:
                // A rounded strip as tall as the corners, then a plain rectangle for the rest.
                canvas.drawRoundRect(new RectF(margin, margin, right, margin + diameter), radius, radius, paint);
                canvas.drawRect(new RectF(margin, margin + radius, right, bottom), paint);
                break;
            case ALL:
            default:
                canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
                break;
        }
    }

    /**
     * Glide's cache key part: two instances with the same values produce the same bitmap.
     */
    @Override
    public String getId() {
        return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin
                + ", cornerType=" + cornerType.name() + ")";
    }
}
