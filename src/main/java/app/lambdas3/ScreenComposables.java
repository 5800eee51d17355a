package app.lambdas3;

import app.compose.lambda.ComposableLambda;

/**
 * Lambdas built once at class load and shared, each with a fixed key.
 */
public abstract class ScreenComposables
{
	public static final ComposableLambda composable1 =
		new ComposableLambda(RideSectionContent.emptyStateIcon, false, 2081600299);

	public static final ComposableLambda composable2 =
		new ComposableLambda(RideSectionContent.retryIconSection, false, -238218360);

	public static final ComposableLambda composable3 =
		new ComposableLambda(OutlinedButtonLabel.INSTANCE, false, 425180917);

	/**
	 * The constructor still runs whenever this class loads.
	 */
	static
	{
		// The instance is not kept
		new ComposableLambda(RideSectionContent.errorIllustration, false, 1365431915);
	}
}
