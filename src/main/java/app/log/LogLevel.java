/*
 * Four log levels whose ordinals run 0 to 3 in declaration order.
 */
package app.log;

public enum LogLevel {

    DEBUG,
    INFO,
    ERROR,
    NONE;

}
