package app.config.constants;

import compose.ComposableLambda;

public abstract class DefaultConstants {
   /**
    * Each entry is built once at class load and shared by all callers. The last argument is a
    * fixed integer per entry.
    */
   public static final ComposableLambda firstEntry = new ComposableLambda(LazyItemLambda.Spacer32Item, false, 797820523);
   public static final ComposableLambda secondEntry = new ComposableLambda(LazyItemLambda.Spacer16Item, false, -1032815053);
   public static final ComposableLambda thirdEntry = new ComposableLambda(LazyItemLambda.SpacerItemAlt, false, 1199229809);

   static {
      new ComposableLambda(ButtonGroupLambda.ComposableDefault, false, 356244858);
      new ComposableLambda(LazyItemLambda.ContentItemTop, false, 1319706074);
      new ComposableLambda(ButtonGroupLambda.ComposableAlt, false, -1099101850);
      new ComposableLambda(LazyItemLambda.ContentItemEnd, false, 468489478);
   }
}
