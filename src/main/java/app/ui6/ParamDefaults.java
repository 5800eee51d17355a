/*
 * Interface constant: one shared LayoutKeyFactory built with argument 5.
 */
package app.ui6;

import app.layout.LayoutKeyFactory;

public interface ParamDefaults {

    LayoutKeyFactory defaultParams = new LayoutKeyFactory(5);

}
