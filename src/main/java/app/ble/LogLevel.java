package app.ble;

//! Log Level

public enum LogLevel {
    /**
     * Declaration order sets the ordinals that LogLevelMapping indexes.
     */
    DEBUG,
    INFO,
    ERROR,
    OFF
}
