/*
 * Binding base for a settings row with an icon, a switch and a title, plus the SettingItem a
 * subclass binds; no observable local fields are reserved.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import app.model.menu.SettingItem;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSwitchItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final SwitchCompat toggle;
    public final TextView title;

    /**
     * Null until a caller sets it, in which case SwitchItemBinding's executeBindings writes null
     * icon and title.
     */
    public SettingItem item;

    public BaseSwitchItemBinding(final Object component, final View root, final ImageView icon, final SwitchCompat toggle, final TextView title) {
        super(component, root, 0);
        this.icon = icon;
        this.toggle = toggle;
        this.title = title;
    }
}
