/*
 * Keeps one process-wide PackageHelper, built lazily by the first getInstance call while holding
 * INSTANCE's lock, so concurrent first calls create only one.
 */
package app.startup;

import android.content.Context;

public final class PackageHelperHolder {
    public PackageHelper helper;
    public static final PackageHelperHolder INSTANCE;

    static {
        PackageHelperHolder packageHelperHolder = new PackageHelperHolder();
        packageHelperHolder.helper = null;
        INSTANCE = packageHelperHolder;
    }

    public static PackageHelper getInstance(Context context) {
        PackageHelperHolder packageHelperHolder = INSTANCE;
        synchronized (packageHelperHolder) {
            if (packageHelperHolder.helper == null) {
                // The application context is preferred so the helper does not keep an Activity;
                // later calls ignore their context, and a null context throws here.
                Context context2 = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                packageHelperHolder.helper = new PackageHelper(context2, (byte) 0);
            }
            PackageHelper packageManagerWrapper = packageHelperHolder.helper;
            return packageManagerWrapper;
        }
    }
}
