/*
 * A Glide bitmap transformation that shrinks the image by sampling and then blurs it with a
 * separable box filter. transform scales the image down, copies its pixels into an int array and
 * runs blur twice, first across rows and then down columns. It then writes the pixels into a
 * pooled bitmap of the reduced size. equals, hashCode and updateDiskCacheKey all depend on radius
 * and sampling, so Glide caches each setting separately.
 */
package com.by.live.bylivesdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide: a blurred copy of the picture, scaled down by sampling and box-blurred with radius px
 * (across, then down).
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.by.live.bylivesdk.utils.BlurTransformation";
    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        // Clamped to at least 1 so the sizes below never divide by zero; a sampling of 0 or below
        // behaves as 1. The context argument is not kept.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For a 400x300 image with sampling 4 this gives 100x75; the max keeps a tiny image at
        // least 1 px each way, and the result keeps this reduced size rather than outWidth and
        // outHeight.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        blur(pixels, width, height, true);
        blur(pixels, width, height, false);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Each pixel becomes the mean of the pixels within radius on its row (or column). */
    private void blur(int[] pixels, int width, int height, boolean across) {
        // Results go to a separate buffer so each mean is taken from values not yet changed on
        // this pass.
        int[] out = new int[pixels.length];
        int lines = across ? height : width;
        int length = across ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the ends, so n counts only the pixels used: with radius
                // 3, pixel 0 averages pixels 0 to 3 with n = 4, and radius 0 leaves the image
                // unchanged.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++, n++) {
                    int c = pixels[across ? line * width + k : k * width + line];
                    // >>> keeps alpha unsigned, so an opaque 0xff adds 255 rather than -1.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                out[across ? line * width + i : i * width + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        System.arraycopy(out, 0, pixels, 0, pixels.length);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
