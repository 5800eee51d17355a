/*
 * Reads the stored authentication token from SharedPreferences, returning null when none is saved.
 */
package app.ble

import android.content.SharedPreferences

class PreferencesTokenStore(val prefs: SharedPreferences) : RouteUiState {
    fun getAuthToken(): String? = prefs.getString("key_authentication_token", null)
}
