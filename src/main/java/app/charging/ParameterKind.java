package app.charging;

import enums.EnumEntries;

import app.error.ScreenComposablesKt;

/**
 * Declaration order sets ordinal(): INSTANCE 0, EXTENSION_RECEIVER 1, VALUE 2.
 */
public enum ParameterKind {
    INSTANCE,
    EXTENSION_RECEIVER,
    VALUE;

    private static final EnumEntries $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());
}
