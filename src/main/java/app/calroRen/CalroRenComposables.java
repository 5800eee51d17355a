package app.calroRen;

import app.compose.lambda.ComposableLambda;

/**
 * Three lambdas created once at class load, each with its own fixed key. All callers share these
 * instances.
 */
public abstract class CalroRenComposables
{
	public static final ComposableLambda cachedLambda1 =
		new ComposableLambda(ComposableSlot.first, false, 316510273);

	public static final ComposableLambda cachedLambda2 =
		new ComposableLambda(ComposableSlot.second, false, 25406647);

	public static final ComposableLambda cachedLambda3 =
		new ComposableLambda(ComposableSlot.third, false, -407397323);
}
