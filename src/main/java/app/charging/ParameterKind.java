/*
 * Three parameter kinds; the entries list is built once from values() when the class loads.
 */
package app.charging;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ParameterKind {
    INSTANCE,
    EXTENSION_RECEIVER,
    VALUE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
