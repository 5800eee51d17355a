/*
 * Resolves the ViewModelStoreOwner for the current composition. It first reads
 * LocalViewModelStoreOwner and, when that yields null, falls back to the owner registered on the
 * composition's current Android view. The result can still be null if neither source has one.
 */
package ui.viewmodel;

import app.callback.BookingState2;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ComposerImpl;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public abstract class ComposeViewModels {

    public static final BookingState2 LocalViewModelStoreOwner = new BookingState2(
            SnapshotStateKt.structuralEqualityPolicy(),
            ProductListFilter.INSTANCE
    );

    /**
     * Every startGroup is matched by an endGroup before returning. The inner group exists only on
     * the fallback path, so the two paths keep distinct group keys in the composition.
     */
    public static ViewModelStoreOwner currentViewModelStoreOwner(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-584162872);
        ViewModelStoreOwner viewModelStoreOwner =
                (ViewModelStoreOwner) composerImpl.consume(LocalViewModelStoreOwner);
        if (viewModelStoreOwner == null) {
            // Nothing provided: fall back to the owner attached to the current view tree.
            composerImpl.startGroup(1382572291);
            // ViewTreeViewModelStoreOwner.get returns null when no owner is set on the view or its
            // ancestors.
            viewModelStoreOwner = ViewTreeViewModelStoreOwner.get(
                    (View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView())
            );
            composerImpl.endGroup(false);
        }
        composerImpl.endGroup(false);
        return viewModelStoreOwner;
    }
}
