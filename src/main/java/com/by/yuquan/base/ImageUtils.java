package com.by.yuquan.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * 图片配置：后台可以配置加载中、默认、加载失败、无数据的图片（Base64 文本，由 AppApplication 存入本地缓存），
 * 没有配置时用应用自带的图片
 */
public class ImageUtils {

    /**
     * The configured loading GIF, or null when none is configured.
     */
    public static byte[] getLoading_img(Context context) {
        return getConfigBytes(context, "LOADING_IMG");
    }

    public static Drawable getDefault_img(Context context, int res) {
        return getConfigDrawable(context, "DEFAULT_IMG", res);
    }

    public static Drawable getFailure_img(Context context, int res) {
        return getConfigDrawable(context, "FAILURE_IMG", res);
    }

    public static Drawable getNodata_img(Context context, int res) {
        return getConfigDrawable(context, "NODATA_IMG", res);
    }

    /**
     * Shows a large bundled picture as the view's background, decoded once at its own size; a
     * resource that is no bitmap (a shape) is set as it is.
     */
    public static void setBigImgBackground(Context context, ImageView imageView, int res) {
        Bitmap bitmap = null;
        try {
            InputStream is = context.getResources().openRawResource(res);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
        }
        if (bitmap != null) {
            imageView.setBackground(new BitmapDrawable(context.getResources(), bitmap));
        } else {
            imageView.setBackgroundResource(res);
        }
    }

    private static Drawable getConfigDrawable(Context context, String key, int res) {
        byte[] bytes = getConfigBytes(context, key);
        if (bytes != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        }
        return ContextCompat.getDrawable(context, res);
    }

    /**
     * The stored Base64 text of key decoded ("data:image/...;base64," in front is allowed), null
     * when nothing usable is stored.
     */
    private static byte[] getConfigBytes(Context context, String key) {
        String base64 = String.valueOf(SharedPreferencesUtils.get(context, key, ""));
        if (StringUtils.isEmpty(base64)) {
            return null;
        }
        int marker = base64.indexOf("base64,");
        if (marker >= 0) {
            base64 = base64.substring(marker + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return bytes.length > 0 ? bytes : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
