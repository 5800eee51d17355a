package entry;

import com.quavatra.android.fluidgo.moves.Application;

/**
 * Member injector of the application (Hilt's {@code Application_GeneratedInjector}): the
 * application component fills the application's injected fields before its onCreate runs.
 */
public interface InjectorEntry {
    void injectApplication(Application application);
}
