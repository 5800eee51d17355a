/*
 * Names the three states a sync can be in: idle, syncing and stopped.
 */
package app.clock;

public enum SyncState {
    IDLE,
    SYNCING,
    STOPPED
}
