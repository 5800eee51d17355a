package app.products;

import app.error.ScreenComposablesKt;

import kotlin.enums.EnumEntries;

public enum ProductType2 {
    PRODUCT;

    /**
     * Computed once from values() and shared, so no array is copied per call.
     */
    private static final EnumEntries $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());

    public static EnumEntries<ProductType2> getEntries() {
        return $ENTRIES;
    }
}
