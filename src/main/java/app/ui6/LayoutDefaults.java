/*
 * Interface constant: one shared LayoutSettings built with argument 5.
 */
package app.ui6;

import app.layout.LayoutSettings;

public interface LayoutDefaults {

    LayoutSettings defaultSettings = new LayoutSettings(5);

}
