/*
 * Two composable lambdas created once at class load, each wrapping menu label content from
 * DropdownMenuItemContentKt under its own fixed key, with tracking turned off.
 */
package app.preset;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PresetOptions {
    public static final ComposableLambda defaultOptions = ComposableLambdaKt.composableLambdaInstance(55964132, false, DropdownMenuItemContentKt.getMENU_LABEL_CONTENT());
    public static final ComposableLambda alternateOptions = ComposableLambdaKt.composableLambdaInstance(47004315, false, DropdownMenuItemContentKt.getMENU_ALT_LABEL_CONTENT());
}
