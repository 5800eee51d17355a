package app.time;

import app.compose.ComposableLambda;

public abstract class ScheduleFormatTwo {
    /**
     * Shared composable lambda for style TWO, created once when the class loads.
     */
    public static final ComposableLambda formatTwo = new ComposableLambda(FormatStyle.TWO, false, 1388820700);
}
