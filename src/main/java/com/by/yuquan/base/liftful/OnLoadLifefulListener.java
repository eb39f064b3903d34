package com.by.yuquan.base.liftful;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Passes a reply on to the wrapped listener only while its owner lives: an Activity that is not
 * finishing or destroyed, or a support Fragment that is added to its activity. The owner is held
 * weakly; once it is collected replies are dropped. Another kind of owner always passes.
 */
public class OnLoadLifefulListener<T> implements OnLoadListener<T> {

    private final OnLoadListener<T> listener;
    private final WeakReference<Object> lifeful;

    public OnLoadLifefulListener(OnLoadListener<T> listener, Object lifeful) {
        this.listener = listener;
        this.lifeful = new WeakReference<>(lifeful);
    }

    @Override
    public void success(T t) {
        if (isAlive()) {
            listener.success(t);
        }
    }

    @Override
    public void fail(T t) {
        if (isAlive()) {
            listener.fail(t);
        }
    }

    private boolean isAlive() {
        if (listener == null) {
            return false;
        }
        Object owner = lifeful.get();
        if (owner == null) {
            return false;
        }
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            if (activity.isFinishing()) {
                return false;
            }
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
        }
        if (owner instanceof Fragment) {
            return ((Fragment) owner).isAdded();
        }
        return true;
    }
}
