/*
 * Stand-in for com.xu.my_library.Tools (a small helper library with no published artifact):
 * only the member the app calls.
 */
package com.xu.my_library;

import android.content.Context;
import android.content.pm.PackageManager;

public class Tools {

    /**
     * Whether the app with this package name is installed, as the PackageManager reports it.
     */
    public static boolean isAppAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
