/*
 * Pushes the weather value from the MapViewModel's LiveData into the weather card. setVariable
 * stores the view model, onFieldChange reacts to LiveData updates and invalidateAll forces a full
 * pass; they set dirty bits 2, 1 and 4 respectively, and setVariable and invalidateAll request a
 * rebind. executeBindings then observes the LiveData as local field 0 and passes its current value
 * to weatherCard.setData.
 */
package app.weatherMap;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavatra.android.fluidhub.ui.feature.map.weather.WeatherOnMapCard;

import app.map5.MapViewModel;

import app.weather.WeatherInfo;

public final class WeatherOnMapBindingImpl extends WeatherOnMapBinding
{
	public static final SparseIntArray idViews = new SparseIntArray();

	public long dirtyFlags;

	static
	{
		idViews.put(2131296887, 2);
	}

	public WeatherOnMapBindingImpl(DataBindingComponent component, View root)
	{
		// Slot 0 is the coordinator root, slot 1 is the weather card, and slot 2 is the frame,
		// found by the single id in idViews.
		this(component, root, mapBindings(component, root, 3, null, idViews));
	}

	private WeatherOnMapBindingImpl(DataBindingComponent component, View root, Object[] bindings)
	{
		super(component, root, (FrameLayout) bindings[2], (CoordinatorLayout) bindings[0],
				(WeatherOnMapCard) bindings[1]);
		this.dirtyFlags = -1L;
		this.coordinator.setTag(null);
		this.weatherCard.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings()
	{
		long flags;

		MutableLiveData<WeatherInfo> weatherLiveData;
		WeatherInfo weatherInfo = null;

		synchronized (this)
		{
			// The flags are copied and cleared under the lock, so a change that arrives during
			// binding sets new bits for the next pass instead of being lost.
			flags = dirtyFlags;
			dirtyFlags = 0;
		}

		MapViewModel viewModel = this.viewModel;

		// Mask 7 covers all three dirty bits, so any pending change re-reads the LiveData. With a
		// null view model, the registration is set to null and the card receives null.
		if ((flags & 7) != 0)
		{
			weatherLiveData = null;

			if (viewModel != null)
			{
				weatherLiveData = viewModel.getLocationLiveData();
			}

			updateLiveDataRegistration(0, weatherLiveData);

			if (weatherLiveData != null)
			{
				weatherInfo = weatherLiveData.getValue();
			}
		}

		if ((flags & 7) != 0)
		{
			weatherCard.setData(weatherInfo);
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
			dirtyFlags = 4;
		}

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object observable, int fieldId)
	{
		if (localFieldId != 0)
		{
			return false;
		}

		LiveData<WeatherInfo> liveData = (LiveData<WeatherInfo>) observable;

		// Only local field 0 with fieldId 0 sets bit 1; any other notification returns false and
		// leaves the flags unchanged.
		if (fieldId == 0)
		{
			synchronized (this)
			{
				dirtyFlags |= 1;
			}

			return true;
		}

		return false;
	}

	@Override
	public final boolean setVariable(int id, Object value)
	{
		// Only id 17 is accepted; any other id returns false and leaves viewModel untouched.
		boolean isWeatherId = 17 == id;

		if (isWeatherId)
		{
			viewModel = (MapViewModel) value;

			synchronized (this)
			{
				dirtyFlags |= 2;
			}

			notifyPropertyChanged(17);
			requestRebind();

			return true;
		}
		return false;
	}
}
