/*
 * Supplies the composable body for one of four main destinations, chosen by kind, each laid out
 * inside the given padding and wired to the activity's navigator through ScreenCallbacks. Kind 0
 * builds the home screen around a drawer-open flag. It keeps that flag in remembered state, fills
 * it from activity events and resets it through a remembered dismiss action. Kind 1 shows the map,
 * while kind 2 and every other kind show the shared content screen.
 */
package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import app.booking.viewmodel.HomeScreen
import app.favorites.map.MapScreen
import app.ui.common2.ScreenCallbacks
import app.ui.event.EventTag
import app.ui.layout.insetsPadding
import app.ui.screens.SharedUi
import com.quavatra.android.fluidhub.ui.main.MainActivity

class MainScreenContent(val paddingValues: PaddingValues, val activity: MainActivity, val kind: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Masked change flags equal to 2 mean no argument changed. When the composer also
                // allows skipping, the whole body is skipped and the previous output kept.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The drawer state is created once with false and then reused on every
                // recomposition. rememberedValue returns Composer.Empty only on the first
                // composition at this position.
                composer.startReplaceableGroup(178784591)
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = mutableStateOf<Any?>(false, structuralEqualityPolicy())
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val drawerOpen = remembered as MutableState<Any?>
                composer.endReplaceableGroup()
                // Keying on Unit starts the collector once when this content enters composition
                // and cancels it when it leaves. Recompositions do not restart it.
                LaunchedEffect(Unit, CollectFlowCoroutine(activity, drawerOpen), composer)
                val modifier = Modifier.padding(paddingValues).insetsPadding().fillMaxSize()
                // The state must hold a Boolean here, otherwise this cast throws.
                val isDrawerOpen = drawerOpen.value as Boolean
                val callbacks = ScreenCallbacks(1, activity.navigator(), EventTag::class.java, "navigateTo",
                    "navigateTo(Lcom/quavatra/android/fluidhub/ui/navigation/NavigationTarget;)V", 0, 4)
                composer.startReplaceableGroup(178813102)
                var onDismiss = composer.rememberedValue()
                if (onDismiss == Composer.Empty) {
                    // Remembering the dismiss action keeps one instance across recompositions.
                    // Invoking it sets the drawer state to false.
                    onDismiss = StateUpdateAction(0, drawerOpen)
                    composer.updateRememberedValue(onDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                val dismiss = onDismiss as () -> Any?
                composer.endReplaceableGroup()
                // The kind 0 handler navigates to a round-trip route search for the destination
                // the home screen hands it.
                HomeScreen(modifier, isDrawerOpen, callbacks, dismiss, MainActivityEventHandler(activity, 0), composer, 3072)
            }
            1 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                MapScreen(Modifier.padding(paddingValues).fillMaxSize(),
                    ScreenCallbacks(1, activity.navigator(), EventTag::class.java, "navigateTo",
                        "navigateTo(Lcom/quavatra/android/fluidhub/ui/navigation/NavigationTarget;)V", 0, 5),
                    composer, 0)
            }
            2 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 2 and the else branch differ only in the last ScreenCallbacks argument.
                SharedUi.ContentScreen(Modifier.padding(paddingValues).insetsPadding().fillMaxSize(),
                    ScreenCallbacks(1, activity.navigator(), EventTag::class.java, "navigateTo",
                        "navigateTo(Lcom/quavatra/android/fluidhub/ui/navigation/NavigationTarget;)V", 0, 6),
                    composer, 0)
            }
            else -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                SharedUi.ContentScreen(Modifier.padding(paddingValues).insetsPadding().fillMaxSize(),
                    ScreenCallbacks(1, activity.navigator(), EventTag::class.java, "navigateTo",
                        "navigateTo(Lcom/quavatra/android/fluidhub/ui/navigation/NavigationTarget;)V", 0, 7),
                    composer, 0)
            }
        }
    }
}
