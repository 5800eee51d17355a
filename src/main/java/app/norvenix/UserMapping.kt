/*
 * Extension mappers from API models. A user group becomes a ProfileUserGroup whose icon is the
 * decoded image, then the placeholder drawable, then a blank 1x1 bitmap. A User is copied field by
 * field into a UserUpdate, with its license and gender converted to the update types.
 */
package app.norvenix
import com.quavatra.android.fluidhub.R

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.availability3.AppHelpers
import app.news.ProfileUserGroup
import app.ui.event.UiEvent
import app.ui.screens.BindingAdapters
import com.quavatra.biz.api.msc.model.UserDrivingLicenseUpdate
import com.quavatra.biz.api.msc.model.UserUpdate

/**
 * goToIndex is stored unchanged as navTarget and may be null.
 */
fun com.quavatra.biz.api.msc.model.UserGroup.toGroupItem(goToIndex: UiEvent?): ProfileUserGroup {
    return ProfileUserGroup(
        id = this.id,
        name = this.name,
        icon = BindingAdapters.decodeBitmap(this.image)
            ?: try {
                // A null resources reference or a null decode result throws through !! and falls
                // into the catch below.
                BitmapFactory.decodeResource(AppHelpers.resources!!, R.drawable.laden)!!
            } catch (e: Exception) {
                // Fall back to an empty 1x1 bitmap when the placeholder cannot be loaded
                Bitmap.createBitmap(
                    1,
                    1,
                    Bitmap.Config.ARGB_8888
                )
            },
        description = this.description,
        navTarget = goToIndex
    )
}

fun com.quavatra.biz.api.msc.model.User.toUserUpdate(): UserUpdate {
    return UserUpdate(
        firstName = this.firstName,
        lastName = this.lastName,
        billingInfo = this.billingInfo,
        dateOfBirth = this.dateOfBirth,
        drivingLicense = drivingLicense?.let {
            // A null license stays null rather than becoming an empty update.
            UserDrivingLicenseUpdate(
                country = it.country,
                expiryDate = it.expiryDate,
                number = it.number
            )
        },
        email = this.email,
        gender = when (gender) {
            // The match is exhaustive over the three enum values plus null, so a new API gender
            // stops compilation here instead of being dropped.
            com.quavatra.biz.api.msc.model.User.Gender.MALE -> UserUpdate.Gender.MALE
            com.quavatra.biz.api.msc.model.User.Gender.FEMALE -> UserUpdate.Gender.FEMALE
            com.quavatra.biz.api.msc.model.User.Gender.OTHER -> UserUpdate.Gender.OTHER
            null -> null
        },
        phoneNumber = this.phoneNumber,
        image = this.image,
        vehicle = this.vehicle,
        consents = this.consents
    )
}
