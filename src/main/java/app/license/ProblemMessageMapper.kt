/*
 * Turns a driving-licence validation problem into display text. Each of the six listed problems
 * reads its own string resource through AppHelpers.resources, so the text follows the current
 * resources.
 */
package app.license

import app.availability3.AppHelpers
import app.clock.LiteRuntimeException
import com.quavatra.biz.api.msc.model.UserDrivingLicenseValidation.Problems

object ProblemMessageMapper : Function1<Problems, CharSequence> {
    override operator fun invoke(problem: Problems): CharSequence {
        return  when (problem) {
            Problems.DOCUMENT_DISCREPANCY  ->
                AppHelpers.resources.getString(2131886161)

            Problems.DOCUMENT_IMAGE_QUALITY -> AppHelpers.resources.getString(2131886162)
            Problems.FACIAL_IMAGE_DISCREPANCY -> AppHelpers.resources.getString(2131886163)

                    Problems.FACIAL_IMAGE_QUALITY -> AppHelpers.resources.getString(
                        2131886164)
            Problems.MANUALLY_INVALIDATED -> AppHelpers.resources.getString(2131886165)
            Problems.UNSPECIFIED -> AppHelpers.resources.getString(2131886166)
            else -> {
                // Any Problems value not listed above throws instead of returning text, so a new
                // enum value needs its own branch.
                throw LiteRuntimeException(false)
            }
        }
    }
}
