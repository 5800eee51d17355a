/*
 * Creates three Compose lambda wrappers once, when the class loads, each around a LazyItemLambda
 * spacer block under a fixed integer key with tracking off. Because they are static finals, every
 * caller of firstEntry, secondEntry or thirdEntry gets the same object instead of building a new
 * one.
 */
package app.config.constants;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultConstants {
   /**
    * The second argument false is the tracked flag of composableLambdaInstance, and it is the same
    * for all three entries.
    */
   public static final ComposableLambda firstEntry = ComposableLambdaKt.composableLambdaInstance(797820523, false, LazyItemLambda.Spacer32Item);
   public static final ComposableLambda secondEntry = ComposableLambdaKt.composableLambdaInstance(-1032815053, false, LazyItemLambda.Spacer16Item);
   public static final ComposableLambda thirdEntry = ComposableLambdaKt.composableLambdaInstance(1199229809, false, LazyItemLambda.SpacerItemAlt);

   static {
      ComposableLambdaKt.composableLambdaInstance(356244858, false, ButtonGroupLambda.ComposableDefault);
      ComposableLambdaKt.composableLambdaInstance(1319706074, false, LazyItemLambda.ContentItemTop);
      ComposableLambdaKt.composableLambdaInstance(-1099101850, false, ButtonGroupLambda.ComposableAlt);
      ComposableLambdaKt.composableLambdaInstance(468489478, false, LazyItemLambda.ContentItemEnd);
   }
}
