/*
 * Declares the binding for a card layout, holding the card, icon and title views. The 0 passed to
 * ViewDataBinding means the binding tracks no observable local fields.
 */
package app.weatherMap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding
{
	public final MaterialCardView card;
	public final ImageView icon;
	public final TextView title;

	public CardItemBinding(
		Object component,
		View root,
		MaterialCardView materialCardView,
		ImageView imageView,
		TextView textView)
	{
		super(component, root, 0);

		this.card = materialCardView;
		this.icon = imageView;
		this.title = textView;
	}
}
