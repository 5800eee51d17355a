/*
 * Creates four untracked ComposableLambda instances at class load, each with its own fixed key.
 * Two RideSectionContent blocks and the OutlinedButtonLabel singleton are kept in public fields
 * for reuse, while the error illustration instance is created without being stored.
 */
package app.lambdas3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables
{
	public static final ComposableLambda composable1 =
		ComposableLambdaKt.composableLambdaInstance(2081600299, false, RideSectionContent.emptyStateIcon);

	public static final ComposableLambda composable2 =
		ComposableLambdaKt.composableLambdaInstance(-238218360, false, RideSectionContent.retryIconSection);

	public static final ComposableLambda composable3 =
		ComposableLambdaKt.composableLambdaInstance(425180917, false, OutlinedButtonLabel.INSTANCE);

	static
	{
		// The instance is not kept
		ComposableLambdaKt.composableLambdaInstance(1365431915, false, RideSectionContent.errorIllustration);
	}
}
