/*
 * Stand-in for the country picker library (com.mukesh.countrypicker), which the Maven registry here does not serve:
 * its picker under its own name (app/dispatch3/PhoneVerificationScreen.kt), the same class as ui.text.watch.CountryPicker.
 */
package com.mukesh.countrypicker

typealias CountryPicker = ui.text.watch.CountryPicker
