/*
 * Creates three untracked ComposableLambda instances from RideSectionContent blocks at class load,
 * each with its own fixed key. The header icon and content section instances are kept in public
 * fields for reuse, and the footer one is not stored.
 */
package app.lambdas3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListComposables
{
	public static final ComposableLambda composable1 =
		ComposableLambdaKt.composableLambdaInstance(1392883775, false, RideSectionContent.headerIcon);

	public static final ComposableLambda composable2 =
		ComposableLambdaKt.composableLambdaInstance(880365404, false, RideSectionContent.contentSection);

	static
	{
		// The instance is not kept
		ComposableLambdaKt.composableLambdaInstance(-1376610933, false, RideSectionContent.footerSection);
	}
}
