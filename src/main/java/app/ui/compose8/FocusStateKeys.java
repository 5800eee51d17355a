package app.ui.compose8;

import composer.KeyedLambda;

/**
 * Shared slot lambdas, each with its own fixed integer key. All four keys are distinct.
 */
public abstract class FocusStateKeys {

    public static final KeyedLambda leadingContent = new KeyedLambda(ContentSlotLambda.LEADING, false, -1237994206);

    public static final KeyedLambda buttonLabel = new KeyedLambda(OutlinedButtonLabel.INSTANCE, false, 1862498984);

    public static final KeyedLambda centerContent = new KeyedLambda(ContentSlotLambda.CENTER, false, 1521915123);

    public static final KeyedLambda trailingContent = new KeyedLambda(ContentSlotLambda.TRAILING, false, 1783218338);

}
