package start

import android.widget.ListPopupWindow
import android.widget.PopupMenu
import android.widget.PopupWindow
import org.robolectric.annotation.Implements

/*
 * On a device a popup menu or popup window shows in a window of its own over the activity's. Robolectric's own shadows
 * of these classes only note the popup and show nothing; the start's, which implement no method, take their place, so
 * the framework's code runs and the popup's window shows, where the start reads and taps it.
 */

@Implements(PopupWindow::class)
class ShownPopupWindow

@Implements(ListPopupWindow::class)
class ShownListPopupWindow

@Implements(PopupMenu::class)
class ShownPopupMenu
