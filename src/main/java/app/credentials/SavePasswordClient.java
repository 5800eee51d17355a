/*
 * Declares one asynchronous call that saves a password request and returns a Play services Task.
 */
package app.credentials;

import com.google.android.gms.tasks.Task;

public interface SavePasswordClient {
    Task savePassword(SavePasswordRequest savePasswordRequest);
}
