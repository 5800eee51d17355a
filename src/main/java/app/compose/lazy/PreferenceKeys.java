/*
 * Holds three shared Compose lambda instances, each wrapping a header or empty-state content from
 * LazyItemContent.INSTANCE under a fixed integer key, created once when the class is initialized.
 */
package app.compose.lazy;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreferenceKeys {
    public static final ComposableLambda primaryKey = ComposableLambdaKt.composableLambdaInstance(1445129999, false, LazyItemContent.INSTANCE.getItemsHeader());
    public static final ComposableLambda secondaryKey = ComposableLambdaKt.composableLambdaInstance(1979435911, false, LazyItemContent.INSTANCE.getSecondaryItemsHeader());
    public static final ComposableLambda tertiaryKey = ComposableLambdaKt.composableLambdaInstance(-2000055024, false, LazyItemContent.INSTANCE.getSecondaryItemsEmpty());
}
