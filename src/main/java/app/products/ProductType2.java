/*
 * Enum with a single constant whose getEntries returns an EnumEntries list built once from
 * values() and cached.
 */
package app.products;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ProductType2 {
    PRODUCT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProductType2> getEntries() {
        return $ENTRIES;
    }
}
