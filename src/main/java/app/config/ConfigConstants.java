/*
 * Holds one shared default ClockConfig, built from the arguments 8 and 0.
 */
package app.config;

import app.booking.ui.ClockConfig;

public abstract class ConfigConstants {

	public static final ClockConfig DEFAULT_CONFIG = new ClockConfig(8, (byte) 0);

}
