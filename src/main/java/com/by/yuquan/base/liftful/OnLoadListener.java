/*
 * Callback pair for a request's result, either success or fail, each passing a value.
 */
package com.by.yuquan.base.liftful;

/**
 * 网络请求回调
 */
public interface OnLoadListener<T> {

    void success(T t);

    void fail(T t);
}
