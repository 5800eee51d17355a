/*
 * Orders values of many unrelated types through one Comparator, whose kind, fixed at construction,
 * picks the rule that compare applies. Each rule casts both arguments to the type it expects, so a
 * value of any other type makes compare throw. Many rules compare a single field in ascending
 * order with compareValues, which puts a null before any value. Cases 8, 14 and 18 put larger
 * values first, and several others return an integer difference, where only the sign matters.
 */
package app.cache.bluetooth

import Hj.W_2
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import android.view.View
import androidx.recyclerview.widget.F_2
import androidx.recyclerview.widget.i
import androidx.recyclerview.widget.v_2
import app.locations.SearchItem
import app.model.LatLng2
import com.quavatra.android.fluidhub.common.config.ThirdPartyProject
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.maps.model.LatLng
import com.ixsafen.android.sdk.capture.utils.CountryCode
import java.lang.reflect.Method
import java.time.LocalDate
import java.util.Locale
import androidx.core.view.ViewCompat

// One comparator class serving several orderings; kind selects which one applies.
class SortComparator(val kind: Int) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(left: Any?, right: Any?): Int {
        // Kinds 0 to 23 have their own rules; any other kind, negatives included, reaches the else
        // branch, which compares element 0 of two int arrays and throws on an empty array.
        return when (kind) {
            0 -> compareValues((left as LatLng).b, (right as LatLng).b)
            1 -> compareValues((left as LatLng2).name, (right as LatLng2).name)
            2 -> compareValues((left as Method).name, (right as Method).name)
            3 -> compareValues((left as W_2).name, (right as W_2).name)
            // A null result from DescriptorVisibilities.b counts as equal.
            4 -> DescriptorVisibilities.b(left as DescriptorVisibility, right as DescriptorVisibility) ?: 0
            5 -> {
                val leftKey = left as Ie.b_2
                val rightKey = right as Ie.b_2
                Preconditions.checkNotNull(leftKey)
                Preconditions.checkNotNull(rightKey)
                // Orders by a first and then by b; for example, (1, 5) against (1, 3) ties on a,
                // and 5 > 3 gives 1.
                if (leftKey.a != rightKey.a) {
                    if (leftKey.a < rightKey.a) -1 else 1
                } else if (leftKey.b == rightKey.b) {
                    0
                } else if (leftKey.b < rightKey.b) {
                    -1
                } else {
                    1
                }
            }
            // Natural order of the values themselves, as the Comparable implementation defines it.
            6 -> (left as Comparable<Any?>).compareTo(right)
            7 -> {
                i.x(left)
                throw NullPointerException()
            }
            // larger lists first
            8 -> compareValues(((right as Pair<*, *>).first as List<*>).size, ((left as Pair<*, *>).first as List<*>).size)
            9 -> (left as Long).compareTo(right as Long)
            // Difference of the b fields; for example, 3 against 7 gives -4, which puts left
            // first.
            10 -> (left as P1.g_2).b - (right as P1.g_2).b
            11 -> compareValues((left as CountryCode).displayName, (right as CountryCode).displayName)
            12 -> (left as Comparable<Any?>).compareTo(right)
            13 -> compareValues((left as Sl.g_2).a, (right as Sl.g_2).a)
            14 -> {
                // higher z comes first
                val z = ViewCompat.m(left as View)
                val otherZ = ViewCompat.m(right as View)
                // For example, z values of 4 and 1 give -1, so the view with z 4 sorts first.
                when {
                    z > otherZ -> -1
                    z < otherZ -> 1
                    else -> 0
                }
            }
            15 -> (left as v_2).a - (right as v_2).a
            16 -> {
                val task = left as F_2
                val other = right as F_2
                val view = task.d
                // Entries whose d is set come first, then those whose a is true, then larger b,
                // then smaller c; for example, b values of 2 and 5 give 3, which puts left after
                // right.
                if ((view == null) != (other.d == null)) {
                    if (view == null) 1 else -1
                } else if (task.a != other.a) {
                    if (!task.a) 1 else -1
                } else {
                    val difference = other.b - task.b
                    if (difference != 0) difference else task.c - other.c
                }
            }
            17 -> {
                // Lowercasing with the default locale makes the comparison ignore case, so the
                // order can differ between device locales.
                val project = (left as ThirdPartyProject).project.lowercase(Locale.getDefault())
                val otherProject = (right as ThirdPartyProject).project.lowercase(Locale.getDefault())
                compareValues(project, otherProject)
            }
            // The arguments are swapped, so larger sort keys come first.
            18 -> compareValues((right as SearchItem).sortKey, (left as SearchItem).sortKey)
            19 -> compareValues((left as io.sentry.android.replay.i).b, (right as io.sentry.android.replay.i).b)
            20 -> compareValues((left as io.sentry.rrweb.b_2).b, (right as io.sentry.rrweb.b_2).b)
            // A view whose top edge is smaller, so higher on screen, sorts first.
            21 -> (left as View).top - (right as View).top
            // Chronological order, with earlier dates first.
            22 -> compareValues(left as LocalDate, right as LocalDate)
            23 -> (left as p3.c_2).b - (right as p3.c_2).b
            else -> (left as IntArray)[0] - (right as IntArray)[0]
        }
    }
}
