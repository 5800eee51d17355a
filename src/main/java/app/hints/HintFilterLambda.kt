/*
 * Filters error hints against the known field names and hands the result to a callback, optionally
 * adding an unverified-phone hint.
 */
package app.hints

import app.account.edit.getAllFieldNames
import com.quavatra.android.fluidhub.data.error.ServerError.ErrorHint

class HintFilterLambda(
    private val addUnverifiedPhone: Boolean,
    private val hints: List<ErrorHint>,
    private val onResult: Function1<List<ErrorHint>, kotlin.Unit>
) : Function0<Unit> {
    override fun invoke() {
        val filterAirtableFields = { hintsList: List<ErrorHint> ->
            hintsList.filter { it.key !in getAllFieldNames() }
        }
        // The phoneNumber check uses the unfiltered list: with the flag set, keys [phoneNumber,
        // city] give the filtered hints plus phoneNumberUnverified, even when phoneNumber itself
        // was filtered out.
        val finalHints = if (addUnverifiedPhone && "phoneNumber" in hints.map { it.key }) {
            val filtered = filterAirtableFields(hints)
            filtered + ErrorHint("phoneNumberUnverified")
        } else {
            filterAirtableFields(hints)
        }
        onResult(finalHints)
    }
}
