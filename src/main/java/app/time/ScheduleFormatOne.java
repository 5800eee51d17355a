package app.time;

import app.compose.ComposableLambda;

public abstract class ScheduleFormatOne {
    /**
     * Shared composable lambda for style ONE, created once when the class loads.
     */
    public static final ComposableLambda formatOne = new ComposableLambda(FormatStyle.ONE, false, 2126691576);
}
