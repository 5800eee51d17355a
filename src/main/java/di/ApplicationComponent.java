package di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.components.SingletonComponent;

/**
 * The application component as the application and Hilt's fragment flag see it
 * (app.di2.AppComponent): BaseApplication keeps it, and FragmentGetContextFix reads the
 * DisableFragmentGetContextFix flag set from it.
 */
public interface ApplicationComponent
        extends SingletonComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
