package app.lambdas3;

import app.compose.lambda.ComposableLambda;

/**
 * The header and content lambdas are shared instances built at class load. The footer one is
 * discarded.
 */
public abstract class ListComposables
{
	public static final ComposableLambda composable1 =
		new ComposableLambda(RideSectionContent.headerIcon, false, 1392883775);

	public static final ComposableLambda composable2 =
		new ComposableLambda(RideSectionContent.contentSection, false, 880365404);

	static
	{
		// The instance is not kept
		new ComposableLambda(RideSectionContent.footerSection, false, -1376610933);
	}
}
