/*
 * Event wrapping DatePickerOptions; as a plain class, it compares by instance identity.
 */
package app.ui.event

import app.model.DatePickerOptions

class DatePickerRequest(val datePickerOptions: DatePickerOptions) : UiEvent()
