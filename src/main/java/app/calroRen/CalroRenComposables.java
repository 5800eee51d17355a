/*
 * Holds three shared ComposableLambda instances, each created once at class load from a
 * ComposableSlot block with its own fixed key and tracking turned off, so callers reuse the same
 * objects.
 */
package app.calroRen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CalroRenComposables
{
	public static final ComposableLambda cachedLambda1 =
		ComposableLambdaKt.composableLambdaInstance(316510273, false, ComposableSlot.first);

	public static final ComposableLambda cachedLambda2 =
		ComposableLambdaKt.composableLambdaInstance(25406647, false, ComposableSlot.second);

	public static final ComposableLambda cachedLambda3 =
		ComposableLambdaKt.composableLambdaInstance(-407397323, false, ComposableSlot.third);
}
