/*
 * Creates one composable lambda when the class loads, wrapping ComposeLambda.BodyContent, and
 * shares it through the static fallback field.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultOptions {
    public static final ComposableLambdaImpl fallback;

    static {
        ComposeLambda composeLambda = ComposeLambda.BodyContent;
        fallback = new ComposableLambdaImpl(-917101266, false, composeLambda);
    }
}
