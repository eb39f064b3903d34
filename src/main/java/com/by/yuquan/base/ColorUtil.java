package com.by.yuquan.base;

import android.graphics.Color;

/**
 * 颜色转换
 */
public class ColorUtil {

    /**
     * "#FFFF5847" / "#FF5847" (the leading # may be left out) to a colour int.
     */
    public static int formatColor(String color) {
        if (!color.startsWith("#")) {
            color = "#" + color;
        }
        return Color.parseColor(color);
    }
}
