/*
 * Builds a nested value tree from a streaming token reader, using entries as a stack. readValue
 * pushes container and name nodes as tokens open them, pushValue attaches each scalar to the node
 * on top, and foldTop pops a finished node into its parent until only the root remains. The same
 * list also serves as a plain item collection for the other constructors and add methods, read
 * back through get, containsType and findByType. The tree methods cast entries to io.sentry.b0_2,
 * so they expect a list filled by readValue.
 */
package app.booking.tree

import androidx.camera.core.impl.Quirk
import app.coroutine.BookingUiState
import app.coroutine.BookingViewModel
import app.coroutine.FeedbackRepository
import app.coroutine.FloatVector
import app.model.AppHelpers
import app.ui.product.ProductListFilter
import com.quavatra.biz.api.msc.model.BookingData
import com.ixsafen.android.sdk.capture.ui.camera.liveness.f_2
import com.ixsafen.android.sdk.capture.ui.camera.rx.b_2
import io.sentry.Y_2
import io.sentry.a0_2
import io.sentry.c0_2
import io.sentry.d0_2
import io.sentry.e0_2
import io.sentry.f0_2
import io.sentry.JsonObjectReader
import io.sentry.vendor.gson.stream.JsonReader

internal class JsonTreeBuilder : FeedbackRepository {
    /**
     * Holds either the parse stack, with the root at index 0 and the open node last, or the item
     * list for the non-parsing constructors.
     */
    val entries: ArrayList<Any?>

    constructor(bookingData: BookingData) {
        entries = ArrayList()
    }

    constructor(list: ArrayList<*>) {
        // Copies the given list, so later pushes and pops leave the caller's list unchanged.
        entries = ArrayList(list)
    }

    fun pushValue(node: a0_2): Boolean {
        val actionValue: Any? = node.f()
        // A non-null value arriving on an empty stack is a complete top-level value: it becomes
        // the root and true ends readValue's loop. A null value here adds nothing and returns
        // false.
        if (peek() == null && actionValue != null) {
            entries.add(f0_2(actionValue))
            return true
        }
        // A name node on top means this value belongs to that key: the name is popped so the d0_2
        // node beneath becomes the top, then the pair is stored.
        if (peek() is e0_2) {
            val field = peek() as e0_2
            pop()
            val obj = peek() as d0_2
            obj.a.put(field.a, actionValue)
        } else if (peek() is c0_2) {
            val arr = peek() as c0_2
            arr.a.add(actionValue)
        }
        // Inside a container the value is only attached, so parsing goes on.
        return false
    }

    /**
     * Consumes tokens from the reader until a complete value has been built.
     */
    fun readValue(reader: JsonObjectReader) {
        // Loops once per token until a branch reports completion.
        var popped = false
        val stream = reader.b as JsonReader
        while (!popped) {
        // Branches follow the ordinal of the reader's next token kind.
        when (stream.H0().ordinal) {
            // Pushes an empty c0_2 node so later values and closed children are added to its list.
            0 -> {
                stream.d()
                entries.add(c0_2())
            }
            // Closes the top node; popped becomes true only when that node was the last one on the
            // stack.
            1 -> {
                stream.u()
                popped = foldTop()
            }
            2 -> {
                reader.l()
                entries.add(d0_2())
            }
            3 -> {
                reader.n()
                popped = foldTop()
            }
            4 -> {
                // Pushes the name read from the stream; the next value or closed node pops it and
                // is stored under it in the d0_2 node beneath.
                entries.add(e0_2(stream.k0()))
            }
            5 -> {
                popped = pushValue(Y_2(reader, 0))
            }
            6 -> {
                popped = pushValue(f_2(6, this, reader))
            }
            7 -> {
                popped = pushValue(Y_2(reader, 1))
            }
            8 -> {
                stream.s0()
                popped = pushValue(b_2(15))
            }
            // Ends the loop even if the stack still holds open nodes.
            9 -> {
                popped = true
            }
        }
        }
    }

    /**
     * Expects a BookingViewModel at index, as stored by the FloatVector constructor.
     */
    override operator fun get(index: Int): BookingUiState {
        return this.entries.get(index) as BookingViewModel
    }

    fun addPair(key: String, value: String?) {
        // A null value is replaced by the key in braces: addPair("id", null) adds "id={id}", while
        // addPair("id", "7") adds "id=7".
        entries.add("$key=${value ?: "{$key}"}")
    }

    /**
     * Adds an entry built from a resource string and the given suffix.
     */
    fun addResource(resourceId: Int, suffix: String) {
        val filter = ProductListFilter()
        filter.label = AppHelpers.resources.getString(resourceId)
        filter.suffix = suffix
        entries.add(filter)
    }

    fun peek(): io.sentry.b0_2? {
        // Returns the top node without removing it, or null for an empty stack.
        return if (entries.isEmpty()) null else entries[entries.size - 1] as io.sentry.b0_2
    }

    constructor(float1: Float, float2: Float, vector: FloatVector) {
        // Creates one BookingViewModel per vector element, each sharing float1 and float2.
        entries = (0 until vector.size).mapTo(ArrayList<Any?>()) { BookingViewModel(float1, float2, vector[it]) }
    }

    fun pop() {
        // Does nothing on an empty stack.
        if (entries.isEmpty()) return
        entries.removeAt(entries.lastIndex)
    }

    /**
     * Pops the finished top node and attaches its value to the enclosing object or array.
     */
    fun foldTop(): Boolean {
        // The root stays on the stack so the caller can read the finished tree; true ends
        // readValue.
        if (entries.size == 1) return true

        val node = peek()
        pop()
        val children = peek()

        // Uses the same rule as pushValue: after a name node, that name is popped and the finished
        // node's value is stored in the d0_2 below; in a c0_2 the value is appended. For [1,[2]],
        // closing the inner list adds its value to the outer one, leaving one entry, so the outer
        // close returns true.
        if (children is e0_2) {
            val arr = peek() as e0_2
            pop()

            val obj = peek() as d0_2?
            if (node != null && obj != null) {
                obj.a.put(arr.a, node.value)
            }
        } else if (children is c0_2) {
            val arr = peek() as c0_2
            if (node != null) {
                arr.a.add(node.value)
            }
        }

        return false
    }

    fun containsType(type: Class<*>): Boolean {
        // Matches subclasses too, through isAssignableFrom; each entry must be a Quirk or the cast
        // fails.
        return entries.any { type.isAssignableFrom((it as Quirk).javaClass) }
    }

    fun findByType(type: Class<*>): Quirk? {
        for (item in entries) {
            // Unlike containsType, only an exact class match counts, so an entry of a subclass is
            // not returned.
            if ((item as Quirk).javaClass === type) {
                return item
            }
        }

        return null
    }

    constructor(size: Int) {
        entries = when (size) {
            4 -> ArrayList()
            else -> ArrayList()
        }
    }
}
