/*
 * Creates two untracked ComposableLambda instances from RideSectionContent blocks at class load;
 * only the loading section one is kept, in composable1, for shared reuse.
 */
package app.lambdas3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogComposables
{
	public static final ComposableLambda composable1 =
		ComposableLambdaKt.composableLambdaInstance(-163917825, false, RideSectionContent.loadingSection);

	static
	{
		// The instance is not kept
		ComposableLambdaKt.composableLambdaInstance(753313483, false, RideSectionContent.placeholderIcon);
	}
}
