/*
 * Checks groups of permissions against the current process.
 */
package app.connectivity;

import android.content.Context;
import android.os.Process;

public final class PermissionChecker {
    public final Context context;
    /**
     * Each inner array is one group; one granted entry satisfies its group.
     */
    public final String[][] permissions;

    public PermissionChecker(Context context, String[][] permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    /** Every group needs at least one granted permission. */
    public final boolean hasAllPermissions() {
        String[][] strArr = this.permissions;
        int length = strArr.length;
        boolean z = true;
        for (int i = 0; i < length; i++) {
            boolean z2 = false;
            for (String str : strArr[i]) {
                if (str != null) {
                    Context context = this.context;
                    // A result of 0 means granted; the process id and uid are those of the calling
                    // process.
                    if (context.checkPermission(str, Process.myPid(), Process.myUid()) == 0) {
                        z2 = true;
                        break;
                    }
                } else {
                    // A null entry throws even if an earlier group already failed, but not if an
                    // earlier entry in the same group was granted.
                    throw new IllegalArgumentException("permission is null");
                }
            }
            // Every group is checked with no early exit. An empty outer array gives true, and an
            // empty group gives false. Example: [[A, B], [C]] with only B and C granted gives
            // true.
            z &= z2;
        }
        return z;
    }
}
