/*
 * Supplies list-scrolling helpers. One is a shared default layout result with zero size, no items
 * and an empty coroutine context. The other is a composable function that remembers a saveable
 * LazyListState. rememberListState keeps a factory in the composer's slot table and rebuilds it
 * only when the composer reports a changed argument. It then passes that factory to the
 * saved-state helper, so the list state can survive being saved and restored.
 */
package app.listscroll;

import app.map.bridge.CoroutineUtils;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import kotlin.collections.EmptyList;
import app.compose.util.ComposeUtilKt;
import app.compose.util.TransitUiKt;
import androidx.compose.runtime.Composer.Companion;
import androidx.compose.runtime.ComposerImpl;
import app.ui5.AppScreens;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.saveable.Saver;

public abstract class LazyListStates {
    public static final float DEFAULT_SPACING = 1;
    public static final ScrollLayoutResult defaultConfig;

    static {
        ZeroSizeLayoutInfo zeroSizeLayoutInfo = new ZeroSizeLayoutInfo(0);
        EmptyList beforeItems = EmptyList.INSTANCE;
        // Built once and shared, with zero sizes, an empty item list and vertical orientation
        // throughout.
        defaultConfig = new ScrollLayoutResult(null, 0, false, 0.0f, zeroSizeLayoutInfo, 0.0f, false, CoroutineUtils.createScope(EmptyCoroutineContext.INSTANCE), TransitUiKt.defaultDensity(), ComposeUtilKt.createConstraints(0, 0, 0, 15), beforeItems, 0, 0, 0, Orientation.Vertical, 0, 0);
    }

    public static final LazyListState rememberListState(int i, int i2, int i3, Composer composer) {
        // Bit 1 of i3 means no index was passed, so the index defaults to 0.
        if ((i3 & 1) != 0) {
            i = 0;
        }
        // No extra inputs are passed, so the saved state is not reset by key changes.
        Object[] inputs = new Object[0];
        Saver stateSaver = LazyListState.x;
        // The remembered factory is replaced when the composer reports a changed argument.
        int invalid = ((i2 & 0xe ^ 6) > 4 && ((ComposerImpl) composer).changed(i) || (i2 & 6) == 4 ? 1 : 0)
                | (((i2 & 0x70 ^ 0x30) <= 32 || !((ComposerImpl) composer).changed(0)) && (i2 & 0x30) != 32 ? 0 : 1);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object factory = composerImpl.rememberedValue();
        // The factory is also built on first composition, when the slot still holds the EMPTY
        // sentinel. Example: i2 = 4 gives (i2 & 6) == 4, so it is rebuilt; i2 = 2 gives (2 ^ 6) =
        // 4, which is not above 4, so the composer is never asked about i.
        if (invalid != 0 || factory == Companion.EMPTY) {
            // Captures the starting index i; the factory is then remembered for later
            // compositions.
            factory = new LazyStateFactory(i, 0, 0);
            composerImpl.updateRememberedValue(factory);
        }
        return (LazyListState) AppScreens.rememberSavedState(inputs, stateSaver, null, (Function0) factory, composerImpl, 0, 4);
    }
}
