/*
 * Abstract base that holds a LocalTime and a separate minute int, both fixed at construction.
 */
package app.time;

import java.time.LocalTime;

public abstract class TimedValue {
    public final int minute;
    public final LocalTime time;

    public TimedValue(LocalTime time, int minute) {
        this.time = time;
        this.minute = minute;
    }
}
