/*
 * Decides whether a capture step's document is a supported folded one. The format must be FOLDED,
 * and the type and country must match one of the listed pairs. The public extension reads the
 * bundle's fields and hands the pair check to the private helper.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import com.ixsafen.android.sdk.capture.DocumentFormat.FOLDED
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.DocumentType.DRIVING_LICENCE
import com.ixsafen.android.sdk.capture.DocumentType.NATIONAL_IDENTITY_CARD
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.utils.CountryCode
import com.ixsafen.android.sdk.capture.utils.CountryCode.DE
import com.ixsafen.android.sdk.capture.utils.CountryCode.FR
import com.ixsafen.android.sdk.capture.utils.CountryCode.IT
import com.ixsafen.android.sdk.capture.utils.CountryCode.ZA

open class BaseFlowPresenter {

    fun CaptureStepDataBundle.isFoldedDocumentSupported() =
        documentFormat == FOLDED && isFoldedDocumentSupported(documentType, countryCode)

    /**
     * Only a driving licence from FR or DE, or a national identity card from IT or ZA, passes; a
     * null type or country never matches.
     */
    private fun isFoldedDocumentSupported(documentType: DocumentType?, countryCode: CountryCode?) =
        DRIVING_LICENCE == documentType && countryCode in listOf(FR, DE) ||
                NATIONAL_IDENTITY_CARD == documentType && countryCode in listOf(IT, ZA)
}
