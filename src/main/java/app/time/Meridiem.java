/*
 * The two halves of a 12-hour day, AM and PM, with no extra state.
 */
package app.time;

public enum Meridiem {
    AM,
    PM;

    Meridiem() {
    }
}
