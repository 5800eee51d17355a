package news;

import compose.ComposableBlock;

public abstract class NewsConstants {
    public static final ComposableBlock content;

    static {
        LazyItemLambda lazyItemLambda = LazyItemLambda.INSTANCE;
        // Shared composable for news items, built once at class load.
        content = new ComposableBlock(lazyItemLambda, false, 233152356);
    }
}
