/*
 * One-method contract for objects that can package their current state into a Bundle on request.
 */
package app.state2;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
