/*
 * Declares the binding for a map weather layout: a frame, a coordinator and a weather card, plus
 * the MapViewModel variable that the implementation reads. The 1 passed to ViewDataBinding
 * reserves one observable local field, which the implementation uses for the weather LiveData.
 */
package app.weatherMap;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quavatra.android.fluidhub.ui.feature.map.weather.WeatherOnMapCard;

import androidx.databinding.ViewDataBinding;

import app.map5.MapViewModel;

public abstract class WeatherOnMapBinding extends ViewDataBinding
{
	public final FrameLayout frame;
	public final CoordinatorLayout coordinator;
	public final WeatherOnMapCard weatherCard;
	public MapViewModel viewModel;

	public WeatherOnMapBinding(
		Object component,
		View root,
		FrameLayout frameLayout,
		CoordinatorLayout coordinatorLayout,
		WeatherOnMapCard weatherOnMapCard)
	{
		super(component, root, 1);

		this.frame = frameLayout;
		this.coordinator = coordinatorLayout;
		this.weatherCard = weatherOnMapCard;
	}
}
