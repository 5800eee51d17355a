/*
 * Reads the app's own version code from the package manager and returns it as text. When the
 * package lookup fails, it logs an error at level 6 (Android's ERROR level) through Sentry's
 * logcat adapter, then returns an empty string.
 */
package mlkit.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;

import io.sentry.android.core.SentryLogcatAdapter;

public abstract class CommonUtils {
    public static final GmsLogger LOGGER = new GmsLogger("CommonUtils", "");

    public static String getVersionCode(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            String strConcat = "Exception thrown when trying to get app version ".concat(e.toString());
            GmsLogger logger = LOGGER;
            if (Log.isLoggable(logger.a, 6)) {
                SentryLogcatAdapter.e("CommonUtils", logger.b != null ? logger.b.concat(strConcat) : strConcat);
            }
            packageInfo = null;
        }
        // versionCode is an int turned into text, so 42 gives "42"; a failed lookup leaves
        // packageInfo null and gives "".
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : "";
    }
}
