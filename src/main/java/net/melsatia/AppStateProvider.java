/*
 * Forwards connectivity callbacks to ClockConfig.onNetworkChanged for the owning ClockConfig,
 * passing true when a network becomes available and false when it is lost.
 */
package net.melsatia;

import android.net.ConnectivityManager;
import android.net.Network;

import app.booking.ui.ClockConfig;

public final class AppStateProvider extends ConnectivityManager.NetworkCallback {
	public final ClockConfig owner;

	public AppStateProvider(final ClockConfig owner) {
		this.owner = owner;
	}

	@Override
	public final void onAvailable(final Network network) {
		ClockConfig.onNetworkChanged(this.owner, network, true);
	}

	@Override
	public final void onLost(final Network network) {
		ClockConfig.onNetworkChanged(this.owner, network, false);
	}
}
