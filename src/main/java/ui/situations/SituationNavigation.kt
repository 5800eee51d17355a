/*
 * Receives a value and, depending on variant, reports a screen through onScreenChanged. It then
 * stores the value in ArgumentStoreProvider.current() under a fresh ArgumentKey, records that key
 * in a field of a_2, and navigates navController to the matching route.
 */
package ui.situations

import androidx.navigation.NavHostController
import androidx.navigation.NavController
import android.net.Uri
import argkeys.ArgumentKey
import argprovider.ArgumentStoreProvider
import com.quavatra.biz.api.msc.model.Situation
import departures.DepartureSelection
import io.sentry.config.a_2
import kotlin.collections.firstOrNull

class SituationNavigation(
    callback: kotlin.jvm.internal.i,
    navController: NavHostController,
    variant: Int
) : (Any?) -> Unit {

    val variant: Int = variant

    /**
     * Only the Function1 part of the cast is checked at runtime, so a callback that is not a
     * Function1 throws ClassCastException when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    val onScreenChanged: Function1<Any?, Unit> = callback as Function1<Any?, Unit>

    val navController: NavHostController = navController

    /**
     * A value of the wrong type for the variant throws ClassCastException before anything is
     * reported, stored or navigated.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val selection = value as DepartureSelection
                val departures = selection.departures
                onScreenChanged(departures.firstOrNull())
                val store = ArgumentStoreProvider.current()
                // Each call takes a new id from keyCounter, so repeated navigations store their
                // values under distinct keys. The value is stored and its key recorded before
                // navigation is requested.
                val key = ArgumentKey(store.keyCounter.getAndIncrement(), List::class.java)
                store.put(key, departures)
                a_2.a_3 = key
                NavController.o(navController, "departure_list?copyright=" + Uri.encode(selection.copyright), null, 6)
            }
            1 -> {
                val list = value as List<*>
                onScreenChanged(SituationScreen.LIST)
                val store = ArgumentStoreProvider.current()
                val key = ArgumentKey(store.keyCounter.getAndIncrement(), List::class.java)
                store.put(key, list)
                a_2.b = key
                NavController.o(navController, "situations_list", null, 6)
            }
            // Variant 2 and every other value behave the same way: the Situation is stored under a
            // key kept in a_2.c, and the route is situation_detail.
            2 -> {
                val situation = value as Situation
                onScreenChanged(SituationScreen.DETAIL)
                val store = ArgumentStoreProvider.current()
                val key = ArgumentKey(store.keyCounter.getAndIncrement(), Situation::class.java)
                store.put(key, situation)
                a_2.c = key
                NavController.o(navController, "situation_detail", null, 6)
            }
            else -> {
                val situation = value as Situation
                onScreenChanged(SituationScreen.DETAIL)
                val store = ArgumentStoreProvider.current()
                val key = ArgumentKey(store.keyCounter.getAndIncrement(), Situation::class.java)
                store.put(key, situation)
                a_2.c = key
                NavController.o(navController, "situation_detail", null, 6)
            }
        }
    }
}
