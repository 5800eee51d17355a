/*
 * Event passing a CountryPicker along; as a plain class, equality is by instance identity.
 */
package app.ui.event

import ui.text.watch.CountryPicker

class CountryPickerRequest(val countryPicker: CountryPicker) : UiEvent()
