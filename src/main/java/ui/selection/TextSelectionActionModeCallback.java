/*
 * Adapts an Android floating action mode to a TextActions object, forwarding menu creation, item
 * clicks, the content rectangle and teardown to it. Before each display the Copy, Paste, Cut and
 * Select All items are refreshed from the matching callbacks that TextActions holds.
 */
package ui.selection;

import textactions.TextActions;


import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class TextSelectionActionModeCallback extends ActionMode.Callback2 {
    public final TextActions actions;

    public TextSelectionActionModeCallback(TextActions textActions) {
        this.actions = textActions;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return actions.handleActionItemClicked(actionMode, menuItem);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actions.populateMenu(actionMode, menu);
        // Returning true lets the action mode start; returning false would cancel it.
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        // The destroy callback may be unset, and then teardown does nothing.
        Function0 function0 = (Function0) actions.onActionModeDestroyed;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onGetContentRect(ActionMode actionMode, View view, Rect outRect) {
        androidx.compose.ui.geometry.Rect bounds = (androidx.compose.ui.geometry.Rect) actions.contentRect;
        if (outRect != null) {
            // The int casts truncate the float bounds toward zero, so a left of 10.7 and a bottom
            // of 40.9 become 10 and 40.
            outRect.set((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false without changes tells the framework the menu was not updated.
        if (mode != null && menu != null) {
            TextActions.updateMenuItem(menu, SelectionMenuItem.Copy, (Function0) actions.onCopyRequested);
            TextActions.updateMenuItem(menu, SelectionMenuItem.Paste, (Function0) actions.onPasteRequested);
            TextActions.updateMenuItem(menu, SelectionMenuItem.Cut, (Function0) actions.onCutRequested);
            TextActions.updateMenuItem(menu, SelectionMenuItem.SelectAll, (Function0) actions.onSelectAllRequested);
            return true;
        }
        return false;
    }
}
