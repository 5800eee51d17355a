package app.lambdas3;

import app.compose.lambda.ComposableLambda;

/**
 * One shared loading-section lambda, built once at class load with a fixed key.
 */
public abstract class DialogComposables
{
	public static final ComposableLambda composable1 =
		new ComposableLambda(RideSectionContent.loadingSection, false, -163917825);

	static
	{
		// The instance is not kept
		new ComposableLambda(RideSectionContent.placeholderIcon, false, 753313483);
	}
}
