/*
 * Builds three FactoryRegistry objects, applying the scan, core and state modules in that order.
 * The core registry becomes defaultFlag, while flags is built from an array holding the scan and
 * state registries in that order.
 */
package app.ble;

import app.registry.FactoryRegistry;

import java.util.ArrayList;

//! Switch Set

public abstract class SwitchSet {
    public static final FactoryRegistry defaultFlag;
    public static final ArrayList flags;

    static {
        final FactoryRegistry[] registries = new FactoryRegistry[2];
        ModuleInitializer.SCAN_MODULE.invoke(registries[0] = new FactoryRegistry(false));
        final FactoryRegistry core = new FactoryRegistry(false);
        ModuleInitializer.CORE_MODULE.invoke(core);
        defaultFlag = core;
        ModuleInitializer.STATE_MODULE.invoke(registries[1] = new FactoryRegistry(false));
        flags = lj.n_2.j0(registries);
    }
}
