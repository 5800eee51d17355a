/*
 * Wraps a stored Context so that package manager lookups and the instant-app check all go through
 * its PackageManager, queried fresh on every call with nothing cached. The instant-app check
 * compares the binder caller's uid with this process's uid to choose between testing this app and
 * testing the caller's package. Which constructor runs decides whether appContext is the given
 * context or its application context.
 */
package app.startup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import app.ui.dispatch2.SheetValue;


import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Runs package manager lookups against a stored context. As MetadataRepoLoader, it also starts a task on a
 * one-thread executor.
 */
public final class PackageHelper implements MetadataRepoLoader {
    public final Context appContext;

    /**
     * The byte argument only selects this overload; the context is kept exactly as given, with no
     * null check.
     */
    public PackageHelper(Context context, byte marker) {
        this.appContext = context;
    }


    public PackageHelper(Context context, int mode) {
        switch (mode) {
            // Mode 3 skips the checks, so a null application context is stored as is; every other
            // mode rejects a null context or application context through
            // Preconditions.checkNotNull.
            case 3:
                this.appContext = context.getApplicationContext();
                return;
            default:
                Preconditions.checkNotNull(context);
                Context applicationContext = context.getApplicationContext();
                Preconditions.checkNotNull(applicationContext);
                this.appContext = applicationContext;
                return;
        }
    }



    /**
     * Arguments arrive in the reverse order PackageManager takes them; an uninstalled package
     * throws NameNotFoundException.
     */
    public ApplicationInfo getApplicationInfo2(int flags, String packageName)
            throws PackageManager.NameNotFoundException {
        return this.appContext.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo2(int flags, String packageName)
            throws PackageManager.NameNotFoundException {
        return this.appContext.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = this.appContext;
        // Outside a binder transaction getCallingUid returns this process's own uid, so local
        // calls take this branch.
        if (callingUid == myUid) {
            return ScreenComposables.isInstantApp2(context);
        }
        String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        // A uid with no known package yields null, which is reported as not an instant app.
        if (nameForUid != null) {
            return context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    @Override
    public void a(MetadataRepoLoaderCallback callback) {
        y2.a_2 threadFactory = new y2.a_2("EmojiCompatInitializer");
        // Single background thread that is released after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        // Tasks run one at a time because the unbounded queue keeps the pool at a single thread;
        // the executor itself is handed to the task with this helper and the callback.
        executor.execute(new SheetValue(17, this, callback, executor));
    }
}
