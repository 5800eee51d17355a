/*
 * Binds the card layout without any variables. The constructor locates the card, icon and title
 * through mapBindings, clears the card's tag and marks the binding dirty, and executeBindings only
 * resets dirtyFlags.
 */
package app.weatherMap;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBindingImpl extends CardItemBinding
{
	public static final SparseIntArray idViews = new SparseIntArray();

	public long dirtyFlags;

	static
	{
		idViews.put(2131297521, 1);
		idViews.put(2131297522, 2);
	}

	public CardItemBindingImpl(DataBindingComponent component, View root)
	{
		// mapBindings fills three slots: slot 0 is the root card, and slots 1 and 2 are the views
		// whose ids idViews maps to those indexes.
		this(component, root, mapBindings(component, root, 3, null, idViews));
	}

	private CardItemBindingImpl(DataBindingComponent component, View root, Object[] bindings)
	{
		super(component, root, (MaterialCardView) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
		// dirtyFlags starts at -1, and invalidateAll then sets it to 1, so hasPendingBindings
		// reports true until the first executeBindings.
		this.dirtyFlags = -1L;
		this.card.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings()
	{
		synchronized (this)
		{
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 1;
		}

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object observable, int fieldId)
	{
		return false;
	}

	@Override
	public final boolean setVariable(int id, Object value)
	{
		// Every id is reported as handled and no value is stored.
		return true;
	}
}
