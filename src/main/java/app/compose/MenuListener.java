package app.compose;

/**
 * Single-method callback that receives the selected MenuAction.
 */
public interface MenuListener {
    void onMenuItemSelected(MenuAction menuAction);
}
