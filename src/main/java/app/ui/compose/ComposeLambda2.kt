/*
 * Packs three composable call sites into one Function2 that is invoked with a Composer as p0: each
 * constructor sets kind and spreads its arguments over the shared slots, and invoke reads them
 * back by kind and calls the matching composable again. p1 is never read. A given argument lands
 * in a different slot depending on the constructor, so any change to a constructor must be matched
 * in the branch of invoke for the same kind.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.util.ComposeUtilKt
import app.availability3.ComposeScreens

/**
 * Only the constructors set kind, to 0, 1 or 2, and the else branch of invoke handles 2.
 */
class ComposeLambda2 : Function2<Any?, Any?, Any?> {
    val kind: Int

    // Slots shared by all kinds; which value each one holds depends on the constructor used
    val first: Any?
    val second: Any?
    val flag: Boolean
    /**
     * In kinds 0 and 1, fn1 to fn3 hold functions, but in kind 2 fn1 holds a ByteArray?, fn2 a
     * String and fn3 an Int?.
     */
    val fn1: Any?
    val fn2: Any?
    val fn3: Any?
    val bits: Int
    /**
     * In kinds 0 and 1, bits is the mask that invoke ORs with 1 and bits2 passes through
     * unchanged; in kind 2, bits is a plain Int argument and bits2 is the mask.
     */
    val bits2: Int

    constructor(
        p0: O0.p_2, p1: String, p2: Boolean, onClick: kotlin.jvm.functions.Function0<Unit>,
        onPaymentClick: kotlin.jvm.functions.Function1<Any?, Unit>,
        onBlockedClick: kotlin.jvm.functions.Function0<Unit>,
        changed: Int, changed2: Int
    ) {
        kind = 1
        first = p0; second = p1; flag = p2; fn1 = onClick; fn2 = onPaymentClick; fn3 = onBlockedClick
        bits = changed; bits2 = changed2
    }

    /**
     * Stores fileName in first, timestamp in fn2, username in bits and onTap in second, so invoke
     * must read them back from those slots.
     */
    constructor(
        fileName: String, timestamp: String, username: Int, hasBooking: Boolean,
        onTap: B0.s_2, thumbnailUrl: ByteArray?, thumbnailPath: Int?,
        changed2: Int
    ) {
        kind = 2
        first = fileName; fn2 = timestamp; bits = username
        flag = hasBooking; second = onTap; fn1 = thumbnailUrl; fn3 = thumbnailPath; bits2 = changed2
    }

    /**
     * Stores keyFn in first, stableKeyFn in fn2, itemContent in fn1 and spanFn in second, and
     * invoke passes them back in this same order.
     */
    constructor(
        itemIds: Boolean,
        keyFn: List<Any?>,
        stableKeyFn: kotlin.jvm.functions.Function1<Any?, Unit>,
        itemContent: kotlin.jvm.functions.Function2<Any?, Any?, Unit>,
        contentType: kotlin.jvm.functions.Function2<Any?, Any?, Unit>,
        spanFn: kotlin.jvm.functions.Function1<Any?, Unit>,
        changedMask: Int, changedMask2: Int
    ) {
        kind = 0
        flag = itemIds; first = keyFn; fn2 = stableKeyFn; fn1 = itemContent
        fn3 = contentType; second = spanFn; bits = changedMask; bits2 = changedMask2
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            0 -> {
                val c = p0 as androidx.compose.runtime.Composer
                // bits or 1 sets the lowest bit before updateChangedFlags, so a mask of 4 becomes
                // 5, while bits2 is passed as stored.
                ComposeUtilKt.itemList(
                    flag, first as List<Any?>,
                    fn2 as kotlin.jvm.functions.Function1<Any?, Unit>,
                    fn1 as kotlin.jvm.functions.Function2<Any?, Composer?, Unit>,
                    fn3 as kotlin.jvm.functions.Function2<Any?, Any?, Unit>,
                    second as kotlin.jvm.functions.Function1<Any?, Unit>,
                    c, updateChangedFlags(bits or 1), bits2
                )
            }
            1 -> {
                val fn_click = fn2 as kotlin.jvm.functions.Function1<Any?, Unit>
                com.google.android.gms.common.api.internal.q_2.k(
                    first as O0.p_2, second as String, flag,
                    fn1 as kotlin.jvm.functions.Function0<Unit>,
                    fn_click,
                    fn3 as kotlin.jvm.functions.Function0<Unit>,
                    p0 as Composer,
                    updateChangedFlags(bits or 1), bits2
                )
            }
            else -> {
                val c = p0 as androidx.compose.runtime.Composer
                // Kind 2 passes bits as an ordinary argument and ORs bits2 instead, since that
                // slot holds this constructor's mask.
                ComposeScreens.FileRow(
                    first as String, fn2 as String, bits, flag,
                    second as B0.s_2, fn1 as ByteArray?, fn3 as Int?,
                    c, updateChangedFlags(bits2 or 1)
                )
            }
        }
        // Every kind returns Unit, so callers get no value back from this function.
        return Unit
    }
}
