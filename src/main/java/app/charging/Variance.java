package app.charging;

import enums.EnumEntries;

import app.error.ScreenComposablesKt;

/**
 * The switch-map tables index by ordinal() when they load, so they follow any reordering of these
 * constants.
 */
public enum Variance {
    INVARIANT,
    IN,
    OUT;

    private static final EnumEntries $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());
}
