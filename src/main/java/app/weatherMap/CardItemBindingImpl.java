package app.weatherMap;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Nothing is bound here. invalidateAll sets bit 1 only so that hasPendingBindings reports true
 * until executeBindings clears it.
 */
public final class CardItemBindingImpl extends CardItemBinding
{
	public static final SparseIntArray idViews = new SparseIntArray();

	public long dirtyFlags;

	static
	{
		idViews.put(2131297521, 1);
		idViews.put(2131297522, 2);
	}

	public CardItemBindingImpl(
		Object component,
		View root,
		MaterialCardView materialCardView,
		ImageView imageView,
		TextView textView)
	{
		super(component, root, materialCardView, imageView, textView);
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
		// Accepts any id and value, stores nothing, and always reports success.
		return true;
	}
}
