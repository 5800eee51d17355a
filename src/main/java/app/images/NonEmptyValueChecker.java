/*
 * Collects values and reports whether any of them counts as non-empty: a non-blank-length String,
 * TRUE, a positive Integer, a non-empty List or a non-empty byte array. Items are added in a chain
 * through add, and hasContent then scans them.
 */
package app.images;

import java.util.ArrayList;
import java.util.List;

public final class NonEmptyValueChecker {
    public final ArrayList items;
    public final boolean allowBytes;
    public final boolean allowString;
    /**
     * All five allow flags are true after construction and cannot change, since they are final.
     */
    public final boolean allowBoolean = true;
    public final boolean allowInteger = true;
    public final boolean allowList = true;

    public NonEmptyValueChecker() {
        this.allowString = true;
        this.allowBytes = true;
        this.items = new ArrayList();
    }

    public final NonEmptyValueChecker add(Object item) {
        this.items.add(item);
        // Returns this so that add calls can be chained.
        return this;
    }

    /** True when no items were added or at least one item has content. */
    public final boolean hasContent() {
        boolean z = true;
        for (Object obj : this.items) {
            if (obj instanceof String) {
                if (this.allowString && ((String) obj).length() > 0) {
                    return true;
                }
            } else if (obj instanceof Boolean) {
                if (this.allowBoolean && Boolean.TRUE.equals(obj)) {
                    return true;
                }
            } else if (obj instanceof Integer) {
                if (this.allowInteger && ((Integer) obj).intValue() > 0) {
                    return true;
                }
            } else if (obj instanceof List) {
                if (this.allowList && !((List) obj).isEmpty()) {
                    return true;
                }
            } else if (obj instanceof byte[] && this.allowBytes && ((byte[]) obj).length > 0) {
                return true;
            }
            // Reached only by items that do not qualify. Example: "" and 0 give false, while
            // adding "x" makes the loop return true when it reaches that item.
            z = false;
        }
        return z;
    }
}
