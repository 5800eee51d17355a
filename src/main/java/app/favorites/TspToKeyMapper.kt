/*
 * Maps each TSP to a grouped store key with no group and its id.
 */
package app.favorites

import app.store3.GroupedStoreKey
import com.quavatra.biz.api.msc.model.Tsp

object TspToKeyMapper : (Tsp) -> GroupedStoreKey {
    override fun invoke(tsp: Tsp): GroupedStoreKey = GroupedStoreKey(null, tsp.id)
}
