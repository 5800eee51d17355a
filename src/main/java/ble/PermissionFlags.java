package ble;

import java.util.ArrayList;

public final class PermissionFlags {

    public PermissionFlags() {
    }

    // Collects every permission whose bit is set in the mask.
    public static ArrayList<Permission> fromMask(int mask) {
        Permission[] permissions = Permission.values();
        ArrayList<Permission> flags = new ArrayList<>();
        for (Permission permission : permissions) {
            // Any shared bit counts. Unknown bits are ignored, and a zero mask gives an empty
            // list.
            if ((permission.getValue() & mask) > 0) {
                flags.add(permission);
            }
        }
        return flags;
    }
}
