/*
 * Routes one callback two ways: platform date-set events become a LocalDate, and a navigation
 * destination shows FavoritesScreen reporting results through it.
 */
package app.booking

import android.widget.DatePicker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.ui.favorites.FavoritesScreen
import java.time.LocalDate

class DatePickerSelectionLambda(
    private val callback: (Any?) -> Unit
) {
    fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        // The picker reports zero-based months
        val selectedDate = java.time.LocalDate.of(year, month + 1, day)
        callback(selectedDate)
    }

    @Composable
    fun Destination(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Keyed on callback, so the wrapper is rebuilt only when callback changes.
        val onResult = remember(callback) { { value: Any? -> callback(value) } }
        FavoritesScreen(null, onResult)
    }
}
