package com.by.yuquan.base;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null, "" and the text "null" (what String.valueOf gives for a missing value) count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || "".equals(str) || "null".equals(str);
    }
}
