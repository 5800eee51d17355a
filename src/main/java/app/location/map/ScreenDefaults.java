/*
 * Two shared ComposableLambdas, built once at class load from SheetContentLambdas entries.
 * iconLambda is the content renderIcon gives its button, and headerLambda the content renderAppBar
 * gives its button.
 */
package app.location.map;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenDefaults {
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda iconLambda;

    static {
        SheetContentLambdas sheetContentLambdas = SheetContentLambdas.SHEET_ICON;
        iconLambda = ComposableLambdaKt.composableLambdaInstance(-1912340618, false, sheetContentLambdas);
        SheetContentLambdas sheetContentLambdas2 = SheetContentLambdas.SHEET_HEADER;
        headerLambda = ComposableLambdaKt.composableLambdaInstance(-1182286173, false, sheetContentLambdas2);
    }
}
