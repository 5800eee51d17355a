/*
 * Parcelable page argument: account id, title, and an icon as optional bitmap or drawable
 * resource.
 */
package app.spending.account

import android.graphics.Bitmap
import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

@Parcelize
data class SpendingAccountItem(
    val accountId: String,
    @DrawableRes val iconRes: Int?,
    val iconBitmap: Bitmap?,
    val title: String
) : Parcelable
