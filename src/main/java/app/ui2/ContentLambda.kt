/*
 * Packs one of six composable calls and its arguments into a single class. Each secondary
 * constructor stores a kind code and five untyped argument slots. invoke switches on that kind and
 * casts the slots back to the types that constructor took. Only kinds 1 and 2 keep a real index;
 * the others store zero.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.compose.util.verificationCodeItem
import app.util.compose.AppHelpers
import app.ui.screens.BindingAdapters
import com.google.firebase.components.AppUtils
import com.quavatra.biz.api.msc.model.Image
import com.quavatra.biz.api.msc.model.ProductItemDetails
import com.quavatra.biz.api.msc.model.ProductRoomDetails
import java.time.LocalTime

/**
 * Slot order must match the casts in invoke for the same kind. A mismatch on a checked cast throws
 * ClassCastException during composition.
 */
internal class ContentLambda(
    private val kind: Int,
    private val index: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?
) {
    /**
     * Kind 2, drawn by verificationCodeItem: the index is forwarded, and the slots hold the data,
     * draft key, SMS callback, UI state map and holder in that order.
     */
    constructor(
        index: Int,
        data: ItemData2,
        draftKey: String,
        sendSms: (Any?, Any?) -> Unit,
        uiState: Map<String, Any?>,
        onUiStateChange: UiStateHolder2
    ) : this(2, index, data, draftKey, sendSms, uiState, onUiStateChange)

    /**
     * Kind 5 has no case of its own. invoke reaches TimeSelector through the else branch, so any
     * kind outside 0..4 also lands there.
     */
    constructor(
        modifier: Modifier,
        firstValue: Int?,
        secondValue: Int?,
        time: LocalTime,
        onTimeChange: (LocalTime) -> Unit
    ) : this(5, 0, modifier, firstValue, secondValue, time, onTimeChange)

    /**
     * Kind 0, drawn by ImageTile, with the modifier first and the label last.
     */
    constructor(
        modifier: Modifier,
        onClick: () -> Unit,
        imageBytes: ByteArray,
        number: Int?,
        label: String
    ) : this(0, 0, modifier, onClick, imageBytes, number, label)

    /**
     * Kind 4, drawn by productDetailsCard, with the slots in the same order as the parameters.
     */
    constructor(
        productItem: ProductItemDetails,
        productRoom: ProductRoomDetails,
        items: List<*>,
        label: String,
        image: Image
    ) : this(4, 0, productItem, productRoom, items, label, image)

    /**
     * Kind 1, drawn by FourSlotColumn; this is the only constructor besides kind 2 that forwards
     * its index.
     */
    constructor(
        onOpenImagePicker: ComposableLambda,
        state: ComposableLambda,
        handleProductImageResult: ComposableLambda,
        onCameraClick: ComposableLambda,
        productItem: ProductByIdContinuation,
        index: Int
    ) : this(1, index, onOpenImagePicker, state, handleProductImageResult, onCameraClick, productItem)

    /**
     * Kind 3, drawn by OperationDialog; navigateAfter may be null and is passed on unchanged.
     */
    constructor(
        persistAndNavigate: LockAction,
        dialog: String,
        navigateAfter: Boolean?,
        state: () -> Unit,
        statuses: () -> Unit
    ) : this(3, 0, persistAndNavigate, dialog, navigateAfter, state, statuses)

    @Composable
    operator fun invoke() {
        // Casts to function and generic types are unchecked, so a wrong value in those slots fails
        // only when it is called or read.
        when (kind) {
            0 -> ComposeComponents.ImageTile(
                first as Modifier,
                second as () -> Unit,
                third as ByteArray,
                fourth as Int?,
                fifth as String
            )

            1 -> FourSlotColumn(
                onOpenImagePicker = first as ComposableLambda,
                state = second as ComposableLambda,
                handleProductImageResult = third as ComposableLambda,
                onCameraClick = fourth as ComposableLambda,
                productItem = fifth as ProductByIdContinuation,
                index = index
            )

            2 -> verificationCodeItem(
                index = index, data = first as ItemData2,
                draftKey = second as String, sendSms = third as (Any?, Any?) -> Unit,
                uiState = fourth as Map<String, Any?>, onUiStateChange = fifth as UiStateHolder2
            )

            3 -> AppHelpers.OperationDialog(
                persistAndNavigate = first as LockAction,
                dialog = second as String,
                navigateAfter = third as Boolean?,
                state = fourth as () -> Unit,
                statuses = fifth as () -> Unit
            )

            4 -> AppUtils.productDetailsCard(
                first as ProductItemDetails, second as ProductRoomDetails,
                third as List<*>, fourth as String, fifth as Image
            )

            else -> BindingAdapters.TimeSelector(
                first as Modifier,
                second as Int?,
                third as Int?,
                fourth as LocalTime,
                fifth as (LocalTime) -> Unit
            )
        }
    }
}
