/*
 * Binds a SpendingItemState to five views of a row: the title, subtitle, amount and date texts,
 * plus visibility flags. The title and subtitle flags are whether their text is non-null, and the
 * chip flag is the item's showChip. setItem sets dirty bit 1 and invalidateAll sets bit 2.
 * executeBindings takes a snapshot of the flags and clears them under the lock, then writes every
 * view when either bit is set. Nothing is observed, so new values reach the views only through
 * setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import androidx.databinding.ViewDataBinding;

import app.spending.item.SpendingItemState;
import app.ui.screens.BindingAdapters;

public final class SpendingItemBindingImpl extends SpendingItemBinding  {
    public static final int DEFAULT_FLAGS;
    public SpendingItemState item;
    public final TextView title;
    public final TextView subtitle;
    public final TextView amount;
    public final Chip chip;
    public final TextView date;
    public long dirtyFlags;

    static {
      DEFAULT_FLAGS = 0;
    }

    public SpendingItemBindingImpl(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 6, null, null));
    }

    private SpendingItemBindingImpl(View view, Object[] tableLayout) {
      super(null, view, 0);
      this.title = (TextView) tableLayout[4];
      this.subtitle = (TextView) tableLayout[3];
      this.amount = (TextView) tableLayout[1];
      this.chip = (Chip) tableLayout[5];
      this.date = (TextView) tableLayout[2];
      // DEFAULT_FLAGS - 1 is -1, which marks every bit dirty until invalidateAll below replaces it
      // with 2.
      this.dirtyFlags = DEFAULT_FLAGS - 1;
      ((ConstraintLayout) tableLayout[0]).setTag(null);
      this.title.setTag(null);
      this.subtitle.setTag(null);
      this.amount.setTag(null);
      this.chip.setTag(null);
      this.date.setTag(null);
      setRootTag(view);
      invalidateAll();
    }

    @Override
    public final boolean setVariable(int n, Object obj) {
      boolean variableSet;
      // Id 10 is routed through setItem, so the dirty bit, notification and rebind match a direct
      // call; other ids return false.
      if (10 == n) {
        setItem((SpendingItemState) obj);
        variableSet = true;
      } else {
        variableSet = false;
      }
      return variableSet;
    }

    @Override
    public final void executeBindings() {
      String dateFormat = null, title = null, subtitle = null, amount = null;
      long dirtyFlags = 0;
      boolean titleVisibility = false, subtitleVisibility = false, chipVisibility = false;
      synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        // Resetting to DEFAULT_FLAGS, which is 0, makes hasPendingBindings return false until the
        // next change.
        this.dirtyFlags = DEFAULT_FLAGS;
      }
      var item = this.item;
      // Mask 3 covers both bits, so the flags 1 after setItem and 2 after invalidateAll both pass.
      // With a null item, every text stays null and every visibility false.
      if ((dirtyFlags & 3) != 0) {
        if (item != null) {
          dateFormat = item.date;
          chipVisibility = item.showChip;
          titleVisibility = item.title!=null;
          title = item.title;
          amount = item.amount;
          subtitleVisibility = item.subtitle!=null;
          subtitle = item.subtitle;
        }
      }
      if ((dirtyFlags & 3) != 0) {
        BindingAdapters.setTextIfChanged(this.title,title);
        BindingAdapters.setVisible(this.title,titleVisibility);
        BindingAdapters.setTextIfChanged(this.subtitle,subtitle);
        BindingAdapters.setVisible(this.subtitle,subtitleVisibility);
        BindingAdapters.setTextIfChanged(this.amount,amount);
        BindingAdapters.setVisible(this.chip, chipVisibility);
        BindingAdapters.setTextIfChanged(this.date,dateFormat);
      }
    }
    @Override
    public final void invalidateAll() {
      synchronized(this) {
        // Assigns rather than ORs, which replaces a pending bit 1; bit 2 still passes mask 3, so
        // the whole row is written either way.
        dirtyFlags = 2;
      }
      requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
      synchronized(this) {
        if (dirtyFlags == 0) {
          return false;
        }
      }
      return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }

    public final void setItem(SpendingItemState item) {
      this.item = item;
      synchronized(this) {
        dirtyFlags |= 1;
      }
      notifyPropertyChanged(10);
      requestRebind();
    }
}
