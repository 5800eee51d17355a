/*
 * Holds one ComposableLambda, made once when the class loads by wrapping LazyItemLambda.INSTANCE
 * with a fixed key and tracking turned off.
 */
package news;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NewsConstants {
    public static final ComposableLambda content;

    static {
        LazyItemLambda lazyItemLambda = LazyItemLambda.INSTANCE;
        content = ComposableLambdaKt.composableLambdaInstance(233152356, false, lazyItemLambda);
    }
}
