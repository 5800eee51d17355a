/*
 * A parcelable singleton subtype of ParcelableValue, marshalled by Parcelize.
 */
package app.duration

import kotlinx.parcelize.Parcelize

@Parcelize
object ParcelableOne : ParcelableValue()
