/*
 * Replays one of several composables with captured arguments, choosing the branch by kind. The
 * generic content and payload slots are cast back in invoke to the types each branch needs. For
 * that reason, the kind a constructor sets must match what it stored. The changed argument to
 * invoke is ignored; flags come only from the stored fields.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.common.AlignedContent
import app.ui.lists.ItemList
import app.ui.widgets.DateTimeText
import java.time.LocalDateTime

/**
 * Recompose lambda for several composables, selected by [kind].
 * For kinds 0 and 1 [intParam] holds the changed flags and [changedFlags] the default flags.
 */
class ComposeContentLambda private constructor(
    val kind: Int,
    val intParam: Int,
    val content: Any?,
    val payload: Any?,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * This constructor always uses kind 3: the items go into content and the callback into
     * payload, which is where the ItemList branch reads them.
     */
    constructor(intParam: Int, items: ArrayList<*>, callback: () -> Unit, changedFlags: Int) :
        this(3, intParam, items, callback, changedFlags)

    /**
     * The caller's kind must be one whose branch casts content to Modifier (0, 1 or 2); any other
     * kind fails the cast in invoke.
     */
    constructor(modifier: Modifier, payload: Any?, intParam: Int, changedFlags: Int, kind: Int) :
        this(kind, intParam, modifier, payload, changedFlags)

    /**
     * The provider goes into content under the caller's kind, and invoke casts it to the type that
     * kind's branch expects.
     */
    constructor(provider: app.dispatch7.B_2, intParam: Int, payload: Any?, changedFlags: Int, kind: Int) :
        this(kind, intParam, provider, payload, changedFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 0 and 1 update intParam as flags and pass changedFlags through unchanged; kinds 2
        // and above update changedFlags and pass intParam as a plain argument.
        when (kind) {
            0 -> ActionButton(
                content as Modifier,
                payload as () -> Unit,
                composer,
                updateChangedFlags(intParam or 1),
                changedFlags
            )
            1 -> AlignedContent(
                content as Modifier,
                payload as Alignment,
                composer,
                updateChangedFlags(intParam or 1),
                changedFlags
            )
            2 -> DateTimeText(
                content as Modifier,
                payload as LocalDateTime,
                intParam,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            3 -> ItemList(
                intParam,
                content as ArrayList<*>,
                payload as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            // Kinds 4, 5 and any other value hand intParam, payload and the updated flags to the
            // object held in content.
            4 -> (content as e0.i).e(intParam, payload, composer, updateChangedFlags(changedFlags or 1))
            5 -> (content as f0.i).e(intParam, payload, composer, updateChangedFlags(changedFlags or 1))
            else -> (content as h0.r_2).e(intParam, payload, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
