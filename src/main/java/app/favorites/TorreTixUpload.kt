/*
 * Sends one damage report for a vehicle as a multipart request through the booking repository's
 * rental API and returns whether the HTTP response was successful.
 */
package app.favorites

import android.os.LocaleList
import com.quavatra.biz.api.msc.model.GreenwheelsTorreTixCreate
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import okhttp3.MultipartBody
import app.damage.report.DamagePhoto
import okhttp3.RequestBody.Companion.toRequestBody

class TorreTixUpload(
    private val repository: BookingRepository,
    private val vehicleId: String,
    private val damageType: GreenwheelsDamageType,
    private val description: String?,
    private val photo: DamagePhoto,
    private val authToken: String,
) {

    suspend fun upload(): Any {
        val apiKey = repository.tokenProvider.getAuthToken()

        // The photo goes in the form field "image", named "image" when the photo has no name;
        // authToken is sent as the identifier and the repository's token as authorization.
        return repository.rentalApi.uploadGreenwheelsTorreTix(
            identifier = authToken,
            authorization = apiKey,
            acceptLanguage = LocaleList.getDefault().toLanguageTags(),
            data = GreenwheelsTorreTixCreate(vehicleId, damageType, description),
            image = MultipartBody.Part.createFormData(
                "image",
                photo.name ?: "image",
                photo.data.toRequestBody(),
            ),
        ).isSuccessful
    }
}
