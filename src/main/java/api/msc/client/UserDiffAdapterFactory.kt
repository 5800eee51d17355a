/*
 * Lets Moshi read and write the seven user diff model types through their dedicated JSON adapters.
 * Moshi asks each registered factory in turn. This one matches on the raw class of the requested
 * type and returns that class's adapter, built with the same Moshi so its nested fields resolve
 * through it.
 */
package api.msc.client

import com.quavatra.biz.api.msc.model.UserAddressDiff
import com.quavatra.biz.api.msc.model.UserAddressDiffJsonAdapter
import com.quavatra.biz.api.msc.model.UserBillingInfoDiff
import com.quavatra.biz.api.msc.model.UserBillingInfoDiffJsonAdapter
import com.quavatra.biz.api.msc.model.UserConsentsDiff
import com.quavatra.biz.api.msc.model.UserConsentsDiffJsonAdapter
import com.quavatra.biz.api.msc.model.UserDrivingLicenseUpdateDiff
import com.quavatra.biz.api.msc.model.UserDrivingLicenseUpdateDiffJsonAdapter
import com.quavatra.biz.api.msc.model.UserDrivingLicenseValidationDiff
import com.quavatra.biz.api.msc.model.UserDrivingLicenseValidationDiffJsonAdapter
import com.quavatra.biz.api.msc.model.UserUpdateDiff
import com.quavatra.biz.api.msc.model.UserUpdateDiffJsonAdapter
import com.quavatra.biz.api.msc.model.UserVehicleDiff
import com.quavatra.biz.api.msc.model.UserVehicleDiffJsonAdapter
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserDiffAdapterFactory : JsonAdapter.Factory {

    /**
     * Annotations are never consulted, so a qualified request for a diff type still gets the plain
     * adapter.
     */
    override fun create(
        type: Type?,
        annotations: Set<Annotation>?,
        moshi: Moshi?
    ): JsonAdapter<*>? {
        // A null type throws NullPointerException here; a null moshi throws only once a diff type
        // matches.
        val rawType = Types.getRawType(type!!)
        // Any type not listed returns null, which tells Moshi to try its next factory.
        return when {
            rawType == UserAddressDiff::class.java -> UserAddressDiffJsonAdapter(moshi!!)
            rawType == UserBillingInfoDiff::class.java -> UserBillingInfoDiffJsonAdapter(moshi!!)
            rawType == UserConsentsDiff::class.java -> UserConsentsDiffJsonAdapter(moshi!!)
            rawType == UserDrivingLicenseUpdateDiff::class.java -> UserDrivingLicenseUpdateDiffJsonAdapter(moshi!!)
            rawType == UserDrivingLicenseValidationDiff::class.java -> UserDrivingLicenseValidationDiffJsonAdapter(moshi!!)
            rawType == UserUpdateDiff::class.java -> UserUpdateDiffJsonAdapter(moshi!!)
            rawType == UserVehicleDiff::class.java -> UserVehicleDiffJsonAdapter(moshi!!)
            else -> null
        }
    }
}
