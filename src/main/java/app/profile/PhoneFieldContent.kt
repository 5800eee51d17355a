/*
 * Captures arguments so that invoking it inside composition renders AddressFields, whatever the
 * phone-style names suggest. Field and countryField become the street and city fields, with label
 * and hint as their labels. Both change callbacks are FieldChangeCallback instances, so the kind
 * each one was built with decides how edited values are cast before they reach the field update.
 */
package app.profile

import androidx.compose.runtime.Composable
import com.quavatra.biz.api.msc.model.Field
import app.registry.ComposeHelpers
import app.map.bridge.PersonalizedInfoOverride

/**
 * Composable content rendering a pair of related input fields.
 */
internal class PhoneFieldContent(
    private val field: Field,
    private val countryField: Field,
    private val label: String,
    private val hint: String,
    private val onChange: FieldChangeCallback,
    private val value: String,
    private val error: String,
    private val onCountryChange: FieldChangeCallback,
    private val trailing: PersonalizedInfoOverride,
    private val readOnly: Boolean,
    private val required: Boolean,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val flags: Int
) {
    @Composable
    operator fun invoke() {
        // Value and error apply to the street field only; the city field gets no value or error
        // here.
        ComposeHelpers.AddressFields(
            streetField = field,
            cityField = countryField,
            streetLabel = label,
            cityLabel = hint,
            onStreetChange = onChange,
            streetValue = this.value,
            streetError = error,
            onCityChange = onCountryChange,
            trailingIcon = trailing,
            readOnly = readOnly,
            required = required,
            enabled = enabled,
        )
    }
}
