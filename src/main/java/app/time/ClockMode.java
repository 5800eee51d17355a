/*
 * Two clock modes, 24-hour and AM/PM, with no extra state.
 */
package app.time;

public enum ClockMode {
    HOUR_24,
    AM_PM;

    ClockMode() {
    }
}
