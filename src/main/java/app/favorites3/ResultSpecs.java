/*
 * Builds four composable lambdas once, when the class initializes: three wrap NavigationItems
 * blocks and one wraps NavigationIcons.ICON_BUTTON. Callers share these instances instead of
 * creating new ones.
 */
package app.favorites3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Four shared ComposableLambda specs. All pass false, and each has its own final number.
 */
public abstract class ResultSpecs {
	/**
	 * The first argument is the lambda's key and the second is the tracked flag of
	 * composableLambdaInstance.
	 */
	public static final ComposableLambda primarySpec = ComposableLambdaKt.composableLambdaInstance(608898864, false, NavigationItems.ITEM_TITLE);
	public static final ComposableLambda secondarySpec = ComposableLambdaKt.composableLambdaInstance(-192669732, false, NavigationIcons.ICON_BUTTON);
	public static final ComposableLambda tertiarySpec = ComposableLambdaKt.composableLambdaInstance(-2000638872, false, NavigationItems.ITEM_NOTE);
	public static final ComposableLambda quaternarySpec = ComposableLambdaKt.composableLambdaInstance(1283662377, false, NavigationItems.ITEM_DIVIDER);
}
