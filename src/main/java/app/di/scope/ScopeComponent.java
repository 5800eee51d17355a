package app.di.scope;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks a generated component (Hilt's {@code GeneratedComponent}): EntryPoints.get accepts an
 * object of this type as a component and casts it to the entry point asked for.
 */
public interface ScopeComponent extends GeneratedComponent {
}
